// Stand-in for the DBUtils library code module (raldadex.minegames.dbutils): the three query helpers the game calls, over the B4A SQL object.
package raldadex.minegames;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class dbutils {
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * The first row of the query as a Map from lower-case column name to the value as a string. With
 * no row, the Map returned is not initialized.
 */
public static Map  _executemap(BA _ba,SQL _sql,String _query,String[] _stringargs) throws Exception{
Map _res = new Map();
SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql.ExecQuery2(_query,_stringargs));
try {
if (!_rs.NextRow()) { 
return _res;};
_res.Initialize();
for (int _i = 0; _i < _rs.getColumnCount(); _i++) {
_res.Put((Object)(_rs.GetColumnName(_i).toLowerCase(BA.cul)),(Object)(_rs.GetString2(_i)));
}
} finally {
_rs.Close();
}
return _res;
}
/**
 * The first column of each row, as strings, in the order of the query. A _limit above 0 stops
 * after that many rows; 0 reads them all.
 */
public static List  _executelist(BA _ba,SQL _sql,String _query,String[] _stringargs,int _limit) throws Exception{
List _res = new List();
_res.Initialize();
SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(), _sql.ExecQuery2(_query,_stringargs));
try {
while ((_limit<=0 || _res.getSize()<_limit) && _rs.NextRow()) {
_res.Add((Object)(_rs.GetString2(0)));
}
} finally {
_rs.Close();
}
return _res;
}
/**
 * Drops the table if it exists.
 */
public static String  _droptable(BA _ba,SQL _sql,String _tablename) throws Exception{
_sql.ExecNonQuery("DROP TABLE IF EXISTS ["+_tablename+"]");
return "";
}
}
