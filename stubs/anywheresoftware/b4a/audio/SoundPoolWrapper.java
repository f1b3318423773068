// Stand-in (small working replacement) for the B4A runtime class SoundPoolWrapper, written for this project.
package anywheresoftware.b4a.audio;

import android.media.AudioAttributes;
import android.media.SoundPool;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Short sounds over android.media.SoundPool (getObject() returns the SoundPool). */
public class SoundPoolWrapper extends AbsObjectWrapper<SoundPool> {
    public void Initialize(int maxStreams) {
        AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        setObject(new SoundPool.Builder().setMaxStreams(maxStreams).setAudioAttributes(attrs).build());
    }

    /** Loads the sound and returns its id; an asset is copied to the cache folder and loaded by its path. */
    public int Load(String dir, String fileName) throws IOException {
        java.io.File file = new java.io.File(dir, fileName);
        if (File.getDirAssets().equals(dir)) {
            file = new java.io.File(BA.applicationContext.getCacheDir(), fileName);
            try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return getObject().load(file.getPath(), 1);
    }

    /** Plays the sound and returns the stream id (0 on failure). */
    public int Play(int soundId, float leftVolume, float rightVolume, int priority, int loop, float rate) {
        return getObject().play(soundId, leftVolume, rightVolume, priority, loop, rate);
    }
}
