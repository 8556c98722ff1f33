// Stand-in for Andrew Graham's Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection): calls on the Target object, and static members, by name.
package anywheresoftware.b4a.agraham.reflection;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Reflection {
    /** The object that RunMethod* and SetOnTouchListener act on. */
    public Object Target;

    public Object GetActivity(BA ba) {
        return ba.getActivity();
    }

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    public Object RunMethod(String method) throws Exception {
        return invoke(Target.getClass().getMethod(method), Target, new Object[0]);
    }

    /** Calls a one-parameter method; the argument is given as text and converted to the named type. */
    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> t = typeOf(type);
        return invoke(Target.getClass().getMethod(method, t), Target, new Object[] {convert(arg, t)});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] ts = typesOf(types);
        return invoke(Target.getClass().getMethod(method, ts), Target, convertAll(args, ts));
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] ts = typesOf(types);
        return invoke(Class.forName(className).getMethod(method, ts), null, convertAll(args, ts));
    }

    /**
     * Target is a View: its touches call the sub (tag, action, x, y, motionEvent) of ba's module or
     * class; the sub's Boolean result says whether the touch is consumed.
     */
    public void SetOnTouchListener(final BA ba, final String sub) {
        ((View) Target).setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent e) {
                Object r = ba.raiseEvent(v, sub, v.getTag(), e.getAction(), e.getX(), e.getY(), e);
                return r instanceof Boolean && (Boolean) r;
            }
        });
    }

    private static Object invoke(Method m, Object target, Object[] args) throws Exception {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw e;
        }
    }

    private static Class<?>[] typesOf(String[] types) throws ClassNotFoundException {
        if (types == null)
            return new Class<?>[0];
        Class<?>[] ts = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            ts[i] = typeOf(types[i]);
        return ts;
    }

    /** The library writes primitive types as "java.lang.int", "java.lang.float" and so on. */
    private static Class<?> typeOf(String name) throws ClassNotFoundException {
        String n = name.startsWith("java.lang.") ? name.substring(10) : name;
        switch (n) {
            case "int": return int.class;
            case "long": return long.class;
            case "float": return float.class;
            case "double": return double.class;
            case "boolean": return boolean.class;
            case "short": return short.class;
            case "byte": return byte.class;
            case "char": return char.class;
            default: return Class.forName(name);
        }
    }

    private static Object[] convertAll(Object[] args, Class<?>[] types) {
        Object[] r = new Object[types.length];
        for (int i = 0; i < types.length; i++)
            r[i] = convert(args[i], types[i]);
        return r;
    }

    /** Numbers (or their text) to the parameter's primitive type; other values stay as they are. */
    private static Object convert(Object v, Class<?> t) {
        if (!t.isPrimitive() || v == null)
            return v;
        if (t == boolean.class)
            return BA.ObjectToBoolean(v);
        if (t == char.class)
            return v instanceof Character ? v : String.valueOf(v).charAt(0);
        double d = BA.ObjectToNumber(v);
        if (t == int.class) return (int) d;
        if (t == long.class) return v instanceof Long ? v : (long) d;
        if (t == float.class) return (float) d;
        if (t == double.class) return d;
        if (t == short.class) return (short) d;
        return (byte) d;
    }
}
