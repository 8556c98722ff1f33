/*
 * Holds the app's process-wide settings as static fields, all set by _process_globals when the
 * process starts. These cover the shared key-value stores, platform and market labels, ad switches
 * and ad ids, dark mode, the internal files folder and a grid size limit.
 * _load_remoteconfigdefaults fills the remote config record with defaults and returns a map of
 * default values under remote config key names. It reads _remotecfgdata, which exists only after
 * _process_globals has run, so that order is required.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class globalvars {
private static globalvars mostCurrent = new globalvars();
public Common __c = null;
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static int _api = 0;
/**
 * Two separate stores, both created in _process_globals.
 */
public static raldadex.minegames.keyvaluestore _kvs_global = null;
public static raldadex.minegames.keyvaluestore _kvs_temp = null;
public static String _marketplace = "";
public static String _os = "";
public static boolean _adsenabled = false;
public static boolean _showinterstitials = false;
/**
 * Filled in _process_globals; AppOpenAdId stays "" from Initialize.
 */
public static _adidtypes _adids = null;
public static boolean _darkmode = false;
public static String _dir = "";
/**
 * Created empty in _process_globals; its fields are set by _load_remoteconfigdefaults.
 */
public static _remoteconfigdata _remotecfgdata = null;
public static int _maxrowsandcolumns = 0;
public static String _lastsavedplayer = "";
public dateutils _dateutils = null;
public main _main = null;
public dbutils _dbutils = null;
public adocumentation _adocumentation = null;
public stringhelper _stringhelper = null;
public labelsextra _labelsextra = null;
public b4ximageviewhelper _b4ximageviewhelper = null;
public changelog _changelog = null;
public colorsextra _colorsextra = null;
public comparisonhelper _comparisonhelper = null;
public datetimehelper _datetimehelper = null;
public dbutils2 _dbutils2 = null;
public imagemodule _imagemodule = null;
public kvs_helper _kvs_helper = null;
public layeredgridresponsehelper _layeredgridresponsehelper = null;
public listhelper _listhelper = null;
public misc _misc = null;
public panelhelper _panelhelper = null;
public scoringmodule _scoringmodule = null;
public scrollviewhelper _scrollviewhelper = null;
public starter _starter = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Sets the record's first three fields to the same defaults the map holds.
 * AdsInterstitialsTimeBetween stays 0 from Initialize, while the map gives 60 under its key.
 */
public static Map  _load_remoteconfigdefaults(BA _ba) throws Exception{
Map _defaultremoteconfigitems = null;
// Initialize resets every field first, so the result does not depend on earlier values.
_remotecfgdata.Initialize();
_remotecfgdata.ClickAnimation = anywheresoftware.b4a.keywords.Common.False;
_remotecfgdata.DefaultTheme = "Classic";
_remotecfgdata.GridType = (int) (0);
_defaultremoteconfigitems = new Map();
// Default values for the remote config keys
_defaultremoteconfigitems = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("MS_ClickAnimation_Android"),(Object)(anywheresoftware.b4a.keywords.Common.False),(Object)("MS_DefaultTheme_Android"),(Object)("Classic"),(Object)("MS_GridType_Android"),(Object)(0),(Object)("MS_AdsInterstitialsTimeBetween_Seconds_Android"),(Object)(60)});
return _defaultremoteconfigitems;
}
public static String  _process_globals() throws Exception{
_api = (int) (100);
_kvs_global = new raldadex.minegames.keyvaluestore();
_kvs_temp = new raldadex.minegames.keyvaluestore();
_marketplace = "Google";
_os = "b4x_Android";
_adsenabled = anywheresoftware.b4a.keywords.Common.True;
_showinterstitials = anywheresoftware.b4a.keywords.Common.True;
_adids = new _adidtypes();
_adids.Initialize();
_adids.BannerAdId = "ca-app-pub-0000000000000000/0000000000";
_adids.InterstitialAdId = "ca-app-pub-0000000000000000/1111111111";
_adids.PublisherId = "pub-0000000000000000";
_darkmode = anywheresoftware.b4a.keywords.Common.False;
// The internal files folder is resolved once, when the process starts.
_dir = anywheresoftware.b4a.keywords.Common.File.getDirInternal();
_remotecfgdata = new _remoteconfigdata();
_maxrowsandcolumns = (int) (35);
_lastsavedplayer = "";
return "";
}
/**
 * Remote config record. IsInitialized becomes true only through Initialize.
 */
public static class _remoteconfigdata{
public boolean IsInitialized;
public boolean ClickAnimation;
public String DefaultTheme;
public int GridType;
public int AdsInterstitialsTimeBetween;
public void Initialize() {
IsInitialized = true;
ClickAnimation = false;
DefaultTheme = "";
GridType = 0;
AdsInterstitialsTimeBetween = 0;
}
@Override
 public String toString() {
 // Renders the fields as text, which the log call in this code relies on when printing the record.
 return BA.TypeToString(this, false);
}}
/**
 * Ad unit ids. Initialize sets each id to "".
 */
public static class _adidtypes{
public boolean IsInitialized;
public String BannerAdId;
public String InterstitialAdId;
public String AppOpenAdId;
public String PublisherId;
public void Initialize() {
IsInitialized = true;
BannerAdId = "";
InterstitialAdId = "";
AppOpenAdId = "";
PublisherId = "";
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
}
