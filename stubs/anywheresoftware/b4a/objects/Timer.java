// Stand-in (small working replacement) for the B4A runtime class Timer, written for this project.
package anywheresoftware.b4a.objects;

import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.BA;

import java.util.Locale;

/** Raises <eventName>_Tick every interval on the main looper while enabled. */
public class Timer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!enabled) return;
            handler.postDelayed(this, interval);
            ba.raiseEvent(Timer.this, eventName + "_tick");
        }
    };

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(Locale.ROOT);
        this.interval = interval;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) return;
        this.enabled = enabled;
        handler.removeCallbacks(tick);
        if (enabled) handler.postDelayed(tick, interval);
    }
}
