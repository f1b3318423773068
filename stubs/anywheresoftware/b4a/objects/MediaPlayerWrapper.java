// Stand-in (small working replacement) for the B4A runtime class MediaPlayerWrapper, written for this project.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;

/** Plays one audio file over android.media.MediaPlayer. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    private boolean prepared;

    public void Initialize() {
        setObject(new MediaPlayer());
        prepared = false;
    }

    public void Load(String dir, String fileName) throws IOException {
        MediaPlayer mp = getObject();
        mp.reset();
        prepared = false;
        if (File.getDirAssets().equals(dir)) {
            AssetFileDescriptor afd = BA.applicationContext.getAssets().openFd(fileName);
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            try {
                afd.close();
            } catch (IOException | RuntimeException ignored) {
                // the player keeps its own copy of the descriptor; a failing close (as on some test JVMs) is ignored
            }
        } else {
            mp.setDataSource(new java.io.File(dir, fileName).getPath());
        }
        mp.prepare();
        prepared = true;
    }

    public void setLooping(boolean looping) {
        getObject().setLooping(looping);
    }

    public void Play() throws IOException {
        if (!prepared) {
            getObject().prepare();
            prepared = true;
        }
        getObject().start();
    }

    /** Stops playing; a later Play starts again from the beginning. */
    public void Stop() {
        if (!prepared) return;
        getObject().stop();
        prepared = false;
    }
}
