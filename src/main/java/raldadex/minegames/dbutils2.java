/*
 * Runs SQLite queries into lists of maps keyed by lowercase column name, and writes lists of maps
 * back as bound INSERT or UPDATE statements. The two Execute methods append an optional LIMIT, run
 * the query with ExecQuery2 and pass the cursor to a ResultSetTo method, which reads every row and
 * closes it. The two write methods build each statement from one map's keys, quote names in square
 * brackets, bind values as ? parameters and run all items in one transaction. Any error is held,
 * the transaction is ended, then the error is thrown again. _buildmapfrom2columns turns rows
 * already read into a lookup map.
 */
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class dbutils2 {
private static dbutils2 mostCurrent = new dbutils2();
public Common __c = null;
public static Object getObject() {
    // There is no instance object here, so this call throws every time.
    throw new RuntimeException("Code module does not support this method.");
}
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
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads all remaining rows, one new Map per row, with values read as strings by column index. An
 * empty result gives an empty but initialized list.
 */
public static anywheresoftware.b4a.objects.collections.List  _resultsettolistofmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs) throws Exception{
List _result = null;
Map _ms = null;
int _i = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
while (_rs.NextRow()) {
_ms = new anywheresoftware.b4a.objects.collections.Map();
_ms.Initialize();
// Count minus one because the loop bound is inclusive; with zero columns this is -1 and the loop
// body is skipped.
final int _limit = _rs.getColumnCount()-1;
// Column names are stored lowercased as map keys
for (_i = 0; _i <= _limit; _i++) {
_ms.Put((Object)(_rs.GetColumnName(_i).toLowerCase()),(Object)(_rs.GetString2(_i)));
}
// Adds the underlying java.util.Map, not the wrapper, so callers rewrap items as
// _buildmapfrom2columns does.
_result.Add((Object)(_ms.getObject()));
}
// Closes the cursor, so the caller must not read from it after this call.
_rs.Close();
return _result;
}
/**
 * Same row walk as _resultsettolistofmaps, but each row becomes a map_b4x object.
 */
public static anywheresoftware.b4a.objects.collections.List  _resultsettolistofb4xmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
map_b4x _res_ = null;
int _column = 0;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
while (_rs.NextRow()) {
_res_ = new map_b4x();
// The map_b4x is initialized with processBA when one is set, otherwise with the given ba.
_res_._initialize(_ba.processBA == null ? _ba : _ba.processBA);
final int _limit = _rs.getColumnCount()-1;
for (_column = 0; _column <= _limit; _column++) {
_res_._put(_rs.GetColumnName(_column).toLowerCase(),_rs.GetString2(_column));
}
// Adds the map_b4x object itself, so items need no rewrapping.
_result.Add((Object)(_res_));
}
_rs.Close();
return _result;
}
/**
 * The LIMIT text is appended to the end of the query, so the query must be one where a trailing
 * LIMIT is valid. For example, maxamount 5 turns "SELECT * FROM t" into "SELECT * FROM t LIMIT 5",
 * and 0 leaves it unchanged.
 */
public static anywheresoftware.b4a.objects.collections.List  _executelistofmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sqliteconnection,String _sqlquery,String[] _parameters,int _maxamount) throws Exception{
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _limitstring = "";
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
_limitstring = "";
// A maxamount below 1 means no limit
if (_maxamount<1) { 
_limitstring = "";
 }else {
_limitstring = " LIMIT "+BA.NumberToString(_maxamount);
 };
// ExecQuery2 binds the parameters to the ? placeholders in order.
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sqliteconnection.ExecQuery2(_sqlquery+_limitstring,_parameters));
return _resultsettolistofmaps(_ba,_rs);
}
public static anywheresoftware.b4a.objects.collections.List  _executelistofb4xmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sqliteconnection,String _sqlquery,String[] _parameters,int _maxamount) throws Exception{
B4XViewWrapper.XUI _xui = null;
anywheresoftware.b4a.sql.SQL.ResultSetWrapper _rs = null;
String _limitstring = "";
_xui = new B4XViewWrapper.XUI();
_limitstring = "";
anywheresoftware.b4a.keywords.Common.LogImpl("384738050","ExecuteListOfB4XMaps("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_sqlquery),anywheresoftware.b4a.keywords.Common.Colors.Green);
_rs = new anywheresoftware.b4a.sql.SQL.ResultSetWrapper();
// LIMIT is built first and cleared when maxamount is below 1, so -1 gives "" and 10 gives " LIMIT
// 10".
_limitstring = " LIMIT "+BA.NumberToString(_maxamount);
// A maxamount below 1 means no limit
if (_maxamount<1) { 
_limitstring = "";
 };
// The string form of a null array is "null", so a null parameters array is passed to ExecQuery2 as
// Null.
if (BA.ObjectToString(_parameters).equals("null")) { 
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sqliteconnection.ExecQuery2(_sqlquery+_limitstring,(String[])(anywheresoftware.b4a.keywords.Common.Null)));
 }else {
_rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sqliteconnection.ExecQuery2(_sqlquery+_limitstring,_parameters));
 };
return _resultsettolistofb4xmaps(_ba,_rs);
}
/**
 * For each map, looks up a row by the map's uniquecolumn value, then inserts the map or updates
 * that row with all of its keys. The key must match uniquecolumn exactly as passed. Any exception
 * is logged and thrown again after the transaction ends; otherwise the call returns "".
 */
public static String  _insertorupdatemaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sqliteconnection,String _table,String _uniquecolumn,anywheresoftware.b4a.objects.collections.List _updatelist) throws Exception{
StringBuilderWrapper _sbquery = null;
StringBuilderWrapper _sbf = null;
StringBuilderWrapper _sbph = null;
anywheresoftware.b4a.objects.collections.Map _ms = null;
anywheresoftware.b4a.objects.collections.Map _value_exists = null;
Exception _err = null;
anywheresoftware.b4a.objects.collections.List _vals = null;
BA.IterableList _keys = null;
String _k = "";
Object _v = null;
int _i = 0;
_sbquery = new StringBuilderWrapper();
_sbf = new StringBuilderWrapper();
_sbph = new StringBuilderWrapper();
// The check runs before the transaction starts, so a list whose first two entries are equal leaves
// the database untouched. Only entries 0 and 1 are compared.
if (_updatelist.getSize()>1) { 
if ((_updatelist.Get((int) (0))).equals(_updatelist.Get((int) (1)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("384803588","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 };
 };
// TransactionSuccessful is reached only after every item succeeds. If any statement fails,
// EndTransaction runs without that mark and the work of all items is discarded.
_sqliteconnection.BeginTransaction();
try {
final int _limit = _updatelist.getSize()-1;
for (_i = 0; _i <= _limit; _i++) {
// The builders are reset for each map so no text carries over from the previous statement.
_sbquery.Initialize();
_sbf.Initialize();
_sbph.Initialize();
_vals = new anywheresoftware.b4a.objects.collections.List();
_vals.Initialize();
_ms = new anywheresoftware.b4a.objects.collections.Map();
// Each list item must be a java.util.Map; any other item throws, and the catch below handles it.
_ms = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_updatelist.Get(_i)));
_value_exists = new anywheresoftware.b4a.objects.collections.Map();
// The lookup binds the string form of the map's unique value; a lookup result that is not
// initialized is read as no matching row.
_value_exists = dbutils._executemap(_ba,_sqliteconnection,"SELECT "+_escapefield(_ba,_uniquecolumn)+" FROM "+_escapefield(_ba,_table)+" WHERE "+_escapefield(_ba,_uniquecolumn)+" = ?",new String[]{BA.ObjectToString(_ms.Get((Object)(_uniquecolumn)))});
anywheresoftware.b4a.keywords.Common.LogImpl("384803601","value_exists: "+BA.ObjectToString(_value_exists),0);
// No row with this unique value yet: insert, otherwise update the existing row
if (_value_exists.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// For example, {id:1, name:"a"} gives "INSERT INTO [t] ([id], [name]) VALUES (?, ?)" with values
// [1, "a"].
_sbquery.Append("INSERT INTO ["+_table+"] (");
_keys = _ms.Keys();
final int _keycount = _keys.getSize();
for (int _index = 0; _index < _keycount; _index++) {
_k = BA.ObjectToString(_keys.Get(_index));
_v = _ms.Get((Object)(_k));
// Exactly one value is added per key, so a non-empty vals means a column is already written and a
// separator is needed.
if (_vals.getSize()>0) { 
_sbf.Append(", ");
_sbph.Append(", ");
 };
_sbf.Append(_escapefield(_ba,_k));
_sbph.Append("?");
_vals.Add(_v);
}
_sbquery.Append(_sbf.ToString()).Append(") VALUES (").Append(_sbph.ToString()).Append(")");
_sqliteconnection.ExecNonQuery2(_sbquery.ToString(),_vals);
 }else {
// Every key is set, including the unique column. For example, {id:1, name:"b"} gives "UPDATE [t]
// SET [id]=?,[name]=? WHERE [id] = ?" with values [1, "b", 1].
_sbquery.Append("UPDATE ["+_table+"] SET ");
_keys = _ms.Keys();
final int _keycount = _keys.getSize();
for (int _index = 0; _index < _keycount; _index++) {
_k = BA.ObjectToString(_keys.Get(_index));
if (_vals.getSize()>0) { 
_sbquery.Append(",");};
_sbquery.Append(_escapefield(_ba,_k)).Append("=?");
_vals.Add(_ms.Get((Object)(_k)));
}
_sbquery.Append(" WHERE ["+_uniquecolumn+"] = ?");
// The WHERE value comes from the lookup result under uniquecolumn, not from the input map.
_vals.Add(_value_exists.Get((Object)(_uniquecolumn)));
// Only the first item's UPDATE is logged, and only when that item takes the update branch.
if (_i==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("384803628","UpdateMaps (first query out of "+BA.NumberToString(_updatelist.getSize())+"): "+_sbquery.ToString(),0);};
_sqliteconnection.ExecNonQuery2(_sbquery.ToString(),_vals);
 };
}
_sqliteconnection.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("384803634",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
// The exception is held so EndTransaction always runs before it is thrown again.
_err = e;
 };
_sqliteconnection.EndTransaction();
if (_err != null) throw _err;
return "";
}
/**
 * Inserts every map without a lookup. The column list is rebuilt for each map, so maps in one list
 * may carry different keys. The same-map guard, transaction and rethrow rules match
 * _insertorupdatemaps.
 */
public static String  _insertlistofmaps(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL _sqliteconnection,String _table,anywheresoftware.b4a.objects.collections.List _insertlist) throws Exception{
StringBuilderWrapper _sbquery = null;
StringBuilderWrapper _sbf = null;
StringBuilderWrapper _sbph = null;
anywheresoftware.b4a.objects.collections.Map _ms = null;
anywheresoftware.b4a.objects.collections.List _vals = null;
BA.IterableList _keys = null;
String _k = "";
Object _v = null;
int _i = 0;
_sbquery = new StringBuilderWrapper();
_sbf = new StringBuilderWrapper();
_sbph = new StringBuilderWrapper();
if (_insertlist.getSize()>1) { 
if ((_insertlist.Get((int) (0))).equals(_insertlist.Get((int) (1)))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("384934660","Same Map found twice in list. Each item in the list should include a different map object.",0);
return "";
 };
 };
_sqliteconnection.BeginTransaction();
Exception _err = null;
try {
final int _limit = _insertlist.getSize()-1;
for (_i = 0; _i <= _limit; _i++) {
_sbquery.Initialize();
_sbf.Initialize();
_sbph.Initialize();
_vals = new anywheresoftware.b4a.objects.collections.List();
_vals.Initialize();
_ms = new anywheresoftware.b4a.objects.collections.Map();
_ms = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_insertlist.Get(_i)));
_sbquery.Append("INSERT INTO ["+_table+"] (");
_keys = _ms.Keys();
final int _keycount = _keys.getSize();
for (int _index = 0; _index < _keycount; _index++) {
_k = BA.ObjectToString(_keys.Get(_index));
_v = _ms.Get((Object)(_k));
if (_vals.getSize()>0) { 
_sbf.Append(", ");
_sbph.Append(", ");
 };
_sbf.Append(_escapefield(_ba,_k));
_sbph.Append("?");
_vals.Add(_v);
}
_sbquery.Append(_sbf.ToString()).Append(") VALUES (").Append(_sbph.ToString()).Append(")");
// Logs only the first statement, to show its shape without one log line per row.
if (_i==0) { 
anywheresoftware.b4a.keywords.Common.LogImpl("384934687","InsertMaps (first query out of "+BA.NumberToString(_insertlist.getSize())+"): "+_sbquery.ToString(),0);};
_sqliteconnection.ExecNonQuery2(_sbquery.ToString(),_vals);
}
_sqliteconnection.TransactionSuccessful();
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("384934706",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
_err = e;
 };
_sqliteconnection.EndTransaction();
// This line is logged whether or not an error is pending.
anywheresoftware.b4a.keywords.Common.LogImpl("384934714","DBUTILS2 End of InsertMaps",0);
if (_err != null) throw _err;
return "";
}
/**
 * Wraps an identifier in square brackets, SQLite's bracket quoting, so "order" becomes "[order]".
 */
public static String  _escapefield(anywheresoftware.b4a.BA _ba,String _field) throws Exception{
return "["+_field+"]";
}
/**
 * For each row map, puts row[key] → row[value]; later rows overwrite earlier ones with the same
 * key. Keys must be the lowercase names that the ResultSetTo methods produce. For example, rows
 * {id:"1",title:"A"} and {id:"2",title:"B"} with key "id" and value "title" give
 * {"1":"A","2":"B"}.
 */
public static anywheresoftware.b4a.objects.collections.Map  _buildmapfrom2columns(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _mapslistoutput,String _key,String _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _outputmap = null;
anywheresoftware.b4a.objects.collections.Map _b = null;
int _i = 0;
_outputmap = new anywheresoftware.b4a.objects.collections.Map();
_outputmap.Initialize();
_b = new anywheresoftware.b4a.objects.collections.Map();
final int _count = _mapslistoutput.getSize();
for (_i = 0; _i < _count; _i++) {
// Each item is a raw java.util.Map, as _resultsettolistofmaps stores it, so it is rewrapped before
// reading.
_b = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mapslistoutput.Get(_i)));
_outputmap.Put(_b.Get((Object)(_key)),_b.Get((Object)(_value)));
}
return _outputmap;
}
}
