// Stand-in for the KeyValueStore 2 library class (raldadex.minegames.keyvaluestore): keys and values in one SQLite file, values kept in a small tagged binary format of this file's own.
package raldadex.minegames;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

/**
 * Values that can be stored: null, strings, the boxed numbers, booleans and chars, byte arrays,
 * B4X Lists and Maps (also nested, also as their wrappers) and the game's own types (public static
 * classes with a public IsInitialized field), whose public fields are stored by name. A value comes
 * back with the same classes it was put with; Lists and Maps come back as the objects a new B4X
 * List or Map holds. Any other value throws.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", raldadex.minegames.keyvaluestore.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public SQLiteDatabase _sql = null;

public String  _class_globals() throws Exception{
_sql = null;
return "";
}
/**
 * Opens (or creates) the store file _filename in _dir. Calling it again on the same instance first
 * closes the file it had open.
 */
public String  _initialize(BA _ba,String _dir,String _filename) throws Exception{
if (_sql != null && _sql.isOpen()) { 
_sql.close();};
innerInitialize(_ba);
_sql = SQLiteDatabase.openOrCreateDatabase(new java.io.File(_dir,_filename),null);
_sql.execSQL("CREATE TABLE IF NOT EXISTS data (key TEXT PRIMARY KEY, value BLOB)");
return "";
}
/**
 * Stores the value under the key, replacing what was there.
 */
public String  _put(String _key,Object _value) throws Exception{
_sql.execSQL("INSERT OR REPLACE INTO data (key, value) VALUES (?, ?)",new Object[]{_key,encode(_value)});
return "";
}
/**
 * The value stored under the key, or null when there is none.
 */
public Object  _get(String _key) throws Exception{
return _getdefault(_key,null);
}
public Object  _getdefault(String _key,Object _defaultvalue) throws Exception{
Cursor c = _sql.rawQuery("SELECT value FROM data WHERE key = ?",new String[]{_key});
try {
if (!c.moveToFirst()) { 
return _defaultvalue;};
return decode(c.getBlob(0));
} finally {
c.close();
}
}
public boolean  _containskey(String _key) throws Exception{
Cursor c = _sql.rawQuery("SELECT 1 FROM data WHERE key = ?",new String[]{_key});
try {
return c.moveToFirst();
} finally {
c.close();
}
}
public String  _remove(String _key) throws Exception{
_sql.execSQL("DELETE FROM data WHERE key = ?",new Object[]{_key});
return "";
}
public String  _deleteall() throws Exception{
_sql.execSQL("DELETE FROM data");
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

// ---- value format: one tag byte, then the value ----
private static final int T_NULL = 0, T_STRING = 1, T_INT = 2, T_LONG = 3, T_DOUBLE = 4, T_FLOAT = 5,
        T_BOOLEAN = 6, T_SHORT = 7, T_BYTE = 8, T_CHAR = 9, T_LIST = 10, T_MAP = 11, T_BYTES = 12, T_TYPE = 13;

/**
 * Values are encoded in this stub's own tagged format, unlike KeyValueStore 2, which stores them
 * as B4XSerializator bytes, so a store file written by one cannot be read by the other.
 */
private static byte[] encode(Object value) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    DataOutputStream out = new DataOutputStream(bytes);
    write(out, value);
    out.flush();
    return bytes.toByteArray();
}

private static Object decode(byte[] data) throws Exception {
    return read(new DataInputStream(new ByteArrayInputStream(data)));
}

private static void writeString(DataOutputStream out, String s) throws IOException {
    byte[] b = s.getBytes(StandardCharsets.UTF_8);
    out.writeInt(b.length);
    out.write(b);
}

private static String readString(DataInputStream in) throws IOException {
    byte[] b = new byte[in.readInt()];
    in.readFully(b);
    return new String(b, StandardCharsets.UTF_8);
}

@SuppressWarnings("rawtypes")
private static void write(DataOutputStream out, Object v) throws IOException {
    if (v instanceof AbsObjectWrapper)
        v = ((AbsObjectWrapper) v).getObjectOrNull();
    if (v == null) {
        out.writeByte(T_NULL);
    } else if (v instanceof String) {
        out.writeByte(T_STRING);
        writeString(out, (String) v);
    } else if (v instanceof Integer) {
        out.writeByte(T_INT);
        out.writeInt((Integer) v);
    } else if (v instanceof Long) {
        out.writeByte(T_LONG);
        out.writeLong((Long) v);
    } else if (v instanceof Double) {
        out.writeByte(T_DOUBLE);
        out.writeDouble((Double) v);
    } else if (v instanceof Float) {
        out.writeByte(T_FLOAT);
        out.writeFloat((Float) v);
    } else if (v instanceof Boolean) {
        out.writeByte(T_BOOLEAN);
        out.writeBoolean((Boolean) v);
    } else if (v instanceof Short) {
        out.writeByte(T_SHORT);
        out.writeShort((Short) v);
    } else if (v instanceof Byte) {
        out.writeByte(T_BYTE);
        out.writeByte((Byte) v);
    } else if (v instanceof Character) {
        out.writeByte(T_CHAR);
        out.writeChar((Character) v);
    } else if (v instanceof byte[]) {
        out.writeByte(T_BYTES);
        out.writeInt(((byte[]) v).length);
        out.write((byte[]) v);
    } else if (v instanceof java.util.List) {
        java.util.List list = (java.util.List) v;
        out.writeByte(T_LIST);
        out.writeInt(list.size());
        for (Object item : list)
            write(out, item);
    } else if (v instanceof java.util.Map) {
        java.util.Map<?, ?> map = (java.util.Map<?, ?>) v;
        out.writeByte(T_MAP);
        out.writeInt(map.size());
        for (java.util.Map.Entry<?, ?> e : map.entrySet()) {
            write(out, e.getKey());
            write(out, e.getValue());
        }
    } else if (isType(v.getClass())) {
        java.util.List<Field> fields = typeFields(v.getClass());
        out.writeByte(T_TYPE);
        writeString(out, v.getClass().getName());
        out.writeInt(fields.size());
        for (Field f : fields) {
            writeString(out, f.getName());
            try {
                write(out, f.get(v));
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }
    } else {
        throw new IllegalArgumentException("KeyValueStore cannot store a value of type " + v.getClass().getName());
    }
}

@SuppressWarnings({"unchecked", "rawtypes"})
private static Object read(DataInputStream in) throws Exception {
    int tag = in.readByte();
    switch (tag) {
        case T_NULL: return null;
        case T_STRING: return readString(in);
        case T_INT: return in.readInt();
        case T_LONG: return in.readLong();
        case T_DOUBLE: return in.readDouble();
        case T_FLOAT: return in.readFloat();
        case T_BOOLEAN: return in.readBoolean();
        case T_SHORT: return in.readShort();
        case T_BYTE: return in.readByte();
        case T_CHAR: return in.readChar();
        case T_BYTES: {
            byte[] b = new byte[in.readInt()];
            in.readFully(b);
            return b;
        }
        case T_LIST: {
            anywheresoftware.b4a.objects.collections.List wrapper = new anywheresoftware.b4a.objects.collections.List();
            wrapper.Initialize();
            java.util.List list = (java.util.List) wrapper.getObject();
            int n = in.readInt();
            for (int i = 0; i < n; i++)
                list.add(read(in));
            return list;
        }
        case T_MAP: {
            anywheresoftware.b4a.objects.collections.Map wrapper = new anywheresoftware.b4a.objects.collections.Map();
            wrapper.Initialize();
            java.util.Map map = (java.util.Map) wrapper.getObject();
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                Object k = read(in);
                map.put(k, read(in));
            }
            return map;
        }
        case T_TYPE: {
            Class<?> cls = Class.forName(readString(in), true, keyvaluestore.class.getClassLoader());
            Object o = cls.getConstructor().newInstance();
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                Field f = cls.getField(readString(in));
                Object value = read(in);
                if (AbsObjectWrapper.class.isAssignableFrom(f.getType()))
                    value = AbsObjectWrapper.ConvertToWrapper(f.getType().getConstructor().newInstance(), value);
                f.set(o, value);
            }
            return o;
        }
        default:
            throw new IOException("KeyValueStore: unknown value tag " + tag);
    }
}

/** A custom type of the game: a class with a public IsInitialized field and a public no-arg constructor. */
private static boolean isType(Class<?> cls) {
    try {
        cls.getField("IsInitialized");
        cls.getConstructor();
        return true;
    } catch (NoSuchFieldException | NoSuchMethodException e) {
        return false;
    }
}

private static java.util.List<Field> typeFields(Class<?> cls) {
    java.util.List<Field> fields = new java.util.ArrayList<Field>();
    for (Field f : cls.getFields()) {
        int m = f.getModifiers();
        if (!Modifier.isStatic(m) && !Modifier.isFinal(m))
            fields.add(f);
    }
    return fields;
}
}
