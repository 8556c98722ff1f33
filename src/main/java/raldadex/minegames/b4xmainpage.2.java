package raldadex.minegames;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;
import java.util.Arrays;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _splashpanel = null;
    public B4XViewWrapper _restartpanel = null;
    public B4XViewWrapper _miduipanel = null;
    public B4XViewWrapper _toppanel = null;
    public B4XViewWrapper _fieldpanel = null;
    public B4XViewWrapper _adpanel = null;
    public B4XViewWrapper _panelcontent = null;
    public B4XViewWrapper _timebox = null;
    public B4XViewWrapper _minebox = null;
    public B4XViewWrapper _label1 = null;
    public B4XViewWrapper _button1 = null;
    public B4XViewWrapper _settingsbutton = null;
    public B4XViewWrapper _actionbutton = null;
    public B4XViewWrapper _minemarkedcount = null;
    public B4XViewWrapper _minecountlabel = null;
    public B4XViewWrapper _digit1 = null;
    public B4XViewWrapper _digit2 = null;
    public B4XViewWrapper _digit3 = null;
    public B4XViewWrapper _digit4 = null;
    public B4XViewWrapper _colonimg = null;
    public B4XViewWrapper _mdigit0 = null;
    public B4XViewWrapper _mdigit1 = null;
    public B4XViewWrapper _mdigit2 = null;
    public B4XViewWrapper.B4XBitmapWrapper[] _chromenums = null;
    public B4XViewWrapper.B4XBitmapWrapper _chromecolon = null;
    public b4xdrawer _drawer = null;
    public settingspanel _settingspnl = null;
    public B4XViewWrapper _pnlsettings = null;
    public bubblepopup _smileybubble = null;
    public b4xeasydialogs _easydialog = null;
    public B4XViewWrapper _dimmerpanel = null;
    public B4XViewWrapper _dimmerpanelfront = null;
    public layeredgridresponse _responsegrid = null;
    public b4x_chronometer _timeplayed = null;
    public panelhelper._rippleoverlayproperties _rippleoverlayinfo = null;
    public MediaPlayerWrapper _mp = null;
    public MediaPlayerWrapper _marksound = null;
    public MediaPlayerWrapper _clickplay = null;
    public AdViewWrapper.InterstitialAdWrapper _mwadinterstitial = null;
    public AdViewWrapper _adview1 = null;
    public addialog _adexit = null;
    public adshelper _ads = null;
    public gameplayleaderboardsandachievements _gameplaysvcclass = null;
    public JavaObject _nativeme = null;
    public IntentWrapper _market = null;
    public _gridproperties _fieldproperties = null;
    public String[][] _minefield = null;
    public String[][] _buttonstext = null;
    public int _totalmines = 0;
    public int _markedcorrect = 0;
    public int _markedincorrect = 0;
    public List _levels = null;
    public List _fieldtypes = null;
    public List _themechoices = null;
    public List _languages = null;
    public boolean _gameinprogress = false;
    public boolean _firsttime = false;
    public boolean _firstclick = false;
    public boolean _savingandexiting = false;
    public boolean _showingexitdialog = false;
    public boolean _showingrestartdialog = false;
    public boolean _showingmsgbox = false;
    public boolean _lastscoresaved = false;
    public boolean _sizeset = false;
    public boolean _fieldloaded = false;
    public boolean _showingsplash = false;
    public boolean _admobreturning = false;
    public boolean _showingfield = false;
    public boolean _timeenabled = false;
    public boolean _scrollable = false;
    public boolean _createdthistime = false;
    public boolean _showingwinpopup = false;
    public boolean _shouldplaysounds = false;
    public boolean _editingtextfield = false;
    public boolean _temphighlight = false;
    public boolean _showingresumeprompt = false;
    public int _marking = 0;
    public int _currentgametype = 0;
    public String _currentthemestring = "";
    public String _lastlanguage = "";
    public boolean _lastorientationportrait = false;
    public boolean _fieldorientationportrait = false;
    public int _lastwidth = 0;
    public int _lastheight = 0;
    public long _installdatetime = 0L;
    public long _lastpopupdismisstime = 0L;
    public long _orientationlastchanged = 0L;
    public long _lasttimelogstart = 0L;
    public long _lasttimelog = 0L;
    public long _bt = 0L;
    public long _ert1 = 0L;
    public long _ert2 = 0L;
    public String _timetext = "";
    public String _mcounttext = "";
    public boolean _settingsmenuloaded = false;
    public float _score3ds = 0.0F;
    public float _finalscore = 0.0F;
    public int _w = 0;
    public int _h = 0;
    public int _mpleft = 0;
    public int _mpwidth = 0;
    public int _mpheight = 0;
    public int _mptop = 0;
    public boolean _adloaded = false;

    /**
     * Holds a grid position, with x as the column and y as the row, the same order used to index
     * _minefield and _buttonstext.
     */
    public static class _indices{
        public boolean IsInitialized;
        public int x;
        public int y;
        public void Initialize() {
            IsInitialized = true;
            x = 0;
            y = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }}

    public String _b4xpage_smallresize(int _width,int _height) throws Exception{
// The size is recorded even when the page did not shrink.
_lastwidth = _width;
_lastheight = _height;
// a smaller height usually means the keyboard is showing
if (_height<_root.getHeight()) { 
_root.setHeight(_height);
_root.setWidth(_width);
_process_resume("B4XPage_SmallResize");
 };
return "";
}
public String _b4xpages_keyboardstatechanged(float _height) throws Exception{
Common.LogImpl("33538945","=======>B4XPages_KeyboardStateChanged Height="+Common.SmartStringFormatter("",_height),-16711936);
return "";
}
/**
 * Scans the 3x3 block centred on start, the start cell included. x indexes columns and y indexes
 * rows, so r is checked against cols and c against rows; cells off the field are skipped, so a
 * corner cell looks at only four.
 */
public boolean _cancleararound(b4xmainpage._indices _start) throws Exception{
int _r = 0;
int _c = 0;
// true when any neighbouring cell is still uncleared or wrongly marked
{
final int step2 = 1;
final int limit2 = (int) (_start.x+1);
_r = (int) (_start.x-1) ;
for (;_r <= limit2 ;_r = _r + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (_start.y+1);
_c = (int) (_start.y-1) ;
for (;_c <= limit3 ;_c = _c + step3 ) {
if (_c<_fieldproperties.rows && _c>-1 && _r<_fieldproperties.cols && _r>-1) { 
// A correctly marked mine never blocks clearing. A cell marked "M" that is not a mine does, and so
// does a cell still holding "", which means it is neither cleared nor marked.
if (Common.Not((_minefield[_r][_c].equals("*") && _buttonstext[_r][_c].equals("M")))) { 
if (_buttonstext[_r][_c].equals("M") && _minefield[_r][_c].equals("*") == false) { 
return true;
 }else if(_buttonstext[_r][_c].equals("")) { 
return true;
 };
 };
 };
 }
};
 }
};
// False means every in-bounds neighbour is either cleared or a correctly marked mine.
return false;
}
public String _bubblepopup_click(String _tag) throws Exception{
_bubblepopup_dismissed(_tag);
return "";
}
public String _bubblepopup_destroy(String _tag) throws Exception{
// Leaderboard and achievement updates need Play services, an initialised games class and a
// signed-in player.
if ((_tag.equals("Win") && starter._analytics.getIsGooglePlayServicesAvailable() && _gameplaysvcclass.IsInitialized() && _gameplaysvcclass._signedin)) { 
_saveleaderboardscore();
 };
if ((_tag.equals("Leaderboard") && starter._analytics.getIsGooglePlayServicesAvailable() && _gameplaysvcclass.IsInitialized() && _gameplaysvcclass._signedin)) { 
_updatelastachievement();
 };
return "";
}
public String _bubblepopup_dismissed(String _tag) throws Exception{
if (_tag.equals("Win") && starter._analytics.getIsGooglePlayServicesAvailable() && _gameplaysvcclass.IsInitialized() && _gameplaysvcclass._signedin) { 
_saveleaderboardscore();
 };
// a second dismissal in quick succession removes the popup holder outright
if (DateTime.getNow()-_lastpopupdismisstime<1500L) {
try {
_smileybubble._removeviewbytag(_root,"PopupHolder");
 } 
       catch (Exception e) {
			ba.setLastException(e); }
 };
_lastpopupdismisstime = DateTime.getNow();
// The save-score prompt appears only for a win with no real player name, either empty or the
// translated placeholder, and only if it is not already showing. The flag stays true when
// returning here, so the next dismissal of that same popup falls through and clears it.
if ((_tag.equals("Win") && scoringmodule._playername.equals("") && Common.Not(_showingwinpopup)) || (_tag.equals("Win") && scoringmodule._playername.equals(_t("Add New Player Name")) && Common.Not(_showingwinpopup))) { 
_smileybubble._initialize(ba,this,_root,"Win");
_smileybubble._showwith2buttons(_t("You won!")+"\n"+_t("Score")+": "+BA.NumberToString(_finalscore)+"\n"+BA.ObjectToString(_t(((_lastscoresaved && globalvars._lastsavedplayer.equals(scoringmodule._playername)) ? ("Excellent work! Play again?") : ("Save score?")))),-16777216,(int) (_root.getWidth()/2.0),_toppanel.getTop()+_toppanel.getHeight(),_t("Yes"),_t("No"));
_showingwinpopup = true;
return "";
 };
_showingwinpopup = false;
return "";
}
public void  _bubblepopup_button1_click(final String _tag) throws Exception{
// The resumable sub runs until its first wait, and then this method returns.
ResumableSub_BubblePopup_Button1_click rsub = new ResumableSub_BubblePopup_Button1_click(this,_tag);
rsub.resume(ba, null);
}
public void  _bubblepopup_button2_click(final String _tag) throws Exception{
ResumableSub_BubblePopup_Button2_click rsub = new ResumableSub_BubblePopup_Button2_click(this,_tag);
rsub.resume(ba, null);
}
public void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(this);
rsub.resume(ba, null);
}
public int  _calcfieldpanelheight() throws Exception{
int _toppanelheight;
if (_root.getHeight()>_root.getWidth()) { 
_toppanelheight = Common.DipToCurrent((int) (85));
 }else {
// scale the top panel down in landscape
_toppanelheight = (int) ((Common.DipToCurrent((int) (85))*_root.getHeight())/(double)_root.getWidth());
if (_toppanelheight<Common.DipToCurrent((int) (55))) { 
_toppanelheight = Common.DipToCurrent((int) (55));};
 };
// The field gets whatever height is left after the top panel and the ad area.
return _root.getHeight()-_toppanelheight-_getadheight();
}
public String _check_load_ads() throws Exception{
// The interstitial is always initialised, but an ad is requested only when misc._adapicheck allows
// it.
_mwadinterstitial.Initialize(ba,"mwadi",globalvars._adids.InterstitialAdId);
if (misc._adapicheck(ba)) {
_mwadinterstitial.LoadAd(ba);
 };
if (globalvars._adsenabled) {
try {
_adpanel.RemoveAllViews();
 } 
       catch (Exception e) {
			ba.setLastException(e); }
// The old ad panel is emptied and replaced on every call. A failure while emptying it is recorded
// and ignored.
_adpanel = B4XViewWrapper.XUI.CreatePanel(ba,"");
// the ad panel fills the space below the field
_drawer._getcenterpanel().AddView((View) _adpanel.getObject(),0,_fieldpanel.getTop()+_fieldpanel.getHeight(),_root.getWidth(),_root.getHeight()-(_fieldpanel.getTop()+_fieldpanel.getHeight()));
_adview1.Initialize(ba,"ad",globalvars._adids.BannerAdId);
_adpanel.AddView(_adview1.getObject(),0,0,_adpanel.getWidth(),_adpanel.getHeight());
_adpanel.setColor(imagemodule._themecolor.fieldbackground);
if (misc._adapicheck(ba)) {
_adview1.LoadAd();
 };
 };
return "";
}
/**
 * Returning the wrapper lets callers wait for consent handling to finish.
 */
public Common.ResumableSubWrapper  _checkadconsent() throws Exception{
ResumableSub_CheckAdConsent rsub = new ResumableSub_CheckAdConsent(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String _checkenabletimer() throws Exception{
if (_timeplayed.IsInitialized()) {
if (_timeenabled) {
// The base time is moved back by _ert1 milliseconds so the clock continues from there. For
// example, _ert1 = 90000 resumes the display at 1:30.
_timeplayed._setbasetime(DateTime.getNow()-_ert1);
_timeplayed._setenabled(true);
_timeenabled = true;
_gameinprogress = true;
 };
 }else {
// The chronometer is created lazily on the first call. While the resume prompt is showing it is
// not started; its base is set to _bt instead.
_timeplayed._initialize(ba,"Chrono",this,_root,5,10,100,55,15,0,0);
if (_timeenabled && Common.Not(_showingresumeprompt)) {
_timeplayed._setbasetime(DateTime.getNow()-_ert1);
_timeplayed._setenabled(true);
_timeenabled = true;
_gameinprogress = true;
 }else {
_timeplayed._setbasetime(_bt);
 };
 };
_update_marked();
return "";
}
public String _checkremovesmileymessage() throws Exception{
if (_smileybubble.IsInitialized() && _smileybubble._getvisible()) {
_smileybubble._destroy();
 };
return "";
}
public String _checksetinstalldate() throws Exception{
_installdatetime = BA.ObjectToLongNumber(globalvars._kvs_global._getdefault("installdate",Integer.valueOf(0)));
// A stored value of 0 means no install date was saved yet. The date is written to storage here,
// but _installdatetime keeps 0 until the next call reads it back.
if (_installdatetime==0L) {
globalvars._kvs_global._put("installdate",DateTime.getNow());
 };
return "";
}
public void  _checksetupplaygamesservice() throws Exception{
ResumableSub_CheckSetupPlayGamesService rsub = new ResumableSub_CheckSetupPlayGamesService(this);
rsub.resume(ba, null);
}
public String _checkshowinterstitial() throws Exception{
try { if (!_mwadinterstitial.getReady()) { 
return "";};
// time between interstitials is given in minutes
if ((DateTime.getNow()-BA.ObjectToNumber(globalvars._kvs_global._getdefault("lastshowtime",0)))/60000.0>globalvars._remotecfgdata.AdsInterstitialsTimeBetween) { 
globalvars._kvs_global._put("lastshowtime",DateTime.getNow());
// This is set before Show so the next resume can tell it follows an interstitial.
_admobreturning = true;
_mwadinterstitial.Show(ba);
 };
 } 
       catch (Exception e) {
			ba.setLastException(e);};
return "";
}
public String _checkstatehandling() throws Exception{
if (_showingexitdialog || _showingrestartdialog) {
// Within 1000 ms of an orientation change, an open exit or restart dialog is handled with true and
// its flags are kept.
if (DateTime.getNow()-_orientationlastchanged<1000L) {
_handlestatechange(true,false);
return "";
 };
 };
if (_showingexitdialog || _showingrestartdialog) {
_handlestatechange(false,false);
 };
// Past that window both dialog flags are always cleared.
_showingrestartdialog = false;
_showingexitdialog = false;
return "";
}
public String _checkwin() throws Exception{
// when one uncleared cell is left and it is a mine, mark it
if (scoringmodule._unclearedcount(ba,_buttonstext,_fieldproperties.cols,_fieldproperties.rows)==1) {
// x is the column index and y the row index.
_indices _last = scoringmodule._getlastunclearedindex(ba,_buttonstext,_fieldproperties.cols,_fieldproperties.rows);
layeredgriditem _item = _responsegrid._getitembyxy(_last.x,_last.y);
// This only marks the last mine. Deciding the win is left to _checkwin2, which fires once no
// non-mine cell is uncleared.
if (_minefield[_last.x][_last.y].equals("*")) {
_mark_mine(_item);
 };
 };
return "";
}
public String _checkwin2() throws Exception{
if (scoringmodule._nonmineunclearedcount(ba,_buttonstext,_minefield,_fieldproperties.cols,_fieldproperties.rows)==0) {
_win();
 };
return "";
}
public String _chrono_tick(long _start,String _text) throws Exception{
// every third second, rebuild the field if it overlaps the ad area
if (Common.Round((int) (_start/1000.0)%3)==0L && (_fieldpanel.getTop()+_fieldpanel.getHeight()+_getadheight())>_root.getHeight()) { 
_recreate_field();
 };
_update_time(_text);
return "";
}
public String _class_globals() throws Exception{
Common.LogImpl("33211265","->B4XMainPage Class_Globals",colorsextra._crimson);
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_splashpanel = new B4XViewWrapper();
_restartpanel = new B4XViewWrapper();
_miduipanel = new B4XViewWrapper();
_toppanel = new B4XViewWrapper();
_fieldpanel = new B4XViewWrapper();
_adpanel = new B4XViewWrapper();
_panelcontent = new B4XViewWrapper();
_timebox = new B4XViewWrapper();
_minebox = new B4XViewWrapper();
_label1 = new B4XViewWrapper();
_button1 = new B4XViewWrapper();
_settingsbutton = new B4XViewWrapper();
_actionbutton = new B4XViewWrapper();
_minemarkedcount = new B4XViewWrapper();
_minecountlabel = new B4XViewWrapper();
_digit1 = new B4XViewWrapper();
_digit2 = new B4XViewWrapper();
_digit3 = new B4XViewWrapper();
_digit4 = new B4XViewWrapper();
_colonimg = new B4XViewWrapper();
_mdigit0 = new B4XViewWrapper();
_mdigit1 = new B4XViewWrapper();
_mdigit2 = new B4XViewWrapper();
_chromenums = new B4XViewWrapper.B4XBitmapWrapper[10];
for (int i = 0; i < _chromenums.length; i++) {
_chromenums[i] = new B4XViewWrapper.B4XBitmapWrapper();
}
_chromecolon = new B4XViewWrapper.B4XBitmapWrapper();
_drawer = new b4xdrawer();
_settingspnl = new settingspanel();
_pnlsettings = new B4XViewWrapper();
_smileybubble = new bubblepopup();
_easydialog = new b4xeasydialogs();
_dimmerpanel = new B4XViewWrapper();
_dimmerpanelfront = new B4XViewWrapper();
_responsegrid = new layeredgridresponse();
_timeplayed = new b4x_chronometer();
_rippleoverlayinfo = new panelhelper._rippleoverlayproperties();
_mp = new MediaPlayerWrapper();
_marksound = new MediaPlayerWrapper();
_clickplay = new MediaPlayerWrapper();
_mwadinterstitial = new AdViewWrapper.InterstitialAdWrapper();
_adview1 = new AdViewWrapper();
_adexit = new addialog();
_ads = new adshelper();
_gameplaysvcclass = new gameplayleaderboardsandachievements();
_nativeme = new JavaObject();
_market = new IntentWrapper();
_fieldproperties = new _gridproperties();
// Both grids are fixed at 200 by 200, so cols and rows must never exceed 200. Every cell starts as
// "", which the field code treats as uncleared and unmarked.
_minefield = new String[200][];
for (int i = 0; i < _minefield.length; i++) {
_minefield[i] = new String[200];
Arrays.fill(_minefield[i], "");
}
_buttonstext = new String[200][];
for (int i = 0; i < _buttonstext.length; i++) {
_buttonstext[i] = new String[200];
Arrays.fill(_buttonstext[i], "");
}
_totalmines = 0;
_markedcorrect = 0;
_markedincorrect = 0;
_levels = new List();
_fieldtypes = new List();
_themechoices = new List();
_languages = new List();
_gameinprogress = false;
_firsttime = true;
_firstclick = false;
_savingandexiting = false;
_showingexitdialog = false;
_showingrestartdialog = false;
_showingmsgbox = false;
_lastscoresaved = false;
_sizeset = false;
_fieldloaded = false;
_showingsplash = false;
_admobreturning = false;
_showingfield = false;
_timeenabled = false;
_scrollable = false;
_createdthistime = false;
_showingwinpopup = false;
_shouldplaysounds = false;
_editingtextfield = false;
_temphighlight = false;
_showingresumeprompt = false;
_marking = 0;
_currentgametype = 0;
_currentthemestring = "";
_lastlanguage = "";
_lastorientationportrait = false;
_fieldorientationportrait = false;
_lastwidth = 0;
_lastheight = 0;
_installdatetime = 0L;
_lastpopupdismisstime = 0L;
_orientationlastchanged = 0L;
_lasttimelogstart = 0L;
_lasttimelog = 0L;
_bt = 0L;
_ert1 = 0L;
_ert2 = 0L;
_timetext = "";
_mcounttext = "";
_settingsmenuloaded = false;
_score3ds = 0.0F;
_finalscore = 0.0F;
_w = 0;
_h = 0;
_mpleft = 0;
_mpwidth = 0;
_mpheight = 0;
_mptop = 0;
_adloaded = false;
_buttondown = false;
_currentgriditemtype = 0;
_currentfittype = 0;
_colorforitemselection = 0;
_showachievementsaftersignin = false;
_showleaderboardsaftersignin = false;
_splashlabel = new B4XViewWrapper();
_fieldpanelcontent = new B4XViewWrapper();
return "";
}
}
