package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	public static class _gridproperties{
		public boolean IsInitialized;
public int width;
public int height;
public int cols;
public int rows;
		/**
		 * Resets every size to zero and marks the record as initialized.
		 */
		public void Initialize() {
			IsInitialized = true;
            width = 0;
            height = 0;
            cols = 0;
            rows = 0;
		}
        @Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _miduipanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _toppanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _panelcontent = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _timebox = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _minebox = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _settingsbutton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _minemarkedcount = null;
public b4xdrawer _drawer = null;
public settingspanel _settingspnl = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnlsettings = null;
public raldadex.minegames.bubblepopup _smileybubble = null;
public b4x_chronometer _timeplayed = null;
public panelhelper._rippleoverlayproperties _rippleoverlayinfo = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _marksound = null;
public anywheresoftware.b4a.objects.MediaPlayerWrapper _clickplay = null;
public addialog _adexit = null;
public raldadex.minegames.gameplayleaderboardsandachievements _gameplaysvcclass = null;
public anywheresoftware.b4j.object.JavaObject _nativeme = null;
public anywheresoftware.b4a.objects.IntentWrapper _market = null;
public raldadex.minegames.b4xmainpage._gridproperties _fieldproperties = null;
public String[][] _minefield = null;
public String[][] _buttonstext = null;
public int _markedcorrect = 0;
public int _markedincorrect = 0;
public anywheresoftware.b4a.objects.collections.List _levels = null;
public anywheresoftware.b4a.objects.collections.List _fieldtypes = null;
public anywheresoftware.b4a.objects.collections.List _themechoices = null;
public anywheresoftware.b4a.objects.collections.List _languages = null;
public boolean _gameinprogress = false;
public boolean _firstclick = false;
public boolean _showingexitdialog = false;
public boolean _timeenabled = false;
public int _currentgametype = 0;
public String _currentthemestring = "";
public long _ert1 = 0L;
public int _mpleft = 0;
public int _mpwidth = 0;
public int _mpheight = 0;
public int _mptop = 0;
public String  _setgriditemsize() throws Exception{
int _height = 0;
// Cell width is CellSize times two thirds in dip plus 30 dip; the default CellSize of 30 gives 20
// + 30 = 50 dip. Expects cols and rows above zero.
_fieldproperties.width = (int) (BA.ObjectToNumber(globalvars._kvs_global._getdefault("CellSize",(Object)(30)))*0.6666666666666666*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))+anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
// Stretch the cells when the grid is narrower than the screen
if (_fieldproperties.width*_fieldproperties.cols<_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10)) { 
_fieldproperties.width = (int) ((_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10))/(double)_fieldproperties.cols);
 };
_height = (int) (_root.getHeight()-_toppanel.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent(10));
if (globalvars._adsenabled) { 
_height = (int) (_root.getHeight()-_toppanel.getHeight()-panelhelper._calc_ad_height(ba,_root.getWidth(),_root.getHeight())-anywheresoftware.b4a.keywords.Common.DipToCurrent(10));};
// Cells stay square unless the whole column fits with room to spare. Then the spare height is
// shared out: width 50, 10 rows and 800 px free gives 500 < 800, so height is 80.
_fieldproperties.height = (int) ((_fieldproperties.width*_fieldproperties.rows-_height)<0?_height/(double)_fieldproperties.rows:_fieldproperties.width);
// Stored under "FieldProperties" so other pages read the same cell size; call this only after cols
// and rows are set.
globalvars._kvs_global._put("FieldProperties",(Object)(_fieldproperties));
return "";
}
public String  _settingsbutton_click() throws Exception{
// Recorded so the attention hint is not shown again.
globalvars._kvs_global._put("SettingsClicked",(Object)(anywheresoftware.b4a.keywords.Common.True));
if (_rippleoverlayinfo.Enabled) { 
// The halo is centred on the button, with a radius of a quarter of its width.
panelhelper._createhaloeffect(ba,_settingsbutton,(int) (_settingsbutton.getLeft()+_settingsbutton.getWidth()/(double)2),(int) (_settingsbutton.getTop()+_settingsbutton.getHeight()/(double)2),B4XViewWrapper.XUI.Color_ARGB((int) (150),(int) (255),(int) (255),(int) (255)),(int) (_settingsbutton.getWidth()/(double)4),(int) (200),anywheresoftware.b4a.keywords.Common.True);};
_drawer._setleftopen(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public void  _setup_topui(anywheresoftware.b4a.objects.B4XViewWrapper _toppanel) throws Exception{
new ResumableSub_Setup_TopUI(this, _toppanel).resume(ba, null);
}
public String  _setupheaderandmenu() throws Exception{
// Narrower drawer on small screens
_drawer._initialize(ba,this,"Drawer",_root,(int) (_root.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))?anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240)):anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))));
_pnlsettings = B4XViewWrapper.XUI.CreatePanel(ba,"");
_drawer._getleftpanel().AddView((android.view.View)(_pnlsettings.getObject()),(int) (0),(int) (0),_drawer._getleftpanel().getWidth(),_root.getHeight());
_setupsettingsmenu();
return "";
}
public String  _setupmidpaneldimensions() throws Exception{
// The middle panel sits 5 dip right of the time box and ends 10 dip left of the mine box.
_mpleft = (int) (_timebox.getLeft()+_timebox.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_mpwidth = (int) (_minebox.getLeft()-_mpleft-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_mpheight = (int) (_panelcontent.getHeight());
_mptop = (int) (0);
// The middle panel's height is capped at a third of its width, less 19 dip, and then centred.
// Width 300 and content height 120 give height 93 and top 13, truncated from 13.5.
if (_mpheight>(_mpwidth/(double)3)) { 
_mpheight = (int) ((_mpwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (19)))/(double)3);
_mptop = (int) ((_panelcontent.getHeight()-_mpheight)/(double)2);
 };
return "";
}
public String  _setupsettingsmenu() throws Exception{
int _defaultmode = 0;
int _languageindex = 0;
int _itemheight = 0;
// The lists are rebuilt on every call, so building the menu again does not add to them.
_levels.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Beginner"),(Object)("Intermediate"),(Object)("Advanced"),(Object)("Expert")}));
_fieldtypes.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Fit to screen size"),(Object)("Scrollable with fixed mine count")}));
_themechoices.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Classic"),(Object)("Light"),(Object)("Dark"),(Object)("Neon")}));
_languages.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("en"),(Object)("es"),(Object)("pt"),(Object)("fr"),(Object)("de"),(Object)("ru"),(Object)("ja"),(Object)("tr"),(Object)("it"),(Object)("in"),(Object)("zh-Hans"),(Object)("ar"),(Object)("hi"),(Object)("sk"),(Object)("nl"),(Object)("af"),(Object)("am"),(Object)("bg"),(Object)("ca"),(Object)("cs"),(Object)("da"),(Object)("el"),(Object)("et"),(Object)("fi"),(Object)("fil"),(Object)("he"),(Object)("hr"),(Object)("hu"),(Object)("is"),(Object)("ko"),(Object)("lt"),(Object)("lv"),(Object)("ms"),(Object)("no_$"),(Object)("pl"),(Object)("ro"),(Object)("sl"),(Object)("sr"),(Object)("sv"),(Object)("sw"),(Object)("th"),(Object)("uk"),(Object)("vi"),(Object)("zh-Hant"),(Object)("zu")}));
// The override applies only when it is 1 and a stored index exists; that index must fall inside
// the language list.
if ((globalvars._kvs_global._getdefault("LanguageOverride",(Object)(0))).equals((Object)(1)) && BA.ObjectToNumber(globalvars._kvs_global._getdefault("Language",-1))>-1) { 
// Strips the "_$" suffix, so "no_$" is forced as "no".
starter._loc._forcelocale(BA.ObjectToString(_languages.Get((int) (BA.ObjectToNumber(globalvars._kvs_global._getdefault("Language",(Object)(0)))))).replace("_$",""));
 };
_itemheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80));
_drawer._getleftpanel().setColor(-12303292);
_settingspnl._initialize(ba,_pnlsettings,this,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),-12303292,-3355444,panelhelper._getcolorbackground(ba));
_settingspnl._addtwolinesandbitmapad("proicon.png",_t("Upgrade to Pro"),_t("Remove Ads"),"Pro",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("logo.png","More Apps","Sample Studio LLC","More",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("help.png","Help","How to Play","Help",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
scoringmodule._playername = BA.ObjectToString(globalvars._kvs_global._getdefault("Player",(Object)("")));
_settingspnl._addtwolinesandbitmap("player.png","Player",scoringmodule._playername,"Player",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("scores.png","Scores","Top Scores","Scores",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
if (_gameplaysvcclass._signedin) { 
_settingspnl._addtwolinesandbitmap("account.png","Sign Out of Game Services","Leaderboards and Achievements Service","SignOut",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("leaderboard.png","Leaderboards","View the leaderboards","Leaderboards",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_settingspnl._addtwolinesandbitmap("achievement.png","Achievements","View your achievements","Achievements",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
// Sign-in is offered only when the services are available and no signed-in session exists.
if (starter._analytics.getIsGooglePlayServicesAvailable() && (anywheresoftware.b4a.keywords.Common.Not(_gameplaysvcclass.IsInitialized()) || anywheresoftware.b4a.keywords.Common.Not(_gameplaysvcclass._signedin))) { 
_settingspnl._addtwolinesandbitmap("account.png","Sign In to Game Services","Leaderboards and Achievements Service","SignIn",_itemheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
 };
_settingspnl._addtextsectionheader("Game Settings",-8019980,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_settingspnl._addtwolines("Size","Set the cell size","Size",_itemheight);
// _currentgametype indexes the four levels and must be 0 to 3.
_settingspnl._addchoiceitem("Difficulty Level",BA.ObjectToString(_levels.Get(_currentgametype)),"Difficulty",_itemheight,(int) (0),_levels);
// The stored GridType, or the remote default, is used both as the shown label and as the selected
// index. It must be 0 or 1.
_settingspnl._addchoiceitem("Grid Type",BA.ObjectToString(_fieldtypes.Get((int) (BA.ObjectToNumber(globalvars._kvs_global._getdefault("GridType",globalvars._remotecfgdata.GridType))))),"GridType",_itemheight,(int) (BA.ObjectToNumber(globalvars._kvs_global._getdefault("GridType",globalvars._remotecfgdata.GridType))),_fieldtypes);
// This switch is offered only for the scrollable grid type, index 1.
if ((globalvars._kvs_global._getdefault("GridType",globalvars._remotecfgdata.GridType)).equals((Object)(1))) { 
_settingspnl._addb4xswitchitem("Consistent Difficulty Level",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"off","on"}),"ConsistentDifficulty",_itemheight,anywheresoftware.b4a.keywords.Common.False);
 };
_settingspnl._addb4xswitchitem("Use ? Placeholder",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"off","on"}),"QuestionMark",_itemheight,anywheresoftware.b4a.keywords.Common.False);
// Default index 3 is "300", matching the default string.
_settingspnl._addchoiceitem("Delay for long tap",BA.ObjectToString(globalvars._kvs_global._getdefault("LongPressDelayStr","300")),"LongPressDelay",_itemheight,(int) (3),anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"100","150","200","300","500","1000"}));
_settingspnl._addtextsectionheader("General Settings",-8019980,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_settingspnl._addchoiceitem("Appearance",BA.ObjectToString((_currentthemestring.equals("")?"Classic":_currentthemestring)),"TheTheme",_itemheight,(int) (0),_themechoices);
_settingspnl._addb4xswitchitem("Sound",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Sound is off","Sound is on"}),"Sound",_itemheight,anywheresoftware.b4a.keywords.Common.True);
_settingspnl._addb4xswitchitem("Animation",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Animation is off","Animation is on"}),"Animation",_itemheight,globalvars._remotecfgdata.ClickAnimation);
_settingspnl._addb4xswitchitem("Vibrate",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Vibrate is off","Vibrate is on"}),"Vibrate",_itemheight,anywheresoftware.b4a.keywords.Common.False);
// Norwegian is listed as "no_$"
_defaultmode = _languages.IndexOf((starter._loc._getlanguage().equals("no")?"no_$":starter._loc._getlanguage()));
// An unknown current language falls back to the first entry.
_languageindex = (_defaultmode>-1 ? _defaultmode : 0);
_settingspnl._addchoiceitem("Language",BA.ObjectToString(_languages.Get(_languageindex)),"Language",_itemheight,_languageindex,_languages);
// Text is fitted before the layout is flipped for Hebrew and Arabic, so the flip mirrors the final
// sizes.
labelsextra._fitalltextonlyforoverflows(ba,_pnlsettings);
_addialog_prepare();
if (starter._loc._getlanguage().equals("he") || starter._loc._getlanguage().equals("ar")) { 
panelhelper._fliplayout(ba,_pnlsettings,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public String  _short_vibrate() throws Exception{
// Vibration is on when the setting has never been stored; each pulse passes 50 to vibrateOnce.
if (BA.ObjectToBoolean(globalvars._kvs_global._getdefault("Vibrate",(Object)(anywheresoftware.b4a.keywords.Common.True)))) { 
_nativeme.RunMethod("vibrateOnce",new Object[]{(Object)(50L)});};
return "";
}
public String  _showattentionarrow() throws Exception{
double _targetx = 0;
// Does nothing once the bubble has been created and then hidden.
if (_smileybubble.IsInitialized() && anywheresoftware.b4a.keywords.Common.Not(_smileybubble._getvisible())) { 
if (true) return "";
 };
// The hint shows only until settings has been opened, and only while the timer is not running.
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(globalvars._kvs_global._getdefault("SettingsClicked",(Object)(anywheresoftware.b4a.keywords.Common.False)))) && anywheresoftware.b4a.keywords.Common.Not(_timeenabled)) { 
// The button's left edge is relative to the middle panel, so the panel's left edge is added to get
// a position on the root.
_targetx = _miduipanel.getLeft()+_settingsbutton.getLeft()+_settingsbutton.getWidth()/(double)2;
_smileybubble._initialize(ba,this,_root,"Menu");
_smileybubble._showwithnobuttons(_t("Tap for help and more"),anywheresoftware.b4a.keywords.Common.Colors.Black,(int) (_targetx),_settingsbutton.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (3000));
};
return "";
}
public String  _showexitdialog() throws Exception{
if (_adexit.IsInitialized()) { 
// "Save game?" is offered only for a running game with a timer; otherwise the dialog only confirms
// exit.
if (_timeplayed.IsInitialized() && _gameinprogress) { 
_adexit._changetext(_t("Save game?"),_t("Yes"),_t("Cancel"),_t("No"));
 }else {
_adexit._changetext(_t("Exit now?"),"",_t("No"),_t("Yes"));
 };
// The state change is handled before the dialog shows, so play is paused while it is open.
_handlestatechange(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_showingexitdialog = anywheresoftware.b4a.keywords.Common.True;
_adexit._show();
 }else {
// With no dialog available, the game saves and exits at once.
_saveexit();
 };
return "";
}
public Common.ResumableSubWrapper  _showplayerlist() throws Exception{
ResumableSub_ShowPlayerList rsub = new ResumableSub_ShowPlayerList(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _signin_click() throws Exception{
// The game services object is created on first sign-in rather than at start-up.
if (anywheresoftware.b4a.keywords.Common.Not(_gameplaysvcclass.IsInitialized())) { 
_gameplaysvcclass._initialize(ba,this,"GPGS",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);};
if (anywheresoftware.b4a.keywords.Common.Not(_gameplaysvcclass._signedin)) { 
_gameplaysvcclass._signin(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public String  _signout_click() throws Exception{
// Sign-out errors are recorded, not thrown, so the menu stays usable.
try { 
if (_gameplaysvcclass.IsInitialized()) { 
_gameplaysvcclass._signout();};
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };
return "";
}
public String  _size_click() throws Exception{
_drawer._setleftopen(anywheresoftware.b4a.keywords.Common.False);
b4xpages._showpage(ba,"Size Setting");
return "";
}
public String  _sounds_load() throws Exception{
// All three players are initialized before loading. A missing asset still leaves them initialized,
// but it skips any load after it.
_mp.Initialize();
_marksound.Initialize();
_clickplay.Initialize();
try { 
_clickplay.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"click.mp3");
_marksound.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"beep.mp3");
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
 };
return "";
}
public String  _spaces(int _buttonrow,int _buttoncol) throws Exception{
int _q = 0;
int _r = 0;
// Uncovering a wrongly marked cell gives its mark back
if ((_buttonstext[_buttonrow][_buttoncol]).equals("M") && anywheresoftware.b4a.keywords.Common.Not((_minefield[_buttonrow][_buttoncol]).equals("*"))) { 
// The counter label is parsed as a number, so it must always hold plain digits.
_minemarkedcount.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Round(Double.parseDouble(_minemarkedcount.getText())+1)));
_update_marked();
_markedincorrect = (int) (_markedincorrect-1);
 };
_buttonstext[_buttonrow][_buttoncol] = _minefield[_buttonrow][_buttoncol];
_set_colors(_buttonrow,_buttoncol);
// Reveal the neighbours; empty ones spread further
{
final int step8 = 1;
final int limit8 = (int) (_buttonrow+1);
_q = (int) (_buttonrow-1) ;
for (;_q <= limit8 ;_q = _q + step8 ) {
{
final int step9 = 1;
final int limit9 = (int) (_buttoncol+1);
_r = (int) (_buttoncol-1) ;
for (;_r <= limit9 ;_r = _r + step9 ) {
// Offsets that fall outside the grid are skipped, so edge and corner cells check fewer than eight
// neighbours.
if (_r>=0 && _r<_fieldproperties.rows && _q>=0 && _q<_fieldproperties.cols) { 
// The cell's text is set before recursing, so it no longer equals "" and is never entered twice.
// This is what ends the flood fill.
if (((_minefield[_q][_r]).equals(BA.ObjectToString(" "))) && ((_buttonstext[_q][_r]).equals(""))) { 
_buttonstext[_q][_r] = _minefield[_q][_r];
_set_colors(_q,_r);
_spaces(_q,_r);
 };
if (((_minefield[_q][_r]).equals(BA.ObjectToString(" ")) == false) && ((_buttonstext[_q][_r]).equals(""))) { 
_buttonstext[_q][_r] = _minefield[_q][_r];
_set_colors(_q,_r);
 };
 };
 }
};
 }
};
return "";
}
public String  _stopandclearstatusvariables() throws Exception{
_markedcorrect = (int) (0);
_markedincorrect = (int) (0);
// The next tap is treated as the first of a new game.
_firstclick = anywheresoftware.b4a.keywords.Common.True;
_gameinprogress = anywheresoftware.b4a.keywords.Common.False;
_ert1 = 0L;
_timeenabled = anywheresoftware.b4a.keywords.Common.False;
// The timer is reset only if it was ever created.
if (_timeplayed.IsInitialized()) { 
_timeplayed._setenabled(anywheresoftware.b4a.keywords.Common.False);
_update_time("00:00");
 };
_clearfielddata();
return "";
}
public String  _storeopenfree(boolean _free) throws Exception{
String _packname = "";
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_packname = BA.ObjectToString((raldadex.minegames.globalvars._marketplace.equals("Amazon")?"com.example.minesweeper":"com.example.minegames"));
String _storeurl = "";
// Any other marketplace value leaves the URL empty.
final int switchVar13 = BA.switchObjectToInt(raldadex.minegames.globalvars._marketplace,"Amazon","Google");
switch (switchVar13) {
case 0: {
_storeurl = "amzn://apps/android?p="+_packname;
 break; }
case 1: {
_storeurl = "market://details?id="+_packname;
 break; }
default: {
 break; }
}
;
// Errors from starting the store intent are recorded rather than thrown.
try { 
_market.Initialize("android.intent.action.VIEW",_storeurl);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_market.getObject()));
 } 
       catch (Exception e22) {
			ba.setLastException(e22);
 };
return "";
}
}
