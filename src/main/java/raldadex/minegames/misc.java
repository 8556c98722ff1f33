/*
 * Holds static helpers that share state through the globalvars module. _getapilevel stores the
 * device SDK level in _api. _adapicheck then compares that level with a minimum that depends on
 * the _os text, so _getapilevel must run first for a real result.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.phone.Phone;

public class misc {
	/**
	 * The single instance through which the static methods reach the other modules' fields.
	 */
	private static misc mostCurrent = new misc();
    
    /**
     * Throws on every call.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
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
public raldadex.minegames.panelhelper _panelhelper = null;
public raldadex.minegames.scoringmodule _scoringmodule = null;
public raldadex.minegames.scrollviewhelper _scrollviewhelper = null;
public raldadex.minegames.starter _starter = null;
public raldadex.minegames.b4xpages _b4xpages = null;
public raldadex.minegames.b4xcollections _b4xcollections = null;
public raldadex.minegames.httputils2service _httputils2service = null;
public raldadex.minegames.xuiviewsutils _xuiviewsutils = null;
/**
 * Reset to 0 by _process_globals.
 */
public static long _lasttime = 0L;
public static String  _process_globals() throws Exception{
_lasttime = 0L;
return "";
}
/**
 * True for an _os of "b4x_Android" at API above 20, or for "b4i_ios" at 9 or above. Any other _os
 * gives False. For example, Android at 21 gives True and at 20 gives False.
 */
public static boolean  _adapicheck(anywheresoftware.b4a.BA _ba) throws Exception{
if (mostCurrent._globalvars._api>20 && (mostCurrent._globalvars._os).equals("b4x_Android")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (mostCurrent._globalvars._api>=9 && (mostCurrent._globalvars._os).equals("b4i_ios")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * If reading the SDK version throws, the exception is recorded on the process BA, or on _ba when
 * there is none, and _api keeps its previous value.
 */
public static String  _getapilevel(anywheresoftware.b4a.BA _ba) throws Exception{
try {
new Phone();
mostCurrent._globalvars._api = Phone.getSdkVersion();
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
 };
return "";
}
/**
 * Returns 0 whatever the message or index.
 */
public static long  _logtime(anywheresoftware.b4a.BA _ba,String _message,int _index) throws Exception{
if (true) return 0L;
return 0L;
}
}
