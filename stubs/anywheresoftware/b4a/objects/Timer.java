// Stand-in for B4A's Timer (anywheresoftware.b4a.objects.Timer): raises <eventname>_tick every interval on the main Looper while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** The wrapped object is the runnable that ticks; it exists once the timer is initialized. */
public class Timer extends AbsObjectWrapper<Runnable> {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
        setObject(new Runnable() {
            public void run() {
                if (!enabled)
                    return;
                BA.handler.postDelayed(this, Timer.this.interval);
                Timer.this.ba.raiseEvent(Timer.this, Timer.this.eventName);
            }
        });
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean value) {
        if (value == enabled)
            return;
        enabled = value;
        Runnable tick = getObject();
        BA.handler.removeCallbacks(tick);
        if (value)
            BA.handler.postDelayed(tick, interval);
    }
}
