package raldadex.minegames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;

/** Does the host's part, as a phone would: launches the program from its launcher intent and runs the main looper. */
public class Host {
    public ActivityController<main> controller;
    public main activity;

    /** Launches main through its lifecycle, creating the services it starts, and runs the looper for the given time. */
    public static Host launch(long runMillis) throws Exception {
        resetStatics();
        ShadowLog.stream = System.out;
        // the phone plays every sound the program loads (one second long)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Host h = new Host();
        h.controller = Robolectric.buildActivity(main.class, intent).create();
        startServices(app);
        h.controller.start().resume().visible();
        h.activity = h.controller.get();
        idle(runMillis);
        return h;
    }

    /** Creates and starts the services that the program asked for, as Android would. */
    @SuppressWarnings("unchecked")
    static void startServices(Application app) throws Exception {
        Intent si;
        while ((si = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(si.getComponent().getClassName());
            Robolectric.buildService(cls, si).create().startCommand(0, 1);
        }
    }

    /** Runs the main looper for the given simulated time. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new process for every launch: the program's static state is set back as a fresh process has it. */
    static void resetStatics() throws Exception {
        set(main.class, "processBA", null);
        set(main.class, "mostCurrent", null);
        set(main.class, "processGlobalsRun", false);
        set(main.class, "isFirst", true);
        set(starter.class, "processBA", null);
        set(starter.class, "mostCurrent", null);
        b4xpages.pages.clear();
        b4xpages.stack.clear();
        b4xpages.container = null;
        set(anywheresoftware.b4a.BA.class, "applicationContext", null);
        set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "created", false);
        set(anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.class, "startRequested", false);
        set(com.dalnenia.gpgservicenew.SignInManager.class, "signedInAccount", null);
        set(com.dalnenia.gpgservicenew.SignInManager.class, "signInClient", null);
        set(com.dalnenia.gpgservicenew.SignInManager.class, "signInStatus", null);
    }

    static void set(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
