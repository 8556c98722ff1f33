// Stand-in for B4A's Map (anywheresoftware.b4a.objects.collections.Map): a wrapper of a java.util.Map that keeps insertion order.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {

    public void Initialize() {
        setObject(new LinkedHashMap<Object, Object>());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public Object GetDefault(Object key, Object defaultValue) {
        java.util.Map<Object, Object> m = getObject();
        return m.containsKey(key) ? m.get(key) : defaultValue;
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        return at(getObject().keySet().iterator(), index);
    }

    public Object GetValueAt(int index) {
        return at(getObject().values().iterator(), index);
    }

    private static Object at(Iterator<Object> it, int index) {
        if (index < 0)
            throw new IndexOutOfBoundsException("Index: " + index);
        for (int i = 0; i < index; i++)
            it.next();
        return it.next();
    }

    /** The keys in insertion order, as taken now (the map may change while the caller loops). */
    public BA.IterableList Keys() {
        return snapshot(getObject().keySet());
    }

    public BA.IterableList Values() {
        return snapshot(getObject().values());
    }

    /** For the custom views' designer properties: the value of the key in any case, or null (also when the map is not initialized). */
    public Object valueIgnoringCase(String key) {
        if (IsInitialized())
            for (java.util.Map.Entry<Object, Object> e : getObject().entrySet())
                if (String.valueOf(e.getKey()).equalsIgnoreCase(key))
                    return e.getValue();
        return null;
    }

    private static BA.IterableList snapshot(java.util.Collection<Object> items) {
        List l = new List();
        l.setObject(new ArrayList<Object>(items));
        return l;
    }
}
