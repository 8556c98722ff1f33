// Stand-in for XUI Views' B4XSwitch (custom view B4XSwitch): an on/off switch (track and thumb) drawn in its base panel; a click toggles it and raises <EventName>_ValueChanged(Value) with the switch as Sender.
package raldadex.minegames;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Draws an off/on switch in the designer's base panel: a rounded track and an oval thumb, both
 * plain panels with GradientDrawable backgrounds, sized from the base (thumb diameter d = min(0.8
 * × height, width / 2.2), track 2d wide), plus a clear panel on top that takes the clicks. A click
 * while the base is enabled flips the value, slides the thumb over 150 ms and raises ValueChanged
 * through the callback; setvalue and a resize redraw at once without an event.
 */
public class b4xswitch extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xswitch");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xswitch.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    /** The designer's Tag (the base's own Tag holds this instance). */
    public Object _tag = null;
    public boolean _mvalue = false;
    public B4XViewWrapper _track = null;
    public B4XViewWrapper _thumb = null;
    public B4XViewWrapper _touchpanel = null;
    public int _oncolor = 0;
    public int _offcolor = 0;
    public int _thumbcolor = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _tag = "";
        _mvalue = false;
        _track = new B4XViewWrapper();
        _thumb = new B4XViewWrapper();
        _touchpanel = new B4XViewWrapper();
        _oncolor = 0xFF4CAF50;
        _offcolor = 0xFF9E9E9E;
        _thumbcolor = 0xFFFAFAFA;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl,
            anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _tag = _mbase.getTag() == null ? "" : _mbase.getTag();
        _mbase.setTag(this);
        Object v = _props.valueIgnoringCase("Value");
        if (v != null)
            _mvalue = BA.ObjectToBoolean(v);
        Object c = _props.valueIgnoringCase("OnColor");
        if (c != null)
            _oncolor = (int) BA.ObjectToLongNumber(c);
        c = _props.valueIgnoringCase("OffColor");
        if (c != null)
            _offcolor = (int) BA.ObjectToLongNumber(c);
        _track = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _thumb = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _touchpanel = B4XViewWrapper.XUI.CreatePanel(ba, "TouchPanel");
        _mbase.AddView((View) _track.getObject(), 0, 0, 1, 1);
        _mbase.AddView((View) _thumb.getObject(), 0, 0, 1, 1);
        _mbase.AddView((View) _touchpanel.getObject(), 0, 0, _mbase.getWidth(), _mbase.getHeight());
        _draw(0);
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        _touchpanel.SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
        _draw(0);
        return "";
    }

    /** Places the track in the middle of the base and the thumb at the track's left (off) or right (on) end. */
    public String _draw(int _duration) throws Exception {
        int w = _mbase.getWidth(), h = _mbase.getHeight();
        int d = (int) Math.max(1, Math.min(h * 0.8, w / 2.2));
        int trackWidth = d * 2, trackHeight = (int) Math.max(1, d * 0.6);
        int left = (w - trackWidth) / 2, top = (h - d) / 2;
        GradientDrawable t = new GradientDrawable();
        t.setColor(_mvalue ? _oncolor : _offcolor);
        t.setCornerRadius(trackHeight / 2f);
        ((View) _track.getObject()).setBackground(t);
        _track.SetLayoutAnimated(0, left, top + (d - trackHeight) / 2, trackWidth, trackHeight);
        GradientDrawable th = new GradientDrawable();
        th.setShape(GradientDrawable.OVAL);
        th.setColor(_thumbcolor);
        th.setStroke(Common.DipToCurrent(1), 0x40000000);
        ((View) _thumb.getObject()).setBackground(th);
        _thumb.SetLayoutAnimated(_duration, _mvalue ? left + trackWidth - d : left, top, d, d);
        return "";
    }

    public boolean _getvalue() throws Exception {
        return _mvalue;
    }

    /** Sets the value without raising ValueChanged. */
    public String _setvalue(boolean _b) throws Exception {
        if (_b == _mvalue)
            return "";
        _mvalue = _b;
        _draw(0);
        return "";
    }

    public String _touchpanel_click() throws Exception {
        if (!_mbase.getEnabled())
            return "";
        _mvalue = !_mvalue;
        _draw(150);
        Common.raiseOnCallBack(ba, _mcallback, _meventname + "_ValueChanged", _mvalue);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
