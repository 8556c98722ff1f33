/*
 * The app's single Android activity, which passes the Android lifecycle on to B4A code. onCreate
 * builds a process-wide BA and runs every module's process globals only on the first creation in a
 * process, then builds a per-activity BA and a BALayout whose size changes go to b4xpages.
 * activity_create is raised only once the starter service exists: at once if it is already
 * running, otherwise after starting it. _activity_create registers four pages on the first
 * creation and then starts b4xpages on the layout with MainPage. Key presses, pause, resume and
 * activity results are forwarded to b4xpages or processBA.
 */
package raldadex.minegames;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.KeyEvent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;

public class main extends Activity {
    /**
     * Set on every onCreate, so static subs such as _activity_create reach the newest instance's
     * activityBA and layout through it.
     */
    public static main mostCurrent;
	/**
	 * Created once per process and kept across activity recreation; only its activity reference is
	 * refreshed each time.
	 */
	public static BA processBA;
    public BA activityBA;
    BALayout layout;
    /**
     * Guards initializeProcessGlobals so the module globals are set only once per process, even if
     * it is called again.
     */
    private static boolean processGlobalsRun = false;
    /**
     * True only for the first activity_create raised in the process; it is passed as the
     * first-time flag and then cleared, so a recreated activity gets false.
     */
    private static boolean isFirst = true;
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        Common.mainActivity = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "raldadex.minegames", "raldadex.minegames.main");
            processBA.loadHtSubs(this.getClass());
            initializeProcessGlobals();
        }
        // Refreshed on each creation so process-level code reaches the current activity rather
        // than a destroyed one.
        processBA.activity = this;
        activityBA = new BA(this, null, processBA, "raldadex.minegames", "raldadex.minegames.main");
        layout = new BALayout(this) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                super.onSizeChanged(w, h, oldw, oldh);
                // The pages follow the activity's size (first layout and rotation).
                _activitywidth = w;
                _activityheight = h;
                b4xpages._activity_resize(w, h);
            }
        };
        setContentView(layout);
        Runnable create = new Runnable() {
            public void run() {
                BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
                // Raises the B4A activity_create sub with isFirst, which _activity_create receives
                // as _firsttime.
                processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
                isFirst = false;
            }
        };
        // As in B4A the starter service is created first; the page is built once its Service_Create has run.
        if (starter.mostCurrent == null) {
            // Queued to run once the starter service has been created, so starter's globals and
            // setup are in place before any page is built.
            ServiceHelper.StarterHelper.addWaitForLayout(create);
            startService(new Intent(this, starter.class));
        }
        else
            create.run();
    }
    /**
     * Sets the globals of each listed module in this fixed order, main and starter first. The flag
     * is set before the calls, and any exception is rethrown as a RuntimeException, so a failure
     * here ends onCreate.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        processGlobalsRun = true;
        try {
            main._process_globals();
            starter._process_globals();
            b4ximageviewhelper._process_globals();
            changelog._process_globals();
            colorsextra._process_globals();
            comparisonhelper._process_globals();
            datetimehelper._process_globals();
            dbutils2._process_globals();
            globalvars._process_globals();
            imagemodule._process_globals();
            labelsextra._process_globals();
            listhelper._process_globals();
            misc._process_globals();
            panelhelper._process_globals();
            scoringmodule._process_globals();
            stringhelper._process_globals();
            kvs_helper._process_globals();
            layeredgridresponsehelper._process_globals();
            adocumentation._process_globals();
            scrollviewhelper._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // b4xpages returning true consumes the key; otherwise Android's default handling
            // applies, such as Back closing the activity.
            if (b4xpages._activity_keypress(keyCode))
                return true;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onPause() {
        super.onPause();
        b4xpages._activity_pause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        b4xpages._activity_resume();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to processBA, so the code that started another activity receives its
        // reply there.
        processBA.onActivityResult(requestCode, resultCode, data);
    }
    public void vibrateOnce(long ms) {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(ms);
    }
/**
 * Written by onSizeChanged; both stay 0 until the first layout pass.
 */
public static int _activitywidth = 0;
public static int _activityheight = 0;
public static String  _process_globals() throws Exception{
_activitywidth = 0;
_activityheight = 0;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
b4xmainpage _mainpage = null;
helppage _helppage = null;
scorespage _scorespage = null;
sizesettingpage _sizesettingpage = null;
// Pages are built and registered only on the first creation in a process; on later creations none
// are built, and the lookup below finds MainPage by name among those added earlier.
if (_firsttime) { 
_mainpage = new b4xmainpage();
_mainpage._initialize(mostCurrent.activityBA);
_helppage = new helppage();
_helppage._initialize(mostCurrent.activityBA);
_scorespage = new scorespage();
_scorespage._initialize(mostCurrent.activityBA);
_sizesettingpage = new sizesettingpage();
_sizesettingpage._initialize(mostCurrent.activityBA);
// These names are the keys the pages are looked up by; "MainPage" must match the name used in the
// _getpage call below.
b4xpages._addpage(mostCurrent.activityBA,"MainPage",(Object)(_mainpage));
b4xpages._addpage(mostCurrent.activityBA,"Help",(Object)(_helppage));
b4xpages._addpage(mostCurrent.activityBA,"Scores",(Object)(_scorespage));
b4xpages._addpage(mostCurrent.activityBA,"Size Setting",(Object)(_sizesettingpage));
 };
b4xpages._initialize(mostCurrent.activityBA,mostCurrent.layout,b4xpages._getpage(mostCurrent.activityBA,"MainPage"));
return "";
}
}
