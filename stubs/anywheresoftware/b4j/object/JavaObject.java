// Stand-in for B4X's JavaObject (anywheresoftware.b4j.object.JavaObject): methods, fields and constructors of any Java object or class by name.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

/** Holds an object, or a Class after InitializeStatic (then its static members are used). */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** The activity of ba when there is one, else the application context. */
    public void InitializeContext(BA ba) {
        Object a = ba.getActivity();
        setObject(a != null ? a : BA.applicationContext);
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(Class.forName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        ArrayList<Executable> candidates = new ArrayList<Executable>();
        for (Constructor<?> c : Class.forName(className).getConstructors())
            candidates.add(c);
        Object[][] converted = new Object[1][];
        Constructor<?> c = (Constructor<?>) best(candidates, args, converted);
        if (c == null)
            throw new NoSuchMethodException(className + " constructor with " + args.length + " arguments");
        try {
            setObject(c.newInstance(converted[0]));
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
        return this;
    }

    /** Calls the method of that name whose parameters take the arguments (null means none). */
    public Object RunMethod(String method, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object target = getObject();
        boolean isStatic = target instanceof Class;
        Class<?> cls = isStatic ? (Class<?>) target : target.getClass();
        ArrayList<Executable> candidates = new ArrayList<Executable>();
        for (Method m : cls.getMethods())
            if (m.getName().equals(method))
                candidates.add(m);
        for (Class<?> c = cls; c != null; c = c.getSuperclass())
            for (Method m : c.getDeclaredMethods())
                if (m.getName().equals(method) && !candidates.contains(m))
                    candidates.add(m);
        Object[][] converted = new Object[1][];
        Method m = (Method) best(candidates, args, converted);
        if (m == null)
            throw new NoSuchMethodException(cls.getName() + "." + method + " with " + args.length + " arguments");
        try {
            m.setAccessible(true);
        } catch (RuntimeException e) {
            // a public member of a class that cannot be opened: invoke it as it is
        }
        try {
            return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : target, converted[0]);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        }
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(method, args));
        return jo;
    }

    public Object GetField(String field) throws Exception {
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        Field f = cls.getField(field);
        return f.get(java.lang.reflect.Modifier.isStatic(f.getModifiers()) ? null : target);
    }

    /**
     * An object implementing the named interface: each call of one of its methods raises
     * <prefix>_event(methodName, args) on ba; the sub's result is returned, or defaultValue when it
     * gives none.
     */
    public Object CreateEvent(final BA ba, String interfaceName, String eventPrefix, final Object defaultValue) throws ClassNotFoundException {
        Class<?> itf = Class.forName(interfaceName);
        final String event = eventPrefix + "_event";
        return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[] {itf}, new InvocationHandler() {
            public Object invoke(Object proxy, Method m, Object[] args) {
                if (m.getDeclaringClass() == Object.class) {
                    if (m.getName().equals("equals"))
                        return proxy == args[0];
                    if (m.getName().equals("hashCode"))
                        return System.identityHashCode(proxy);
                    return interfaceNameOf(proxy);
                }
                Object r = ba.raiseEvent(proxy, event, m.getName(), args == null ? new Object[0] : args);
                return r != null ? r : defaultValue;
            }
        });
    }

    private static String interfaceNameOf(Object proxy) {
        return proxy.getClass().getInterfaces()[0].getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
    }

    private static Exception unwrap(InvocationTargetException e) {
        Throwable t = e.getCause();
        return t instanceof Exception ? (Exception) t : e;
    }

    /**
     * The candidate whose parameters take the arguments most closely (converted[0] gets the
     * arguments ready for it), or null. First only exact and widening matches count; when none
     * fits, any number also converts to any numeric primitive.
     */
    private static Executable best(ArrayList<Executable> candidates, Object[] args, Object[][] converted) {
        for (int pass = 0; pass < 2; pass++) {
            Executable found = null;
            int bestCost = Integer.MAX_VALUE;
            for (Executable e : candidates) {
                Class<?>[] types = e.getParameterTypes();
                if (types.length != args.length)
                    continue;
                Object[] r = new Object[types.length];
                int cost = fit(types, args, pass == 1, r);
                if (cost >= 0 && cost < bestCost) {
                    bestCost = cost;
                    found = e;
                    converted[0] = r;
                }
            }
            if (found != null)
                return found;
        }
        return null;
    }

    /** Fills r with the arguments for these parameter types and returns how far they are from exact, or -1. */
    private static int fit(Class<?>[] types, Object[] args, boolean loose, Object[] r) {
        int cost = 0;
        for (int i = 0; i < types.length; i++) {
            Class<?> t = types[i];
            Object a = args[i];
            if (a == null) {
                if (t.isPrimitive())
                    return -1;
            } else if (t.isPrimitive()) {
                int from = rank(a.getClass()), to = rank(box(t));
                if (t == boolean.class) {
                    if (!(a instanceof Boolean))
                        return -1;
                } else if (from < 0 || to < 0)
                    return -1;
                else if (from > to || (to == 2 && from != 2)) {
                    if (!loose || !(a instanceof Number))
                        return -1;
                    a = narrow((Number) a, t);
                    cost += 10;
                } else
                    cost += to - from;
            } else if (!t.isInstance(a))
                return -1;
            else if (t != a.getClass())
                cost += t == Object.class ? 20 : 1;
            r[i] = a;
        }
        return cost;
    }

    /** Java's widening order: byte 0, short 1, char 2, int 3, long 4, float 5, double 6. */
    private static int rank(Class<?> c) {
        Class<?>[] order = {Byte.class, Short.class, Character.class, Integer.class, Long.class, Float.class, Double.class};
        for (int i = 0; i < order.length; i++)
            if (order[i] == c)
                return i;
        return -1;
    }

    private static Class<?> box(Class<?> p) {
        if (p == int.class) return Integer.class;
        if (p == long.class) return Long.class;
        if (p == float.class) return Float.class;
        if (p == double.class) return Double.class;
        if (p == short.class) return Short.class;
        if (p == byte.class) return Byte.class;
        if (p == char.class) return Character.class;
        return Boolean.class;
    }

    private static Object narrow(Number n, Class<?> t) {
        if (t == int.class) return n.intValue();
        if (t == long.class) return n.longValue();
        if (t == float.class) return n.floatValue();
        if (t == double.class) return n.doubleValue();
        if (t == short.class) return n.shortValue();
        if (t == byte.class) return n.byteValue();
        return (char) n.intValue();
    }
}
