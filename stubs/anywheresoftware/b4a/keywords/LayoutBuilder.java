// Stand-in for B4A's LayoutBuilder (anywheresoftware.b4a.keywords.LayoutBuilder): loads the plain-text layout files from the assets, binds the views to the loader's fields, creates custom views and runs the designer scripts.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Layout file: assets/&lt;name lower case&gt;.layout, UTF-8, one view a line, {@code name|type|parent|eventname|props}
 * with props {@code key=value;key=value} (left, top, width, height in dip; text, textsize, textcolor, color, visible,
 * enabled, tag, gravity, bold, hint, inputtype, max, value, image; other keys go to a custom view's props).
 */
public class LayoutBuilder {

    /** A view of the layout as the designer scripts see it. */
    public static class ViewWrapperAndAnchor {
        /**
         * Holds only the wrapper, while B4A's ViewWrapperAndAnchor also carries the view's
         * horizontal and vertical anchor settings from the designer.
         */
        public ViewWrapper<View> vw;

        public ViewWrapperAndAnchor(ViewWrapper<View> vw) {
            this.vw = vw;
        }
    }

    private static double scaleRate;
    /** The size of the parent that the layout is loaded into, and the density, for the auto-scale. */
    private static int parentWidth, parentHeight;
    private static float parentDensity;

    /** The rate of B4A's auto-scale (AutoScaleRate). */
    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** B4A's AutoScaleAll: scale = 1 + rate * ((parent width + height) / (320 dip + 430 dip) - 1), applied to each view's left, top, width, height and text size. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double scale = 1 + scaleRate * ((parentWidth + parentHeight) / (750.0 * parentDensity) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            ViewWrapper<View> w = v.vw;
            w.setLeft((int) Math.round(w.getLeft() * scale));
            w.setTop((int) Math.round(w.getTop() * scale));
            w.setWidth((int) Math.round(w.getWidth() * scale));
            w.setHeight((int) Math.round(w.getHeight() * scale));
            if (w.getObject() instanceof TextView)
                ((TextView) w.getObject()).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) w.getObject()).getTextSize() * scale));
        }
    }

    /** The diagonal of the screen in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        double w = dm.widthPixels / (double) dm.xdpi, h = dm.heightPixels / (double) dm.ydpi;
        return Math.sqrt(w * w + h * h);
    }

    private static class Item {
        String name, type, event;
        LinkedHashMap<String, String> props = new LinkedHashMap<String, String>();
        View view;
        Object custom;
        int widthBeforeScripts, heightBeforeScripts;
    }

    /** Loads the layout into the panel, with ba the loader (its subs get the events, its fields the views). */
    public static LayoutValues loadLayout(String layoutFile, BA ba, ViewGroup parent) {
        Context context = parent.getContext();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        LinkedHashMap<String, Item> items = new LinkedHashMap<String, Item>();
        try {
            // Reads a plain-text file named after the layout with a .layout extension, unlike B4A,
            // which loads the binary .bal files made by its designer.
            BufferedReader r = new BufferedReader(new InputStreamReader(
                    context.getAssets().open(layoutFile.toLowerCase(BA.cul) + ".layout"), StandardCharsets.UTF_8));
            try {
                String line;
                while ((line = r.readLine()) != null) {
                    if (line.endsWith("\r"))
                        line = line.substring(0, line.length() - 1);
                    if (line.trim().length() == 0 || line.trim().startsWith("#"))
                        continue;
                    Item it = createView(line, ba, parent, items, density);
                    items.put(it.name.toLowerCase(BA.cul), it);
                }
            } finally {
                r.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("Layout file not found: " + layoutFile, e);
        }
        Object target = ba.eventsTarget;
        Class<?> targetClass = target != null ? target.getClass() : moduleClass(ba);
        for (Map.Entry<String, Item> e : items.entrySet())
            bindField(targetClass, target, e.getKey(), e.getValue());
        Object callback = target != null ? target : targetClass;
        for (Item it : items.values())
            if (it.custom != null)
                createCustomView(ba, callback, it);

        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        for (Map.Entry<String, Item> e : items.entrySet()) {
            ConcreteViewWrapper w = new ConcreteViewWrapper();
            w.setObject(e.getValue().view);
            views.put(e.getKey(), new ViewWrapperAndAnchor(w));
            e.getValue().widthBeforeScripts = ViewWrapper.width(e.getValue().view);
            e.getValue().heightBeforeScripts = ViewWrapper.height(e.getValue().view);
        }
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = density;
        int width = ViewWrapper.width(parent), height = ViewWrapper.height(parent);
        ViewGroup.LayoutParams plp = parent.getLayoutParams();
        if (width <= 0 && (plp == null || plp.width < 0))
            width = dm.widthPixels;
        if (height <= 0 && (plp == null || plp.height < 0))
            height = dm.heightPixels;
        String pkg = BA.packageName != null ? BA.packageName : packageOf(targetClass != null ? targetClass.getName() : ba.className);
        parentWidth = width;
        parentHeight = height;
        parentDensity = density;
        runScripts(pkg + ".designerscripts.LS_" + layoutFile.toLowerCase(BA.cul), dm.widthPixels <= dm.heightPixels ? "LS_320x480_1" : "LS_480x320_1",
                ba, parent, lv, views, width, height, density);

        for (Item it : items.values())
            if (it.custom != null && (ViewWrapper.width(it.view) != it.widthBeforeScripts || ViewWrapper.height(it.view) != it.heightBeforeScripts))
                baseResize(it);
        return lv;
    }

    // ---- views ----

    private static Item createView(String line, BA ba, ViewGroup root, Map<String, Item> items, float density) {
        String[] f = line.split("\\|", 5);
        Item it = new Item();
        it.name = f[0].trim();
        it.type = f.length > 1 ? f[1].trim() : "Panel";
        String parentName = f.length > 2 ? f[2].trim() : "";
        it.event = f.length > 3 && f[3].trim().length() > 0 ? f[3].trim() : it.name;
        if (f.length > 4)
            for (String kv : f[4].split(";")) {
                int eq = kv.indexOf('=');
                if (eq > 0)
                    it.props.put(kv.substring(0, eq).trim(), kv.substring(eq + 1));
            }
        ViewGroup container = root;
        if (parentName.length() > 0) {
            Item p = items.get(parentName.toLowerCase(BA.cul));
            if (p == null)
                throw new RuntimeException("Layout: parent " + parentName + " of " + it.name + " is not defined before it.");
            container = (ViewGroup) p.view;
            if (container instanceof ScrollView || container instanceof HorizontalScrollView)
                container = (ViewGroup) container.getChildAt(0);
        }
        int left = dip(it.props.get("left"), 0, density), top = dip(it.props.get("top"), 0, density);
        int width = dip(it.props.get("width"), 100, density), height = dip(it.props.get("height"), 40, density);

        String t = it.type.toLowerCase(BA.cul);
        ViewWrapper<?> w;
        if (t.equals("scrollview")) {
            ScrollViewWrapper s = new ScrollViewWrapper();
            s.Initialize2(ba, height, it.event);
            w = s;
        } else if (t.equals("horizontalscrollview")) {
            HorizontalScrollViewWrapper s = new HorizontalScrollViewWrapper();
            s.Initialize(ba, width, it.event);
            w = s;
        } else {
            w = t.equals("panel") ? new PanelWrapper() : t.equals("label") ? new LabelWrapper() : t.equals("button") ? new ButtonWrapper()
                    : t.equals("imageview") ? new ImageViewWrapper() : t.equals("edittext") ? new EditTextWrapper()
                    : t.equals("webview") ? new WebViewWrapper() : t.equals("seekbar") ? new SeekBarWrapper()
                    : t.equals("spinner") ? new SpinnerWrapper() : null;
            if (w != null)
                w.Initialize(ba, it.event);
        }
        if (w != null)
            it.view = (View) w.getObject();
        else {
            try {
                it.custom = Class.forName(it.type).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Layout: unknown view type " + it.type, e);
            }
            it.view = new BALayout(root.getContext());
        }
        ViewWrapper.addView(container, it.view, left, top, width, height);
        applyProps(it.view, it.props);
        return it;
    }

    private static int dip(String value, double def, float density) {
        double d = value == null || value.trim().length() == 0 ? def : Double.parseDouble(value.trim());
        return (int) Math.round(d * density);
    }

    private static void applyProps(View v, Map<String, String> props) {
        for (Map.Entry<String, String> e : props.entrySet()) {
            String k = e.getKey().toLowerCase(BA.cul), val = e.getValue();
            if (k.equals("color"))
                v.setBackgroundColor(Color.parseColor(val.trim()));
            else if (k.equals("visible"))
                v.setVisibility(Boolean.parseBoolean(val.trim()) ? View.VISIBLE : View.GONE);
            else if (k.equals("enabled"))
                v.setEnabled(Boolean.parseBoolean(val.trim()));
            else if (k.equals("tag"))
                v.setTag(val);
            else if (k.equals("image")) {
                android.graphics.Bitmap b = B4XViewWrapper.XUI.decode(File.getDirAssets(), val.trim());
                if (v instanceof ImageView)
                    ((ImageView) v).setImageBitmap(b);
                else
                    v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), b));
            } else if (v instanceof SeekBar && k.equals("max"))
                ((SeekBar) v).setMax(Integer.parseInt(val.trim()));
            else if (v instanceof SeekBar && k.equals("value"))
                ((SeekBar) v).setProgress(Integer.parseInt(val.trim()));
            else if (v instanceof TextView)
                applyTextProp((TextView) v, k, val);
        }
    }

    private static void applyTextProp(TextView tv, String k, String val) {
        if (k.equals("text"))
            tv.setText(val);
        else if (k.equals("textsize"))
            tv.setTextSize(Float.parseFloat(val.trim()));
        else if (k.equals("textcolor"))
            tv.setTextColor(Color.parseColor(val.trim()));
        else if (k.equals("bold"))
            tv.setTypeface(Boolean.parseBoolean(val.trim()) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        else if (k.equals("gravity"))
            tv.setGravity(gravity(val));
        else if (tv instanceof EditText && k.equals("hint"))
            tv.setHint(val);
        else if (tv instanceof EditText && k.equals("inputtype")) {
            String it = val.trim().toLowerCase(BA.cul);
            tv.setInputType(it.equals("number") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
                    : it.equals("password") ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        }
    }

    /** center, left, right, top, bottom, combined with '+'. "center" alone centers both ways. */
    private static int gravity(String value) {
        int h = 0, v = 0;
        for (String p : value.trim().toLowerCase(BA.cul).split("\\+")) {
            p = p.trim();
            if (p.equals("left"))
                h = Gravity.LEFT;
            else if (p.equals("right"))
                h = Gravity.RIGHT;
            else if (p.equals("top"))
                v = Gravity.TOP;
            else if (p.equals("bottom"))
                v = Gravity.BOTTOM;
        }
        if (h == 0)
            h = Gravity.CENTER_HORIZONTAL;
        if (v == 0)
            v = Gravity.CENTER_VERTICAL;
        return h | v;
    }

    // ---- fields ----

    private static Class<?> moduleClass(BA ba) {
        try {
            return ba.className == null ? null : Class.forName(ba.className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static String packageOf(String className) {
        int i = className.lastIndexOf('.');
        return i < 0 ? "" : className.substring(0, i);
    }

    /** The field _&lt;name&gt; of the loader gets the custom view instance or a wrapper of its own type around the view. */
    private static void bindField(Class<?> cls, Object target, String lowerName, Item it) {
        Field field = null;
        for (Class<?> c = cls; c != null && c != Object.class && field == null; c = c.getSuperclass()) {
            try {
                field = c.getDeclaredField("_" + lowerName);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        if (field == null || (target == null && !Modifier.isStatic(field.getModifiers())))
            return;
        Class<?> type = field.getType();
        Object value;
        if (it.custom != null && type.isInstance(it.custom))
            value = it.custom;
        else if (type.isInstance(it.view))
            value = it.view;
        else if (AbsObjectWrapper.class.isAssignableFrom(type))
            value = wrapperOf(type, it.view);
        else
            return;
        try {
            field.setAccessible(true);
            field.set(Modifier.isStatic(field.getModifiers()) ? null : target, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object wrapperOf(Class<?> type, Object object) {
        try {
            return AbsObjectWrapper.ConvertToWrapper(type.getDeclaredConstructor().newInstance(), object);
        } catch (Exception e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }

    /** The object itself when the parameter takes it, else a wrapper of the parameter's type around it. */
    private static Object argument(Class<?> type, Object object) {
        if (type.isInstance(object))
            return object;
        if (AbsObjectWrapper.class.isAssignableFrom(type))
            return wrapperOf(type, object);
        throw new RuntimeException("Cannot pass " + object.getClass().getName() + " as " + type.getName());
    }

    // ---- custom views ----

    private static Method method(Class<?> cls, int params, String... names) {
        for (Method m : cls.getMethods())
            if (m.getParameterTypes().length == params)
                for (String n : names)
                    if (m.getName().equalsIgnoreCase(n))
                        return m;
        return null;
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            throw c instanceof RuntimeException ? (RuntimeException) c : new RuntimeException(c);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * _initialize(ba, callback, eventName), then _designercreateview(base, label, props): base is the panel
     * placed by the layout, label a Label with the text properties, props the layout's properties.
     */
    private static void createCustomView(BA ba, Object callback, Item it) {
        Class<?> cls = it.custom.getClass();
        Method init = method(cls, 3, "_initialize");
        if (init == null)
            throw new RuntimeException(cls.getName() + " has no _initialize(BA, Object, String).");
        invoke(init, it.custom, ba, callback, it.event);

        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        applyProps(lbl.getObject(), textProps(it.props));

        Method create = method(cls, 3, "_designercreateview", "designercreateview");
        if (create == null)
            throw new RuntimeException(cls.getName() + " has no _designercreateview(base, label, props).");
        Class<?>[] types = create.getParameterTypes();
        Object props;
        if (types[2].isAssignableFrom(HashMap.class))
            props = propsMap(it.props);
        else {
            anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
            m.Initialize();
            for (Map.Entry<String, Object> e : propsMap(it.props).entrySet())
                m.Put(e.getKey(), e.getValue());
            props = argument(types[2], m.getObject());
        }
        invoke(create, it.custom, argument(types[0], it.view), argument(types[1], lbl.getObject()), props);
    }

    private static Map<String, String> textProps(Map<String, String> props) {
        LinkedHashMap<String, String> m = new LinkedHashMap<String, String>();
        for (Map.Entry<String, String> e : props.entrySet()) {
            String k = e.getKey().toLowerCase(BA.cul);
            if (k.equals("text") || k.equals("textsize") || k.equals("textcolor") || k.equals("bold") || k.equals("gravity"))
                m.put(k, e.getValue());
        }
        return m;
    }

    /** The layout's properties as values: true/false as Boolean, #AARRGGBB as an int color, the rest as text. */
    private static HashMap<String, Object> propsMap(Map<String, String> props) {
        HashMap<String, Object> m = new HashMap<String, Object>();
        for (Map.Entry<String, String> e : props.entrySet()) {
            String v = e.getValue().trim();
            Object value = e.getValue();
            if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false"))
                value = Boolean.valueOf(v.toLowerCase(BA.cul));
            else if (v.matches("#[0-9A-Fa-f]{6}([0-9A-Fa-f]{2})?"))
                value = Color.parseColor(v);
            m.put(e.getKey(), value);
        }
        return m;
    }

    /** After a script changed a custom view's base size: _base_resize(width, height) when the view has it. */
    private static void baseResize(Item it) {
        Method m = method(it.custom.getClass(), 2, "_base_resize");
        if (m == null)
            return;
        Class<?>[] t = m.getParameterTypes();
        invoke(m, it.custom, number(t[0], ViewWrapper.width(it.view)), number(t[1], ViewWrapper.height(it.view)));
    }

    private static Object number(Class<?> t, int value) {
        if (t == int.class || t == Integer.class)
            return value;
        if (t == float.class || t == Float.class)
            return (float) value;
        return (double) value;
    }

    // ---- designer scripts ----

    /** Runs LS_general and then the variant of the screen's orientation, or the script's only variant (as B4A takes the nearest). */
    private static void runScripts(String className, String variant, BA ba, View parent, LayoutValues lv,
            LinkedHashMap<String, ViewWrapperAndAnchor> views, int width, int height, float scale) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        String other = variant.equals("LS_320x480_1") ? "LS_480x320_1" : "LS_320x480_1";
        boolean ranVariant = false;
        for (String name : new String[] {"LS_general", variant, other}) {
            Method m = null;
            for (Method c : cls.getMethods())
                if (c.getName().equals(name) && Modifier.isStatic(c.getModifiers()))
                    m = c;
            if (m == null || (name.equals(other) && ranVariant))
                continue;
            ranVariant = !name.equals("LS_general");
            if (m.getParameterTypes().length == 8)
                invoke(m, null, ba, parent, lv, new HashMap<Object, Object>(), views, width, height, scale);
            else
                invoke(m, null, views, width, height, scale);
        }
    }
}
