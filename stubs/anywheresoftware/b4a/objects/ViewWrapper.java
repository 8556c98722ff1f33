// Stand-in for B4A's ViewWrapper (anywheresoftware.b4a.objects.ViewWrapper): the base of the view wrappers; position and size in pixels through BALayout.LayoutParams, events raised by event name.
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.WeakHashMap;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {

    /** Creates the view; each concrete wrapper makes its own kind. */
    protected T newView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " cannot create a view.");
    }

    /** Creates the view and wires its events to the subs eventName_click, eventName_longclick ... of ba. */
    public void Initialize(BA ba, String eventName) {
        setObject(newView(contextOf(ba)));
        wireEvents(ba, getObject(), eventName);
    }

    public int getLeft() { return left(getObject()); }
    public int getTop() { return top(getObject()); }
    public int getWidth() { return width(getObject()); }
    public int getHeight() { return height(getObject()); }
    public void setLeft(int left) { setLeft(getObject(), left); }
    public void setTop(int top) { setTop(getObject(), top); }
    public void setWidth(int width) { setWidth(getObject(), width); }
    public void setHeight(int height) { setHeight(getObject(), height); }

    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLayoutAnimated(getObject(), duration, left, top, width, height);
    }

    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public void setVisible(boolean visible) { setVisible(getObject(), visible); }
    public void setEnabled(boolean enabled) { getObject().setEnabled(enabled); }
    public void setColor(int color) { setColor(getObject(), color); }

    /** Shows the bitmap as the view's background, stretched to its size. */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new android.graphics.drawable.BitmapDrawable(getObject().getResources(), bitmap));
    }

    /** Padding as {left, top, right, bottom} in pixels. */
    public void setPadding(int[] p) { getObject().setPadding(p[0], p[1], p[2], p[3]); }

    public void Invalidate() { getObject().invalidate(); }

    // ------------------------------------------------------------------
    // Shared by all the view wrappers, B4XViewWrapper and the layout loader.

    public static Context contextOf(BA ba) {
        if (ba != null) {
            if (ba.getActivity() != null)
                return ba.getActivity();
            if (ba.context != null)
                return ba.context;
        }
        return BA.applicationContext;
    }

    public static int left(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : v.getLeft();
    }

    public static int top(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : v.getTop();
    }

    public static int width(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // a view that fills its parent and is not laid out yet (a scroll view's panel) is as wide as the parent
        if (lp != null && lp.width == ViewGroup.LayoutParams.MATCH_PARENT && v.getWidth() == 0 && v.getParent() instanceof View)
            return width((View) v.getParent());
        return lp != null && lp.width >= 0 ? lp.width : v.getWidth();
    }

    public static int height(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        return lp != null && lp.height >= 0 ? lp.height : v.getHeight();
    }

    /** The view's layout params; a view that has none gets BALayout params holding its current bounds. */
    private static ViewGroup.LayoutParams params(View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null)
            lp = new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
        return lp;
    }

    public static void setLeft(View v, int left) {
        ViewGroup.LayoutParams lp = params(v);
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).left = left;
        v.setLayoutParams(lp);
    }

    public static void setTop(View v, int top) {
        ViewGroup.LayoutParams lp = params(v);
        if (lp instanceof BALayout.LayoutParams)
            ((BALayout.LayoutParams) lp).top = top;
        v.setLayoutParams(lp);
    }

    public static void setWidth(View v, int width) {
        ViewGroup.LayoutParams lp = params(v);
        lp.width = width;
        v.setLayoutParams(lp);
    }

    public static void setHeight(View v, int height) {
        ViewGroup.LayoutParams lp = params(v);
        lp.height = height;
        v.setLayoutParams(lp);
    }

    private static final WeakHashMap<View, Animator> layoutAnimations = new WeakHashMap<View, Animator>();
    private static final WeakHashMap<View, Animator> visibleAnimations = new WeakHashMap<View, Animator>();

    /**
     * Sets the bounds at once (so that the getters return the target right away); with a duration the view
     * is drawn moving and scaling from where it was to the target over that time.
     */
    public static void setLayoutAnimated(final View v, int duration, int left, int top, int width, int height) {
        float fromX = left(v) + v.getTranslationX(), fromY = top(v) + v.getTranslationY();
        float fromW = width(v) * v.getScaleX(), fromH = height(v) * v.getScaleY();
        Animator old = layoutAnimations.remove(v);
        if (old != null)
            old.cancel();
        ViewGroup.LayoutParams lp = params(v);
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        }
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
        resetTransform(v);
        if (duration <= 0 || v.getParent() == null
                || (fromX == left && fromY == top && fromW == width && fromH == height))
            return;
        final float dx = fromX - left, dy = fromY - top;
        final float sx = width > 0 ? fromW / width : 1f, sy = height > 0 ? fromH / height : 1f;
        v.setPivotX(0);
        v.setPivotY(0);
        final ValueAnimator a = ValueAnimator.ofFloat(1f, 0f);
        a.setDuration(duration);
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (Float) animation.getAnimatedValue();
                v.setTranslationX(dx * f);
                v.setTranslationY(dy * f);
                v.setScaleX(1f + (sx - 1f) * f);
                v.setScaleY(1f + (sy - 1f) * f);
            }
        });
        a.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resetTransform(v);
                if (layoutAnimations.get(v) == a)
                    layoutAnimations.remove(v);
            }
        });
        v.setTranslationX(dx);
        v.setTranslationY(dy);
        v.setScaleX(sx);
        v.setScaleY(sy);
        layoutAnimations.put(v, a);
        a.start();
    }

    private static void resetTransform(View v) {
        v.setTranslationX(0);
        v.setTranslationY(0);
        v.setScaleX(1f);
        v.setScaleY(1f);
    }

    public static void setVisible(View v, boolean visible) {
        Animator old = visibleAnimations.remove(v);
        if (old != null)
            old.cancel();
        v.setAlpha(1f);
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over the duration; a hidden view is GONE once the fade ends. */
    public static void setVisibleAnimated(final View v, int duration, final boolean visible) {
        Animator old = visibleAnimations.remove(v);
        if (old != null)
            old.cancel();
        if (duration <= 0 || v.getParent() == null) {
            setVisible(v, visible);
            return;
        }
        if (visible && v.getVisibility() != View.VISIBLE) {
            v.setAlpha(0f);
            v.setVisibility(View.VISIBLE);
        } else if (!visible && v.getVisibility() != View.VISIBLE)
            return;
        final ObjectAnimator a = ObjectAnimator.ofFloat(v, View.ALPHA, visible ? 1f : 0f);
        a.setDuration(duration);
        a.addListener(new AnimatorListenerAdapter() {
            boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (visibleAnimations.get(v) == a)
                    visibleAnimations.remove(v);
                if (canceled)
                    return;
                if (!visible)
                    v.setVisibility(View.GONE);
                v.setAlpha(1f);
            }
        });
        visibleAnimations.put(v, a);
        a.start();
    }

    /** A plain color background; a rounded/bordered background (SetColorAndBorder) keeps its border. */
    public static void setColor(View v, int color) {
        Drawable d = v.getBackground();
        if (d instanceof GradientDrawable) {
            ((GradientDrawable) d.mutate()).setColor(color);
            v.invalidate();
        } else
            v.setBackgroundColor(color);
    }

    public static int getColor(View v) {
        Drawable d = v.getBackground();
        if (d instanceof ColorDrawable)
            return ((ColorDrawable) d).getColor();
        if (d instanceof GradientDrawable && Build.VERSION.SDK_INT >= 24 && ((GradientDrawable) d).getColor() != null)
            return ((GradientDrawable) d).getColor().getDefaultColor();
        return 0;
    }

    public static void removeFromParent(View v) {
        ViewParent p = v.getParent();
        if (p instanceof ViewGroup)
            ((ViewGroup) p).removeView(v);
    }

    public static void sendToBack(View v) {
        ViewParent p = v.getParent();
        if (p instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) p;
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            g.removeView(v);
            g.addView(v, 0, lp);
        }
    }

    /** Adds the child to the panel at the given pixel bounds. */
    public static void addView(ViewGroup parent, View child, int left, int top, int width, int height) {
        parent.addView(child, new BALayout.LayoutParams(left, top, width, height));
    }

    // ------------------------------------------------------------------
    // Events: each listener is set only when the sub exists, so that views without subs let touches through.

    /**
     * Wires the view's events to subs of ba named eventName_click, _longclick, _touch (panels),
     * _valuechanged (SeekBar), _itemclick (Spinner), _textchanged / _enterpressed (EditText),
     * _scrollchanged (scroll views: (y) for a vertical one, else (x, y), which a sub with one parameter takes as (x)).
     * The sender of each event is the view.
     */
    public static void wireEvents(final BA ba, final View v, String eventName) {
        if (ba == null || eventName == null || eventName.length() == 0)
            return;
        final String e = eventName.toLowerCase(BA.cul);
        boolean click = ba.subExists(e + "_click"), longClick = ba.subExists(e + "_longclick");
        if (!(v instanceof AdapterView)) {
            if (click)
                v.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        ba.raiseEventFromUI(v, e + "_click");
                    }
                });
            if (longClick)
                v.setOnLongClickListener(new View.OnLongClickListener() {
                    public boolean onLongClick(View view) {
                        ba.raiseEventFromUI(v, e + "_longclick");
                        return true;
                    }
                });
        }
        if (v instanceof BALayout && ba.subExists(e + "_touch")) {
            final boolean consume = !click && !longClick;
            v.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View view, MotionEvent ev) {
                    ba.raiseEventFromUI(v, e + "_touch", ev.getActionMasked(), ev.getX(), ev.getY());
                    return consume;
                }
            });
        }
        if (v instanceof SeekBar && ba.subExists(e + "_valuechanged"))
            ((SeekBar) v).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    ba.raiseEventFromUI(v, e + "_valuechanged", progress, fromUser);
                }

                public void onStartTrackingTouch(SeekBar s) {
                }

                public void onStopTrackingTouch(SeekBar s) {
                }
            });
        if (v instanceof SpinnerWrapper.B4ASpinner && ba.subExists(e + "_itemclick"))
            ((SpinnerWrapper.B4ASpinner) v).setItemClickEvent(ba, e + "_itemclick");
        if (v instanceof EditText) {
            if (ba.subExists(e + "_textchanged"))
                ((EditText) v).addTextChangedListener(new TextWatcher() {
                    String old = "";

                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        old = s.toString();
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        ba.raiseEventFromUI(v, e + "_textchanged", old, s.toString());
                    }
                });
            if (ba.subExists(e + "_enterpressed"))
                ((EditText) v).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    public boolean onEditorAction(TextView t, int actionId, KeyEvent event) {
                        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
                            return false;
                        ba.raiseEventFromUI(v, e + "_enterpressed");
                        return false;
                    }
                });
        }
        if (ba.subExists(e + "_scrollchanged"))
            v.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                    ba.raiseEventFromUI(v, e + "_scrollchanged", v instanceof ScrollView ? new Object[] {y} : new Object[] {x, y});
                }
            });
    }
}
