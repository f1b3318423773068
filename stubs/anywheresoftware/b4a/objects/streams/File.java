// Stand-in (small working replacement) for the B4A runtime class File, written for this project.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/** File helpers. The assets folder is the pseudo folder "AssetsDir", read through the AssetManager. */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirAssets() {
        return ASSETS;
    }

    public static boolean Exists(String dir, String fileName) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return !ASSETS.equals(dir) && new java.io.File(dir, fileName).delete();
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName)
                : new FileInputStream(new java.io.File(dir, fileName)));
        return w;
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName).getObject()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Reads a map stored as a java.util.Properties text file; keys and values are Strings. */
    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties props = new Properties();
        try (InputStream in = OpenInput(dir, fileName).getObject()) {
            props.load(in);
        }
        Map map = new Map();
        map.Initialize();
        for (String key : props.stringPropertyNames()) map.Put(key, props.getProperty(key));
        return map;
    }

    /** Writes the map as a java.util.Properties text file (the format ReadMap reads). */
    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties props = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
            props.setProperty(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
        }
        try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
            props.store(out, null);
        }
    }
}
