// Stand-in for XUI's B4XView (anywheresoftware.b4a.objects.B4XViewWrapper): wraps any Android View (a panel is a BALayout); nested XUI, B4XBitmapWrapper and B4XFont.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    private View view() {
        return (View) getObject();
    }

    private TextView textView() {
        Object o = getObject();
        if (!(o instanceof TextView))
            throw new RuntimeException("Type does not match (" + o.getClass().getName() + " has no text).");
        return (TextView) o;
    }

    private ViewGroup group() {
        return (ViewGroup) getObject();
    }

    private static B4XViewWrapper wrap(Object o) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(o);
        return w;
    }

    // ---- position and size (pixels) ----

    public int getLeft() { return ViewWrapper.left(view()); }
    public int getTop() { return ViewWrapper.top(view()); }
    public int getWidth() { return ViewWrapper.width(view()); }
    public int getHeight() { return ViewWrapper.height(view()); }
    public void setLeft(int left) { ViewWrapper.setLeft(view(), left); }
    public void setTop(int top) { ViewWrapper.setTop(view(), top); }
    public void setWidth(int width) { ViewWrapper.setWidth(view(), width); }
    public void setHeight(int height) { ViewWrapper.setHeight(view(), height); }

    /** The new bounds hold at once; with a duration the view is drawn moving to them over that time. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        ViewWrapper.setLayoutAnimated(view(), duration, left, top, width, height);
    }

    // ---- children ----

    public void AddView(View view, int left, int top, int width, int height) {
        ViewWrapper.addView(group(), view, left, top, width, height);
    }

    /** Loads the layout file (assets/&lt;name&gt;.layout) into this panel; see LayoutBuilder. */
    public void LoadLayout(String layoutFile, BA ba) {
        LayoutBuilder.loadLayout(layoutFile, ba, group());
    }

    public void RemoveViewFromParent() { ViewWrapper.removeFromParent(view()); }
    public void RemoveAllViews() { group().removeAllViews(); }
    public B4XViewWrapper GetView(int index) { return wrap(group().getChildAt(index)); }

    /** The parent view; not initialized when the view has none. */
    public B4XViewWrapper getParent() {
        ViewParent p = view().getParent();
        return wrap(p instanceof View ? p : null);
    }

    /** All the views under this one, depth first (each view before its children). */
    public BA.IterableList GetAllViewsRecursive() {
        final ArrayList<View> all = new ArrayList<View>();
        collect(group(), all);
        return new BA.IterableList() {
            public Object Get(int index) { return all.get(index); }
            public int getSize() { return all.size(); }
        };
    }

    private static void collect(ViewGroup g, ArrayList<View> out) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            out.add(c);
            if (c instanceof ViewGroup)
                collect((ViewGroup) c, out);
        }
    }

    public void BringToFront() { view().bringToFront(); }
    public void SendToBack() { ViewWrapper.sendToBack(view()); }
    public boolean RequestFocus() { return view().requestFocus(); }

    // ---- scroll views ----

    public B4XViewWrapper getScrollViewInnerPanel() {
        Object o = getObject();
        if (o instanceof ScrollView || o instanceof HorizontalScrollView)
            return wrap(((ViewGroup) o).getChildAt(0));
        throw new RuntimeException("Not a scroll view: " + o.getClass().getName());
    }

    public void setScrollViewContentWidth(int width) { ViewWrapper.setWidth(getScrollViewInnerPanel().view(), width); }
    public void setScrollViewContentHeight(int height) { ViewWrapper.setHeight(getScrollViewInnerPanel().view(), height); }

    // ---- state ----

    public Object getTag() { return view().getTag(); }
    public void setTag(Object tag) { view().setTag(tag); }
    public void setVisible(boolean visible) { ViewWrapper.setVisible(view(), visible); }

    /** Fades in or out over the duration (ms). */
    public void SetVisibleAnimated(int duration, boolean visible) { ViewWrapper.setVisibleAnimated(view(), duration, visible); }

    public boolean getEnabled() { return view().isEnabled(); }
    public void setEnabled(boolean enabled) { view().setEnabled(enabled); }

    // ---- colors and bitmaps ----

    public int getColor() { return ViewWrapper.getColor(view()); }
    public void setColor(int color) { ViewWrapper.setColor(view(), color); }

    /** A background of the color with a border and rounded corners (pixels). */
    public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable g = new GradientDrawable();
        g.setColor(color);
        g.setStroke(borderWidth, borderColor);
        g.setCornerRadius(cornerRadius);
        view().setBackground(g);
    }

    /** An ImageView shows the bitmap; other views get it as their background. */
    public void SetBitmap(Bitmap bitmap) {
        View v = view();
        if (v instanceof ImageView)
            ((ImageView) v).setImageBitmap(bitmap);
        else
            v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
    }

    public B4XBitmapWrapper GetBitmap() {
        B4XBitmapWrapper b = new B4XBitmapWrapper();
        b.setObject(ImageViewWrapper.bitmapOf(view()));
        return b;
    }

    /** The view as it is drawn now, at its size. */
    public B4XBitmapWrapper Snapshot() {
        View v = view();
        int w = Math.max(1, getWidth()), h = Math.max(1, getHeight());
        if (v.getWidth() != w || v.getHeight() != h) {
            v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
        }
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        B4XBitmapWrapper b = new B4XBitmapWrapper();
        b.setObject(bmp);
        return b;
    }

    // ---- text ----

    public String getText() { return textView().getText().toString(); }
    public void setText(CharSequence text) { textView().setText(text); }
    public int getTextColor() { return textView().getCurrentTextColor(); }
    public void setTextColor(int color) { textView().setTextColor(color); }
    public float getTextSize() { return TextViewWrapper.textSize(textView()); }
    public void setTextSize(float size) { textView().setTextSize(size); }

    public B4XFont getFont() {
        TextView tv = textView();
        return B4XFont.create(tv.getTypeface() == null ? Typeface.DEFAULT : tv.getTypeface(), TextViewWrapper.textSize(tv));
    }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = "TOP".equals(vertical) ? Gravity.TOP : "BOTTOM".equals(vertical) ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = "LEFT".equals(horizontal) ? Gravity.LEFT : "RIGHT".equals(horizontal) ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        textView().setGravity(v | h);
    }

    // ==================================================================

    /** XUI: creates panels, loads bitmaps, colors, fonts, message boxes. */
    public static class XUI {
        public static final int Color_Black = Color.BLACK;
        public static final int Color_White = Color.WHITE;
        public static final int Color_Gray = Color.GRAY;
        public static final int Color_Yellow = Color.YELLOW;
        public static final int Color_Transparent = Color.TRANSPARENT;
        public static final int DialogResponse_Positive = -1;
        public static final int DialogResponse_Cancel = -3;
        public static final int DialogResponse_Negative = -2;

        public static int Color_ARGB(int alpha, int r, int g, int b) { return Color.argb(alpha, r, g, b); }
        public static int Color_RGB(int r, int g, int b) { return Color.rgb(r, g, b); }

        /** A new empty panel whose click, long click and touch raise eventName_click / _longclick / _touch(action, x, y) on ba when those subs exist. */
        public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
            BALayout p = new BALayout(ViewWrapper.contextOf(ba));
            ViewWrapper.wireEvents(ba, p, eventName);
            return wrap(p);
        }

        public static float getScale() {
            return BA.applicationContext.getResources().getDisplayMetrics().density;
        }

        public static String getDefaultFolder() {
            return File.getDirInternal();
        }

        /** True when a sub of that name exists in the target (the number of arguments is not checked, as in B4A). */
        public static boolean SubExists(BA ba, Object target, String sub, int numberOfArguments) {
            return BA.subExists(target, sub);
        }

        // ---- bitmaps (dir File.getDirAssets() means the assets; any other dir is a folder) ----

        static InputStream open(String dir, String fileName) throws IOException {
            if (File.getDirAssets().equals(dir)) {
                android.content.res.AssetManager am = BA.applicationContext.getAssets();
                try {
                    return am.open(fileName);
                } catch (IOException e) {
                    return am.open(fileName.toLowerCase(BA.cul));
                }
            }
            return new FileInputStream(new java.io.File(dir, fileName));
        }

        public static Bitmap decode(String dir, String fileName) {
            try {
                InputStream in = open(dir, fileName);
                try {
                    Bitmap b = BitmapFactory.decodeStream(in);
                    if (b == null)
                        throw new RuntimeException("Error loading bitmap: " + fileName);
                    return b;
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        public static B4XBitmapWrapper LoadBitmap(String dir, String fileName) {
            B4XBitmapWrapper b = new B4XBitmapWrapper();
            b.setObject(decode(dir, fileName));
            return b;
        }

        /** Loads the bitmap scaled to width x height (fitting inside them when keepAspectRatio). */
        public static B4XBitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height, boolean keepAspectRatio) {
            return LoadBitmap(dir, fileName).Resize(width, height, keepAspectRatio);
        }

        // ---- fonts ----

        private static Typeface assetFont(String... names) {
            for (String n : names) {
                try {
                    return Typeface.createFromAsset(BA.applicationContext.getAssets(), n);
                } catch (RuntimeException e) {
                    // not in the assets
                }
            }
            return Typeface.DEFAULT;
        }

        /** The FontAwesome asset font when the assets have it, else the default font. */
        public static B4XFont CreateFontAwesome(float size) {
            return B4XFont.create(assetFont("fontawesome-webfont.ttf"), size);
        }

        /** The Material Icons asset font when the assets have it, else the default font. */
        public static B4XFont CreateMaterialIcons(float size) {
            return B4XFont.create(assetFont("materialicons-regular.ttf", "MaterialIcons-Regular.ttf", "materialdesignicons.ttf"), size);
        }

        // ---- message boxes ----

        /**
         * Shows an AlertDialog with the buttons whose texts are not empty. The answer (DialogResponse_Positive,
         * _Cancel or _Negative) is raised on ba as msgbox_result with the returned dialog as the sender.
         */
        public Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive, String cancel,
                String negative, CanvasWrapper.BitmapWrapper icon) {
            Context c = ba.getActivity();
            if (c == null)
                c = Common.mainActivity;
            AlertDialog.Builder b = new AlertDialog.Builder(c).setMessage(message).setTitle(title).setCancelable(true);
            if (icon != null && icon.getObjectOrNull() != null)
                b.setIcon(new android.graphics.drawable.BitmapDrawable(c.getResources(), icon.getObject()));
            return Common.showDialog(b, positive, cancel, negative, (d, which) -> ba.raiseEvent(d, "msgbox_result", which));
        }
    }

    // ==================================================================

    /** B4XBitmap: an android.graphics.Bitmap. */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public double getWidth() { return getObject().getWidth(); }
        public double getHeight() { return getObject().getHeight(); }

        /** A copy scaled to width x height; with keepAspectRatio it fits inside them. */
        public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
            Bitmap b = getObject();
            float w = width, h = height;
            if (keepAspectRatio) {
                float r = Math.min(width / (float) b.getWidth(), height / (float) b.getHeight());
                w = b.getWidth() * r;
                h = b.getHeight() * r;
            }
            B4XBitmapWrapper out = new B4XBitmapWrapper();
            out.setObject(Bitmap.createScaledBitmap(b, Math.max(1, Math.round(w)), Math.max(1, Math.round(h)), true));
            return out;
        }
    }

    // ==================================================================

    /** B4XFont: a Typeface with a size in sp. */
    public static class B4XFont extends AbsObjectWrapper<Typeface> {
        private float size;

        static B4XFont create(Typeface typeface, float size) {
            B4XFont f = new B4XFont();
            f.setObject(typeface);
            f.size = size;
            return f;
        }

        public float getSize() { return size; }
    }
}
