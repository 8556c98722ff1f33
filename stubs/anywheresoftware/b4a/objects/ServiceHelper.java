// Stand-in for B4A's ServiceHelper (anywheresoftware.b4a.objects.ServiceHelper): the starter service's start-up order.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/** The program starts its service only while in the foreground, so the automatic foreground mode is never entered. */
public class ServiceHelper {
    public static void init() {
    }

    public ServiceHelper(Service service) {
    }

    public void StopAutomaticForeground() {
    }

    /**
     * The starter service's order: Service_Create runs in onCreate, then the work that waited for it
     * (the main activity's creation, starts that came too early) runs, then each start.
     */
    public static class StarterHelper {
        private static final ArrayList<Runnable> waitForLayouts = new ArrayList<Runnable>();
        private static boolean created;
        private static boolean startRequested;

        /** A receiver starts the service. */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean keepAwake, Class<?> baClass) {
            startRequested = true;
            context.startService(intent);
        }

        /** Queues work until the starter service has been created (Service_Create has run). */
        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
            if (created)
                BA.handler.post(new Runnable() {
                    public void run() {
                        runWaitForLayouts();
                    }
                });
        }

        /** Called by the queued work once it has run. */
        public static void removeWaitForLayout() {
            if (!waitForLayouts.isEmpty())
                waitForLayouts.remove(0);
        }

        /**
         * Called at the end of the service's onCreate, after Service_Create: runs the queued work in
         * order. Returns false when nothing asked for the service (no queued work, no start request).
         */
        public static boolean runWaitForLayouts() {
            created = true;
            boolean wanted = startRequested || !waitForLayouts.isEmpty();
            startRequested = false;
            while (!waitForLayouts.isEmpty()) {
                Runnable r = waitForLayouts.get(0);
                r.run();
                if (!waitForLayouts.isEmpty() && waitForLayouts.get(0) == r)
                    waitForLayouts.remove(0);
            }
            return wanted;
        }

        /** A start: runs it now when Service_Create has run and returns true, else returns false (the caller queues it). */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!created)
                return false;
            handleStart.run();
            return true;
        }

        /** The intent that Service_Start receives: the broadcast a receiver forwarded, else the start intent itself. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = (Intent) intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(iw, intent);
        }
    }
}
