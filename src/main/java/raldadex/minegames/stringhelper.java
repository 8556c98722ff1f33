package raldadex.minegames;

import anywheresoftware.b4a.BA;

/**
 * Code module: reads hours, minutes and numbers out of texts.
 */
public class stringhelper {
private static stringhelper mostCurrent = new stringhelper();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public raldadex.minegames.main _main = null;
public raldadex.minegames.dbutils _dbutils = null;
public raldadex.minegames.adocumentation _adocumentation = null;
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
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The hour of a 24-hour "HH:mm" time: "07:45" gives "7", or "07" when _twodigits is true.
 */
public static String  _gethourfromtime24hr(anywheresoftware.b4a.BA _ba,String _time,boolean _twodigits) throws Exception{
String[] _parts = null;
int _hour = 0;
_parts = anywheresoftware.b4a.keywords.Regex.Split(":",_time);
_hour = (int) (Double.parseDouble(_parts[0].trim()));
return ((_twodigits && _hour<10) ? "0" : "")+BA.NumberToString(_hour);
}
/**
 * The minute of an "HH:mm" time: "07:05" gives "5", or "05" when _twodigits is true. Only the two
 * characters after the colon are read, so "07:05:30" also gives "5".
 */
public static String  _getminutefromtime(anywheresoftware.b4a.BA _ba,String _time,boolean _twodigits) throws Exception{
String[] _parts = null;
String _m = "";
int _minute = 0;
_parts = anywheresoftware.b4a.keywords.Regex.Split(":",_time);
_m = _parts[1].trim();
if (_m.length()>2) { 
_m = _m.substring((int) (0),(int) (2));};
_minute = (int) (Double.parseDouble(_m));
return ((_twodigits && _minute<10) ? "0" : "")+BA.NumberToString(_minute);
}
/**
 * Every run of digits in the text, in order, as strings: "1 To 10 out of 37" gives 1, 10, 37. A
 * text without digits gives an empty list.
 */
public static anywheresoftware.b4a.objects.collections.List  _getnumberstolist(anywheresoftware.b4a.BA _ba,String _text) throws Exception{
anywheresoftware.b4a.objects.collections.List _numbers = null;
java.util.regex.Matcher _m = null;
_numbers = new anywheresoftware.b4a.objects.collections.List();
_numbers.Initialize();
_m = java.util.regex.Pattern.compile("\\d+").matcher(_text);
while (_m.find()) {
_numbers.Add((Object)(_m.group()));
}
;
return _numbers;
}
/**
 * "mm:ss" to seconds: "02:05" gives 125. Each part before the last counts 60 of the next, so
 * "1:02:05" gives 3725. A part that is not a number throws.
 */
public static int  _timeminsecstoseconds(anywheresoftware.b4a.BA _ba,String _time) throws Exception{
String[] _parts = null;
int _seconds = 0;
String _part = "";
_parts = anywheresoftware.b4a.keywords.Regex.Split(":",_time);
_seconds = (int) (0);
{
final String[] group4 = _parts;
final int groupLen4 = group4.length
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_part = group4[index4];
_seconds = (int) (_seconds*60+Double.parseDouble(_part.trim()));
}
};
return _seconds;
}
}
