// Stand-in for B4A's runtime core (anywheresoftware.b4a.BA): the sub table of each module or class,
// events raised by sub name, resumable subs, the process and activity contexts and the value conversions.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Runs B4A module wiring in plain Java. Each BA fills its sub table by reflection from public
 * methods whose names start with an underscore, raises events by lower-cased sub name, and
 * converts the raised values to the sub's parameter types. In this stub, nothing is held back
 * while an activity is paused, and the shell-mode check is fixed.
 */
public class BA {
    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public Object eventsTarget;
    public HashMap<String, Method> htSubs;
    public final String className;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public Context context;
    public Activity activity;
    public Service service;
    private Exception lastException;
    /** Resumable subs waiting (Wait For) on an event raised through this BA, by lower-case event name. */
    final HashMap<String, ArrayList<Object[]>> waiting = new HashMap<String, ArrayList<Object[]>>();

    /** A module (activity or service): its own process BA. */
    public BA(Context context, Object viewGroup, BA sharedBA, String packageName, String className) {
        this.context = context;
        this.className = className;
        if (context != null && applicationContext == null)
            applicationContext = context.getApplicationContext();
        BA.packageName = packageName;
        if (context instanceof Activity)
            activity = (Activity) context;
        if (context != null)
            anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        if (sharedBA != null) {
            processBA = sharedBA;
            sharedProcessBA = sharedBA.sharedProcessBA;
        } else
            sharedProcessBA = new SharedProcessBA();
    }

    /** An instance of a B4A class, created by its owner's BA. */
    public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        if (parent != null) {
            this.context = parent.context;
            this.processBA = parent.processBA != null ? parent.processBA : parent;
            this.sharedProcessBA = parent.sharedProcessBA;
        } else
            this.context = applicationContext;
        if (this.activity == null && processBA != null)
            this.activity = processBA.activity;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // This stub always returns false, so generated code never takes its shell-mode branches.
        // In B4A, this check reports whether the program runs in the debugger's shell mode.
        return false;
    }

    /** Fills the sub table: every method named _xxx, keyed by xxx in lower case; a B4A class that extends another gets the subs it inherits too. */
    public void loadHtSubs(Class<?> cls) {
        Class<?> sup = cls.getSuperclass();
        if (sup != B4AClass.ImplB4AClass.class && B4AClass.class.isAssignableFrom(sup))
            loadHtSubs(sup);
        else
            htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (name.startsWith("_") && Modifier.isPublic(m.getModifiers()))
                htSubs.put(name.substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Activity getActivity() {
        if (activity != null)
            return activity;
        return processBA != null ? processBA.activity : null;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * In this stub, allowDuringPause is ignored and the event is always delivered. In B4A, an
     * event raised while the activity is paused is dropped unless allowDuringPause is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        String name = event.toLowerCase(cul);
        if (resumeWaiting(sender, name, params))
            return null;
        if (htSubs == null)
            return null;
        Method m = htSubs.get(name);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + name + " was not found.");
            return null;
        }
        senderHolder.set(sender);
        try {
            return m.invoke(eventsTarget, convertArgs(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent(sender, event, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params == null ? new Object[0] : params);
            }
        });
    }

    /** Registers a Wait For on this BA: the next matching event resumes rs instead of calling a sub. */
    public void waitForEvent(String event, ResumableSub rs, Object senderFilter) {
        String name = event.toLowerCase(cul);
        ArrayList<Object[]> list = waiting.get(name);
        if (list == null)
            waiting.put(name, list = new ArrayList<Object[]>());
        for (int i = list.size() - 1; i >= 0; i--)
            if (list.get(i)[0] == rs)
                list.remove(i);
        list.add(new Object[] {rs, senderFilter});
    }

    private boolean resumeWaiting(Object sender, String name, Object[] params) {
        ArrayList<Object[]> list = waiting.get(name);
        if (list == null)
            return false;
        for (int i = 0; i < list.size(); i++) {
            Object[] w = list.get(i);
            if (w[1] == null || w[1] == sender || w[1].equals(sender)) {
                list.remove(i);
                ResumableSub rs = (ResumableSub) w[0];
                rs.resumeNow(this, params == null ? new Object[0] : params);
                return true;
            }
        }
        return false;
    }

    /** Converts the raised values to the types of the sub's parameters (B4A casts numbers and strings). */
    static Object[] convertArgs(Class<?>[] types, Object[] params) {
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object p = params != null && i < params.length ? params[i] : null;
            args[i] = convert(p, types[i]);
        }
        return args;
    }

    static Object convert(Object p, Class<?> t) {
        if (t == String.class)
            return p == null ? null : ObjectToString(p);
        if (t == int.class || t == Integer.class)
            return (int) ObjectToNumber(p);
        if (t == long.class || t == Long.class)
            return ObjectToLongNumber(p);
        if (t == float.class || t == Float.class)
            return (float) ObjectToNumber(p);
        if (t == double.class || t == Double.class)
            return ObjectToNumber(p);
        if (t == short.class)
            return (short) ObjectToNumber(p);
        if (t == byte.class)
            return (byte) ObjectToNumber(p);
        if (t == boolean.class || t == Boolean.class)
            return p == null ? false : ObjectToBoolean(p);
        if (p != null && !t.isInstance(p) && AbsObjectWrapper.class.isAssignableFrom(t)) {
            try {
                return AbsObjectWrapper.ConvertToWrapper(t.getDeclaredConstructor().newInstance(), p);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        if (p instanceof AbsObjectWrapper && !t.isInstance(p))
            return ((AbsObjectWrapper<?>) p).getObjectOrNull();
        return p;
    }

    /** Calls the sub of a B4A class instance or of a module class (null when it has none), with the given Sender. */
    public static Object callSubByName(Object sender, Object target, String sub, Object... args) throws Exception {
        Method m = findSub(target, sub);
        if (m == null)
            return null;
        senderHolder.set(sender);
        try {
            return m.invoke(target instanceof Class ? null : target, convertArgs(m.getParameterTypes(), args));
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof Exception)
                throw (Exception) t;
            throw new RuntimeException(t);
        }
    }

    public static boolean subExists(Object target, String sub) {
        return findSub(target, sub) != null;
    }

    static Method findSub(Object target, String sub) {
        if (target == null)
            return null;
        String name = sub.toLowerCase(cul);
        if (target instanceof B4AClass.ImplB4AClass) {
            BA ba = ((B4AClass.ImplB4AClass) target).ba;
            if (ba != null && ba.htSubs != null)
                return ba.htSubs.get(name);
        }
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (Method m : cls.getMethods())
            if (m.getName().equalsIgnoreCase("_" + name))
                return m;
        return null;
    }

    public void setLastException(Exception e) {
        lastException = e;
        if (processBA != null)
            processBA.lastException = e;
    }

    /** The process's last exception: the one set last through any BA of the process. */
    public Exception getLastException() {
        return processBA != null ? processBA.lastException : lastException;
    }

    /** Events are not held back while the activity is paused, so the state is not kept. */
    public void setActivityPaused(boolean paused) {
    }

    public void runHook(String hook, Object target, Object[] args) {
        Method m = findSub(target, hook);
        if (m != null) {
            try {
                m.invoke(target instanceof Class ? null : target, convertArgs(m.getParameterTypes(), args));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Registers a result callback under the next request code, then starts the intent for a result. */
    public void startActivityForResult(IOnActivityResult callback, Intent intent) {
        int code = sharedProcessBA.onActivityResultCode++;
        sharedProcessBA.results.put(code, callback);
        getActivity().startActivityForResult(intent, code);
    }

    /** Called by the activity's onActivityResult: hands the result to the callback registered under the code. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IOnActivityResult r = sharedProcessBA.results.remove(requestCode);
        if (r != null)
            r.ResultArrived(resultCode, data);
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message == null ? "null" : message);
    }

    public static void LogInfo(String message) {
        Log(message);
    }

    public static String NumberToString(double value) {
        if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        String s = new java.math.BigDecimal(value).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
        return s;
    }

    public static String NumberToString(float value) {
        return NumberToString(Double.parseDouble(Float.toString(value)));
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        if (o == null)
            return "null";
        if (o instanceof Double || o instanceof Float)
            return NumberToString(((Number) o).doubleValue());
        if (o instanceof Object[])
            return java.util.Arrays.toString((Object[]) o);
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o == null)
            return 0;
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number");
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Long || o instanceof Integer || o instanceof Short || o instanceof Byte)
            return ((Number) o).longValue();
        if (o instanceof Number)
            return (long) ((Number) o).doubleValue();
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o).trim());
    }

    /** B4A's Select Case: the index of the first case equal to the value, else -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double d = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++)
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d)
                    return i;
            return -1;
        }
        for (int i = 0; i < values.length; i++)
            if (String.valueOf(test).equals(String.valueOf(values[i])))
                return i;
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 == s2 || s1.equalsIgnoreCase(s2);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object getEnumFromString(Class cls, String name) {
        return Enum.valueOf(cls, name);
    }

    /** A custom type's text: its name and its public fields. */
    public static String TypeToString(Object o, boolean isB4XClass) {
        StringBuilder sb = new StringBuilder("[");
        Field[] fields = o.getClass().getFields();
        boolean first = true;
        for (Field f : fields) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            try {
                Object v = f.get(o);
                if (!first)
                    sb.append(", ");
                first = false;
                sb.append(f.getName()).append('=').append(v == o ? "(self)" : v);
            } catch (IllegalAccessException e) {
                // skip
            }
        }
        return sb.append(']').toString();
    }

    public static abstract class ResumableSub {
        public int state;
        public int catchState;
        public boolean completed;
        public Object returnValue;
        /** Wait For ... Complete: the subs waiting for this one, with their BA. */
        public final ArrayList<Object[]> waiters = new ArrayList<Object[]>();

        public abstract void resume(BA ba, Object[] result) throws Exception;

        public void resumeNow(BA ba, Object[] result) {
            try {
                resume(ba, result);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public static class SharedProcessBA {
        int onActivityResultCode = 1;
        final HashMap<Integer, IOnActivityResult> results = new HashMap<Integer, IOnActivityResult>();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }




}
