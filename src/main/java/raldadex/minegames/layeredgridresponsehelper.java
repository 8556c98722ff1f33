/*
 * Code module holding two record types whose int fields name the grid fit modes and grid item
 * kinds, and one shared static instance of each. _process_globals only creates empty instances,
 * whose fields are all 0 and whose IsInitialized is false. _inittypes then replaces both with
 * initialized instances that carry the real numbers. Other code reads the values through the
 * static fields _gridtypes and _griditemtypes.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;

/**
 * Code module: the grid fit types and grid item types that layeredgridresponse is built with.
 * _inittypes must run once before any of the values is read (the starter service does it first).
 */
public class layeredgridresponsehelper {
private static layeredgridresponsehelper mostCurrent = new layeredgridresponsehelper();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Shared across the process. _inittypes assigns new objects to these fields rather than changing
 * the old ones, so a reference copied before that call keeps pointing at the all-zero instance.
 */
public static raldadex.minegames.layeredgridresponsehelper._gridtype _gridtypes = null;
public static raldadex.minegames.layeredgridresponsehelper._griditemtype _griditemtypes = null;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public static String  _process_globals() throws Exception{
// Until _inittypes runs, every name in both records reads 0, so, for example, FitWidth and
// FitParent compare equal.
_gridtypes = new raldadex.minegames.layeredgridresponsehelper._gridtype();
_griditemtypes = new raldadex.minegames.layeredgridresponsehelper._griditemtype();
return "";
}
/**
 * Fit types are numbered 0 to 3 and item types 0 to 7, Custom being 0. The values are compared as
 * ints, also through switchObjectToInt, so each name needs a distinct number.
 */
public static String  _inittypes(anywheresoftware.b4a.BA _ba) throws Exception{
// A fresh instance on each call, so running this again yields the same numbers in new objects.
_gridtypes = new raldadex.minegames.layeredgridresponsehelper._gridtype();
_gridtypes.Initialize();
// With these values, a check such as type = _gridtypes.FitHeight compares against 2.
_gridtypes.FixedCell = (int) (0);
_gridtypes.FitWidth = (int) (1);
_gridtypes.FitHeight = (int) (2);
_gridtypes.FitParent = (int) (3);
_griditemtypes = new raldadex.minegames.layeredgridresponsehelper._griditemtype();
_griditemtypes.Initialize();
// The same numbering for item kinds, for example MenuItem reads 7 and TwoImageLayers reads 4.
_griditemtypes.Custom = (int) (0);
_griditemtypes.Text = (int) (1);
_griditemtypes.Image = (int) (2);
_griditemtypes.ImageAndText = (int) (3);
_griditemtypes.TwoImageLayers = (int) (4);
_griditemtypes.TwoImageLayersAndText = (int) (5);
_griditemtypes.ThreeImageLayersAndText = (int) (6);
_griditemtypes.MenuItem = (int) (7);
return "";
}
/**
 * How the grid is sized against its parent panel.
 */
public static class _gridtype{
/**
 * True only after Initialize has run; the instances made in _process_globals keep it false.
 */
public boolean IsInitialized;
public int FixedCell;
public int FitWidth;
public int FitHeight;
public int FitParent;
/**
 * Sets every value to 0; the distinct numbers come only from _inittypes, which assigns them after
 * calling this.
 */
public void Initialize() {
IsInitialized = true;
FixedCell = 0;
FitWidth = 0;
FitHeight = 0;
FitParent = 0;
}
@Override
		public String toString() {
			// Uses BA.TypeToString so logging a record prints its fields.
			return BA.TypeToString(this, false);
		}}
/**
 * What each grid item shows.
 */
public static class _griditemtype{
public boolean IsInitialized;
public int Custom;
public int Text;
public int Image;
public int ImageAndText;
public int TwoImageLayers;
public int TwoImageLayersAndText;
public int ThreeImageLayersAndText;
public int MenuItem;
public void Initialize() {
IsInitialized = true;
Custom = 0;
Text = 0;
Image = 0;
ImageAndText = 0;
TwoImageLayers = 0;
TwoImageLayersAndText = 0;
ThreeImageLayersAndText = 0;
MenuItem = 0;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
