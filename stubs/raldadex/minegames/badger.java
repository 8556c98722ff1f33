// Stand-in for the Badger class (badge helper): SetBadge puts a round red badge with a number at the top right corner of a panel (0 removes it); GetBadge returns the number shown.
package raldadex.minegames;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.util.WeakHashMap;

public class badger extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.badger");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.badger.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    /** The badge label of each view that has one. */
    public WeakHashMap<View, TextView> _badges = null;
    public int _badgecolor = 0;
    public int _textcolor = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _badges = new WeakHashMap<View, TextView>();
        _badgecolor = 0xFFE53935;
        _textcolor = 0xFFFFFFFF;
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * Shows value in a badge of diameter size (pixels), margin pixels in from the top right corner of the view
     * (a panel); a value of 0 or less removes the badge.
     */
    public String _setbadge(B4XViewWrapper _view, int _value, int _margin, int _size) throws Exception {
        View v = (View) _view.getObject();
        TextView badge = _badges.get(v);
        if (_value <= 0) {
            if (badge != null) {
                B4XViewWrapper b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), badge);
                b.RemoveViewFromParent();
                _badges.remove(v);
            }
            return "";
        }
        if (badge == null) {
            LabelWrapper l = new LabelWrapper();
            l.Initialize(ba, "");
            badge = (TextView) l.getObject();
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.OVAL);
            bg.setColor(_badgecolor);
            badge.setBackground(bg);
            badge.setTextColor(_textcolor);
            badge.setTypeface(Typeface.DEFAULT_BOLD);
            badge.setGravity(android.view.Gravity.CENTER);
            badge.setIncludeFontPadding(false);
            _badges.put(v, badge);
        }
        B4XViewWrapper b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), badge);
        b.setText(BA.ObjectToCharSequence(_value > 99 ? "99+" : BA.NumberToString(_value)));
        b.setTag(_value);
        // text height about half the badge (the size is in pixels, TextSize in sp)
        b.setTextSize((float) (_size * 0.5 / v.getResources().getDisplayMetrics().scaledDensity));
        int left = _view.getWidth() - _margin - _size, top = _margin;
        if (badge.getParent() == null) {
            if (v instanceof ViewGroup)
                _view.AddView(badge, left, top, _size, _size);
            else
                _view.getParent().AddView(badge, _view.getLeft() + left, _view.getTop() + top, _size, _size);
        } else if (badge.getParent() == v)
            b.SetLayoutAnimated(0, left, top, _size, _size);
        else
            b.SetLayoutAnimated(0, _view.getLeft() + left, _view.getTop() + top, _size, _size);
        b.BringToFront();
        return "";
    }

    /** The number in the view's badge, 0 when it has none. */
    public int _getbadge(B4XViewWrapper _view) throws Exception {
        if (!_view.IsInitialized())
            return 0;
        TextView badge = _badges.get((View) _view.getObject());
        return badge == null ? 0 : (int) BA.ObjectToNumber(badge.getTag());
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
