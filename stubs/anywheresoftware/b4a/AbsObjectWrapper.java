// Stand-in for B4A's AbsObjectWrapper: the base of every wrapper that holds one Android or Java object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> {
    private T object;

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Wraps the object o (or the object of another wrapper) in the given wrapper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <W> W ConvertToWrapper(W wrapper, Object o) {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper) o).getObjectOrNull();
        ((AbsObjectWrapper) wrapper).setObject(o);
        return wrapper;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof AbsObjectWrapper)
            o = ((AbsObjectWrapper<?>) o).object;
        return object == null ? o == null : object.equals(o);
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    @Override
    public String toString() {
        return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : String.valueOf(object);
    }
}
