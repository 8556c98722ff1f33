/*
 * Scores minefield games and keeps the results in a local SQLite database. The scoring path is
 * score3ds or score3dsuntimed: each resets the shared _scored grid, installs the caller's field in
 * _minefielddata, _rows and _cols, and then runs the blank-region pass before the remaining-cell
 * pass, adding to _score as it goes. The database path needs _process_globals to create _sql1 and
 * then _initdb to open it and build SCORES and PLAYERS. Only then can the player, score, upgrade
 * and display methods be called. _load_top_scores reads SCORES back into a panel, with one block
 * per level.
 */
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class scoringmodule extends Object{
    /**
     * Shared instance through which the static methods reach the helper-module fields declared
     * below, such as _globalvars and _datetimehelper.
     */
    private static scoringmodule mostCurrent = new scoringmodule();
       
/**
 * Indexed [column][row]. An entry is true once a cell has been counted or marked by a flood fill,
 * so no cell is counted twice in one scoring run.
 */
public static boolean[][] _scored = null;
/**
 * Also indexed [column][row]. The scoring passes treat a single space as a blank cell. score3ds
 * replaces this array with the caller's field.
 */
public static String[][] _minefielddata = null;
/**
 * Bounds for the scoring loops. Only the first _cols by _rows entries of the grids are visited.
 */
public static int _rows = 0;
public static int _cols = 0;
/**
 * Running count that the scoring passes add to. _resetscore zeroes it.
 */
public static int _score = 0;
public static String _playername = "";
/**
 * Side result of _playerexists, holding the number of matching player rows.
 */
public static int _playercount = 0;
/**
 * Created in _process_globals and opened by _initdb. Every database method here uses it.
 */
public static SQL _sql1 = null;
/**
 * Read by _savescoretodb. Other code fills it before a save.
 */
public static _scoredatatype _lastscore = null;
public Common __c = null;
public b4a.example.dateutils _dateutils = null;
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
public raldadex.minegames.scrollviewhelper _scrollviewhelper = null;
public raldadex.minegames.starter _starter = null;
public raldadex.minegames.b4xpages _b4xpages = null;
public raldadex.minegames.b4xcollections _b4xcollections = null;
public raldadex.minegames.httputils2service _httputils2service = null;
public raldadex.minegames.xuiviewsutils _xuiviewsutils = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Rewrites each map of an imported score list in place, adding mines, a playdate one day back and
 * a computed score, then returns the same list. The score is round(reference / seconds * 1000) +
 * mines * 50. For example, on a non-iOS build a Beginner game of 30 seconds gives round(26.3 / 30
 * * 1000) = 877, plus 10 * 50, for a score of 1377.
 */
public static List  _addextravarstolmap(anywheresoftware.b4a.BA _ba,List _m) throws Exception{
anywheresoftware.b4a.objects.collections.Map _item = null;
Object _newscore = null;
int _currentmines = 0;
float[] _ll = null;
anywheresoftware.b4a.objects.collections.List _levels = null;
int _currentsecondsplayed = 0;
int _i = 0;
float _current3ds = 0f;
;
// The temporary format covers the DateTime.Date call inside the loop and is restored after the
// loop.
mostCurrent._datetimehelper._settempdateformat(_ba,mostCurrent._datetimehelper._dateformats.yyyy_MM_dd);
_item = new anywheresoftware.b4a.objects.collections.Map();
{
final int step11 = 1;
final int limit11 = (int) ((_m.getSize()-1));
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// Wraps the list's own map, so the Put calls below change the element held in _m. That is why
// returning _m carries the new keys.
_item = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_m.Get(_i)));
// A failure on one item, such as a level missing from _levels (IndexOf returns -1, so the array
// read throws), is logged and the loop moves on. Keys already put on that item stay.
try {
// On iOS this gives the scrollable counts (10, 25, 35, 50), otherwise 10, 25, 50 or 100. An
// unknown level gives 0.
_currentmines = _getfixedleveltominecount(_ba,BA.ObjectToString(_item.Get((Object)("level"))));
_item.Put((Object)("mines"),(Object)(_currentmines));
// imported scores are dated one day back
_item.Put((Object)("playdate"),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(long) (86400000L))));
// reference 3DS values for Beginner, Intermediate, Advanced and Expert
if ((mostCurrent._globalvars._marketplace).equals("iOS")) { 
_ll = new float[]{27.2f,68.1f,94.8f,137.0f};
 }else {
_ll = new float[]{26.3f,62.1f,133.9f,265.3f};
 };
_levels = new anywheresoftware.b4a.objects.collections.List();
_levels.Initialize2(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("Beginner"),(Object)("Intermediate"),(Object)("Advanced"),(Object)("Expert")}));
// The level's position in _levels selects its reference value from _ll.
_current3ds = _ll[_levels.IndexOf(_item.Get((Object)("level")))];
_currentsecondsplayed = mostCurrent._stringhelper._timeminsecstoseconds(_ba,BA.ObjectToString(_item.Get((Object)("timeplayed"))));
// Zero seconds would divide by zero, so such games get a score of 0 with no mine bonus.
if (_currentsecondsplayed==0) { 
_newscore = (Object)(0);}
else {
_newscore = (Object)(anywheresoftware.b4a.keywords.Common.Round(_current3ds/(double)_currentsecondsplayed*1000)+_currentmines*50);
 };
_item.Put((Object)("score"),_newscore);
anywheresoftware.b4a.keywords.Common.LogImpl("3111149092","importing score Level="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_item.Get((Object)("level")))+", Current3DS="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_current3ds)+", SecondsPlayed="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_currentsecondsplayed)+", CurrentMines="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_currentmines),0);
anywheresoftware.b4a.keywords.Common.LogImpl("3111149093",BA.ObjectToString(_item),0);
 } 
       catch (Exception e52) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e52);
anywheresoftware.b4a.keywords.Common.LogImpl("3111149095",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 }
};
mostCurrent._datetimehelper._resetdateformat(_ba);
return _m;
}
/**
 * Counts each cell the blank-region pass left unmarked as one and marks it. It must run after
 * _addspacesscore, because blank cells that pass already marked must not be counted again here. A
 * second call adds nothing.
 */
public static String  _addnumbersandminesscore(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
int _j = 0;
{
final int step1 = 1;
final int limit1 = (int) (_cols-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
{
final int step2 = 1;
final int limit2 = (int) (_rows-1);
_j = (int) (0) ;
for (;_j <= limit2 ;_j = _j + step2 ) {
if (anywheresoftware.b4a.keywords.Common.Not(_scored[_i][_j])) { 
_scored[_i][_j] = anywheresoftware.b4a.keywords.Common.True;
_score = (int) (_score+1);
 };
 }
};
 }
};
return "";
}
/**
 * Each unmarked blank cell starts a flood fill that marks its whole connected blank region and the
 * cells bordering it, and the region adds one to _score. For example, a field with one blank
 * region plus two numbered cells that do not touch it scores 1 here and 2 in the following pass,
 * for a total of 3.
 */
public static String  _addspacesscore(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
int _j = 0;
{
final int step1 = 1;
final int limit1 = (int) (_cols-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
{
final int step2 = 1;
final int limit2 = (int) (_rows-1);
_j = (int) (0) ;
for (;_j <= limit2 ;_j = _j + step2 ) {
if ((_minefielddata[_i][_j]).equals(" ") && (anywheresoftware.b4a.keywords.Common.Not(_scored[_i][_j])) ) { 
_floodfill(_ba,_i,_j);
_score = (int) (_score+1);
 };
 }
};
 }
};
return "";
}
/**
 * Adds a PLAYERS row only when no row has this name. An existing player keeps its stored LASTUSED.
 * The flag is stored as the text "true" or "false".
 */
public static String  _adduser(anywheresoftware.b4a.BA _ba,String _pname,boolean _lastused) throws Exception{
String _idexists = "";
String _li = "";
_idexists = "";
_idexists = _sql1.ExecQuerySingleResult2("SELECT ID FROM PLAYERS WHERE NAME=?",new String[]{String.valueOf(_pname)});
// A non-empty ID means the name is already present, so nothing is written.
if ((_idexists != null) && (_idexists.equals("") == false)) { 
 }else {
_li = "";
_li = BA.ObjectToString(_lastused);
_sql1.ExecNonQuery2("INSERT INTO PLAYERS (NAME, LASTUSED) VALUES (?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new Object[]{(Object)(_pname),(Object)(_li)})));
 };
return "";
}
/**
 * The column and table names and the default are joined into the SQL text, so callers pass fixed
 * identifiers and a default without single quotes. Any failure of the probe select leads to the
 * ALTER. If the ALTER itself fails, its exception propagates.
 */
public static String  _check_add_field(anywheresoftware.b4a.BA _ba,String _varname,String _vartype,String _tablename,String _defaultvalue) throws Exception{
String _sql = "";
_sql = "";
// a failing select means the column is missing, so it is added and filled with the default
try {
_sql = "select "+_varname+" from "+_tablename+" LIMIT 1";
_sql1.ExecQuerySingleResult(_sql);
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
_sql = "ALTER TABLE "+_tablename+" ADD COLUMN "+_varname+" "+_vartype;
_sql1.ExecNonQuery(_sql);
// Rows that existed before the column was added get the default. Rows inserted later are
// unaffected.
_sql1.ExecNonQuery("UPDATE "+_tablename+" SET "+_varname+"='"+_defaultvalue+"'");
 };
return "";
}
/**
 * Recursive over the 3x3 neighbourhood of (_i, _j), with the first index a column and the second a
 * row. Recursion continues only through blank cells, and the call depth can reach the size of the
 * blank region.
 */
public static String  _floodfill(anywheresoftware.b4a.BA _ba,int _i,int _j) throws Exception{
int _k = 0;
int _l = 0;
// marks the connected blank cells and their bordering cells as scored
_scored[_i][_j] = anywheresoftware.b4a.keywords.Common.True;
_k = 0;
_l = 0;
{
final int step3 = 1;
final int limit3 = (int) (_i+1);
_k = (int) (_i-1) ;
for (;_k <= limit3 ;_k = _k + step3 ) {
{
final int step4 = 1;
final int limit4 = (int) (_j+1);
_l = (int) (_j-1) ;
for (;_l <= limit4 ;_l = _l + step4 ) {
// Skips neighbours outside the grid. At (0,0), only columns 0 to 1 and rows 0 to 1 are examined.
if (_l<_rows && _l>-1 && _k<_cols && _k>-1) { 
if ((_minefielddata[_k][_l]).equals(" ") && (anywheresoftware.b4a.keywords.Common.Not(_scored[_k][_l])) ) { 
_scored[_k][_l] = anywheresoftware.b4a.keywords.Common.True;
_floodfill(_ba,_k,_l);
 };
 };
// By now a blank neighbour has been marked, either by the check above or by the recursion, so only
// an unmarked non-blank cell takes this branch.
if (_l<_rows && _l>-1 && _k<_cols && _k>-1) { 
if ((_minefielddata[_k][_l]).equals(" ") == false && (anywheresoftware.b4a.keywords.Common.Not(_scored[_k][_l])) ) { 
// bordering cells are marked without adding to the score
_scored[_k][_l] = anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
 }
};
return "";
}
/**
 * The UNION merges names from both tables and removes duplicates, so a player who has scores but
 * no PLAYERS row still appears. The list is sorted by name.
 */
public static List  _get_users(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lu = null;
_lu = new anywheresoftware.b4a.objects.collections.List();
_lu = mostCurrent._dbutils._executelist(_ba,_sql1,"SELECT * FROM (SELECT DISTINCT NAME FROM SCORES UNION SELECT NAME FROM PLAYERS) AS A ORDER BY NAME",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
return _lu;
}
/**
 * Fixed mine counts per level. iOS builds defer to the scrollable-level counts.
 */
public static int  _getfixedleveltominecount(anywheresoftware.b4a.BA _ba,String _level) throws Exception{
if ((mostCurrent._globalvars._marketplace).equals("iOS")) { 
return _getscrollablelevelminecount(_ba,_level);
 };
switch (BA.switchObjectToInt(_level,"Beginner","Intermediate","Advanced","Expert")) {
case 0:
return (int) (10);
case 1:
return (int) (25);
case 2:
return (int) (50);
case 3:
return (int) (100);
default:
return (int) (0);
}
}
/**
 * Scans column by column, then row by row, and returns the first cell whose text is empty, as x =
 * column and y = row. If no cell is empty, both loops run to completion, so the result is
 * (_localcols, _localrows), which is one past the grid in each direction.
 */
public static raldadex.minegames.b4xmainpage._indices _getlastunclearedindex(anywheresoftware.b4a.BA _ba,String[][] _mfield,int _localcols,int _localrows) throws Exception{
int _i = 0;
int _j = 0;
boolean _found = false;
raldadex.minegames.b4xmainpage._indices _ind = null;
_i = 0;
_j = 0;
_found = false;
_found = anywheresoftware.b4a.keywords.Common.False;
{
final int step4 = 1;
final int limit4 = (int) (_localcols-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
{
final int step5 = 1;
final int limit5 = (int) (_localrows-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
// an empty cell has not been cleared yet
if ((_mfield[_i][_j]).equals("")) { 
_found = anywheresoftware.b4a.keywords.Common.True;};
// A Java break leaves only the inner loop, so the flag is checked again in the outer loop to stop
// it as well.
if (_found) { 
if (true) break;};
 }
};
if (_found) { 
if (true) break;};
 }
};
_ind = new raldadex.minegames.b4xmainpage._indices();
_ind.Initialize();
_ind.x = _i;
_ind.y = _j;
return _ind;
}
/**
 * The mine count is a fraction of the cell count, truncated toward zero. For example, 16 rows by
 * 30 columns is 480 cells, giving 57 mines on Beginner (57.6) and 100 on Expert (100.8). These
 * parameters shadow the static _rows and _cols.
 */
public static int  _getminecountforfittoscreentypegame(anywheresoftware.b4a.BA _ba,String _level,int _rows,int _cols) throws Exception{
switch (BA.switchObjectToInt(_level,"Beginner","Intermediate","Advanced","Expert")) {
case 0:
return (int) (_rows*_cols*0.12);
case 1:
return (int) (_rows*_cols*0.156);
case 2:
return (int) (_rows*_cols*0.18);
case 3:
return (int) (_rows*_cols*0.21);
default:
return (int) (0);
}
}
/**
 * Per-level minimums of 6, 8, 10 and 12. Any other text gives 0.
 */
public static int  _getminimumminesforlbandach(anywheresoftware.b4a.BA _ba,String _level) throws Exception{
switch (BA.switchObjectToInt(_level,"Beginner","Intermediate","Advanced","Expert")) {
case 0:
return (int) (6);
case 1:
return (int) (8);
case 2:
return (int) (10);
case 3:
return (int) (12);
default:
return (int) (0);
}
}
/**
 * Mine counts for scrollable levels. Any other text gives 0.
 */
public static int  _getscrollablelevelminecount(anywheresoftware.b4a.BA _ba,String _level) throws Exception{
switch (BA.switchObjectToInt(_level,"Beginner","Intermediate","Advanced","Expert")) {
case 0:
return (int) (10);
case 1:
return (int) (25);
case 2:
return (int) (35);
case 3:
return (int) (50);
default:
return (int) (0);
}
}
/**
 * Opens topscore.db in the directory given by _globalvars, creating the file if needed, and only
 * on the first call. It then builds SCORES, ensures the PLAYDATE column exists and builds PLAYERS.
 * It must run before any other method that uses _sql1.
 */
public static String  _initdb(anywheresoftware.b4a.BA _ba) throws Exception{
if (_sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_sql1.Initialize(mostCurrent._globalvars._dir,"topscore.db",anywheresoftware.b4a.keywords.Common.True);};
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS SCORES (ID INTEGER PRIMARY KEY, NAME TEXT , TIMEPLAYED TEXT, MINES INTEGER, SCORE REAL, LEVEL TEXT, PLAYDATE TEXT)");
anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
mostCurrent._datetimehelper._settempdateformat(_ba,mostCurrent._datetimehelper._dateformats.yyyy_MM_dd);
// Rows from before the PLAYDATE column existed are dated one day back, in the temporary yyyy_MM_dd
// format set just above.
_check_add_field(_ba,"PLAYDATE","TEXT","SCORES",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-(long) (86400000L)));
mostCurrent._datetimehelper._resetdateformat(_ba);
_sql1.ExecNonQuery("CREATE TABLE IF NOT EXISTS PLAYERS (ID INTEGER PRIMARY KEY, NAME TEXT , LASTUSED TEXT)");
return "";
}
/**
 * Needs the topscores table to exist, because both selects read from it. The drop at the end runs
 * whether or not any rows were copied.
 */
public static String  _iosdbupgrade(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lm = null;
anywheresoftware.b4a.objects.collections.List _lmscores = null;
anywheresoftware.b4a.objects.collections.List _lmplayers = null;
anywheresoftware.b4a.keywords.Common.LogImpl("3111214593","*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3111214594","iOSDbUpgrade",0);
anywheresoftware.b4a.keywords.Common.LogImpl("3111214595","*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-*-",0);
// moves the old topscores table into SCORES and PLAYERS, then drops it
_lm = new anywheresoftware.b4a.objects.collections.List();
_lm = mostCurrent._dbutils2._executelistofmaps(_ba,_sql1,"select DISTINCT * from topscores",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
// Each row gains mines, playdate and score before duplicates are removed, so the copied rows carry
// the computed values.
_lm = _addextravarstolmap(_ba,_lm);
if (_lm.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.LogImpl("3111214600","scores found = "+BA.NumberToString(_lm.getSize()),0);
if (_lm.getSize()>0) { 
_lmscores = _removeduplicatescores(_ba,_lm);
if (_lmscores.getSize()>0) { 
mostCurrent._dbutils2._insertlistofmaps(_ba,_sql1,"SCORES",_lmscores);
 };
 };
 };
_lm = new anywheresoftware.b4a.objects.collections.List();
// The second read takes only distinct names, which become the PLAYERS rows.
_lm = mostCurrent._dbutils2._executelistofmaps(_ba,_sql1,"select distinct name from topscores",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("3111214610","users found = "+BA.NumberToString(_lm.getSize()),0);
if (_lm.IsInitialized()) { 
_lmplayers = _removeduplicateplayersfromlmap(_ba,_lm);
if (_lmplayers.getSize()>0) { 
mostCurrent._dbutils2._insertlistofmaps(_ba,_sql1,"players",_lmplayers);
 };
 };
mostCurrent._dbutils._droptable(_ba,_sql1,"topscores");
return "";
}
/**
 * Fills _h with a panel _b1, which holds _b2, and stacks level blocks from top to bottom into
 * _b2's scroll-view inner panel. _sh tracks the next free vertical offset, and _tc, the width of
 * _h, sets all horizontal positions.
 */
public static String  _load_top_scores(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper _h) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _b1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _b2 = null;
int _s = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _sh = 0;
int _tc = 0;
int _linecolor = 0;
anywheresoftware.b4a.objects.LabelWrapper _bh = null;
int _row = 0;
int _scorerow = 0;
anywheresoftware.b4a.objects.B4XViewWrapper _l1 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _l2 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _ll1 = null;
anywheresoftware.b4a.objects.LabelWrapper _ll2 = null;
anywheresoftware.b4a.objects.LabelWrapper _ll3 = null;
anywheresoftware.b4a.objects.B4XViewWrapper _separatorpanel = null;
anywheresoftware.b4a.objects.B4XViewWrapper _playerl = null;
_tc = _h.getWidth();
_b1 = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel((_ba.processBA == null ? _ba : _ba.processBA),"");
_h.AddView((android.view.View)(_b1.getObject()),(int) (0),(int) (0),_h.getWidth(),_h.getHeight());
_b2 = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel((_ba.processBA == null ? _ba : _ba.processBA),"ts");
_b1.AddView((android.view.View)(_b2.getObject()),(int) (0),(int) (0),_h.getWidth(),_h.getHeight());
_ll1 = new anywheresoftware.b4a.objects.LabelWrapper();
// one block per level, from Expert down to Beginner
{
final int step35 = 1;
final int limit35 = (int) (4);
_s = (int) (1) ;
for (;_s <= limit35 ;_s = _s + step35 ) {
// The cursor is closed after each block's rows are read.
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_bh = new anywheresoftware.b4a.objects.LabelWrapper();
// The loop values 1 to 4 map to cases 0 to 3, so the blocks go Expert, Advanced, Intermediate,
// Beginner.
switch (BA.switchObjectToInt(_s,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
_bh = _top_score_header(_ba,mostCurrent._starter._loc._localize("Expert"),_tc);
// Each query keeps at most ten rows and sorts by the TIMEPLAYED text, so the order follows string
// comparison of the stored times.
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT NAME, TIMEPLAYED, LEVEL FROM SCORES WHERE LEVEL='Expert' ORDER BY LEVEL, TIMEPLAYED limit 10  ")));
_linecolor = _bh.getTextColor();
 break;
case 1:
_bh = _top_score_header(_ba,mostCurrent._starter._loc._localize("Advanced"),_tc);
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT NAME, TIMEPLAYED, LEVEL FROM SCORES WHERE LEVEL='Advanced' ORDER BY LEVEL, TIMEPLAYED limit 10  ")));
_linecolor = _bh.getTextColor();
 break;
case 2:
_bh = _top_score_header(_ba,mostCurrent._starter._loc._localize("Intermediate"),_tc);
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT NAME, TIMEPLAYED, LEVEL FROM SCORES WHERE LEVEL='Intermediate' ORDER BY LEVEL, TIMEPLAYED limit 10  ")));
_linecolor = _bh.getTextColor();
 break;
case 3:
_bh = _top_score_header(_ba,mostCurrent._starter._loc._localize("Beginner"),_tc);
_c.setObject((android.database.Cursor)(_sql1.ExecQuery("SELECT NAME, TIMEPLAYED, LEVEL FROM SCORES WHERE LEVEL='Beginner' ORDER BY LEVEL, TIMEPLAYED  limit 10 ")));
_linecolor = _bh.getTextColor();
 break;
}
;
_b2.getScrollViewInnerPanel().AddView((android.view.View)(_bh.getObject()),(int) (0),_sh,_tc,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The header was added 50 dip high at _sh, so this moves _sh to just below it.
_sh = (int) (_bh.getTop()+_bh.getHeight());
_scorerow = 0;
{
final int step48 = 1;
final int limit48 = (int) (_c.getRowCount()-1);
_row = (int) (0) ;
for (;_row <= limit48 ;_row = _row + step48 ) {
_c.setPosition(_row);
_l1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_l2 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_l3 = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ll1 = new anywheresoftware.b4a.objects.LabelWrapper();
_ll2 = new anywheresoftware.b4a.objects.LabelWrapper();
_ll3 = new anywheresoftware.b4a.objects.LabelWrapper();
_ll1.Initialize(_ba,"Player");
_ll2.Initialize(_ba,"seconds");
// The level label is filled in but never added to the panel. Only the name and time labels are
// placed.
_ll3.Initialize(_ba,"Level");
_l1.setObject((android.view.View)(_ll1.getObject()));
_l2.setObject((android.view.View)(_ll2.getObject()));
_l3.setObject((android.view.View)(_ll3.getObject()));
_l1.setText(BA.ObjectToCharSequence(_c.GetString("NAME")));
_l2.setText(BA.ObjectToCharSequence(_c.GetString("TIMEPLAYED")));
_l3.setText(BA.ObjectToCharSequence(_c.GetString("LEVEL")));
_l1.setTextColor(mostCurrent._panelhelper._getcolortext(_ba));
_l2.setTextColor(mostCurrent._panelhelper._getcolortext(_ba));
_l2.SetTextAlignment("CENTER","RIGHT");
// Name and time each take 35% of the width, starting at 15% and 50%. With _tc = 1000 that is x =
// 150 and x = 500, each 350 wide. Rows are 35 dip apart.
_b2.getScrollViewInnerPanel().AddView((android.view.View)(_l1.getObject()),(int) (0.15*_tc),(int) (_sh+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_scorerow)),(int) (0.35*_tc),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_b2.getScrollViewInnerPanel().AddView((android.view.View)(_l2.getObject()),(int) (0.5*_tc),(int) (_sh+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_scorerow)),(int) (0.35*_tc),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_separatorpanel = anywheresoftware.b4a.objects.B4XViewWrapper.XUI.CreatePanel((_ba.processBA == null ? _ba : _ba.processBA),"");
// A 16 dip square is centred on the column boundary and placed 6 dip below the row top.
_b2.getScrollViewInnerPanel().AddView((android.view.View)(_separatorpanel.getObject()),(int) (0.5*_tc-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),(int) (_sh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_scorerow)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
// A corner radius equal to its height rounds the square, and the border uses the header's text
// colour.
_separatorpanel.SetColorAndBorder((int) (0),(int) (2),_linecolor,_separatorpanel.getHeight());
_scorerow = (int) (_scorerow+1);
 }
};
_c.Close();
// shown when the level has no scores yet
if (_scorerow==0) { 
_ll1.Initialize(_ba,"Player");
_playerl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_playerl.setObject((android.view.View)(_ll1.getObject()));
_playerl.setText(BA.ObjectToCharSequence(mostCurrent._starter._loc._localize("Be the first")));
_playerl.setTextColor(mostCurrent._panelhelper._getcolortext(_ba));
_b2.getScrollViewInnerPanel().AddView((android.view.View)(_playerl.getObject()),(int) (0.15*_tc),(int) (_sh+(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_scorerow)),(int) (0.7*_tc),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)));
_scorerow = (int) (1);
 };
// Moves past this block's rows. Three rows add 105 dip, and the next header starts there.
_sh = (int) (_sh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35))*_scorerow);
 }
};
return "";
}
/**
 * Writes the whole SCORES table to the log as a list of maps.
 */
public static String  _logscorestable(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3111935489",BA.ObjectToString(mostCurrent._dbutils2._executelistofmaps(_ba,_sql1,"select * from scores",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0))),0);
return "";
}
/**
 * Writes the whole PLAYERS table to the log.
 */
public static String  _loguserstable(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3111869953",BA.ObjectToString(mostCurrent._dbutils2._executelistofmaps(_ba,_sql1,"select * from players",(String[])(anywheresoftware.b4a.keywords.Common.Null),(int) (0))),0);
return "";
}
/**
 * Returns false at the first key that _m lacks. An empty key list gives true.
 */
public static boolean  _mapcontainsallkeys(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _m,anywheresoftware.b4a.objects.collections.List _llistofkeys) throws Exception{
int _k = 0;
_k = 0;
{
final int step3 = 1;
final int limit3 = (int) (_llistofkeys.getSize()-1);
_k = (int) (0) ;
for (;_k <= limit3 ;_k = _k + step3 ) {
if (anywheresoftware.b4a.keywords.Common.Not(_m.ContainsKey(_llistofkeys.Get(_k)))) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Counts cells that are still uncleared in _mfield (empty text) and that have no "*" in the
 * solution field _sfield. For example, three uncleared cells of which one is a mine give 2.
 */
public static int  _nonmineunclearedcount(anywheresoftware.b4a.BA _ba,String[][] _mfield,String[][] _sfield,int _localcols,int _localrows) throws Exception{
int _count = 0;
int _i = 0;
int _j = 0;
_count = (int) (0);
_i = 0;
_j = 0;
{
final int step4 = 1;
final int limit4 = (int) (_localcols-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
{
final int step5 = 1;
final int limit5 = (int) (_localrows-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
// uncleared cell that does not hold a mine
if ((_mfield[_i][_j]).equals("") && (anywheresoftware.b4a.keywords.Common.Not((_sfield[_i][_j]).equals("*")))) { 
_count = (int) (_count+1);
 };
 }
};
 }
};
return _count;
}
/**
 * Sets the shared _playercount as a side effect. The count comes back as text and is parsed
 * through double to int.
 */
public static boolean  _playerexists(anywheresoftware.b4a.BA _ba,String _pname) throws Exception{
_playercount = (int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("select count(*) from players where name=?",new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pname))})));
if (_playercount>=1) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Allocates both grids at 400 by 400, so callers' fields must fit within that size. _sql1 is
 * created but not opened. _lastscore is constructed without Initialize, so its strings start as
 * null.
 */
public static String  _process_globals() throws Exception{
// marks the cells that have already been counted
_scored = new boolean[(int) (400)][];
{
int d0 = _scored.length;
int d1 = (int) (400);
for (int i0 = 0;i0 < d0;i0++) {
_scored[i0] = new boolean[d1];
}
}
;
_minefielddata = new String[(int) (400)][];
{
int d0 = _minefielddata.length;
int d1 = (int) (400);
for (int i0 = 0;i0 < d0;i0++) {
_minefielddata[i0] = new String[d1];
// A cell never set reads as "", which the uncleared-cell scans treat as uncleared.
java.util.Arrays.fill(_minefielddata[i0],"");
}
}
;
_rows = 0;
_cols = 0;
_score = 0;
_playername = "";
_playercount = 0;
_sql1 = new anywheresoftware.b4a.sql.SQL();
;
_lastscore = new _scoredatatype();
return "";
}
/**
 * Duplicate removal is done by the list helper, as it is for scores.
 */
public static List  _removeduplicateplayersfromlmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lm) throws Exception{
return mostCurrent._listhelper._removeduplicates(_ba,_lm);
}
public static List  _removeduplicatescores(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _lm) throws Exception{
return mostCurrent._listhelper._removeduplicates(_ba,_lm);
}
/**
 * Clears all 400 by 400 entries whatever the current grid size, so no marks from a larger earlier
 * field remain.
 */
public static String  _resetscore(anywheresoftware.b4a.BA _ba) throws Exception{
int _i = 0;
int _j = 0;
_score = (int) (0);
{
final int step2 = 1;
final int limit2 = (int) (399);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
{
final int step3 = 1;
final int limit3 = (int) (399);
_j = (int) (0) ;
for (;_j <= limit3 ;_j = _j + step3 ) {
_scored[_i][_j] = anywheresoftware.b4a.keywords.Common.False;
 }
};
 }
};
return "";
}
/**
 * Inserts the last game only when no row already matches its player, level, score and mine count.
 * The playdate is today's date in the temporary yyyy_MM_dd format.
 */
public static String  _savescoretodb(anywheresoftware.b4a.BA _ba) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(_scoreexistsindb(_ba,_playername,_lastscore.Level,_lastscore.GameScore,_lastscore.Mines)))) { 
mostCurrent._datetimehelper._settempdateformat(_ba,mostCurrent._datetimehelper._dateformats.yyyy_MM_dd);
_sql1.ExecNonQuery2("INSERT INTO SCORES (NAME, TIMEPLAYED, MINES, SCORE, LEVEL, PLAYDATE) VALUES (?,?,?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(new Object[]{(Object)(_playername),(Object)(_lastscore.ElapsedTime),(Object)(_lastscore.Mines),(Object)(_lastscore.GameScore),(Object)(_lastscore.Level),(Object)(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))})));
mostCurrent._datetimehelper._resetdateformat(_ba);
 };
return "";
}
/**
 * The order is required: reset before marking, set the shared grid before the passes, and run
 * blank regions before the other cells, or each blank cell would count alone. The count is divided
 * by seconds. For example, 30 over 60 seconds gives 0.5. Zero seconds gives floating-point
 * infinity, or NaN when the count is also 0.
 */
public static float  _score3ds(anywheresoftware.b4a.BA _ba,String[][] _mfield,int _rws,int _clms,int _secondsoftime) throws Exception{
_resetscore(_ba);
_rows = _rws;
_cols = _clms;
_minefielddata = _mfield;
_addspacesscore(_ba);
_addnumbersandminesscore(_ba);
return (float) (_score/(double)_secondsoftime);
}
/**
 * Same passes as score3ds, returning the raw count with no division by time.
 */
public static float  _score3dsuntimed(anywheresoftware.b4a.BA _ba,String[][] _mfield,int _rws,int _clms) throws Exception{
_resetscore(_ba);
_rows = _rws;
_cols = _clms;
_minefielddata = _mfield;
_addspacesscore(_ba);
_addnumbersandminesscore(_ba);
return (float) (_score*1.00);
}
/**
 * Returns the text "true" or "false", which _savescoretodb turns back into a boolean. The logged
 * query shows the values inline, but the executed query binds them as parameters.
 */
public static String  _scoreexistsindb(anywheresoftware.b4a.BA _ba,String _pname,String _level,float _score1,int _mines) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("3111542273","query: select count(*) from scores where name='"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pname))+"' and level='"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_level))+"' and score="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_score1))+" and mines="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_mines)),0);
return BA.ObjectToString(((int)(Double.parseDouble(_sql1.ExecQuerySingleResult2("select count(*) from scores where name=? and level=? and score=? and mines=?",new String[]{anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_pname)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_level)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_score1)),anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_mines))}))))>0);
}
/**
 * Builds a label as wide as the given width and 50 dip high, with its text autosized up to 20 dip
 * and centred. The colour is chosen by matching the text against the localized level names, and
 * Beginner and Advanced share one colour. Unmatched text leaves the colour at 0. The caller adds
 * the label to a parent.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _top_score_header(anywheresoftware.b4a.BA _ba,String _level,int _availablescreenwidth) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.B4XViewWrapper _ll = null;
int _c = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(_ba,"LevelLabel");
_l.setText(BA.ObjectToCharSequence(_level));
_ll = new anywheresoftware.b4a.objects.B4XViewWrapper();
_ll.setObject((android.view.View)(_l.getObject()));
_l.setWidth(_availablescreenwidth);
_l.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._labelsextra._autosizetextwithmax(_ba,_l,_l.getText(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_ll.SetTextAlignment("CENTER","CENTER");
_c = 0;
switch (BA.switchObjectToInt(_level,mostCurrent._starter._loc._localize("Beginner"),mostCurrent._starter._loc._localize("Intermediate"),mostCurrent._starter._loc._localize("Advanced"),mostCurrent._starter._loc._localize("Expert"))) {
case 0:
_c = (int) (mostCurrent._panelhelper._getcolor(_ba,"#5ABA47"));
 break;
case 1:
_c = (int) (mostCurrent._panelhelper._getcolor(_ba,"#F47C20"));
 break;
case 2:
_c = (int) (mostCurrent._panelhelper._getcolor(_ba,"#5ABA47"));
 break;
case 3:
_c = (int) (mostCurrent._panelhelper._getcolor(_ba,"#D73E4A"));
 break;
}
;
_ll.setTextColor(_c);
return _l;
}
public static B4XViewWrapper  _top_score_header2(anywheresoftware.b4a.BA _ba,String _level,int _w,int _h) throws Exception{
B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
anywheresoftware.b4a.objects.LabelWrapper _l5 = null;
_p = B4XViewWrapper.XUI.CreatePanel((_ba.processBA == null ? _ba : _ba.processBA),"");
_p.setWidth(_w);
_p.setHeight(_h);
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
_l5 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.Initialize(_ba,"LevelLabel");
_l2.Initialize(_ba,"Rank");
_l3.Initialize(_ba,"Player");
_l4.Initialize(_ba,"seconds");
_l5.Initialize(_ba,"Level");
_l2.setText(BA.ObjectToCharSequence("Rank"));
_l1.setText(BA.ObjectToCharSequence(_level));
return null;
}
/**
 * Counts the cells whose text is empty within the first _localcols by _localrows entries.
 */
public static int  _unclearedcount(anywheresoftware.b4a.BA _ba,String[][] _mfield,int _localcols,int _localrows) throws Exception{
int _count = 0;
int _i = 0;
int _j = 0;
_count = (int) (0);
_i = 0;
_j = 0;
{
final int step4 = 1;
final int limit4 = (int) (_localcols-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
{
final int step5 = 1;
final int limit5 = (int) (_localrows-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
if ((_mfield[_i][_j]).equals("")) { 
_count = (int) (_count+1);
 };
 }
};
 }
};
return _count;
}
/**
 * Result of the last game as saved by _savescoretodb. Initialize sets the fields to zero values
 * and empty strings. GameScore, Level and Mines form part of the duplicate check, and ElapsedTime
 * is stored as TIMEPLAYED.
 */
public static class _scoredatatype{
public boolean IsInitialized;
public float GameScore;
public String ElapsedTime;
public int Mines;
public String Level;
public void Initialize() {
IsInitialized = true;
GameScore = 0f;
ElapsedTime = "";
Mines = 0;
Level = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
