/*
 * Tests whether a value falls within a set of allowed entries. _set takes a comma-separated text
 * and stores each trimmed piece in _ranges, as either a "start~end" range or a single value.
 * _contains sends String arguments to a lexical check and other numeric arguments to a numeric
 * check. The numeric check matches single values within _tolerance. _initialize must run before
 * _set, because it initializes the list and sets the tolerance.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Regex;

public class rangeobject extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.rangeobject");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.minegames.rangeobject.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	
	 
    @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _ranges = null;
public double _tolerance = 0;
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
public raldadex.minegames.scrollviewhelper _scrollviewhelper = null;
public raldadex.minegames.starter _starter = null;
public raldadex.minegames.b4xpages _b4xpages = null;
public raldadex.minegames.b4xcollections _b4xcollections = null;
public raldadex.minegames.httputils2service _httputils2service = null;
public raldadex.minegames.xuiviewsutils _xuiviewsutils = null;
/**
 * Returns True at the first entry that matches, and False when none does. With entries "1~5",
 * "min~0" and "10" and a tolerance of 0.5, the values 3, -2 and 10.4 match but 7 does not. An
 * entry that is not numeric, other than min or max, makes Double.parseDouble throw.
 */
public boolean  _checknumbers(double _value) throws Exception{
String[] _rang = null;
String _ra = "";
double _min = 0;
double _max = 0;
_ra = "";
_min = 0;
_max = 0;
{
final anywheresoftware.b4a.BA.IterableList group6 = _ranges;
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_ra = BA.ObjectToString(group6.Get(index6));
// "start~end" is a range, anything else a single value
_rang = Regex.Split("~",_ra);
// An entry with more than one "~", such as "1~2~3", is treated as a single value, and only its
// first part is compared.
if (_rang.length==2) { 
// "min" and "max" leave that side of the range open
_min = _rang[0].toLowerCase().equals("min") ? Double.NEGATIVE_INFINITY : Double.parseDouble(_rang[0]);
_max = _rang[1].toLowerCase().equals("max") ? Double.POSITIVE_INFINITY : Double.parseDouble(_rang[1]);
if (_value>=_min && _value<=_max) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }else {
// a single value matches within the tolerance
if (anywheresoftware.b4a.keywords.Common.Abs(Double.parseDouble(_rang[0])-_value)<=_tolerance) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Matches when the trimmed value sorts between the trimmed ends by case-sensitive
 * String.compareTo. With "b~d", "c" matches and "e" does not. Here min and max have no special
 * meaning.
 */
public boolean  _checkstrings(String _value) throws Exception{
String[] _rang = null;
String _ra = "";
_ra = "";
{
final anywheresoftware.b4a.BA.IterableList group5 = _ranges;
final int groupLen5 = group5.getSize()
;int index5 = 0;
;
for (; index5 < groupLen5;index5++){
_ra = BA.ObjectToString(group5.Get(index5));
_rang = Regex.Split("~",_ra);
if (_rang.length==2) { 
// lexical comparison against both ends of the range
if ((_rang[0]).trim().compareTo(_value.trim())<=0 && (_rang[1]).trim().compareTo(_value.trim())>=0) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }else {
// A single entry must equal the value exactly, without trimming the value.
if ((_rang[0]).equals(_value)) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public String  _class_globals() throws Exception{
_ranges = new anywheresoftware.b4a.objects.collections.List();
// allowed difference when a single number is compared
_tolerance = 0;
return "";
}
/**
 * A String argument always takes the lexical check, even when it holds digits. For example, the
 * string "10" matches "1~5", because "1" sorts before "10" and "5" after it. Non-String values
 * whose text form is numeric take the numeric check. Anything else gives False.
 */
public boolean  _contains(Object _v) throws Exception{
if (_v instanceof String) { 
if (true) return _checkstrings(BA.ObjectToString(_v));};
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_v))) { 
if (true) return _checknumbers((double)(BA.ObjectToNumber(_v)));};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * _precision becomes the tolerance for single-value numeric entries. A precision of 0 needs an
 * exact match.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,double _precision) throws Exception{
innerInitialize(_ba);
_tolerance = _precision;
_ranges.Initialize();
return "";
}
/**
 * Replaces all earlier entries and returns this object, so a call can be chained after
 * _initialize. Because commas separate entries, a range end cannot itself contain a comma.
 */
public raldadex.minegames.rangeobject  _set(String _rangestr) throws Exception{
String _r = "";
_ranges.Clear();
// comma-separated entries, each a single value or start~end
{
final String[] group3 = Regex.Split(",",_rangestr);
final int groupLen3 = group3.length
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_r = group3[index3];
_ranges.Add(_r.trim());
 }
};
if (true) return this;
return null;
}
}
