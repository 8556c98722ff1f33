/*
 * Runs the app's process-wide starter service: the Android lifecycle callbacks create one shared
 * BA context, raise the service_create and service_start events on it, and forward timeouts and
 * task removal as further events. On create, the resumable service_create sub opens the key-value
 * stores, initializes analytics and localization, begins the remote-config fetch, opens the
 * scoring database and waits for the night-mode check. The remote-config callbacks copy fetched
 * values into globalvars._remotecfgdata. Static fields built in _process_globals are shared by all
 * these subs, so that method must run before any of them.
 */
package raldadex.minegames;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.dalnenia.fbremoteconfig.FBRemoteConfig;

import de.amberhome.locale.AHLocale;

import java.lang.reflect.Method;

public class starter extends Service{
    /**
     * Receiver that starts the starter service, wrapping the received intent as an extra so the
     * service can recover the original broadcast.
     */
    public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
    /**
     * Updated on every onCreate, so it points at the newest service instance; _service_start reads
     * its _service helper through it.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static and survives service restarts, so the BA context, process globals
        // and sub table are set up only once per process.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "raldadex.minegames", "raldadex.minegames.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    
            }
            try {
                // Initializes the process globals of every module through the main class's static
                // initializeProcessGlobals; any reflection failure is rethrown unchecked, which
                // aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Builds the htSubs table that handleStart later uses to look up service_start and its
            // parameter count.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "raldadex.minegames.starter", processBA, _service, Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When runWaitForLayouts returns false the service was started without a pending layout
        // wait, so it stops itself right after creating.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Legacy start path; it delegates to onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // The helper reports whether service_create has already run; when it has, the runnable
        // handles the start directly.
        boolean serviceCreate = ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        });
        if (!serviceCreate) {
            // Otherwise creation is deferred: the queued runnable raises service_create first and
            // then handleStart, so the start event never arrives before the create event for this
            // intent.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not restart the service with a null intent after killing
		// it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
        
    }
    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
        Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // The start sub is called with the unwrapped starting intent only if it declares a
            // parameter; a parameterless sub gets no argument, and a missing sub raises nothing.
            if (startEvent.getParameterTypes().length > 0) {
                IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
	@Override
	public void onTimeout(int startId) {
		BA.LogInfo("** Service (starter) Timeout **");
		// The start id is passed as a one-entry map under the key StartId.
		Map m = new Map();
		m.Initialize();
		m.Put("StartId", startId);
		processBA.raiseEvent(null, "service_timeout", m);
		
	}
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no service_destroy event is raised here, so _service_destroy is not reached
        // from this callback.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
	}
    
    @Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public Common __c = null;
public static B4XViewWrapper.XUI _xui = null;
public static String _shared = "";
public static FBRemoteConfig _cfg = null;
public static FirebaseAnalyticsWrapper _analytics = null;
public static RuntimePermissions _rp = null;
public static localizator _loc = null;
public static boolean _debug = false;
public static boolean _remoteconfigfailed = false;
public static List _freedates = null;
public dateutils _dateutils = null;
public raldadex.minegames.main _main = null;
public raldadex.minegames.dbutils _dbutils = null;
public raldadex.minegames.adocumentation _adocumentation = null;
public raldadex.minegames.stringhelper _stringhelper = null;
public raldadex.minegames.labelsextra _labelsextra = null;
public raldadex.minegames.b4ximageviewhelper _b4ximageviewhelper = null;
public raldadex.minegames.changelog _changelog = null;
public raldadex.minegames.colorsextra _colorsextra = null;
public raldadex.minegames.comparisonhelper _comparisonhelper = null;
public raldadex.minegames.datetimehelper _datetimehelper = null;
public raldadex.minegames.dbutils2 _dbutils2 = null;
public raldadex.minegames.globalvars _globalvars = null;
public raldadex.minegames.imagemodule _imagemodule = null;
public raldadex.minegames.kvs_helper _kvs_helper = null;
public raldadex.minegames.layeredgridresponsehelper _layeredgridresponsehelper = null;
public raldadex.minegames.listhelper _listhelper = null;
public raldadex.minegames.misc _misc = null;
public raldadex.minegames.panelhelper _panelhelper = null;
public raldadex.minegames.scoringmodule _scoringmodule = null;
public raldadex.minegames.scrollviewhelper _scrollviewhelper = null;
public raldadex.minegames.b4xpages _b4xpages = null;
public raldadex.minegames.b4xcollections _b4xcollections = null;
public raldadex.minegames.httputils2service _httputils2service = null;
public raldadex.minegames.xuiviewsutils _xuiviewsutils = null;
/**
 * Builds a fresh resumable sub and runs it from state 0; it returns at the first WaitFor, before
 * the night-mode result is known.
 */
public static void  _service_create() throws Exception{
ResumableSub_Service_Create rsub = new ResumableSub_Service_Create(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Create extends BA.ResumableSub {
public ResumableSub_Service_Create(raldadex.minegames.starter parent) {
this.parent = parent;
}
raldadex.minegames.starter parent;
JavaObject _context = null;
boolean _darkmode = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
    return;

case 0:
this.state = -1;
// The fixed order matters: the key-value stores must be initialized before tempvars.txt is
// cleared, and _loc must exist from _process_globals before _initlocalization uses it.
layeredgridresponsehelper._inittypes(processBA);
Common.LogImpl("3113311746","------>GlobalVars.DarkMode "+BA.ObjectToString(globalvars._darkmode),0);
_analytics.Initialize();
_analytics.SendEvent("ms_android_new_options_1_4_21",(Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(Common.Null))));
_setapilevel();
globalvars._kvs_global._initialize(processBA,B4XViewWrapper.XUI.getDefaultFolder(),"settings.txt");
globalvars._kvs_temp._initialize(processBA,B4XViewWrapper.XUI.getDefaultFolder(),"tempvars.txt");
// Temporary variables are wiped on every service creation, so they never outlive a process.
globalvars._kvs_temp._deleteall();
// Dark mode is set to true as a placeholder until state 1 stores the real night-mode result.
globalvars._darkmode = true;
_context = new JavaObject();
_context.InitializeContext(processBA);
_initlocalization();
misc._getapilevel(processBA);
// Starts the remote-config fetch, which continues in its own resumable sub, so scoring setup does
// not wait for it.
_getremoteconfig();
scoringmodule._initdb(processBA);
// resumes in state 1 with the night mode result
Common.WaitFor("complete", processBA, this, panelhelper._isnightmode(processBA));
this.state = 1;
return;
case 1:
this.state = -1;
// The waited-for result arrives as result[0] and replaces the provisional true set in state 0.
_darkmode = (Boolean) result[0];
globalvars._darkmode = _darkmode;
break;

            }
        }
    }
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Stops the automatic foreground mode for each start request.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static boolean  _numtoboolean(long _n) throws Exception{
// Only exactly 1 maps to true: 1 gives true, while 0, 2 or -1 give false.
return _n==1L;
}
public static String  _setapilevel() throws Exception{
Reflection _r = null;
_r = new Reflection();
// Reads Build.VERSION.SDK_INT through reflection and stores it as the global API level.
globalvars._api = (int) (BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")));
return "";
}
public static String  _config_error(String _message) throws Exception{
Common.LogImpl("3113967105","Config_Error(message="+Common.SmartStringFormatter("",(Object)(_message)),colorsextra._darkred);
return "";
}
public static String  _config_activated(boolean _activated) throws Exception{
Common.LogImpl("3113770497","Config_Activated(activated="+Common.SmartStringFormatter("",(Object)(_activated)),colorsextra._darkolivegreen);
if (_activated) { 
// Activation without a combined fetch, reached after Config_FetchedAndActivated calls Activate;
// values are copied only when activation succeeded.
_processremoteconfig();
 }else {
Common.LogImpl("3113770501","Config_Activated not actived.",Colors.Red);
 };
return "";
}
public static String  _config_fetchedandactivated(boolean _activated) throws Exception{
Common.LogImpl("3113836033","Config_FetchedAndActivated(activated="+Common.SmartStringFormatter("",(Object)(_activated)),Colors.Green);
// A false flag triggers an explicit Activate, whose outcome comes back through Config_Activated;
// true copies the values at once.
if (Common.Not(_activated)) { 
_cfg.Activate();
 }else {
_processremoteconfig();
 };
return "";
}
public static String  _processremoteconfig() throws Exception{
try {
Common.LogImpl("3113901570","Activate fetched values Always_True="+Common.SmartStringFormatter("",(Object)(_cfg.GetBoolean("Always_True"))),Colors.Red);
// The Always_True key acts as a check that real remote values were received; if it reads false,
// the four settings keep their earlier values.
if (_cfg.GetBoolean("Always_True")) { 
Common.LogImpl("3113901572","Activate fetched values Always_True="+BA.ObjectToString(_cfg.GetBoolean("Always_True")),Colors.Red);
globalvars._remotecfgdata.ClickAnimation = _cfg.GetBoolean("MS_ClickAnimation_Android");
globalvars._remotecfgdata.DefaultTheme = _cfg.GetString("MS_DefaultTheme_Android");
// Long values are narrowed to int with a plain cast, so a value beyond the int range would wrap
// instead of failing.
globalvars._remotecfgdata.GridType = (int) (_cfg.GetLong("MS_GridType_Android"));
globalvars._remotecfgdata.AdsInterstitialsTimeBetween = (int) (_cfg.GetLong("MS_AdsInterstitialsTimeBetween_Seconds_Android"));
Common.LogImpl("3113901577","--->>>After retrieved: GlobalVars.RemoteCfgData.ClickAnimation="+Common.SmartStringFormatter("",(Object)(globalvars._remotecfgdata.ClickAnimation))+", GlobalVars.RemoteCfgData.GridType="+Common.SmartStringFormatter("",(Object)(globalvars._remotecfgdata.GridType))+", GlobalVars.RemoteCfgData.DefaultTheme="+Common.SmartStringFormatter("",(Object)(globalvars._remotecfgdata.DefaultTheme))+", GlobalVars.RemoteCfgData.AdsInterstitialsTimeBetween="+Common.SmartStringFormatter("",(Object)(globalvars._remotecfgdata.AdsInterstitialsTimeBetween)),colorsextra._darkviolet);
 }else {
Common.LogImpl("3113901579","Valid config not retrieved.",Colors.Red);
 };
} 
       catch (Exception e10) {
			// Any exception from the getters is stored as the last exception and logged, so a
			// config error never reaches the caller.
			processBA.setLastException(e10);
Common.LogImpl("3113901582","Remote config error: "+Common.LastException(processBA).getMessage(),Colors.Red);
 };
return "";
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
// Returns true for every error without inspecting it.
return true;
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _initlocalization() throws Exception{
AHLocale _l = null;
// Loads translated strings from strings.db in the assets folder before any locale is forced.
_loc._initialize(processBA,File.getDirAssets(),"strings.db");
_l = new AHLocale();
_l.Initialize();
// Chinese is split by country. For example, zh with country TW is forced to zh-Hant, and zh with
// any other country is forced to zh-Hans.
if ((_loc._findlocale().equals("zh") && _l.getCountry().equals("TW"))) { 
_loc._forcelocale("zh-Hant");
 }else if((_loc._findlocale().equals("zh"))) { 
_loc._forcelocale("zh-Hans");
 };
// Maps the locale code iw to he.
if ((_loc._findlocale().equals("iw"))) { 
_loc._forcelocale("he");
 };
// Locales matched by comparisonhelper._inrange against the list "nn, nb" are forced to no.
if (comparisonhelper._inrange(processBA,_loc._findlocale(),"nn, nb")) { 
_loc._forcelocale("no");
 };
return "";
}
public static void  _getremoteconfig() throws Exception{
ResumableSub_GetRemoteConfig rsub = new ResumableSub_GetRemoteConfig(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetRemoteConfig extends BA.ResumableSub {
public ResumableSub_GetRemoteConfig(raldadex.minegames.starter parent) {
this.parent = parent;
}
raldadex.minegames.starter parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
    return;

case 0:
this.state = -1;
Common.LogImpl("3113704961","trying to fetch remote config.",Colors.Yellow);
// The remote-config object is initialized and reset in each run before new defaults are applied.
_cfg.Initialize(processBA,"Config",(long)(10),(long)(5));
_cfg.Reset();
// Sleep(0) returns control at once and resumes in state 1 afterwards, so SetDefaults and the fetch
// run after the current call chain has finished.
Common.Sleep(processBA,this,(int)(0));
this.state = 1;
return;
case 1:
this.state = -1;
// Defaults are set before FetchAndActivate; the result comes back through
// Config_FetchedAndActivated or Config_Error.
_cfg.SetDefaults(globalvars._load_remoteconfigdefaults(processBA));
_cfg.FetchAndActivate();
break;

            }
        }
    }
}
public static String  _keepscreenon(boolean _enabled) throws Exception{
Reflection _r = null;
_r = new Reflection();
// Gets the current activity's window through reflection; the flag constant is passed as a string
// with the primitive int type name so RunMethod2 can convert it.
_r.Target = _r.GetActivity(processBA);
_r.Target = _r.RunMethod("getWindow");
if (_enabled) { 
_r.RunMethod2("addFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
 }else {
_r.RunMethod2("clearFlags",BA.NumberToString(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
 };
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
public static String  _process_globals() throws Exception{
// Creates the shared static objects used by the subs above, and resets the flags and the
// free-dates list.
_shared = "";
_cfg = new FBRemoteConfig();
_xui = new B4XViewWrapper.XUI();
_analytics = new FirebaseAnalyticsWrapper();
_rp = new RuntimePermissions();
_loc = new raldadex.minegames.localizator();
_remoteconfigfailed = false;
_debug = false;
_freedates = new List();
return "";
}
}
