/*
 * Static comparison and clamping helpers: half-open range tests for ints and floats, upper and
 * lower clamps for longs, substitution of missing strings, and equality-based value swaps. The
 * methods keep no state and do not call one another. Of them, only _inrange uses the BA argument,
 * passing it to a new rangeobject.
 */
package raldadex.minegames;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class comparisonhelper {
private static comparisonhelper mostCurrent = new comparisonhelper();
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
public datetimehelper _datetimehelper = null;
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
/**
 * Always throws, so this module cannot be handed out as an instance object.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String _process_globals() throws Exception{
return "";
}
 /**
  * Half-open test, true when mincheck <= toinspect < maxcheck: with min 0 and max 10, 0 and 9 pass
  * but 10 fails, and any min >= max always gives false.
  */
 public static boolean _betweenlowerinclusive(BA _ba,int _toinspect,int _mincheck,int _maxcheck) throws Exception{
boolean _truereturn = false;
_truereturn = (_toinspect>=_mincheck && _toinspect<_maxcheck);
return _truereturn;
}
 /**
  * Float form of the same half-open test, with no tolerance at the upper bound: 9.9999 with max 10
  * passes.
  */
 public static boolean _betweenlowerinclusivefloat(BA _ba,float _toinspect,float _mincheck,float _maxcheck) throws Exception{
boolean _truereturn = false;
_truereturn = (_toinspect>=_mincheck && _toinspect<_maxcheck);
return _truereturn;
}
 /**
  * Builds a new rangeobject on every call from the inputweb text and returns its containment
  * answer for tested.
  */
 public static boolean _inrange(BA _ba,Object _tested,String _inputweb) throws Exception{
rangeobject _v2 = null;
_v2 = new rangeobject();
 // the range object is bound to the process BA when one is available
_v2._initialize(_ba.processBA != null ? _ba.processBA : _ba,1.0E-8);
_v2 = _v2._set(_inputweb);
return _v2._contains(_tested);
}
 /**
  * Caps toinspect at limit: (15, 10) gives 10, while (5, 10) gives 5.
  */
 public static long _ifgreaterthan_makeequal(BA _ba,long _toinspect,long _limit) throws Exception{
if (_toinspect>_limit) { 
return _limit;
 }else {
return _toinspect;
 }
}
 /**
  * Raises lhs to at least rhs: (3, 10) gives 10, while (12, 10) gives 12.
  */
 public static long _iflessthan_makeequal(BA _ba,long _lhs,long _rhs) throws Exception{
if (_lhs<_rhs) { 
return _rhs;
 }else {
return _lhs;
 }
}
 public static String _isnull2(BA _ba,String _toinspect,String _overridewith) throws Exception{
 // null, empty and the literal text "null" all count as missing
if (_toinspect== null || (_toinspect).equals("") || (_toinspect).equals("null")) { 
return _overridewith;
 }else {
return _toinspect;
 }
}
 /**
  * Only a true null counts here, unlike isnull2, which also treats "" and "null" as missing.
  */
 public static boolean _isnull(BA _ba,String _tested) throws Exception{
return _tested== null;
}
 public static boolean _isnullobject(BA _ba,Object _tested) throws Exception{
return _tested== null;
}
 /**
  * Returns newifvaltested only when tested equals valtested, otherwise tested itself; a null
  * tested throws NullPointerException because equals is called on it.
  */
 public static String _isval(BA _ba,String _tested,String _valtested,String _newifvaltested) throws Exception{
return (_tested).equals(_valtested)?_newifvaltested:_tested;
}
 /**
  * Unlike isval, a mismatch returns elseval rather than tested; a null tested also throws.
  */
 public static Object _isval2(BA _ba,Object _tested,Object _valtested,Object _newifvaltested,Object _elseval) throws Exception{
return (_tested).equals(_valtested)?_newifvaltested:_elseval;
}
}
