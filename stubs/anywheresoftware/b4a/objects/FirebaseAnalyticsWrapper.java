// Stand-in for B4A's Firebase Analytics wrapper (anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper): logs each event with its parameters, as there is no analytics service in this build; the Play services stand-ins are part of the build, so they count as present.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class FirebaseAnalyticsWrapper {
    private boolean initialized;

    public void Initialize() {
        initialized = true;
    }

    /** Logs "Analytics event: name {key=value, ...}"; the Map may be uninitialized (no parameters). */
    public void SendEvent(String name, Map parameters) {
        if (!initialized)
            throw new RuntimeException("Object should first be initialized (FirebaseAnalytics).");
        StringBuilder sb = new StringBuilder("Analytics event: ").append(name);
        if (parameters != null && parameters.IsInitialized() && parameters.getSize() > 0) {
            sb.append(" {");
            for (int i = 0; i < parameters.getSize(); i++)
                sb.append(i == 0 ? "" : ", ").append(parameters.GetKeyAt(i)).append('=').append(parameters.GetValueAt(i));
            sb.append('}');
        }
        BA.Log(sb.toString());
    }

    public boolean getIsGooglePlayServicesAvailable() {
        return true;
    }
}
