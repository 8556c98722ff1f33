/*
 * Keeps an insertion-ordered map: the backing Map _m answers lookups by key, while _keyslist and
 * _valuelist hold the same keys and values at matching indexes so entries can be read by position
 * and in order. _initialize must run before anything else, because it creates all six collections
 * through class_globals and then initializes them. Mutators such as _put and _remove update _m and
 * both lists together to keep the indexes aligned. _keyslist2 and _valuelist2 are filled only by
 * _putdoublekey and _putdoublevalue, and _timemap only by _putwithtime. _getwithtime reads
 * _timemap back. Derived maps and lists are built through the same _put path.
 */
package raldadex.minegames;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class map_b4x extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance and filled only once, by the first instance whose BA is created.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is created once per instance, so later calls to innerInitialize reuse it and only
        // run class_globals again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.map_b4x");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA. Either path replaces all collection fields with new, uninitialized
        // objects.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.minegames.map_b4x.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
	
	 
    /**
     * Stores the sender, then returns SubNotFound for every sub name, so this method serves no sub
     * itself.
     */
    @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
    public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _m = null;
public anywheresoftware.b4a.objects.collections.List _keyslist = null;
public anywheresoftware.b4a.objects.collections.List _keyslist2 = null;
public anywheresoftware.b4a.objects.collections.List _valuelist = null;
public anywheresoftware.b4a.objects.collections.List _valuelist2 = null;
public anywheresoftware.b4a.objects.collections.Map _timemap = null;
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
 * Copies every entry of _m2 into this map through _put, in _m2's key order. A key that is already
 * here takes _m2's value and moves to the end. With this map [a:1, b:2] and _m2 [a:9], the result
 * is [b:2, a:9].
 */
public String  _addall(raldadex.minegames.map_b4x _m2) throws Exception{
Object _k = null;
{
BA.IterableList group1 = _m2._keys();
int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_k = group1.Get(index1);
_put(_k,_m2._get(_k));
 }
}
;
return "";
}
/**
 * Builds a new list that holds the same element references in the same order. Reordering or
 * clearing the result leaves _kl as it was. An empty _kl gives a limit of -1, so the loop never
 * runs and an empty list is returned.
 */
public anywheresoftware.b4a.objects.collections.List  _byreflistcopy(anywheresoftware.b4a.objects.collections.List _kl) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_kl.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_result.Add(_kl.Get(_i));
 }
};
if (true) return _result;
return null;
}
/**
 * Creates the collection objects without initializing them. _initialize must initialize them
 * before use.
 */
public String  _class_globals() throws Exception{
_m = new anywheresoftware.b4a.objects.collections.Map();
// keys and values are kept in parallel lists to preserve insertion order
_keyslist = new anywheresoftware.b4a.objects.collections.List();
_keyslist2 = new anywheresoftware.b4a.objects.collections.List();
_valuelist = new anywheresoftware.b4a.objects.collections.List();
_valuelist2 = new anywheresoftware.b4a.objects.collections.List();
// time recorded for each key
_timemap = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Empties all six collections, including the second-key, second-value and time data.
 */
public String  _clear() throws Exception{
_m.Clear();
_valuelist.Clear();
_keyslist.Clear();
_keyslist2.Clear();
_valuelist2.Clear();
_timemap.Clear();
return "";
}
/**
 * Searches the key list linearly rather than _m, and needs the key as a String.
 */
public boolean  _containskey(String _key) throws Exception{
if (true) return _keyslist.IndexOf((Object)(_key))>-1;
return false;
}
/**
 * Each key in the list that _listhelper._listsubtract returns for this map's keys and
 * _keepkeysmap's keys is removed through _remove. That also drops its list slots and recorded
 * time.
 */
public String  _dropextrakeys(raldadex.minegames.map_b4x _keepkeysmap) throws Exception{
anywheresoftware.b4a.objects.collections.List _defaultlist = null;
Object _k = null;
_defaultlist = new anywheresoftware.b4a.objects.collections.List();
// The first assignment is replaced here by the helper's result.
_defaultlist = _listhelper._listsubtract(getActivityBA(),_keyslist,_keepkeysmap._keys());
{
final anywheresoftware.b4a.BA.IterableList group2 = _defaultlist;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_k = group2.Get(index2);
_remove(_k);
 }
};
return "";
}
/**
 * Looks the key up in _m, so a missing key gives whatever Map.Get returns for it.
 */
public Object  _get(Object _key) throws Exception{
if (true) return _m.Get(_key);
return null;
}
/**
 * Finds the key's index in _keyslist and reads _valuelist2 at that index. The result matches the
 * key only while _valuelist2 is filled in step with _keyslist, as _putdoublevalue does. A missing
 * key gives index -1, which List.Get rejects.
 */
public Object  _get2(Object _key) throws Exception{
if (true) return _valuelist2.Get(_keyslist.IndexOf(_key));
return null;
}
public Object  _getbyvalue(Object _value) throws Exception{
// first key that holds the given value
if (true) return _keys().Get(_valuelist.IndexOf(_value));
return null;
}
/**
 * Joins the keys as text with a comma after each one, then trims the last comma. Keys a and b give
 * "a,b,", trimmed to "a,b". An empty map gives "".
 */
public String  _getcsvkeys() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
String _temp = "";
_temp = "";
_list = _keyslist;
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_temp = _temp+BA.ObjectToString(_list.Get(_i))+",";
 }
};
// drop the trailing comma
if (_temp.length()>0) { 
_temp = _temp.substring((int) (0),(int) (_temp.length()-1));
 };
if (true) return _temp;
return "";
}
/**
 * Same joining as _getcsvkeys, applied to the primary values in key order. Values 1 and 2 give
 * "1,2".
 */
public String  _getcsvvalues() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
String _temp = "";
_temp = "";
_list = _valuelist;
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_temp = _temp+BA.ObjectToString(_list.Get(_i))+",";
 }
};
// drop the trailing comma
if (_temp.length()>0) { 
_temp = _temp.substring((int) (0),(int) (_temp.length()-1));
 };
if (true) return _temp;
return "";
}
/**
 * Same joining applied to _valuelist2, which is empty unless _putdoublevalue has been used.
 */
public String  _getcsvvalues2() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _i = 0;
String _temp = "";
_temp = "";
_list = _valuelist2;
{
final int step3 = 1;
final int limit3 = (int) (_list.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_temp = _temp+BA.ObjectToString(_list.Get(_i))+",";
 }
};
// drop the trailing comma
if (_temp.length()>0) { 
_temp = _temp.substring((int) (0),(int) (_temp.length()-1));
 };
if (true) return _temp;
return "";
}
/**
 * Returns _v when the lookup throws or when it yields Null. With the key "x" missing and _v = 0,
 * the result is 0. A thrown exception is recorded on the BA before the default is used.
 */
public Object  _getdefault(Object _key,Object _v) throws Exception{
Object _value = null;
try { _value = _m.Get(_key);
 } 
       catch (Exception e6) {
			ba.setLastException(e6); _value = _v;
 };
if (_isnull(_value)) { 
_value = _v;};
if (true) return _value;
return null;
}
/**
 * The key at a 0-based position in insertion order. A position outside the list is rejected by
 * List.Get.
 */
public Object  _getkeyat(int _i) throws Exception{
if (true) return (_keyslist.Get(_i));
return null;
}
/**
 * Returns a new map holding at most the last _n entries, in their current order.
 */
public raldadex.minegames.map_b4x  _getlastnitems(int _n) throws Exception{
raldadex.minegames.map_b4x _r = null;
int _i = 0;
_r = new raldadex.minegames.map_b4x();
// The result shares this instance's BA.
_r._initialize(ba);
// Starts at size-n. With size 10 and n 3, indexes 7 to 9 are copied, three entries. When n is at
// least the size, every entry is copied.
if (_keys().getSize()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_keys().getSize()-1);
// Values of _n up to 0 make the start index size or more. For example, with size 4 and n = -1 the
// loop starts at 5, above the limit of 3, so nothing is copied.
for (_i = (int) (Math.max(0,_keys().getSize()-_n)) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_r._put(_keyslist.Get(_i),_valuelist.Get(_i));
 }
};
 };
if (true) return _r;
return null;
}
/**
 * The primary value at a 0-based position in insertion order.
 */
public Object  _getvalueat(int _i) throws Exception{
if (true) return (_valuelist.Get(_i));
return null;
}
/**
 * Looks each key of _l up in _m and adds the result at the same position, so the output is as long
 * as _l and follows its order. A missing key contributes whatever Map.Get returns.
 */
public anywheresoftware.b4a.objects.collections.List  _getvaluesbylist(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
anywheresoftware.b4a.objects.collections.List _r = null;
Object _key = null;
_r = new anywheresoftware.b4a.objects.collections.List();
_r.Initialize();
if (_l.getSize()>0) { 
{
final anywheresoftware.b4a.BA.IterableList group4 = _l;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_key = group4.Get(index4);
_r.Add(_m.Get(_key));
 }
};
 };
if (true) return _r;
return null;
}
/**
 * Collects, in a new map, the entries whose recorded time is greater than _thisdatemillis. Each
 * time is mapped back to its key and paired with the key's current value. With times a:100, b:200,
 * c:300 and a threshold of 150, the result holds b and c.
 */
public raldadex.minegames.map_b4x  _getwithtime(long _thisdatemillis) throws Exception{
raldadex.minegames.map_b4x _r = null;
raldadex.minegames.map_b4x _revert2dtmap = null;
long _datemilis = 0L;
int _i = 0;
Object _key = null;
_r = new raldadex.minegames.map_b4x();
_revert2dtmap = new raldadex.minegames.map_b4x();
_datemilis = 0L;
// copy of the time map, used to look a key up by its recorded time
_revert2dtmap._initialize(ba);
// A helper map whose keys are this map's keys and whose values are their recorded times, so
// _getbyvalue can find a key from a time.
_revert2dtmap._loadfrommap(_timemap);
_r._initialize(ba);
{
final int step5 = 1;
// The bound is computed once, before the loop, from the number of recorded times.
final int limit5 = (int) (_timemap.Values().getSize()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_datemilis = BA.ObjectToLongNumber(_timemap.Values().Get(_i));
// keep only entries recorded after the given time
if (_datemilis>_thisdatemillis) { 
// _getbyvalue returns the first key with this exact time. Two keys recorded in the same
// millisecond both resolve to the first one, which _put then stores once.
_key = _revert2dtmap._getbyvalue(_datemilis);
_r._put(_key,_get(_key));
 };
 }
};
if (true) return _r;
return null;
}
/**
 * Must be called before any other method. Calling it again replaces every collection with a new
 * empty one, because innerInitialize reruns class_globals.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_m.Initialize();
_keyslist.Initialize();
_keyslist2.Initialize();
_valuelist.Initialize();
_valuelist2.Initialize();
_timemap.Initialize();
return "";
}
public anywheresoftware.b4a.objects.collections.List  _keys() throws Exception{
// a copy, not the internal list
if (true) return _byreflistcopy(_keyslist);
return null;
}
public String  _loadfrommap(anywheresoftware.b4a.objects.collections.Map _raw) throws Exception{
Object _k = null;
// Clears all existing entries, recorded times and second lists first, so the result holds only
// _raw's entries.
_clear();
{
final anywheresoftware.b4a.BA.IterableList group2 = _raw.Keys();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_k = group2.Get(index2);
// Entries go in through _put, in the order _raw.Keys returns them.
_put(_k,_raw.Get(_k));
 }
};
return "";
}
/**
 * Only _m, _keyslist and _valuelist change here. With keys [a, b, c], putting b gives [a, c, b]
 * and b's new value.
 */
public String  _put(Object _key,Object _value) throws Exception{
int _i = 0;
// an existing key is moved to the end of the order
if (_m.ContainsKey(_key)) { 
// The index comes from the list because _m has no positions. Removing the index from both lists
// keeps them aligned.
_i = _keyslist.IndexOf(_key);
_keyslist.RemoveAt(_i);
_valuelist.RemoveAt(_i);
 };
_m.Put(_key,_value);
_keyslist.Add(_key);
_valuelist.Add(_value);
return "";
}
public String  _put_sum_if_exists(Object _key,Object _value) throws Exception{
long _i = 0L;
int _pos = 0;
// Summing applies only when both the key and the value read as numbers in their text form. Any
// other pair is stored through a plain _put.
if (anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_key)) && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_value))) { 
// an existing numeric value is added to the new one
if (_m.ContainsKey(_key)) { 
// The old value is read as a long, so a stored 2.5 counts as 2. A missing key leaves _i at 0, so
// the new value is stored unchanged.
_i = BA.ObjectToLongNumber(_m.Get(_key));
_pos = _keyslist.IndexOf(_key);
_keyslist.RemoveAt(_pos);
_valuelist.RemoveAt(_pos);
 };
// The sum is stored as long plus double. For example, 2 plus 3 stores 5.0, and the entry moves to
// the end.
_m.Put(_key,(Object)(_i+BA.ObjectToNumber(_value)));
_keyslist.Add(_key);
_valuelist.Add(_m.Get(_key));
 }else {
_put(_key,_value);
 };
return "";
}
/**
 * Appends the pair and value as one entry across three lists, with _key also put in _m. Any
 * existing entry is removed first, but only when both keys sit at the same index.
 */
public String  _putdoublekey(Object _key,Object _key2,Object _value) throws Exception{
_removedoublekey(_key,_key2);
_m.Put(_key,_value);
_keyslist.Add(_key);
_keyslist2.Add(_key2);
_valuelist.Add(_value);
return "";
}
/**
 * _remove runs first so the old entry's slots, including its _valuelist2 slot, are gone before the
 * three lists are appended together.
 */
public String  _putdoublevalue(Object _key,Object _value,Object _value2) throws Exception{
_remove(_key);
_m.Put(_key,_value);
_keyslist.Add(_key);
_valuelist.Add(_value);
_valuelist2.Add(_value2);
return "";
}
public String  _putwithtime(Object _key,Object _value) throws Exception{
_put(_key,_value);
// The time in milliseconds from DateTime.Now. _getwithtime compares against it.
_timemap.Put(_key,anywheresoftware.b4a.keywords.Common.DateTime.getNow());
return "";
}
/**
 * Removes the key from _m, from both primary lists and from _timemap. _keyslist2 is left as it is.
 */
public String  _remove(Object _key) throws Exception{
int _i = 0;
if (_m.ContainsKey(_key)) { 
_i = _keyslist.IndexOf(_key);
_keyslist.RemoveAt(_i);
_valuelist.RemoveAt(_i);
// _valuelist2 is trimmed at the same index only when it holds anything, which assumes it was
// filled in step with _keyslist.
if (_valuelist2.getSize()>0) { 
_valuelist2.RemoveAt(_i);};
 };
// These two removals run even when the key is absent, which is harmless for a map.
_m.Remove(_key);
_timemap.Remove(_key);
return "";
}
public String  _removedoublekey(Object _key,Object _key2) throws Exception{
int _i1 = 0;
int _i2 = 0;
_i1 = 0;
_i2 = 0;
_i1 = _keyslist.IndexOf(_key);
_i2 = _keyslist2.IndexOf(_key2);
// The entry is removed only when _key and _key2 are both found at the same index. A pair that is
// split across two entries is left alone.
if (_i1>-1 && _i2>-1 && _i1==_i2) { 
_keyslist.RemoveAt(_i1);
_keyslist2.RemoveAt(_i2);
_valuelist.RemoveAt(_i1);
_m.Remove(_key);
 };
return "";
}
/**
 * _a maps old keys to new keys. Each matching key in _m is renamed, keeping its value. The key and
 * value lists are then rebuilt from _m, so afterwards their order follows _m's iteration order.
 */
public String  _replacekeys(raldadex.minegames.map_b4x _a,boolean _keepnonexistent) throws Exception{
anywheresoftware.b4a.objects.collections.List _changedkeys = null;
int _i = 0;
Object _nk = null;
Object _k = null;
Object _v = null;
anywheresoftware.b4a.objects.collections.List _keystodelete = null;
_changedkeys = new anywheresoftware.b4a.objects.collections.List();
_changedkeys.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_keyslist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// the given map holds old key -> new key
if (_a._containskey(BA.ObjectToString(_keyslist.Get(_i)))) { 
_nk = _a._get(_keyslist.Get(_i));
_m.Remove(_keyslist.Get(_i));
_m.Put(_nk,_valuelist.Get(_i));
_changedkeys.Add(_nk);
 };
 }
};
// Both lists are rebuilt from _m because the renames changed only _m.
_keyslist.Clear();
{
final anywheresoftware.b4a.BA.IterableList group8 = _m.Keys();
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_k = group8.Get(index8);
_keyslist.Add(_k);
 }
};
_valuelist.Clear();
{
final anywheresoftware.b4a.BA.IterableList group10 = _m.Values();
final int groupLen10 = group10.getSize()
;int index10 = 0;
;
for (; index10 < groupLen10;index10++){
_v = group10.Get(index10);
_valuelist.Add(_v);
 }
};
// drop every key that was not replaced
if (anywheresoftware.b4a.keywords.Common.Not(_keepnonexistent)) { 
_keystodelete = new anywheresoftware.b4a.objects.collections.List();
_keystodelete = _listhelper._listsubtract(getActivityBA(),_keyslist,_changedkeys);
{
final anywheresoftware.b4a.BA.IterableList group18 = _keystodelete;
final int groupLen18 = group18.getSize()
;int index18 = 0;
;
for (; index18 < groupLen18;index18++){
_k = group18.Get(index18);
_m.Remove(_k);
_i = _keyslist.IndexOf(_k);
_keyslist.RemoveAt(_i);
_valuelist.RemoveAt(_i);
 }
};
 };
return "";
}
/**
 * Swaps only the two list references. _m is unchanged, so position reads see values as keys while
 * _get still looks up by the original keys.
 */
public String  _reversekeysandvalues() throws Exception{
anywheresoftware.b4a.objects.collections.List _li = null;
_li = new anywheresoftware.b4a.objects.collections.List();
_li = _keyslist;
_keyslist = _valuelist;
_valuelist = _li;
return "";
}
/**
 * Builds a new map of value to key through _put. If values repeat, the later key wins and ends up
 * last: [a:1, b:1] gives [1:b].
 */
public raldadex.minegames.map_b4x  _reversekeysandvalues_byval() throws Exception{
raldadex.minegames.map_b4x _result = null;
int _i = 0;
_result = new raldadex.minegames.map_b4x();
_result._initialize(ba);
{
final int step3 = 1;
final int limit3 = (int) (_valuelist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_result._put(_valuelist.Get(_i),_keyslist.Get(_i));
 }
};
if (true) return _result;
return null;
}
/**
 * The entry count from _m, returned as text, for example "3".
 */
public String  _size() throws Exception{
if (true) return BA.NumberToString((_m.getSize()));
return "";
}
/**
 * Returns the internal Map itself. Changes made through it do not reach the key and value lists.
 */
public anywheresoftware.b4a.objects.collections.Map  _tomap() throws Exception{
if (true) return (_m);
return null;
}
/**
 * Pairs each key with the _valuelist2 entry at the same index. This needs _valuelist2 to be at
 * least as long as _keyslist.
 */
public anywheresoftware.b4a.objects.collections.Map  _tomap2() throws Exception{
anywheresoftware.b4a.objects.collections.Map _r = null;
int _i = 0;
_r = new anywheresoftware.b4a.objects.collections.Map();
_r.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_keyslist.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_r.Put(_keyslist.Get(_i),_valuelist2.Get(_i));
 }
};
if (true) return _r;
return null;
}
public anywheresoftware.b4a.objects.collections.List  _values() throws Exception{
// a copy, not the internal list
if (true) return _byreflistcopy(_valuelist);
return null;
}
/**
 * True only when _o is the same reference as Common.Null. Any other value, including an empty
 * string, gives False.
 */
public boolean  _isnull(Object _o) throws Exception{
if (_o!= anywheresoftware.b4a.keywords.Common.Null) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
}
