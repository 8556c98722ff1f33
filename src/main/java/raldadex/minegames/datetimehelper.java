/*
 * Swaps the global DateTime date or time format for a while and later puts the earlier one back.
 * It also keeps a record of two named date patterns. Each set call saves the current format before
 * replacing it, and the matching reset restores that saved value. Only one saved format per kind
 * is held, so two set calls in a row lose the first original, and a reset returns only to the
 * format in force before the latest set.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import b4a.example.dateutils;

public class datetimehelper {
private static datetimehelper mostCurrent = new datetimehelper();
public static String _dateformattemporary = "";
public static String _timeformattemporary = "";
/**
 * Formats saved by the set methods and restored by the reset methods; process_globals clears them.
 */
public static String _olddateformat = "";
public static String _oldtimeformat = "";
/**
 * Shared pattern record, created and filled in process_globals.
 */
public static _dateformattypes _dateformats = null;
public Common __c = null;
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
public dbutils2 _dbutils2 = null;
public globalvars _globalvars = null;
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
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
_dateformattemporary = "";
_timeformattemporary = "";
_olddateformat = "";
_oldtimeformat = "";
// Initialize blanks both pattern fields, so the patterns must be assigned after it, as done below.
_dateformats = new datetimehelper._dateformattypes();
_dateformats.Initialize();
_dateformats.yyyy_MM_dd = "yyyy-MM-dd";
_dateformats.Mslashdslashyyyy = "M/d/yyyy";
return "";
}
/**
 * Restores the date format saved by the latest settempdateformat; calling it twice restores the
 * same value again.
 */
public static String  _resetdateformat(BA _ba) throws Exception{
DateTime.setDateFormat(_olddateformat);
return "";
}
/**
 * Time-format counterpart of resetdateformat, paired with settemptimeformat.
 */
public static String  _resettimeformat(BA _ba) throws Exception{
DateTime.setTimeFormat(_oldtimeformat);
return "";
}
public static String  _settempdateformat(BA _ba,String _fmt) throws Exception{
 // remember the current format so resetdateformat can restore it
_olddateformat = DateTime.getDateFormat();
DateTime.setDateFormat(_fmt);
return "";
}
public static String  _settemptimeformat(BA _ba,String _fmt) throws Exception{
 // remember the current format so resettimeformat can restore it
_oldtimeformat = DateTime.getTimeFormat();
DateTime.setTimeFormat(_fmt);
return "";
}
/**
 * Record of named format patterns; Initialize sets IsInitialized and empties both fields.
 */
public static class _dateformattypes{
public boolean IsInitialized;
public String yyyy_MM_dd;
public String Mslashdslashyyyy;
public void Initialize() {
IsInitialized = true;
        yyyy_MM_dd = "";
        Mslashdslashyyyy = "";
}
/**
 * Delegates to BA.TypeToString to print the record's fields.
 */
public String toString() {
  return BA.TypeToString(this, false);
}}
}
