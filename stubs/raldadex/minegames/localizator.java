// Stand-in for the Localizator library class (raldadex.minegames.localizator): translations read from an SQLite file (table data: key, lang, value), looked up by the current language.
package raldadex.minegames;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The current language starts as the device's language and can be forced to any code (e.g.
 * "es", "zh-Hans"). A text is looked up as the key for that language; a text with no row there
 * comes back unchanged.
 */
public class localizator extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.localizator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.minegames.localizator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/** language code to (text to translation) */
public HashMap<String, HashMap<String, String>> _strings = null;
public String _language = "";

public String  _class_globals() throws Exception{
_strings = new HashMap<String, HashMap<String, String>>();
_language = "";
return "";
}
/**
 * Reads every row of the table data of the file (an asset when _dir is File.DirAssets) and sets
 * the current language to the device's.
 */
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
innerInitialize(_ba);
java.io.File dbfile;
java.io.File copy = null;
if (_dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())) { 
// SQLite opens files only, so the asset is copied out first.
copy = java.io.File.createTempFile("strings", ".db", ba.context.getCacheDir());
InputStream in = ba.context.getAssets().open(_filename);
OutputStream out = new FileOutputStream(copy);
try {
byte[] buffer = new byte[8192];
int n;
while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
} finally {
in.close();
out.close();
}
dbfile = copy;
 }else {
dbfile = new java.io.File(_dir,_filename);
 };
SQLiteDatabase db = SQLiteDatabase.openDatabase(dbfile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
try {
Cursor c = db.rawQuery("SELECT key, lang, value FROM data", null);
try {
while (c.moveToNext()) {
HashMap<String, String> texts = _strings.get(c.getString(1));
if (texts == null) { 
texts = new HashMap<String, String>();
_strings.put(c.getString(1), texts);
 };
texts.put(c.getString(0), c.getString(2));
}
} finally {
c.close();
}
} finally {
db.close();
if (copy != null) copy.delete();
}
_language = _findlocale();
return "";
}
/**
 * The translation of _key into the current language, or _key itself when there is none.
 */
public String  _localize(String _key) throws Exception{
HashMap<String, String> texts = _strings.get(_language);
String value = texts == null ? null : texts.get(_key);
return value == null ? _key : value;
}
/**
 * A new List with each item of _items localized (items are taken as strings).
 */
public anywheresoftware.b4a.objects.collections.List  _localizelist(anywheresoftware.b4a.objects.collections.List _items) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
for (int _i = 0; _i < _items.getSize(); _i++) {
_res.Add((Object)(_localize(BA.ObjectToString(_items.Get(_i)))));
}
return _res;
}
/**
 * Localizes the text of every text view (labels, buttons, edit texts) inside _parent, at any
 * depth. Texts with no translation are left as they are.
 */
public String  _localizelayout(anywheresoftware.b4a.objects.B4XViewWrapper _parent) throws Exception{
localizeViews((View) _parent.getObject());
return "";
}
private void localizeViews(View v) throws Exception {
if (v instanceof TextView) {
String text = ((TextView) v).getText().toString();
String t = _localize(text);
if (!t.equals(text)) ((TextView) v).setText(t);
}
if (v instanceof ViewGroup) {
ViewGroup g = (ViewGroup) v;
for (int i = 0; i < g.getChildCount(); i++) localizeViews(g.getChildAt(i));
}
}
/**
 * Makes _lang the current language, whether or not the file has rows for it.
 */
public String  _forcelocale(String _lang) throws Exception{
_language = _lang;
return "";
}
/**
 * The device's language code, e.g. "en", "zh", "iw" or "nb", whatever language is forced.
 */
public String  _findlocale() throws Exception{
return java.util.Locale.getDefault().getLanguage();
}
/**
 * The current language: the forced one, else the device's.
 */
public String  _getlanguage() throws Exception{
return _language;
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
