/*
 * Connects the app to a games service for sign-in, leaderboards and achievements, and relays the
 * results to other modules as events. Initialize stores the parent module and event prefix, opens
 * a key-value store and, when its "SilentSignIn" flag is true (true by default), starts a silent
 * sign-in. The service raises GPGS_* subs back into this class. GPGS_Connected takes the live
 * clients, can load leaderboard and achievement metadata into the maps, and then raises
 * <prefix>_Connected on the parent module. The public operations are resumable subs: each makes a
 * client call, suspends on the matching GPGS event, and then calls back the caller's module
 * through CallSubDelayed with the event prefix.
 */
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.dalnenia.gpgservicenew.PlayerWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Acts as the BA sub delegator. Its own callSub resolves nothing, and the subs are looked up in
 * the shared htSubs table.
 */
public class gameplayleaderboardsandachievements extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Is shared by every instance and filled by reflection only when the first instance is
     * created. Later instances pass the same table to their BA.
     */
    private static HashMap<String, Method> htSubs;
    
    /**
     * Creates this instance's BA only on the first call, then runs class_globals on every call. In
     * shell mode class_globals runs by reflection, otherwise through raiseEvent2. Because
     * class_globals replaces every field, a second Initialize discards all loaded maps, clients
     * and counters.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.gameplayleaderboardsandachievements");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", gameplayleaderboardsandachievements.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Is initialized with the event name "GPGS", which is why sign-in and client results arrive as the
 * GPGS_* subs below.
 */
public com.dalnenia.gpgservicenew.SignInManager _gplaygamesservice = null;
/**
 * Supplies the four client objects in GPGS_Connected. Until then Gc, lbc, pc and ac are only the
 * empty wrappers created in class_globals.
 */
public com.dalnenia.gpgservicenew.GamesWrapper _ggames = null;
public com.dalnenia.gpgservicenew.GamesClientWrapper _gc = null;
public com.dalnenia.gpgservicenew.LeaderboardsClientWrapper _lbc = null;
public com.dalnenia.gpgservicenew.PlayersClientWrapper _pc = null;
public com.dalnenia.gpgservicenew.AchievementsClientWrapper _ac = null;
/**
 * Starts with zero length and is rebuilt by LoadAchievements with one slot per loaded achievement.
 */
public com.dalnenia.gpgservicenew.AchievementWrapper[] _arrachievement = null;
/**
 * Starts with zero length and is rebuilt by LoadLeaderBoards with one slot per loaded leaderboard.
 */
public com.dalnenia.gpgservicenew.LeaderboardWrapper[] _arrleaderboards = null;
/**
 * Maps leaderboard id to display name. The title-based methods search it by value to recover the
 * id, so they find nothing until LoadLeaderBoards has filled it.
 */
public raldadex.minegames.map_b4x _leaderboardmapb4x = null;
public raldadex.minegames.map_b4x _achievementsmapb4x = null;
/**
 * Maps achievement id to name for every loaded achievement that is not of type 1.
 */
public raldadex.minegames.map_b4x _achievementsstandardtypemapb4x = null;
/**
 * Maps achievement id to an _achievementincrementaltype record for type-1 achievements.
 * Achievement_Increment reads the name from this map.
 */
public raldadex.minegames.map_b4x _achievementsincrementaltypemapb4x = null;
/**
 * Is combined with suffixes such as _Connected, _Disconnected and _LeaderboardScoreSubmitted to
 * form the callback sub names.
 */
public String _eventprefix = "";
/**
 * Becomes true in GPGS_Connected and false in GPGS_SignOutComplete.
 */
public boolean _signedin = false;
public boolean _loadloaderboardsonconnect = false;
public boolean _loadachievementsonconnect = false;
/**
 * Is passed as the second argument of SilentSignIn in Initialize.
 */
public boolean _usingsnapshotapi = false;
/**
 * Receives the _Connected and _Disconnected callbacks. The operation-specific callbacks go instead
 * to the CallbackModule argument of each call.
 */
public Object _parentmodule = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public raldadex.minegames.bctoast _toast = null;
/**
 * Is set to 1 before a silent sign-in and raised by each GPGS_SignInFailed. It limits automatic
 * resolution attempts.
 */
public int _autosigninattemptcount = 0;
/**
 * Persists the "SilentSignIn" flag in the "settings" store. That flag decides whether Initialize
 * attempts a silent sign-in.
 */
public raldadex.minegames.keyvaluestore _kvs = null;
/**
 * Holds the IOnActivityResult proxy created in StartActivityForResult. The proxy's callbacks are
 * delivered to ion_Event.
 */
public Object _ion = null;
public b4a.example.dateutils _dateutils = null;
public raldadex.minegames.main _main = null;
public raldadex.minegames.dbutils _dbutils = null;
public raldadex.minegames.adocumentation _adocumentation = null;
public raldadex.minegames.stringhelper _stringhelper = null;
/**
 * Holds references to the app's other modules. In this class colorsextra supplies some log
 * colours.
 */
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
public raldadex.minegames.starter _starter = null;
public raldadex.minegames.b4xpages _b4xpages = null;
public raldadex.minegames.b4xcollections _b4xcollections = null;
public raldadex.minegames.httputils2service _httputils2service = null;
public raldadex.minegames.xuiviewsutils _xuiviewsutils = null;
/**
 * Starts the resumable sub and returns when it first suspends. The caller learns the outcome only
 * through the <prefix>_AchievementIncremented callback.
 */
public void  _achievement_increment(Object _callbackmodule,raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype _achievement,int _numsteps) throws Exception{
ResumableSub_Achievement_Increment rsub = new ResumableSub_Achievement_Increment(this,_callbackmodule,_achievement,_numsteps);
rsub.resume(ba, null);
}
/**
 * Is a state machine: the state field picks the next step, and resume is re-entered with the event
 * arguments once the awaited GPGS event arrives.
 */
public static class ResumableSub_Achievement_Increment extends BA.ResumableSub {
public ResumableSub_Achievement_Increment(raldadex.minegames.gameplayleaderboardsandachievements parent,Object _callbackmodule,raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype _achievement,int _numsteps) {
this.parent = parent;
this._callbackmodule = _callbackmodule;
this._achievement = _achievement;
this._numsteps = _numsteps;
}
raldadex.minegames.gameplayleaderboardsandachievements parent;
Object _callbackmodule;
raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype _achievement;
int _numsteps;
String _achievementid = "";
boolean _unlocked = false;
int _statuscode = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop. A return leaves resume either
    // to wait for an event or, at state -1, to finish.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"--->Achievement_Increment\")";
parent.__c.LogImpl("386179841","--->Achievement_Increment",0);
 //BA.debugLine="ac.IncrementImmediate(Achievement.AchievementId,";
parent._ac.IncrementImmediate(ba,_achievement.AchievementId,_numsteps);
 //BA.debugLine="Wait For GPGS_AchievementIncrementCompleted(Achie";
parent.__c.WaitFor("gpgs_achievementincrementcompleted", ba, this, null);
// Sets the state before returning so that the event's resume continues at the unpacking step
// instead of repeating the increment call.
this.state = 7;
return;
case 7:
//C
this.state = 1;
// Unpacks the event arguments in the order GPGS_AchievementIncrementCompleted declares them: id,
// unlocked flag, status code.
_achievementid = (String) result[0];
_unlocked = (Boolean) result[1];
_statuscode = (Integer) result[2];
 //BA.debugLine="Log($\"AchievementId=${AchievementId}, Name=${Achi";
parent.__c.LogImpl("386179844","AchievementId="+parent.__c.SmartStringFormatter("",(Object)(_achievementid))+", Name="+parent.__c.SmartStringFormatter("",(Object)(parent._achievementsincrementaltypemapb4x._get((Object)(_achievementid))))+", unlocked="+parent.__c.SmartStringFormatter("",(Object)(_unlocked))+", statusCode="+parent.__c.SmartStringFormatter("",(Object)(_statuscode)),parent.__c.Colors.Green);
 //BA.debugLine="Log(Achievement.UnlockedImageUri)";
parent.__c.LogImpl("386179845",_achievement.UnlockedImageUri,0);
 if (true) break;

case 1:
//if
this.state = 6;
// Compares the steps of the record passed in by the caller, not fresh values from the service. For
// example, a record with 3 of 5 steps leads to a callback, while one with 5 of 5 does not.
if (_achievement.CurrentSteps<_achievement.TotalSteps) { 
this.state = 3;
}if (true) break;

// Reports the achievement name taken from the incremental map under the event's id, plus the
// number of steps requested. The cast requires that id to have been loaded as an incremental
// achievement.
case 3:
//C
this.state = 6;
 //BA.debugLine="CallSubDelayed3(CallbackModule, $\"${EventPrefix}";
parent.__c.CallSubDelayed3(ba,_callbackmodule,parent.__c.SmartStringFormatter("",(Object)(parent._eventprefix))+"_AchievementIncremented",(Object)(((raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype)parent._achievementsincrementaltypemapb4x._get((Object)(_achievementid))).AchievementName),(Object)(_numsteps));
 if (true) break;

// Setting the state to -1 makes the next loop pass reach the return at the top of the switch.
case 6:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Holds a copy of an achievement's fields, filled by GetIncrementalAchievementData and stored in
 * the incremental map.
 */
public static class _achievementincrementaltype {
public String AchievementDescription;
public String AchievementId;
public String AchievementName;
public int CurrentSteps;
public String FormattedCurrentSteps;
public String FormattedTotalSteps;
/**
 * Becomes true only when Initialize runs. A record created without Initialize has null strings and
 * wrappers.
 */
public boolean IsInitialized;
public long LastUpdatedTimestamp;
public PlayerWrapper Player;
public CanvasWrapper.BitmapWrapper RevealedBitmap;
public String RevealedImageUri;
/**
 * Copies GetState. The achievement state values are logged in UnlockAllAchievementsAndIncrement.
 */
public int State;
public int TotalSteps;
/**
 * Copies GetType. LoadAchievements treats 1 as incremental, and only such achievements are turned
 * into this record.
 */
public int TypeOfAchievement;
public CanvasWrapper.BitmapWrapper UnlockedBitmap;
public String UnlockedImageUri;
public long XpValue;
/**
 * Sets every string to empty and every number to zero, and creates fresh wrappers for Player and
 * both bitmaps. The bitmaps are not filled by GetIncrementalAchievementData, so they stay as these
 * empty wrappers.
 */
public void Initialize() {
IsInitialized = true;
AchievementId = "";
CurrentSteps = 0;
AchievementDescription = "";
FormattedCurrentSteps = "";
FormattedTotalSteps = "";
LastUpdatedTimestamp = 0L;
AchievementName = "";
Player = new PlayerWrapper();
RevealedImageUri = "";
RevealedBitmap = new CanvasWrapper.BitmapWrapper();
State = 0;
TotalSteps = 0;
TypeOfAchievement = 0;
UnlockedImageUri = "";
UnlockedBitmap = new CanvasWrapper.BitmapWrapper();
XpValue = 0L;
}
@Override
public String toString() {
// Delegates to BA.TypeToString, so logging a record prints its fields.
return BA.TypeToString(this, false);
}
}
/**
 * Sends unlock and reveal for the same id, but waits only for the unlocked event. The reveal
 * result is handled only by the logging GPGS_AchievementRevealed sub.
 */
public void  _achievement_unlockandreveal(Object _callbackmodule,String _achievementid) throws Exception{
ResumableSub_Achievement_UnlockAndReveal rsub = new ResumableSub_Achievement_UnlockAndReveal(this,_callbackmodule,_achievementid);
rsub.resume(ba, null);
}
/**
 * Follows the same state-machine pattern as the increment sub, with a single wait.
 */
public static class ResumableSub_Achievement_UnlockAndReveal extends BA.ResumableSub {
public ResumableSub_Achievement_UnlockAndReveal(raldadex.minegames.gameplayleaderboardsandachievements parent,Object _callbackmodule,String _achievementid) {
this.parent = parent;
this._callbackmodule = _callbackmodule;
this._achievementid = _achievementid;
}
raldadex.minegames.gameplayleaderboardsandachievements parent;
Object _callbackmodule;
String _achievementid;
int _statuscode = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="ac.UnlockImmediate( AchievementId )";
parent._ac.UnlockImmediate(ba,_achievementid);
 //BA.debugLine="ac.RevealImmediate( AchievementId )";
parent._ac.RevealImmediate(ba,_achievementid);
 //BA.debugLine="Wait For GPGS_AchievementUnlocked( AchievementId,";
parent.__c.WaitFor("gpgs_achievementunlocked", ba, this, null);
this.state = 7;
return;
case 7:
//C
this.state = 1;
// Replaces the stored id with the one the event reports, and takes the status code from the second
// argument.
_achievementid = (String) result[0];
_statuscode = (Integer) result[1];
 //BA.debugLine="Log($\"AchievementId=${AchievementId}, Name=${Achi";
parent.__c.LogImpl("386245380","AchievementId="+parent.__c.SmartStringFormatter("",(Object)(_achievementid))+", Name="+parent.__c.SmartStringFormatter("",(Object)(parent._achievementsstandardtypemapb4x._get((Object)(_achievementid))))+", statusCode="+parent.__c.SmartStringFormatter("",(Object)(_statuscode)),parent.__c.Colors.Green);
 if (true) break;

case 1:
//if
this.state = 6;
// Raises the callback only for a status code above zero. With a status code of 0 the sub ends
// without telling the caller.
if (_statuscode>0) { 
this.state = 3;
}if (true) break;

// Passes the name found in the standard-type map for the id, together with the status code.
case 3:
//C
this.state = 6;
 //BA.debugLine="CallSubDelayed3(CallbackModule, $\"${EventPrefix}_";
parent.__c.CallSubDelayed3(ba,_callbackmodule,parent.__c.SmartStringFormatter("",(Object)(parent._eventprefix))+"_AchievementUnlockedOrRevealed",(Object)(parent._achievementsstandardtypemapb4x._get((Object)(_achievementid))),(Object)(_statuscode));
 if (true) break;

case 6:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Records the sender for the framework and reports every sub name as not found here.
 */
@Override
public Object  callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Resets every field to a new, empty object or default value. Initialize calls it first through
 * innerInitialize, so anything assigned earlier is lost.
 */
public String  _class_globals() throws Exception{
 //BA.debugLine="Sub Class_Globals";
 //BA.debugLine="Private GPlayGamesService As SignInManager";
_gplaygamesservice = new com.dalnenia.gpgservicenew.SignInManager();
 //BA.debugLine="Private Ggames As GamesWrapper";
_ggames = new com.dalnenia.gpgservicenew.GamesWrapper();
 //BA.debugLine="Private Gc As GamesClientWrapper";
_gc = new com.dalnenia.gpgservicenew.GamesClientWrapper();
 //BA.debugLine="Private lbc As LeaderboardsClientWrapper";
_lbc = new com.dalnenia.gpgservicenew.LeaderboardsClientWrapper();
 //BA.debugLine="Private pc As PlayersClientWrapper";
_pc = new com.dalnenia.gpgservicenew.PlayersClientWrapper();
 //BA.debugLine="Dim ac As AchievementsClientWrapper";
_ac = new com.dalnenia.gpgservicenew.AchievementsClientWrapper();
 //BA.debugLine="Dim arrAchievement(0) As AchievementWrapper";
_arrachievement = new com.dalnenia.gpgservicenew.AchievementWrapper[(int) (0)];
{
// Runs zero times here because the array length is 0. The same fill loop is reused after a load
// with the loaded count.
int d0 = _arrachievement.length;
for (int i0 = 0;i0 < d0;i0++) {
_arrachievement[i0] = new com.dalnenia.gpgservicenew.AchievementWrapper();
}
}
;
 //BA.debugLine="Dim arrLeaderboards(0) As LeaderboardWrapper";
_arrleaderboards = new com.dalnenia.gpgservicenew.LeaderboardWrapper[(int) (0)];
{
int d0 = _arrleaderboards.length;
for (int i0 = 0;i0 < d0;i0++) {
_arrleaderboards[i0] = new com.dalnenia.gpgservicenew.LeaderboardWrapper();
}
}
;
 //BA.debugLine="Private LeaderboardMapB4X As Map_B4X";
_leaderboardmapb4x = new raldadex.minegames.map_b4x();
 //BA.debugLine="Private AchievementsMapB4X As  Map_B4X";
_achievementsmapb4x = new raldadex.minegames.map_b4x();
 //BA.debugLine="Private AchievementsStandardTypeMapB4X As Map_B4X";
_achievementsstandardtypemapb4x = new raldadex.minegames.map_b4x();
 //BA.debugLine="Private AchievementsIncrementalTypeMapB4X As Map_";
_achievementsincrementaltypemapb4x = new raldadex.minegames.map_b4x();
 //BA.debugLine="Private EventPrefix As String";
_eventprefix = "";
 //BA.debugLine="Private SignedIn As Boolean";
_signedin = false;
 //BA.debugLine="Private LoadLoaderBoardsOnConnect As Boolean";
_loadloaderboardsonconnect = false;
 //BA.debugLine="Private LoadAchievementsOnConnect As Boolean";
_loadachievementsonconnect = false;
 //BA.debugLine="Private UsingSnapshotApi As Boolean";
_usingsnapshotapi = false;
 //BA.debugLine="Private ParentModule As Object";
_parentmodule = new Object();
 //BA.debugLine="Private xui As XUI";
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
 //BA.debugLine="Private Toast As BCToast";
_toast = new raldadex.minegames.bctoast();
 //BA.debugLine="Private AutoSignInAttemptCount As Int";
_autosigninattemptcount = 0;
 //BA.debugLine="Private kvs As KeyValueStore";
_kvs = new raldadex.minegames.keyvaluestore();
 //BA.debugLine="Private ion As Object 'ignore";
_ion = new Object();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Wraps this instance in a JavaObject and calls its getBA method reflectively.
 * StartActivityForResult uses the result as the BA.
 */
public Object  _getba() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
 //BA.debugLine="Sub GetBA As Object";
 //BA.debugLine="Dim jo As JavaObject = Me";
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
 //BA.debugLine="Return jo.RunMethod(\"getBA\", Null)";
return _jo.RunMethod("getBA",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Returns a wrapper so that callers can Wait For its Complete event. The body never suspends, so
 * the record is built within the first resume call.
 */
public Common.ResumableSubWrapper  _getincrementalachievementdata(com.dalnenia.gpgservicenew.AchievementWrapper _ach) throws Exception{
ResumableSub_GetIncrementalAchievementData rsub = new ResumableSub_GetIncrementalAchievementData(this,_ach);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetIncrementalAchievementData extends BA.ResumableSub {
public ResumableSub_GetIncrementalAchievementData(raldadex.minegames.gameplayleaderboardsandachievements parent,com.dalnenia.gpgservicenew.AchievementWrapper _ach) {
this.parent = parent;
this._ach = _ach;
}
raldadex.minegames.gameplayleaderboardsandachievements parent;
com.dalnenia.gpgservicenew.AchievementWrapper _ach;
/**
 * Carries the result. It is passed to ReturnFromResumableSub and reaches the waiting caller as the
 * first result value.
 */
raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype _retach = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}

// Sets the state to -1 up front, because the whole copy and the return happen in this one step.
case 0:
//C
this.state = -1;
 //BA.debugLine="Dim retAch As AchievementIncrementalType";
_retach = new raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype();
 //BA.debugLine="retAch.Initialize";
_retach.Initialize();
 //BA.debugLine="retAch.AchievementId = ach.GetAchievementId";
_retach.AchievementId = _ach.GetAchievementId();
 //BA.debugLine="retAch.CurrentSteps = ach.GetCurrentSteps";
_retach.CurrentSteps = _ach.GetCurrentSteps();
 //BA.debugLine="retAch.AchievementDescription = ach.GetDescription";
_retach.AchievementDescription = _ach.GetDescription();
 //BA.debugLine="retAch.FormattedCurrentSteps = ach.GetFormattedCu";
_retach.FormattedCurrentSteps = _ach.GetFormattedCurrentSteps();
 //BA.debugLine="retAch.FormattedTotalSteps = ach.GetFormattedTota";
_retach.FormattedTotalSteps = _ach.GetFormattedTotalSteps();
 //BA.debugLine="retAch.LastUpdatedTimestamp = ach.GetLastUpdatedT";
_retach.LastUpdatedTimestamp = _ach.GetLastUpdatedTimestamp();
 //BA.debugLine="retAch.AchievementName = ach.GetName";
_retach.AchievementName = _ach.GetName();
 //BA.debugLine="retAch.Player = ach.GetPlayer";
_retach.Player = _ach.GetPlayer();
 //BA.debugLine="retAch.RevealedImageUri = ach.GetRevealedImageUri";
_retach.RevealedImageUri = _ach.GetRevealedImageUri();
 //BA.debugLine="retAch.State = ach.GetState";
_retach.State = _ach.GetState();
 //BA.debugLine="retAch.TotalSteps = ach.GetTotalSteps";
_retach.TotalSteps = _ach.GetTotalSteps();
 //BA.debugLine="retAch.TypeOfAchievement = ach.GetType";
_retach.TypeOfAchievement = _ach.GetType();
 //BA.debugLine="retAch.UnlockedImageUri = ach.GetUnlockedImageUri";
_retach.UnlockedImageUri = _ach.GetUnlockedImageUri();
 //BA.debugLine="retAch.XpValue = ach.GetXpValue";
_retach.XpValue = _ach.GetXpValue();
 //BA.debugLine="Return retAch";
parent.__c.ReturnFromResumableSub(this,_retach);
// Returns right after ReturnFromResumableSub, so the -1 case, which would return null, is not
// reached on this path.
return;

            }
        }
    }
}
/**
 * Handles an informational service event. It only logs the name, and the status code is ignored.
 */
public String  _gpgs_accountnamereceived(String _name,int _statuscode) throws Exception{
 //BA.debugLine="Private Sub GPGS_AccountNameReceived(Name As Strin";
 //BA.debugLine="Log($\"GPGS_AccountNameReceived(name=${Name})\"$)";
__c.LogImpl("386573057","GPGS_AccountNameReceived(name="+__c.SmartStringFormatter("",(Object)(_name))+")",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only logs the revealed id. Achievement_UnlockAndReveal does not wait for this event.
 */
public String  _gpgs_achievementrevealed(String _achievementid,int _statuscode) throws Exception{
 //BA.debugLine="Private Sub GPGS_AchievementRevealed(AchievementId";
 //BA.debugLine="Log($\"achievement revealed. ID:${AchievementId}\"$";
__c.LogImpl("387097345","achievement revealed. ID:"+__c.SmartStringFormatter("",(Object)(_achievementid)),0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only logs. The changed flag and status code do not affect any state.
 */
public String  _gpgs_achievementstepschanged(String _achievementid,boolean _changed,int _statuscode) throws Exception{
 //BA.debugLine="Private Sub GPGS_AchievementStepsChanged(Achieveme";
 //BA.debugLine="Log($\"achievement step changed. ID:${AchievementI";
__c.LogImpl("387162881","achievement step changed. ID:"+__c.SmartStringFormatter("",(Object)(_achievementid))+"\", changed:"+__c.SmartStringFormatter("",(Object)(_changed)),0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Receives the result of the GetAppId call made in GPGS_Connected and only logs it.
 */
public String  _gpgs_appidreceived(String _id,int _statuscode) throws Exception{
 //BA.debugLine="Private Sub GPGS_AppIdReceived(Id As String, Statu";
 //BA.debugLine="Log($\"GPGS_AppIdReceived(id=${Id})\"$)";
__c.LogImpl("386507521","GPGS_AppIdReceived(id="+__c.SmartStringFormatter("",(Object)(_id))+")",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs as a resumable sub so that it can wait for both metadata loads before telling the parent
 * module it is connected.
 */
public void  _gpgs_connected() throws Exception{
ResumableSub_GPGS_Connected rsub = new ResumableSub_GPGS_Connected(this);
rsub.resume(ba, null);
}
/**
 * The state machine runs through three steps in a fixed order: take the clients, then load
 * leaderboards if enabled, then load achievements if enabled, and finally notify the parent.
 */
public static class ResumableSub_GPGS_Connected extends BA.ResumableSub {
public ResumableSub_GPGS_Connected(raldadex.minegames.gameplayleaderboardsandachievements parent) {
this.parent = parent;
}
raldadex.minegames.gameplayleaderboardsandachievements parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

// Stores SilentSignIn as true so that the next Initialize tries a silent sign-in. It then replaces
// the four client fields with live ones, which every other operation in this class uses. Calls
// made before this point go to empty wrappers.
case 0:
//C
this.state = 1;
 //BA.debugLine="Log(\"GPGS_Connected\")";
parent.__c.LogImpl("386638593","GPGS_Connected",0);
 //BA.debugLine="kvs.PUT(\"SilentSignIn\",True)";
parent._kvs._put("SilentSignIn",(Object)(parent.__c.True));
 //BA.debugLine="SignedIn = True";
parent._signedin = parent.__c.True;
 //BA.debugLine="Gc = Ggames.GetGamesClient";
parent._gc = parent._ggames.GetGamesClient(ba);
 //BA.debugLine="lbc = Ggames.GetLeaderboardsClient";
parent._lbc = parent._ggames.GetLeaderboardsClient(ba);
 //BA.debugLine="pc = Ggames.GetPlayersClient";
parent._pc = parent._ggames.GetPlayersClient(ba);
 //BA.debugLine="ac = Ggames.GetAchievementsClient";
parent._ac = parent._ggames.GetAchievementsClient(ba);
 //BA.debugLine="Gc.GetAppId";
parent._gc.GetAppId(ba);
if (true) break;

// Skips to the achievement check when leaderboard loading on connect is off.
case 1:
//if
this.state = 4;
 //BA.debugLine="If LoadLoaderBoardsOnConnect Then";
if (parent._loadloaderboardsonconnect) { 
this.state = 3;
}if (true) break;

// Suspends until LoadLeaderBoards raises Complete, so the leaderboard map is filled before the
// achievement load starts or the parent is notified.
case 3:
//C
this.state = 4;
 //BA.debugLine="Wait For( LoadLeaderBoards )Complete";
parent.__c.WaitFor("complete", ba, this, parent._loadleaderboards());
this.state = 8;
return;
case 8:
//C
this.state = 4;
;
 //BA.debugLine="Log(\"Leaderboards loaded\")";
parent.__c.LogImpl("386638606","Leaderboards loaded",0);
 if (true) break;

// Skips to the final notification when achievement loading on connect is off.
case 4:
//if
this.state = 7;
 //BA.debugLine="If LoadAchievementsOnConnect Then";
if (parent._loadachievementsonconnect) { 
this.state = 6;
}if (true) break;

// Suspends until LoadAchievements finishes, so both achievement maps are filled before
// <prefix>_Connected fires.
case 6:
//C
this.state = 7;
 //BA.debugLine="Wait For( LoadAchievements )Complete";
parent.__c.WaitFor("complete", ba, this, parent._loadachievements());
this.state = 9;
return;
case 9:
//C
this.state = 7;
;
 //BA.debugLine="Log(\"Achievements loaded\")";
parent.__c.LogImpl("386638610","Achievements loaded",0);
 if (true) break;

// Logs whether the parent defines <prefix>_Connected, but calls it either way.
// GPGS_SignOutComplete, by contrast, checks before calling.
case 7:
//C
this.state = -1;
;
 //BA.debugLine="Log($\"Event exists? ${EventPrefix}_Connected=${x";
parent.__c.LogImpl("386638612","Event exists? "+parent.__c.SmartStringFormatter("",(Object)(parent._eventprefix))+"_Connected="+parent.__c.SmartStringFormatter("",(Object)(parent._xui.SubExists(ba,parent._parentmodule,parent.__c.SmartStringFormatter("",(Object)(parent._eventprefix))+"_Connected",(int) (0)))),0);
 //BA.debugLine="CallSubDelayed(ParentModule,$\"${EventPrefix}_Con";
parent.__c.CallSubDelayed(ba,parent._parentmodule,parent.__c.SmartStringFormatter("",(Object)(parent._eventprefix))+"_Connected");
 if (true) break;

            }
        }
    }
}
/**
 * Has an empty body, so this service event causes no action.
 */
public String  _gpgs_ongpgsactivityresult(String _action,int _resultcode,anywheresoftware.b4a.objects.IntentWrapper _data) throws Exception{
 //BA.debugLine="Private Sub GPGS_OngpgsActivityResult(Action As St";
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the received intent through Ggames under the request tag "acintent". The status code is
 * not checked.
 */
public String  _gpgs_receivedachievementsintent(anywheresoftware.b4a.objects.IntentWrapper _intent,int _statuscode) throws Exception{
 //BA.debugLine="Private Sub GPGS_ReceivedAchievementsIntent(Intent";
 //BA.debugLine="Log(\"Received--should try to show\")";
__c.LogImpl("386441985","Received--should try to show",0);
 //BA.debugLine="Ggames.StartActivityForResult(Intent, \"acintent\")";
_ggames.StartActivityForResult(ba,_intent,"acintent");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the received intent through Ggames under the request tag "lbintent", without checking the
 * status code.
 */
public String  _gpgs_receivedallleaderboardsintent(anywheresoftware.b4a.objects.IntentWrapper _intent,int _statuscode) throws Exception{
 //BA.debugLine="Public Sub GPGS_ReceivedAllLeaderboardsIntent(Inte";
 //BA.debugLine="Ggames.StartActivityForResult(Intent, \"lbintent\")";
_ggames.StartActivityForResult(ba,_intent,"lbintent");
 //BA.debugLine="End Sub";
return "";
}
/**
 * Starts the intent through this class's own StartActivityForResult, so its result comes back
 * through ion_Event rather than through Ggames.
 */
public String  _gpgs_receivedleaderboardsintent(anywheresoftware.b4a.objects.IntentWrapper _intent,int _statuscode) throws Exception{
 //BA.debugLine="Private Sub GPGS_ReceivedLeaderboardsIntent(Intent";
 //BA.debugLine="Log($\"GPGS_ReceivedLeaderboardsIntent StatusCode=";
__c.LogImpl("385524481","GPGS_ReceivedLeaderboardsIntent StatusCode="+BA.NumberToString(_statuscode),0);
 //BA.debugLine="StartActivityForResult(intent)";
_startactivityforresult(_intent);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only logs the result of a resolution started in GPGS_SignInFailed.
 */
public String  _gpgs_resolutionresult(String _result) throws Exception{
 //BA.debugLine="Private Sub GPGS_ResolutionResult(Result As String";
 //BA.debugLine="Log($\"GPGS_ResolutionResult(result=${Result})\"$)";
__c.LogImpl("386835201","GPGS_ResolutionResult(result="+__c.SmartStringFormatter("",(Object)(_result))+")",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only logs. No retry or flag change follows.
 */
public String  _gpgs_serviceunavailable(boolean _userresolveable) throws Exception{
 //BA.debugLine="Private Sub GPGS_ServiceUnavailable(UserResolveabl";
 //BA.debugLine="Log($\"GPGS_ServiceUnavailable(userResolveable=${U";
__c.LogImpl("386900737","GPGS_ServiceUnavailable(userResolveable="+__c.SmartStringFormatter("",(Object)(_userresolveable))+")",0);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Counts each failure. Initialize sets the count to 1 before a silent sign-in, so the first
 * failure makes it 2, which is below 3, and a resolution starts. A second failure makes it 3 and
 * no further resolution starts. When the service offers no resolution, SilentSignIn is stored as
 * false, so later Initialize calls skip silent sign-in until a connect stores true again.
 */
public String  _gpgs_signinfailed(int _code,String _status) throws Exception{
 //BA.debugLine="Private Sub GPGS_SignInFailed(Code As Int, Status";
 //BA.debugLine="Log($\"GPGS_SignInFailed(code=${Code}, status=${St";
__c.LogImpl("386966273","GPGS_SignInFailed(code="+__c.SmartStringFormatter("",(Object)(_code))+", status="+__c.SmartStringFormatter("",(Object)(_status))+", AutoSignInAttemptCount="+__c.SmartStringFormatter("",(Object)(_autosigninattemptcount))+")",0);
 //BA.debugLine="AutoSignInAttemptCount = AutoSignInAttemptCount +";
_autosigninattemptcount = (int) (_autosigninattemptcount+1);
 //BA.debugLine="If GPlayGamesService.HasResolution Then";
if (_gplaygamesservice.HasResolution()) { 
 //BA.debugLine="Log($\"trying to resolve issue\"$)";
__c.LogImpl("386966276",("trying to resolve issue"),0);
 //BA.debugLine="If AutoSignInAttemptCount<3 Then";
if (_autosigninattemptcount<3) { 
 //BA.debugLine="GPlayGamesService.StartResolutionForResult";
_gplaygamesservice.StartResolutionForResult();
 //BA.debugLine="End If";
};
 }else {
 //BA.debugLine="Log($\"GPGS_SignInFailed - No automatic resolutio";
__c.LogImpl("386966279",("GPGS_SignInFailed - No automatic resolution"),0);
 //BA.debugLine="kvs.PUT(\"SilentSignIn\",False)";
_kvs._put("SilentSignIn",(Object)(__c.False));
 //BA.debugLine="End If";
};
 //BA.debugLine="End Sub";
return "";
}
/**
 * Clears SignedIn and raises <prefix>_Disconnected only if the parent module defines it.
 */
public String  _gpgs_signoutcomplete() throws Exception{
 //BA.debugLine="Private Sub GPGS_SignOutComplete";
 //BA.debugLine="Log($\"GPGS_SignOutComplete\"$)";
__c.LogImpl("387031809","GPGS_SignOutComplete",0);
 //BA.debugLine="SignedIn = False";
_signedin = __c.False;
// Builds the sub name by plain concatenation of the prefix and the suffix, and passes it to
// SubExists and CallSubDelayed.
if (__c.SubExists(ba,_parentmodule,_eventprefix+"_Disconnected")) { 
 //BA.debugLine="CallSubDelayed(ParentModule,$\"${EventPrefix}_Di";
__c.CallSubDelayed(ba,_parentmodule,_eventprefix+"_Disconnected");
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Must run before any other method. innerInitialize resets all fields first, so the assignments
 * that follow survive. The maps are initialized before sign-in starts, because a connect can load
 * data into them. The uniquenamesnapshot argument is not read.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _parentmodulex,String _eventprefixx,boolean _uniquenamesnapshot,boolean _usingsnapshotapix,boolean _loadloaderboardsonconnectx,boolean _loadachievementsonconnectx) throws Exception{
innerInitialize(_ba);
 //BA.debugLine="Public Sub Initialize(ParentModulex As Object, Eve";
 //BA.debugLine="EventPrefix = EventPrefixx";
_eventprefix = _eventprefixx;
 //BA.debugLine="LoadLoaderBoardsOnConnect = LoadLoaderBoardsOnCon";
_loadloaderboardsonconnect = _loadloaderboardsonconnectx;
 //BA.debugLine="LoadAchievementsOnConnect = LoadAchievementsOnCon";
_loadachievementsonconnect = _loadachievementsonconnectx;
 //BA.debugLine="ParentModule = ParentModulex";
_parentmodule = _parentmodulex;
 //BA.debugLine="UsingSnapshotApi = UsingSnapshotApix";
_usingsnapshotapi = _usingsnapshotapix;
 //BA.debugLine="AchievementsMapB4X.Initialize";
_achievementsmapb4x._initialize(ba);
 //BA.debugLine="AchievementsStandardTypeMapB4X.Initialize";
_achievementsstandardtypemapb4x._initialize(ba);
 //BA.debugLine="AchievementsIncrementalTypeMapB4X.Initialize";
_achievementsincrementaltypemapb4x._initialize(ba);
 //BA.debugLine="LeaderboardMapB4X.Initialize";
_leaderboardmapb4x._initialize(ba);
 //BA.debugLine="GPlayGamesService.Initialize(\"GPGS\")";
_gplaygamesservice.Initialize(ba,"GPGS");
 //BA.debugLine="kvs.Initialize(File.DirInternal, \"settings\")";
_kvs._initialize(ba,__c.File.getDirInternal(),"settings");
 //BA.debugLine="If kvs.GetDefault(\"SilentSignIn\", True) Then";
if (BA.ObjectToBoolean(_kvs._getdefault("SilentSignIn",(Object)(__c.True)))) { 
 //BA.debugLine="AutoSignInAttemptCount = 1";
_autosigninattemptcount = (int) (1);
 //BA.debugLine="GPlayGamesService.SilentSignIn(\"\",UsingSnapshotA";
_gplaygamesservice.SilentSignIn("",_usingsnapshotapi);
 };
 //BA.debugLine="End Sub";
return "";
}
/**
 * Receives the callbacks of the IOnActivityResult proxy. The first argument is the result code.
 * Only when it is -1 is the second argument wrapped as an Intent and one of its parcelable extras
 * logged. The method always returns null.
 */
public Object  _ion_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
 //BA.debugLine="Sub ion_Event (MethodName As String, Args() As Obj";
 //BA.debugLine="If Args(0) = -1 Then 'RESULT_OK";
if ((-1)==BA.ObjectToNumber(_args[(int) (0)])) { 
 //BA.debugLine="Dim i As Intent = Args(1)";
_i = (anywheresoftware.b4a.objects.IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_args[(int) (1)]));
 //BA.debugLine="Dim jo As JavaObject = i";
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _i.getObject());
 //BA.debugLine="Log(jo.RunMethod(\"getParcelableExtra\", Array As";
__c.LogImpl("385590022",BA.ObjectToString(_jo.RunMethod("getParcelableExtra",new Object[]{(Object)("android.intent.extra.ringtone.PICKED_URI")})),0);
 };
 //BA.debugLine="End Sub";
return null;
}
/**
 * Starts the resumable sub and returns at its first wait. The outcome reaches CallbackModule as
 * <prefix>_LeaderboardScoreSubmitted.
 */
public void  _leaderboard_send_score(Object _callbackmodule,String _leaderboardid,int _score) throws Exception{
ResumableSub_Leaderboard_Send_Score rsub = new ResumableSub_Leaderboard_Send_Score(this,_callbackmodule,_leaderboardid,_score);
rsub.resume(ba, null);
}
/**
 * Unlike the other operation subs, this state machine wraps each step in a try block, so a failure
 * while reading the submission result is logged instead of thrown.
 */
public static class ResumableSub_Leaderboard_Send_Score extends BA.ResumableSub {
public ResumableSub_Leaderboard_Send_Score(raldadex.minegames.gameplayleaderboardsandachievements parent,Object _callbackmodule,String _leaderboardid,int _score) {
this.parent = parent;
this._callbackmodule = _callbackmodule;
this._leaderboardid = _leaderboardid;
this._score = _score;
}
raldadex.minegames.gameplayleaderboardsandachievements parent;
Object _callbackmodule;
String _leaderboardid;
int _score;
com.dalnenia.gpgservicenew.ScoreSubmissionDataWrapper _submissiondata = null;
int _statuscode = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // An exception inside the switch is rethrown only when catchState is 0. Otherwise
        // execution resumes at catchState with the exception recorded in BA.
        try {

        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
 //BA.debugLine="lbc.SubmitScoreImmediate(LeaderboardId,Score)";
parent._lbc.SubmitScoreImmediate(ba,_leaderboardid,_score);
 //BA.debugLine="Wait For GPGS_ScoreSubmitted(SubmissionData As Sc";
parent.__c.WaitFor("gpgs_scoresubmitted", ba, this, null);
this.state = 7;
return;
// Takes the submission data and the status code from the GPGS_ScoreSubmitted arguments. The status
// code is only stored.
case 7:
//C
this.state = 1;
_submissiondata = (com.dalnenia.gpgservicenew.ScoreSubmissionDataWrapper) result[0];
_statuscode = (Integer) result[1];
 //BA.debugLine="Log(\"After submitted event triggered.\")";
parent.__c.LogImpl("386048771","After submitted event triggered.",0);
// Logs whether the callback sub exists, but the callback is attempted either way.
parent.__c.LogImpl("386048773","Callback exists? "+BA.ObjectToString(parent.__c.SubExists(ba,_callbackmodule,parent.__c.SmartStringFormatter("",(Object)(parent._eventprefix))+"_LeaderboardScoreSubmitted")),0);
if (true) break;

// Marks the catch target as the error step, covering the callback below.
case 1:
//try
this.state = 6;
this.catchState = 5;
this.state = 3;
 //BA.debugLine="Try";
if (true) break;

// Reads whether the score is a new best from the submission data, and passes that flag with the
// submitted score. Any exception thrown while reading it jumps to the error step.
case 3:
//C
this.state = 6;
this.catchState = 5;
 //BA.debugLine="CallSubDelayed3(CallbackModule, $\"${EventPrefix}_";
// 2 = all-time score span
parent.__c.CallSubDelayed3(ba,_callbackmodule,parent.__c.SmartStringFormatter("",(Object)(parent._eventprefix))+"_LeaderboardScoreSubmitted",(Object)(_submissiondata.GetScoreResult(2).NewBest()),(Object)(_score));
if (true) break;

// Clears catchState before logging the LastException message in red, so a failure inside the
// handler itself propagates.
case 5:
//C
this.state = 6;
this.catchState = 0;
 //BA.debugLine="Log($\"Error raising event ${EventPrefix}_Leaderbo";
parent.__c.LogImpl("386048777","Error raising event "+parent.__c.SmartStringFormatter("",(Object)(parent._eventprefix))+"_LeaderboardScoreSubmitted, "+parent.__c.SmartStringFormatter("",(Object)(parent.__c.LastException(ba).getMessage())),parent._colorsextra._red);
if (true) break;

case 6:
//C
this.state = -1;
// Resets catchState on the normal path as well, so that nothing after the try is caught.
this.catchState = 0;
;
 //BA.debugLine="End Sub";
if (true) break;

            }
        } catch (Exception e) {
            // With no active catch target, the exception leaves resume and reaches the framework.
            if (catchState == 0)
                throw e;
            else {
                state = catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Translates the title to an id by searching LeaderboardMapB4X by value, then submits through
 * Leaderboard_Send_Score. The map must already hold the title, which requires LoadLeaderBoards to
 * have run.
 */
public String  _leaderboard_send_score_bytitle(Object _callbackmodule,String _leaderboardtitle,int _score) throws Exception{
 //BA.debugLine="Public Sub Leaderboard_Send_Score_ByTitle(Callback";
 //BA.debugLine="Log(\"Leaderboard_Send_Score_ByTitle {LeaderboardT";
__c.LogImpl("386114305","Leaderboard_Send_Score_ByTitle {LeaderboardTitle}",_colorsextra._blueviolet);
 //BA.debugLine="Leaderboard_Send_Score(CallbackModule, LeaderboardM";
_leaderboard_send_score(_callbackmodule,BA.ObjectToString(_leaderboardmapb4x._getbyvalue((Object)(_leaderboardtitle))),_score);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Returns a wrapper whose Complete event fires when the whole buffer has been copied into the
 * array and maps.
 */
public Common.ResumableSubWrapper  _loadachievements() throws Exception{
ResumableSub_LoadAchievements rsub = new ResumableSub_LoadAchievements(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Keeps its loop index and bounds in fields, because the loop can suspend on each incremental
 * achievement and must continue after resume.
 */
public static class ResumableSub_LoadAchievements extends BA.ResumableSub {
public ResumableSub_LoadAchievements(raldadex.minegames.gameplayleaderboardsandachievements parent) {
this.parent = parent;
}
raldadex.minegames.gameplayleaderboardsandachievements parent;
int _count = 0;
int _statuscode = 0;
com.dalnenia.gpgservicenew.AchievementWrapper _ach = null;
raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype _achdata = null;
int _i = 0;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}

// Asks the achievements client to load and waits for GPGS_AchievementsLoaded, which carries the
// count and a status code.
case 0:
//C
this.state = 1;
 //BA.debugLine="ac.Load(True)";
parent._ac.Load(ba,parent.__c.True);
 //BA.debugLine="Wait For GPGS_AchievementsLoaded (Count As Int, S";
parent.__c.WaitFor("gpgs_achievementsloaded", ba, this, null);
this.state = 11;
return;
// Sizes the array to the reported count and fills it with empty wrappers. The loop then overwrites
// them with buffer entries. The status code is not checked.
case 11:
//C
this.state = 1;
_count = (Integer) result[0];
_statuscode = (Integer) result[1];
parent._arrachievement = new com.dalnenia.gpgservicenew.AchievementWrapper[_count];
{
int d0 = parent._arrachievement.length;
for (int i0 = 0;i0 < d0;i0++) {
parent._arrachievement[i0] = new com.dalnenia.gpgservicenew.AchievementWrapper();
}
}
;
if (true) break;

// Sets up For I = 0 To Count - 1. For example, a count of 3 gives a limit of 2 and visits 0, 1 and
// 2, while a count of 0 gives -1 and skips the body.
case 1:
//for
this.state = 10;
this.step4 = 1;
this.limit4 = (int) (_count-1);
_i = (int) (0) ;
this.state = 12;
if (true) break;

// Enters the body while the index has not passed the limit. Otherwise it goes to the end state.
case 12:
//C
this.state = 10;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

// Advances the index and returns to the bound test.
case 13:
//C
this.state = 12;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

case 3:
//C
this.state = 4;
 //BA.debugLine="arrAchievement(I) = ac.GetAchievementFromBuffer(";
parent._arrachievement[_i] = parent._ac.GetAchievementFromBuffer(_i);
 //BA.debugLine="Dim ach As AchievementWrapper = arrAchievement(";
_ach = parent._arrachievement[_i];
if (true) break;

// Sends type 1 to the incremental branch. Every other type goes to the standard branch.
case 4:
//if
this.state = 9;
 //BA.debugLine="If ach.GetType = ach.TYPE_INCREMENTAL Then";
if (_ach.GetType()==1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

// Suspends on GetIncrementalAchievementData's Complete, so each incremental achievement is copied
// before the loop moves on.
case 6:
//C
this.state = 9;
 //BA.debugLine="Wait For( GetIncrementalAchievementData(ach) )C";
parent.__c.WaitFor("complete", ba, this, parent._getincrementalachievementdata(_ach));
this.state = 14;
return;
case 14:
//C
this.state = 9;
// Stores the returned record under the achievement id, replacing any earlier entry with the same
// id.
_achdata = (raldadex.minegames.gameplayleaderboardsandachievements._achievementincrementaltype) result[0];
 //BA.debugLine="AchievementsIncrementalTypeMapB4X.Put(arrAchie";
parent._achievementsincrementaltypemapb4x._put((Object)(_ach.GetAchievementId()),(Object)(_achdata));
 if (true) break;

// Stores only the name for each standard achievement, keyed by id.
case 8:
//C
this.state = 9;
 //BA.debugLine="Log($\"ach.GetAchievementId=${ach.GetAchievementI";
parent.__c.LogImpl("385262352","ach.GetAchievementId="+parent.__c.SmartStringFormatter("",(Object)(_ach.GetAchievementId()))+", ach.GetDescription="+parent.__c.SmartStringFormatter("",(Object)(_ach.GetDescription())),parent.__c.Colors.Yellow);
 //BA.debugLine="AchievementsStandardTypeMapB4X.Put(arrAchieveme";
parent._achievementsstandardtypemapb4x._put((Object)(_ach.GetAchievementId()),(Object)(_ach.GetName()));
 if (true) break;

// Returns to the index step after either branch.
case 9:
//C
this.state = 13;
;
 if (true) break;

// Signals Complete with no value, which resumes a caller waiting in GPGS_Connected.
case 10:
//C
this.state = -1;
;
 //BA.debugLine="End Sub";
parent.__c.ReturnFromResumableSub(this,null);
return;

            }
        }
    }
}
/**
 * Returns a wrapper whose Complete fires after the metadata is in LeaderboardMapB4X and the buffer
 * has been released.
 */
public Common.ResumableSubWrapper  _loadleaderboards() throws Exception{
ResumableSub_LoadLeaderBoards rsub = new ResumableSub_LoadLeaderBoards(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_LoadLeaderBoards extends BA.ResumableSub {
public ResumableSub_LoadLeaderBoards(raldadex.minegames.gameplayleaderboardsandachievements parent) {
this.parent = parent;
}
raldadex.minegames.gameplayleaderboardsandachievements parent;
int _count = 0;
int _statuscode = 0;
com.dalnenia.gpgservicenew.LeaderboardWrapper _lbdata = null;
int _i = 0;
int step4;
int limit4;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);return;}

case 0:
//C
this.state = 1;
 //BA.debugLine="lbc.LoadLeaderboardMetadata(True)";
parent._lbc.LoadLeaderboardMetadata(ba,parent.__c.True);
 //BA.debugLine="Wait For GPGS_AllLeaderboardMetadataLoaded(Count";
parent.__c.WaitFor("gpgs_allleaderboardmetadataloaded", ba, this, null);
this.state = 5;
return;
// Rebuilds the array to the reported count before reading the buffer. The status code is only
// stored.
case 5:
//C
this.state = 1;
_count = (Integer) result[0];
_statuscode = (Integer) result[1];
parent._arrleaderboards = new com.dalnenia.gpgservicenew.LeaderboardWrapper[_count];
{
int d0 = parent._arrleaderboards.length;
for (int i0 = 0;i0 < d0;i0++) {
parent._arrleaderboards[i0] = new com.dalnenia.gpgservicenew.LeaderboardWrapper();
}
}
;
if (true) break;

// Uses the same 0 to Count - 1 loop as LoadAchievements. A count of 0 goes straight to the release
// step.
case 1:
//for
this.state = 4;
this.step4 = 1;
this.limit4 = (int) (_count-1);
_i = (int) (0) ;
this.state = 6;
if (true) break;

case 6:
//C
this.state = 4;
if ((step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4)) this.state = 3;
if (true) break;

case 7:
//C
this.state = 6;
_i = ((int)(0 + _i + step4)) ;
if (true) break;

// Copies each buffer entry and maps its id to its display name. A repeated id keeps the last name.
case 3:
//C
this.state = 7;
 //BA.debugLine="arrLeaderboards(I) = lbc.GetLeaderboardFromBuff";
parent._arrleaderboards[_i] = parent._lbc.GetLeaderboardFromBuffer(_i);
 //BA.debugLine="Dim lbdata As LeaderboardWrapper = arrLeaderboa";
_lbdata = parent._arrleaderboards[_i];
 //BA.debugLine="Log($\"lbdata.GetDisplayName=${lbdata.GetDisplay";
parent.__c.LogImpl("385196810","lbdata.GetDisplayName="+parent.__c.SmartStringFormatter("",(Object)(_lbdata.GetDisplayName()))+", lbdata.GetLeaderboardId="+parent.__c.SmartStringFormatter("",(Object)(_lbdata.GetLeaderboardId())),parent.__c.Colors.Red);
 //BA.debugLine="LeaderboardMapB4X.Put(lbdata.GetLeaderboardId,";
parent._leaderboardmapb4x._put((Object)(_lbdata.GetLeaderboardId()),(Object)(_lbdata.GetDisplayName()));
 if (true) break;

// Releases the client's leaderboard buffer once all entries have been copied, then signals
// Complete.
case 4:
//C
this.state = -1;
;
 //BA.debugLine="lbc.GetLeaderboardsBuffer.Release()";
parent._lbc.GetLeaderboardsBuffer().Release();
 //BA.debugLine="End Sub";
parent.__c.ReturnFromResumableSub(this,null);
return;

            }
        }
    }
}
/**
 * Only asks the client for the achievements intent. Displaying it depends on the intent event that
 * follows.
 */
public String  _showallachievements() throws Exception{
 //BA.debugLine="Public Sub ShowAllAchievements";
 //BA.debugLine="Log(\"ShowAllAchievements\")";
__c.LogImpl("385786625","ShowAllAchievements",0);
 //BA.debugLine="ac.GetAchievementsIntent";
_ac.GetAchievementsIntent(ba);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Only requests the all-leaderboards intent, which arrives later as a service event.
 */
public String  _showallleaderboards() throws Exception{
 //BA.debugLine="Public Sub ShowAllLeaderboards";
 //BA.debugLine="lbc.GetAllLeaderboardsIntent";
_lbc.GetAllLeaderboardsIntent(ba);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Resolves the title to an id through a by-value search of LeaderboardMapB4X, so the leaderboards
 * must be loaded first.
 */
public String  _showleaderboardbytitle(String _leaderboardtitle) throws Exception{
 //BA.debugLine="Public Sub ShowLeaderboardByTitle( LeaderboardTit";
 //BA.debugLine="lbc.GetLeaderboardIntent(LeaderboardMapB4X.GetByV";
_lbc.GetLeaderboardIntent(ba,BA.ObjectToString(_leaderboardmapb4x._getbyvalue((Object)(_leaderboardtitle))));
 //BA.debugLine="End Sub";
return "";
}
/**
 * Passes an empty string and the interactive flag. A success is reported through GPGS_Connected
 * and a failure through GPGS_SignInFailed.
 */
public String  _signin(boolean _interactive) throws Exception{
 //BA.debugLine="Public Sub SignIn(Interactive As Boolean)";
 //BA.debugLine="GPlayGamesService.ManualSignIn(\"\",Interactive)";
_gplaygamesservice.ManualSignIn("",_interactive);
 //BA.debugLine="End Sub";
return "";
}
/**
 * Completion is reported through GPGS_SignOutComplete, which clears SignedIn.
 */
public String  _signout() throws Exception{
 //BA.debugLine="Public Sub SignOut";
 //BA.debugLine="GPlayGamesService.SignOut";
_gplaygamesservice.SignOut();
 //BA.debugLine="End Sub";
return "";
}
/**
 * Gets the BA through GetBA and creates an IOnActivityResult proxy with the event name "ion", so
 * results arrive in ion_Event. It keeps the proxy in a field and starts the intent through the BA.
 */
public String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _i) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
 //BA.debugLine="Sub StartActivityForResult(i As Intent)";
 //BA.debugLine="Dim jo As JavaObject = GetBA";
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _getba());
 //BA.debugLine="ion = jo.CreateEvent(\"anywheresoftware.b4a.IOnAct";
_ion = _jo.CreateEvent(ba,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
// Hands the proxy and the raw Android intent to the BA's startActivityForResult.
_jo.RunMethod("startActivityForResult",new Object[]{_ion,(Object)(_i.getObject())});
 //BA.debugLine="End Sub";
return "";
}
/**
 * Runs without waiting for any unlock or step result. It only waits for the initial achievement
 * load.
 */
public void  _unlockallachievementsandincrement() throws Exception{
ResumableSub_UnlockAllAchievementsAndIncrement rsub = new ResumableSub_UnlockAllAchievementsAndIncrement(this);
rsub.resume(ba, null);
}
/**
 * Walks the loaded buffer once. Standard achievements are revealed and unlocked, and incremental
 * ones are moved forward by a single step, and the buffer is released at the end.
 */
public static class ResumableSub_UnlockAllAchievementsAndIncrement extends BA.ResumableSub {
public ResumableSub_UnlockAllAchievementsAndIncrement(raldadex.minegames.gameplayleaderboardsandachievements parent) {
this.parent = parent;
}
raldadex.minegames.gameplayleaderboardsandachievements parent;
int _count = 0;
int _statuscode = 0;
int _x = 0;
com.dalnenia.gpgservicenew.AchievementWrapper _achd = null;
int step5;
int limit5;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
//C
this.state = 1;
// The log label is a fixed text and does not depend on who called the method.
parent.__c.LogImpl("385983233","Button_UnlockAchievement_Click",parent.__c.Colors.Magenta);
 //BA.debugLine="ac.Load(False)";
parent._ac.Load(ba,parent.__c.False);
 //BA.debugLine="Wait For GPGS_AchievementsLoaded(Count As Int,statu";
parent.__c.WaitFor("gpgs_achievementsloaded", ba, this, null);
this.state = 15;
return;
case 15:
//C
this.state = 1;
// Uses the reported count as the loop bound. The status code is only logged.
_count = (Integer) result[0];
_statuscode = (Integer) result[1];
 //BA.debugLine="Log($\"GPGS_AchievementsLoaded in Button_UnlockAchi";
parent.__c.LogImpl("385983236","GPGS_AchievementsLoaded in Button_UnlockAchievement_Click count="+parent.__c.SmartStringFormatter("",(Object)(_count))+", statusCode="+parent.__c.SmartStringFormatter("",(Object)(_statuscode)),parent.__c.Colors.Magenta);
 //BA.debugLine="For x = 0 To Count - 1";
if (true) break;

// Sets up For x = 0 To Count - 1 with the same bound test and increment states as the load loops.
case 1:
//for
this.state = 14;
this.step5 = 1;
this.limit5 = (int) (_count-1);
_x = (int) (0) ;
this.state = 16;
if (true) break;

case 16:
//C
this.state = 14;
if ((step5 > 0 && _x <= limit5) || (step5 < 0 && _x >= limit5)) this.state = 3;
if (true) break;

case 17:
//C
this.state = 16;
_x = ((int)(0 + _x + step5)) ;
if (true) break;

// Reads each entry straight from the client buffer without storing it in the array or maps, then
// logs its state, type and the constant values it is compared with.
case 3:
//C
this.state = 4;
 //BA.debugLine="Dim achd As AchievementWrapper = ac.GetAchieveme";
_achd = parent._ac.GetAchievementFromBuffer(_x);
 //BA.debugLine="Log(\"STATE=\" & achd.GetState)";
parent.__c.LogImpl("385983244","STATE="+BA.NumberToString(_achd.GetState()),0);
 //BA.debugLine="Log(achd.STATE_HIDDEN)";
parent.__c.LogImpl("385983245",BA.NumberToString(2),0);
 //BA.debugLine="Log(achd.STATE_REVEALED)";
parent.__c.LogImpl("385983246",BA.NumberToString(1),0);
 //BA.debugLine="Log(achd.STATE_UNLOCKED)";
parent.__c.LogImpl("385983247",BA.NumberToString(0),0);
 //BA.debugLine="Log(\"TYPE=\" & achd.GetType)";
parent.__c.LogImpl("385983248","TYPE="+BA.NumberToString(_achd.GetType()),0);
 //BA.debugLine="Log(achd.TYPE_STANDARD)";
parent.__c.LogImpl("385983249",BA.NumberToString(0),0);
 //BA.debugLine="Log(achd.TYPE_INCREMENTAL)";
parent.__c.LogImpl("385983250",BA.NumberToString(1),0);
 //BA.debugLine="Select achd.GetType";
if (true) break;

// Sends type 0 to reveal and unlock and type 1 to step checking. Any other type goes straight to
// the next index.
case 4:
//select
this.state = 13;
// 0 = standard, 1 = incremental
switch (BA.switchObjectToInt(_achd.GetType(),0,1)) {
case 0: {
this.state = 6;
if (true) break;
}
case 1: {
this.state = 8;
if (true) break;
}
}
if (true) break;

// Reveals before unlocking, the reverse of the order in Achievement_UnlockAndReveal. Neither
// result is awaited.
case 6:
//C
this.state = 13;
 //BA.debugLine="ac.RevealImmediate(achd.GetAchievementId)";
parent._ac.RevealImmediate(ba,_achd.GetAchievementId());
 //BA.debugLine="ac.UnlockImmediate(achd.GetAchievementId)";
parent._ac.UnlockImmediate(ba,_achd.GetAchievementId());
 if (true) break;

case 8:
//C
this.state = 9;
 //BA.debugLine="Log($\"achd.GetName=${achd.GetName}, achd.GetCurre";
parent.__c.LogImpl("385983257","achd.GetName="+parent.__c.SmartStringFormatter("",(Object)(_achd.GetName()))+", achd.GetCurrentSteps="+parent.__c.SmartStringFormatter("",(Object)(_achd.GetCurrentSteps()))+", achd.GetTotalSteps="+parent.__c.SmartStringFormatter("",(Object)(_achd.GetTotalSteps())),0);
if (true) break;

// Stops one step short of completion. For example, with 10 total steps, 8 current steps become 9,
// and 9 current steps are left as they are.
case 9:
//if
this.state = 12;
 //BA.debugLine="If achd.GetCurrentSteps < achd.GetTotalSteps - 1";
if (_achd.GetCurrentSteps()<_achd.GetTotalSteps()-1) { 
this.state = 11;
}if (true) break;

// Sets an absolute count of current steps plus one, rather than sending an increment.
case 11:
//C
this.state = 12;
 //BA.debugLine="Log($\"Setting steps to ${achd.GetCurrentSteps+1";
parent.__c.LogImpl("385983259","Setting steps to "+BA.NumberToString(_achd.GetCurrentSteps()+1),parent.__c.Colors.Yellow);
 //BA.debugLine="ac.SetStepsImmediate(achd.GetAchievementId, ach";
parent._ac.SetStepsImmediate(ba,_achd.GetAchievementId(),_achd.GetCurrentSteps()+1);
 if (true) break;

case 12:
//C
this.state = 13;
;
 //BA.debugLine="End Select";
if (true) break;

// Goes back to the index step after both select branches.
case 13:
//C
this.state = 17;
;
 if (true) break;

// Releases the achievements buffer after the loop. This is the only step that runs after all
// entries are processed.
case 14:
//C
this.state = -1;
;
 //BA.debugLine="ac.GetAchievementsBuffer.Release()";
parent._ac.GetAchievementsBuffer().Release();
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
/**
 * Empty subs with the signatures of the events awaited above. Their arguments are consumed by the
 * Wait For states of the resumable subs, not here.
 */
public void  _complete() throws Exception{
}
public void  _gpgs_achievementincrementcompleted(String _achievementid,boolean _unlocked,int _statuscode) throws Exception{
}
public void  _gpgs_achievementsloaded(int _count,int _statuscode) throws Exception{
}
public void  _gpgs_achievementunlocked(String _achievementid,int _statuscode) throws Exception{
}
public void  _gpgs_allleaderboardmetadataloaded(int _count,int _statuscode) throws Exception{
}
public void  _gpgs_scoresubmitted(com.dalnenia.gpgservicenew.ScoreSubmissionDataWrapper _submissiondata,int _statuscode) throws Exception{
}
/**
 * Caps a value at the limit. For example, a value of 12 with a limit of 10 returns 10, and 7
 * returns 7.
 */
public long  _ifgreaterthan_makeequal(long _value,long _limit) throws Exception{
if (_value>_limit) { 
return _limit;
};
return _value;
}
/**
 * Raises a value to the limit. For example, a value of 3 with a limit of 5 returns 5, and 8
 * returns 8.
 */
public long  _iflessthan_makeequal(long _value,long _limit) throws Exception{
if (_value<_limit) { 
return _limit;
};
return _value;
}
}
