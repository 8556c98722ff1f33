package raldadex.minegames;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _fieldpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _timebox = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _minemarkedcount = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _colonimg = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _chromecolon = null;
public raldadex.minegames.b4xdrawer _drawer = null;
public raldadex.minegames.layeredgridresponse _responsegrid = null;
public raldadex.minegames.b4x_chronometer _timeplayed = null;
public raldadex.minegames.gameplayleaderboardsandachievements _gameplaysvcclass = null;
public raldadex.minegames.b4xmainpage._gridproperties _fieldproperties = null;
public String[][] _minefield = null;
public String[][] _buttonstext = null;
public int _totalmines = 0;
public int _markedcorrect = 0;
public int _markedincorrect = 0;
public anywheresoftware.b4a.objects.collections.List _levels = null;
public boolean _gameinprogress = false;
public boolean _firstclick = false;
public boolean _savingandexiting = false;
public boolean _timeenabled = false;
public boolean _scrollable = false;
public boolean _fieldorientationportrait = false;
public long _bt = 0L;
public long _ert1 = 0L;
public long _ert2 = 0L;
public String _timetext = "";
public String _mcounttext = "";
public float _finalscore = 0f;
public int _currentfittype = 0;

/**
 * This holds the cell size in pixels (width, height) and the grid size in cells (cols, rows).
 */
public static class _gridproperties{
public boolean IsInitialized;
public int width;
public int height;
public int cols;
public int rows;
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
		}}
/**
 * This restores timing, counters and the saved field into this page. Only a successful restore of
 * both returns true.
 */
public boolean  _restoregame() throws Exception{
boolean _restored;
boolean _fieldloaded;
_savingandexiting = false;
_firstclick = false;
try {
_restored = _restoreglobals();
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
Common.LogImpl("36356999",BA.ObjectToString(Common.LastException(ba)),0);
_restored = false;
 };
_firstclick = false;
_gameinprogress = true;
anywheresoftware.b4a.objects.collections.List _rowlist = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.objects.collections.List _btnslist = new anywheresoftware.b4a.objects.collections.List();
_rowlist.Initialize();
_btnslist.Initialize();
anywheresoftware.b4a.objects.collections.List _btns = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(globalvars._kvs_global._get("buttonstext")));
anywheresoftware.b4a.objects.collections.List _fld = (anywheresoftware.b4a.objects.collections.List) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(globalvars._kvs_global._get("minefield")));
// The field counts as not loaded only when both lists are empty. If only one is empty, it still
// goes to the conversion.
if (_btns.getSize()<=0 && _fld.getSize()<=0) { 
_fieldloaded = false;
 }else {
_fieldlistsofliststoarray(_btns,_fld);
_fieldloaded = true;
 };
// This is true only if the globals restored without error and saved field lists were found.
return _restored && _fieldloaded;
}
public boolean  _restoreglobals() throws Exception{
try { 
_bt = BA.ObjectToLongNumber(globalvars._kvs_global._get("bt"));
// A save from the dialog stores the chronometer time as ert1, but here the elapsed time is read
// from ert2 instead.
if (BA.ObjectToBoolean(globalvars._kvs_global._get("savingfromdialog"))) { 
_ert1 = BA.ObjectToLongNumber(globalvars._kvs_global._get("ert2"));
 }else {
_ert1 = BA.ObjectToLongNumber(globalvars._kvs_global._get("ert1"));
 };
// This sets both flags from the same stored value. _restoregame then overrides _gameinprogress to
// true.
_gameinprogress = _timeenabled = BA.ObjectToBoolean(globalvars._kvs_global._get("timeenabled"));
_timetext = BA.ObjectToString(globalvars._kvs_global._get("timetext"));
_mcounttext = BA.ObjectToString(globalvars._kvs_global._get("mcounttext"));
_totalmines = (int) (BA.ObjectToNumber(globalvars._kvs_global._get("TotalMines")));
_markedcorrect = (int) (BA.ObjectToNumber(globalvars._kvs_global._get("MarkedCorrect")));
_markedincorrect = (int) (BA.ObjectToNumber(globalvars._kvs_global._get("MarkedIncorrect")));
_fieldproperties = (raldadex.minegames.b4xmainpage._gridproperties)(globalvars._kvs_global._get("FieldProperties"));
return true;
 } 
       catch (Exception e13) {
			ba.setLastException(e13);
Common.LogImpl("36422543",BA.ObjectToString(Common.LastException(ba)),0);
return false;
 }
}
public String  _reveal_field() throws Exception{
raldadex.minegames.layeredgriditem _itm = null;
// Taps are switched off before revealing, so the grid cannot change while it is drawn.
_responsegrid._responseenabled = false;
{
final int step3 = 1;
final int limit3 = (int) (_fieldproperties.cols-1);
for (int _i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ; _i = ((int)(0 + _i + step3)) ) {
{
final int step4 = 1;
final int limit4 = (int) (_fieldproperties.rows-1);
for (int _j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4) ; _j = ((int)(0 + _j + step4)) ) {
_itm = _responsegrid._getitembyxy(_i,_j);
if (!_buttonstext[_i][_j].equals("M")) { 
// Question marks are cleared before _set_colors so the question image is not drawn on revealed
// cells. Cells marked "M" are skipped so the mark stays visible.
if (_buttonstext[_i][_j].equals("?")) { 
_buttonstext[_i][_j] = "";
 };
_set_colors(_i,_j);
 };
// a marked cell without a mine is shown as a wrong mark
if (_buttonstext[_i][_j].equals("M") && !_minefield[_i][_j].equals("*")) { 
_setbitmapandresize(_itm._itemimageview3,imagemodule._theme.wrong,false);
 };
 }
};
 }
};
return "";
}
/**
 * This stores the timer, counters, screen and grid geometry and both field arrays. It reads
 * _fieldproperties.cols × rows cells, so the arrays must be at least that size.
 */
public String  _savecurrentgame(boolean _fromdialog) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.List _tbtns = null;
anywheresoftware.b4a.objects.collections.List _tfld = null;
int _j = 0;
anywheresoftware.b4a.objects.collections.List _btnslist = null;
anywheresoftware.b4a.objects.collections.List _fldlist = null;
_bt = _timeplayed._getbasetime();
_ert1 = _timeplayed._getelapsedrealtime();
_timetext = _timeplayed._gettext();
_mcounttext = _minemarkedcount.getText();
globalvars._kvs_global._put("timeenabled",(Object)(_timeenabled));
globalvars._kvs_global._put("bt",(Object)(_bt));
globalvars._kvs_global._put("ert1",(Object)(_ert1));
globalvars._kvs_global._put("ert2",(Object)(_ert2));
globalvars._kvs_global._put("savingfromdialog",(Object)(_fromdialog));
globalvars._kvs_global._put("timetext",(Object)(_timetext));
globalvars._kvs_global._put("mcounttext",(Object)(_mcounttext));
globalvars._kvs_global._put("TotalMines",(Object)(_totalmines));
globalvars._kvs_global._put("MarkedCorrect",(Object)(_markedcorrect));
globalvars._kvs_global._put("MarkedIncorrect",(Object)(_markedincorrect));
globalvars._kvs_global._put("Orientation",(Object)(_fieldorientationportrait ? 1 : 0));
globalvars._kvs_global._put("ScreenWidth",(Object)(_root.getWidth()));
globalvars._kvs_global._put("ScreenHeight",(Object)(_root.getHeight()));
globalvars._kvs_global._put("Cols",(Object)(_fieldproperties.cols));
globalvars._kvs_global._put("Rows",(Object)(_fieldproperties.rows));
globalvars._kvs_global._put("CellHeight",(Object)(_fieldproperties.height));
globalvars._kvs_global._put("CellWidth",(Object)(_fieldproperties.width));
globalvars._kvs_global._put("FieldProperties",(Object)(_fieldproperties));
_btnslist = new anywheresoftware.b4a.objects.collections.List();
_fldlist = new anywheresoftware.b4a.objects.collections.List();
_btnslist.Initialize();
_fldlist.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_fieldproperties.cols-1);
for (_i = (int) (0) ; (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10) ; _i = ((int)(0 + _i + step10)) ) {
_tbtns = new anywheresoftware.b4a.objects.collections.List();
_tfld = new anywheresoftware.b4a.objects.collections.List();
_tbtns.Initialize();
_tfld.Initialize();
{
final int step13 = 1;
final int limit13 = (int) (_fieldproperties.rows-1);
for (_j = (int) (0) ; (step13 > 0 && _j <= limit13) || (step13 < 0 && _j >= limit13) ; _j = ((int)(0 + _j + step13)) ) {
// empty cells are stored as "n"
if (_buttonstext[_i][_j].equals("")) { 
_tbtns.Add((Object)("n"));
 }else {
_tbtns.Add((Object)(_buttonstext[_i][_j]));
 };
if (_minefield[_i][_j].equals("")) { 
_tfld.Add((Object)("n"));
 }else {
_tfld.Add((Object)(_minefield[_i][_j]));
 };
 }
};
// Each outer entry is one column holding its rows, so the saved lists are indexed [col][row] like
// the arrays.
_btnslist.Add(_tbtns.getObject());
_fldlist.Add(_tfld.getObject());
 }
};
globalvars._kvs_global._put("buttonstext",_btnslist.getObject());
globalvars._kvs_global._put("minefield",_fldlist.getObject());
return "";
}
public void  _saveexit() throws Exception{
// This runs as a resumable sub, so it returns before the saving and exiting have finished.
ResumableSub_SaveExit rsub = new ResumableSub_SaveExit(this);
rsub.resume(ba, null);
}
public String  _savegamenew() throws Exception{
return "";
}
/**
 * The score is posted only when the last game had enough mines for its difficulty.
 */
public String  _saveleaderboardscore() throws Exception{
String _difficulty = "";
int _index = 0;
boolean _canpost = false;
_difficulty = BA.ObjectToString(globalvars._kvs_global._getdefault("DifficultyStr","Beginner"));
_index = 0;
_canpost = false;
final int switchVar3 = BA.switchObjectToInt(_difficulty,"Beginner","Intermediate","Advanced","Expert");
switch (switchVar3) {
case 0: {
// Each difficulty needs a minimum mine count to post: Beginner 6, Intermediate 8, Advanced 10,
// Expert 12. Any other difficulty gives index −1 and never posts.
if (scoringmodule._lastscore.Mines>=6) { 
_canpost = true;
 };
_index = (int) (0);
 break; }
case 1: {
if (scoringmodule._lastscore.Mines>=8) { 
_canpost = true;
 };
_index = (int) (1);
 break; }
case 2: {
if (scoringmodule._lastscore.Mines>=10) { 
_canpost = true;
 };
_index = (int) (2);
 break; }
case 3: {
if (scoringmodule._lastscore.Mines>=12) { 
_canpost = true;
 };
_index = (int) (3);
 break; }
default: {
_index = (int) (-1);
_canpost = false;
 break; }
}
;
if (_canpost) { 
try { 
// This posts under the translated difficulty title if the leaderboard map has it. Otherwise it
// falls back to the map value at the difficulty's position.
if (_gameplaysvcclass._leaderboardmapb4x._values().IndexOf((Object)(_t(_difficulty)))>-1) { 
// The score is truncated, not rounded, so 123.9 posts as 123.
_gameplaysvcclass._leaderboard_send_score_bytitle(this,_t(_difficulty),(int) (_finalscore));
 }else {
_gameplaysvcclass._leaderboard_send_score_bytitle(this,BA.ObjectToString(_gameplaysvcclass._leaderboardmapb4x._getvalueat(_index)),(int) (_finalscore));
 };
 } 
       catch (Exception e18) {
			// A failed post is recorded but not reported.
			ba.setLastException(e18);
 };
 };
return "";
}
public Common.ResumableSubWrapper  _savescoresprompt() throws Exception{
ResumableSub_SaveScoresPrompt rsub = new ResumableSub_SaveScoresPrompt(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _scores_click() throws Exception{
_drawer._setleftopen(false);
b4xpages._showpage(ba,"Scores");
return "";
}
public String  _set_colors(int _x,int _y) throws Exception{
raldadex.minegames.layeredgriditem _itm = null;
anywheresoftware.b4a.objects.collections.List _ven = null;
anywheresoftware.b4a.objects.collections.List _razmer = null;
anywheresoftware.b4a.objects.collections.List _mnv = null;
anywheresoftware.b4a.objects.collections.List _mrv = null;
anywheresoftware.b4a.objects.collections.List _qmv = null;
_itm = _responsegrid._getitembyxy(_x,_y);
raldadex.minegames.b4ximageview _imv2 = _itm._itemimageview2;
raldadex.minegames.b4ximageview _imv3 = _itm._itemimageview3;
// The overlay is reset to a transparent pixel first, so an earlier mark or question image does not
// stay on the cell.
_imv2._mbackgroundcolor = Common.Colors.Transparent;
_imv3._mbackgroundcolor = Common.Colors.Transparent;
_ven = new anywheresoftware.b4a.objects.collections.List();
_ven = _setbitmapandresize(_imv3,imagemodule._theme.transparentpixel,false);
// When the bitmap had to be resized, the resized copy replaces the shared theme bitmap. Later
// cells of the same size then reuse it without resizing again.
if (BA.ObjectToBoolean(_ven.Get((int) (0)))) { 
imagemodule._theme.transparentpixel = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_ven.Get((int) (1)))));};
_itm._itemlabel.setVisible(false);
_setbitmapandresize(_itm._itemimageview,imagemodule._theme.clearsquare,false);
// Cells with no mark, number or question mark are disabled. Numbered and marked cells stay
// enabled.
if (!_buttonstext[_x][_y].equals("M") && Common.Not(Common.IsNumber(_buttonstext[_x][_y])) && Common.Not(_buttonstext[_x][_y].equals("?"))) { 
_itm._setenabled(false);
 };
if (Common.IsNumber(_minefield[_x][_y])) { 
_setbitmapandresize(_itm._itemimageview,imagemodule._theme.clearsquare,false);
_razmer = new anywheresoftware.b4a.objects.collections.List();
// Cell number n uses image n − 1, so "3" maps to _fieldnumbers[2]. The cell must hold a number
// from 1 up to the array length.
_razmer = _setbitmapandresizetoheight(_imv2,imagemodule._fieldnumbers[(int) (Double.parseDouble(_minefield[_x][_y])-1.0)]);
if (BA.ObjectToBoolean(_razmer.Get((int) (0)))) { 
imagemodule._fieldnumbers[(int) (Double.parseDouble(_minefield[_x][_y])-1.0)] = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_razmer.Get((int) (1)))));
 };
 };
if (_minefield[_x][_y].equals("*")) { 
_mnv = new anywheresoftware.b4a.objects.collections.List();
_mnv = _setbitmapandresize(_imv2,imagemodule._theme.mine,false);
if (BA.ObjectToBoolean(_mnv.Get((int) (0)))) { 
imagemodule._theme.mine = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_mnv.Get((int) (1)))));};
 };
if (_buttonstext[_x][_y].equals("M")) { 
_mrv = new anywheresoftware.b4a.objects.collections.List();
_mrv = _setbitmapandresize(_imv3,imagemodule._theme.marked,false);
if (BA.ObjectToBoolean(_mrv.Get((int) (0)))) { 
imagemodule._theme.marked = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_mrv.Get((int) (1)))));};
 };
if (_buttonstext[_x][_y].equals("?")) { 
_qmv = new anywheresoftware.b4a.objects.collections.List();
_qmv = _setbitmapandresize(_imv3,imagemodule._theme.questioned,false);
if (BA.ObjectToBoolean(_qmv.Get((int) (0)))) { 
imagemodule._theme.questioned = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_qmv.Get((int) (1)))));};
 };
return "";
}
public String  _set_grid_size(int _i) throws Exception{
// Scrollable grids are square, with the row count equal to the column count from the level.
_fieldproperties.cols = _getfixedrowscolsfromlevel();
_fieldproperties.rows = _fieldproperties.cols;
_totalmines = scoringmodule._getscrollablelevelminecount(ba,BA.ObjectToString(_levels.Get((int) (_i))));
_setgriditemsize();
// keep the cells square
if (_fieldproperties.width<_fieldproperties.height) { 
_fieldproperties.height = _fieldproperties.width;
 }else {
_fieldproperties.width = _fieldproperties.height;
 };
return "";
}
public String  _set_grid_size2(int _i) throws Exception{
if (_scrollable) { 
_set_grid_size(_i);
 }else {
_fieldproperties = _setfieldproperties();
_totalmines = scoringmodule._getminecountforfittoscreentypegame(ba,BA.ObjectToString(_levels.Get((int) (_i))),_fieldproperties.cols,_fieldproperties.rows);
 };
// There are never fewer than 2 mines, whatever the level count returns.
if (_totalmines<2) { 
_totalmines = (int) (2);};
_setgriditemsize();
return "";
}
public String  _set_tbox() throws Exception{
try { 
// Views are removed first so that each call's LoadLayout does not stack a second copy of "tbox".
_timebox.RemoveAllViews();
_timebox.setColor(imagemodule._themecolor.clockbackground);
_timebox.LoadLayout("tbox",ba);
_colonimg.SetBitmap((Bitmap)(_chromecolon.getObject()));
 } 
       catch (Exception e8) {
			// Layout or bitmap errors are recorded and the time box is left as it is.
			ba.setLastException(e8);
 };
return "";
}
public anywheresoftware.b4a.objects.collections.List  _setbitmapandresize(raldadex.minegames.b4ximageview _btn,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,boolean _massage) throws Exception{
boolean _recreated = false;
anywheresoftware.b4a.objects.collections.List _result = null;
_recreated = false;
// If the view, its base or the bitmap is not initialized, nothing is set, and the result is
// [false, original bitmap].
if (_btn.IsInitialized() && _btn._mbase.IsInitialized() && _bmp.IsInitialized()) { 
// The bitmap is resized only when either dimension differs from the view's base.
if (_bmp.getWidth()!=_btn._mbase.getWidth() || _bmp.getHeight()!=_btn._mbase.getHeight()) { 
_bmp = _bmp.Resize(_btn._mbase.getWidth(),_btn._mbase.getHeight(),_massage);
_btn._setbitmap(_bmp);
_recreated = true;
 }else {
_btn._setbitmap(_bmp);
 };
 };
// returns [recreated, bitmap]
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_recreated),(Object)(_bmp.getObject())}));
return _result;
}
public anywheresoftware.b4a.objects.collections.List  _setbitmapandresizetoheight(raldadex.minegames.b4ximageview _btn,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
boolean _recreated = false;
anywheresoftware.b4a.objects.collections.List _result = null;
_recreated = false;
// Unlike _setbitmapandresize, this does not check initialization, and it always resizes with
// filtering on.
if (_bmp.getWidth()==_btn._mbase.getWidth() && _bmp.getHeight()==_btn._mbase.getHeight()) { 
_btn._setbitmap(_bmp);
 }else {
_bmp = _bmp.Resize(_btn._mbase.getWidth(),_btn._mbase.getHeight(),true);
_btn._setbitmap(_bmp);
_recreated = true;
 };
_btn._setresizemode("FILL_HEIGHT");
try { 
_btn._update();
 } 
       catch (Exception e17) {
			ba.setLastException(e17);
 };
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(_recreated),(Object)(_bmp.getObject())}));
return _result;
}
public raldadex.minegames.b4xmainpage._gridproperties  _setfieldproperties() throws Exception{
raldadex.minegames.b4xmainpage._gridproperties _result = null;
_result = new raldadex.minegames.b4xmainpage._gridproperties();
_result.Initialize();
// The cell width is CellSize × 2/3 dip plus 30 dip. With the default CellSize 30 that is 20 + 30 =
// 50 dip, which is 50 px at density 1.
_result.width = (int) ((BA.ObjectToNumber(globalvars._kvs_global._getdefault("CellSize",(Object)(30)))*0.6666666666666666)*(double)Common.DipToCurrent(1)+(double)Common.DipToCurrent(30));
_result.cols = (int) (Common.Floor((_root.getWidth()/(double)_result.width)));
if (_result.cols>globalvars._maxrowsandcolumns) { 
_result.cols = globalvars._maxrowsandcolumns;};
// spread the leftover width over the columns
_result.width = (int) (_result.width+(_root.getWidth()-(_result.cols*_result.width))/(double)_result.cols);
_result.height = _result.width;
int _panelheight = _fieldpanel.getHeight();
_result.rows = (int) (Common.Floor(_panelheight/(double)_result.height));
if (_result.rows>globalvars._maxrowsandcolumns) { 
_result.rows = globalvars._maxrowsandcolumns;};
// Rows are fitted the same way against the panel, so cells need not stay square. With a 500 px
// panel: rows = floor(500/51) = 9, and height = 51 + 41/9 = 55.
_result.height = (int) (_result.height+(_panelheight-(_result.rows*_result.height))/(double)_result.rows);
return _result;
}
public String  _setgridfittype() throws Exception{
if (_scrollable) { 
b4ximageviewhelper._parentisscrollview = true;
// The fit type is decided by overflow. If the grid is both taller and wider than the panel it is
// FixedCell, if only taller FitWidth, if only wider FitHeight, and if neither FitParent.
if (_fieldproperties.rows*_fieldproperties.height>_fieldpanel.getHeight()) { 
if (_fieldproperties.cols*_fieldproperties.width>_fieldpanel.getWidth()) { 
_currentfittype = layeredgridresponsehelper._gridtypes.FixedCell;
 }else {
_currentfittype = layeredgridresponsehelper._gridtypes.FitWidth;
 };
 }else {
if (_fieldproperties.cols*_fieldproperties.width>_fieldpanel.getWidth()) { 
_currentfittype = layeredgridresponsehelper._gridtypes.FitHeight;
 }else {
_currentfittype = layeredgridresponsehelper._gridtypes.FitParent;
 };
 };
 }else {
// Non-scrollable grids always fit the parent.
b4ximageviewhelper._parentisscrollview = false;
_currentfittype = layeredgridresponsehelper._gridtypes.FitParent;
 };
// The settings menu is rebuilt after every fit-type change.
_setupsettingsmenu();
return "";
}
}
