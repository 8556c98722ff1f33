/*
 * Code module that holds no subs of its own. main.initializeProcessGlobals calls its
 * process-globals sub last, and that sub sets nothing and returns an empty string. The instance
 * fields refer to the other modules of the app and are all left null.
 */
package raldadex.minegames;

/**
 * Code module with no subs of its own.
 */
public class scrollviewhelper {
/**
 * The single instance is created when the class loads; getObject throws because a code module
 * cannot be passed around as an object.
 */
private static scrollviewhelper mostCurrent = new scrollviewhelper();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
/**
 * Module references that stay null; no code in this class reads them.
 */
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
public raldadex.minegames.layeredgridresponsehelper _layeredgridresponsehelper = null;
public raldadex.minegames.listhelper _listhelper = null;
public raldadex.minegames.misc _misc = null;
public raldadex.minegames.panelhelper _panelhelper = null;
public raldadex.minegames.scoringmodule _scoringmodule = null;
public raldadex.minegames.starter _starter = null;
public raldadex.minegames.b4xpages _b4xpages = null;
public raldadex.minegames.b4xcollections _b4xcollections = null;
public raldadex.minegames.httputils2service _httputils2service = null;
public raldadex.minegames.xuiviewsutils _xuiviewsutils = null;
/**
 * No globals to set; returns an empty string, as every B4A sub without a declared result does.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
