package raldadex.minegames;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public B4XViewWrapper _restartpanel = null;
	public B4XViewWrapper _fieldpanel = null;
	public settingspanel _settingspnl = null;
	public adshelper _ads = null;
	public gameplayleaderboardsandachievements _gameplaysvcclass = null;
	public JavaObject _nativeme = null;
	public boolean _firsttime = false;
	public boolean _showingrestartdialog = false;
	public boolean _showingmsgbox = false;
	public boolean _showingfield = false;
	public boolean _timeenabled = false;
	public boolean _showingwinpopup = false;
	public globalvars _globalvars = null;
	public scoringmodule _scoringmodule = null;
	public starter _starter = null;

public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(b4xmainpage parent) {
this.parent = parent;
}
private b4xmainpage parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Each WaitFor or Sleep stores the next state and returns, and resume picks up from that
    // state; -1 ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
if (parent._showingfield) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._checkshowinterstitial();
 if (true) break;

case 6:
this.state = 7;
parent._showingfield = parent.__c.False;
if (true) break;

case 7:
this.state = 12;
if (parent._restartpanel.IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent._restartpanel.RemoveViewFromParent();
 if (true) break;

case 12:
this.state = 13;
// Set before the dialog is shown so the flag is already true while the player decides; only a "No"
// answer resets it.
parent._globalvars._kvs_global._put("RestartClicked",(Object)(parent.__c.True));
if (true) break;

case 13:
this.state = 24;
// With the timer off there is nothing to lose, so the game restarts at once without asking.
if (((parent.__c.Not(parent._timeenabled)))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 24;
parent._restart("A - Button1_Click");
 if (true) break;

case 17:
this.state = 18;
// Paired with the (False, False) call on "No"; a "Yes" leaves the restart to handle the state.
parent._handlestatechange(parent.__c.True,parent.__c.True);
parent._showingrestartdialog = parent.__c.True;
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence(parent._t("Do you want to start a new game?")),BA.ObjectToCharSequence(parent._t("Start over?")),parent._t("Yes"),"",parent._t("No"),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))));
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 25;
return;
case 25:
this.state = 18;
_result = (Integer) result[0];
;
if (true) break;

case 18:
this.state = 23;
// Any result other than Positive, including a dismissed dialog, counts as "No".
if (_result==parent._xui.DialogResponse_Positive) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 23;
parent._restart("B - Button1_Click");
 if (true) break;

case 22:
this.state = 23;
parent._handlestatechange(parent.__c.False,parent.__c.False);
parent._globalvars._kvs_global._put("RestartClicked",(Object)(parent.__c.False));
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static class _indices{
public boolean IsInitialized;
public int x;
public int y;
/**
 * Marks the pair as set and resets both coordinates to 0.
 */
public void Initialize() {
IsInitialized = true;
x = 0;
y = 0;
}
@Override
 public String toString() {
    return BA.TypeToString(this, false);
}}
public static class ResumableSub_CheckAdConsent extends BA.ResumableSub {
public ResumableSub_CheckAdConsent(b4xmainpage parent) {
this.parent = parent;
}
private b4xmainpage parent;
AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
_m = new AdViewWrapper.MobileAdsWrapper();
// Consent status is only read after the mobile ads SDK reports ready.
Common.WaitFor("mobileads_ready", ba, this, (Object)(_m.Initialize(ba)));
this.state = 8;
return;
case 8:
this.state = 1;
;
if (true) break;

case 1:
this.state = 4;
// Consent information is refreshed only while the status is still open; known statuses skip the
// request.
if ((parent._ads._getconsentstatus()).equals("UNKNOWN") || (parent._ads._getconsentstatus()).equals("REQUIRED")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", ba, this, (Object)(parent._ads._requestconsentinformation(parent.__c.False)));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
;
 if (true) break;

case 4:
this.state = 7;
// Status is checked again after the refresh, and the form is shown only if consent is still
// required and a form exists.
if ((parent._ads._getconsentstatus()).equals("REQUIRED") && parent._ads._getconsentformavailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", ba, this, (Object)(parent._ads._showconsentform()));
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
;
 if (true) break;

case 7:
this.state = -1;
// Always returns True; the consent and form results are not passed on.
Common.ReturnFromResumableSub(this,parent.__c.True);return;

            }
        }
    }
}
public static class ResumableSub_CheckSetupPlayGamesService extends BA.ResumableSub {
public ResumableSub_CheckSetupPlayGamesService(b4xmainpage parent) {
this.parent = parent;
}
private b4xmainpage parent;
String _lastask = "";
boolean _skiptoday = false;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 50;
// only one message box at a time
if (parent.__c.Not(parent._showingmsgbox)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
;
if (true) break;

case 4:
this.state = 49;
if (parent._starter._analytics.getIsGooglePlayServicesAvailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
;
if (true) break;

case 7:
this.state = 22;
// A missing ConnectGP counts as "Later" here, so first-time players reach the prompt unless
// already signed in.
if ((parent._globalvars._kvs_global._getdefault("ConnectGP","Later")).equals("Later") && parent.__c.Not(parent._gameplaysvcclass._signedin)) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// The default 0 reads back as "0", which never matches a date, so a player who was never asked is
// not skipped.
_lastask = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("GameServicesLastAsk",(Object)(0)));
// a "Later" answer is asked again at most once a day
if ((parent._globalvars._kvs_global._getdefault("ConnectGP","")).equals("Later") && _lastask.equals(DateTime.Date(DateTime.getNow()))) { 
_skiptoday = parent.__c.True;}
else {
_skiptoday = parent.__c.False;};
if (true) break;

case 10:
this.state = 21;
if (parent.__c.Not(_skiptoday)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent._showingmsgbox = parent.__c.True;
Common.Msgbox2Async(BA.ObjectToCharSequence(parent._t("Do you want to use Google Play Games Service to track your achievements and rankings?")),BA.ObjectToCharSequence(""),parent._t("Yes"),parent._t("Later"),parent._t("Never"),(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),ba,parent.__c.False);
Common.WaitFor("msgbox_result", ba, this, null);
this.state = 51;
return;
case 51:
this.state = 13;
_result = (Integer) result[0];
;
// The ask date is stored whatever the answer, so the once-a-day limit counts from the last prompt
// shown.
parent._globalvars._kvs_global._put("GameServicesLastAsk",(Object)(DateTime.Date(DateTime.getNow())));
parent._showingmsgbox = parent.__c.False;
if (true) break;

case 13:
this.state = 20;
// The cancel button carries "Later" and the negative button "Never", so Cancel maps to "Later" and
// Negative to "Never".
switch (BA.switchObjectToInt(_result,parent._xui.DialogResponse_Positive,parent._xui.DialogResponse_Cancel,parent._xui.DialogResponse_Negative)) {
case 0: {
this.state = 15;
if (true) break;
}
case 1: {
this.state = 17;
if (true) break;
}
case 2: {
this.state = 19;
if (true) break;
}
}
if (true) break;

case 15:
this.state = 20;
parent._globalvars._kvs_global._put("ConnectGP","Yes");
 if (true) break;

case 17:
this.state = 20;
parent._globalvars._kvs_global._put("ConnectGP","Later");
 if (true) break;

case 19:
this.state = 20;
parent._globalvars._kvs_global._put("ConnectGP","Never");
 if (true) break;

case 20:
this.state = 21;
;
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 48;
if ((parent._globalvars._kvs_global._getdefault("ConnectGP","Later")).equals("Yes")) { 
this.state = 24;
}if (true) break;

case 24:
this.state = 25;
parent._scoringmodule._playername = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("Player",(Object)("")));
 if (true) break;

case 25:
this.state = 36;
if ((parent._scoringmodule._playername).equals("")) { 
this.state = 27;
}else {
this.state = 29;
}if (true) break;

// Even with an empty name, flow still goes on to set up and sign in to the games service.
case 27:
this.state = 36;
parent._player_click();
 if (true) break;

case 29:
this.state = 30;
;
if (true) break;

case 30:
this.state = 35;
if (parent._settingspnl.IsInitialized()) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 35;
parent._settingspnl._getlabel2bysection("Player").setText(BA.ObjectToCharSequence(parent._scoringmodule._playername));
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 41;
// The games service class is set up once and only signed in when it is not already signed in.
if (parent.__c.Not(parent._gameplaysvcclass.IsInitialized())) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 41;
parent._gameplaysvcclass._initialize(ba,parent,"GPGS",parent.__c.True,parent.__c.False,parent.__c.True,parent.__c.True);
 if (true) break;

case 41:
this.state = 42;
;
if (true) break;

case 42:
this.state = 47;
if (parent.__c.Not(parent._gameplaysvcclass._signedin)) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 47;
parent._gameplaysvcclass._signin(parent.__c.False);
 if (true) break;

case 47:
this.state = 48;
;
 if (true) break;

case 48:
this.state = 49;
;
 if (true) break;

case 49:
this.state = 50;
;
 if (true) break;

case 50:
this.state = -1;
;
// Runs on every path, including when another message box blocked the prompt, so the player name
// always matches the stored value on exit.
parent._scoringmodule._playername = BA.ObjectToString(parent._globalvars._kvs_global._getdefault("Player",(Object)("")));
if (true) break;

            }
        }
    }
}
public static class ResumableSub_CreateViewsAndInitialize extends BA.ResumableSub {
public ResumableSub_CreateViewsAndInitialize(b4xmainpage parent,boolean _isfirsttime) {
this.parent = parent;
this._isfirsttime = _isfirsttime;
}
private b4xmainpage parent;
boolean _isfirsttime;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);return;

case 0:
this.state = 1;
// Clears the root first so that calling this again rebuilds the views instead of stacking a second
// set.
parent._root.RemoveAllViews();
parent._showingwinpopup = parent.__c.False;
parent._cv_hidesplashandsetvars();
// Stored before the header and panels are built so those steps can read the first-time flag.
parent._firsttime = _isfirsttime;
parent._setupheaderandmenu();
parent._cv_addpanelsandlayouts();
parent._load_chrome_nums();
parent._setup_topui(parent._fieldpanel);
if (true) break;

case 1:
this.state = 6;
// Sounds are loaded only on the first build, and rebuilds reuse them.
if (parent._firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
parent._sounds_load();
 if (true) break;

case 6:
this.state = -1;
Common.ReturnFromResumableSub(this,parent.__c.True);return;

            }
        }
    }
}
public static class ResumableSub_Long_Vibrate extends BA.ResumableSub {
public ResumableSub_Long_Vibrate(b4xmainpage parent) {
this.parent = parent;
}
private b4xmainpage parent;
long _dur = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// Vibration is on unless the setting has been stored as False.
if (BA.ObjectToBoolean(parent._globalvars._kvs_global._getdefault("Vibrate",(Object)(parent.__c.True)))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_dur = (long) (500);
// The first pulse lasts 500 ms; 50 ms later a second pulse of 500 - 200 = 300 ms follows.
parent._nativeme.RunMethod("vibrateOnce",new Object[]{(Object)(_dur)});
Common.Sleep(ba,this,(int) (50));
this.state = 5;
return;
case 5:
this.state = 4;
;
// second, shorter pulse
parent._nativeme.RunMethod("vibrateOnce",new Object[]{(Object)(_dur-200)});
 if (true) break;

case 4:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
