// Stand-in for XUI Views' SwiftButton (custom view SwiftButton): a raised button drawn in its base panel (primary face over a secondary edge) with its text in xLBL; it is pressed down while touched and raises <EventName>_Click.
package raldadex.minegames;

import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Draws a raised button inside the designer's base panel, with a rounded face panel and a centered
 * label. _draw paints the base in the secondary color and the face in the primary color, and makes
 * the face sideheight shorter than the base; while pressed, the face moves down by sideheight, so
 * the edge shows above it instead of below. The touch handler presses the button on ACTION_DOWN
 * and keeps it pressed only while a move stays inside the base. Any other action releases it, and
 * _draw runs only when that state changes. A click raises EventName_Click on the callback given to
 * _initialize, which must run before _designercreateview.
 */
public class swiftbutton extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.swiftbutton");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.swiftbutton.class).invoke(this, new Object[] {null});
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
    /** The face of the button (primary color) and its label. */
    public B4XViewWrapper _face = null;
    public B4XViewWrapper _xlbl = null;
    public int _primarycolor = 0;
    public int _secondarycolor = 0;
    public int _sideheight = 0;
    public int _cornerradius = 0;
    public boolean _pressed = false;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _tag = "";
        _face = new B4XViewWrapper();
        _xlbl = new B4XViewWrapper();
        _primarycolor = 0xFF3498DB;
        _secondarycolor = 0xFF2375AB;
        _sideheight = Common.DipToCurrent(4);
        _cornerradius = Common.DipToCurrent(6);
        _pressed = false;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    /** The text, its size and color come from the designer label; PrimaryColor / SecondaryColor from the properties. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _tag = _mbase.getTag() == null ? "" : _mbase.getTag();
        _mbase.setTag(this);
        Object c = _props.valueIgnoringCase("PrimaryColor");
        if (c != null)
            _primarycolor = (int) BA.ObjectToLongNumber(c);
        c = _props.valueIgnoringCase("SecondaryColor");
        if (c != null)
            _secondarycolor = (int) BA.ObjectToLongNumber(c);
        _face = B4XViewWrapper.XUI.CreatePanel(ba, "");
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        _xlbl = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
        _xlbl.setTextColor(0xFFFFFFFF);
        _xlbl.setTextSize(16);
        if (_lbl != null && _lbl.IsInitialized()) {
            TextView d = (TextView) _lbl.getObject();
            _xlbl.setText(d.getText());
            if (_props.valueIgnoringCase("textsize") != null)
                _xlbl.setTextSize(_lbl.getTextSize());
            if (_props.valueIgnoringCase("textcolor") != null)
                _xlbl.setTextColor(d.getCurrentTextColor());
            ((TextView) _xlbl.getObject()).setTypeface(d.getTypeface());
        }
        _xlbl.SetTextAlignment("CENTER", "CENTER");
        _face.AddView((View) _xlbl.getObject(), 0, 0, 1, 1);
        _mbase.AddView((View) _face.getObject(), 0, 0, 1, 1);
        // the base gets the touches (pressed look) and the clicks of the whole button
        anywheresoftware.b4a.objects.ViewWrapper.wireEvents(ba, (View) _mbase.getObject(), "mBase");
        _setcolors(_primarycolor, _secondarycolor);
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        _draw();
        return "";
    }

    /** Primary is the face color, secondary the color of the edge under it. */
    public String _setcolors(int _primary, int _secondary) throws Exception {
        _primarycolor = _primary;
        _secondarycolor = _secondary;
        _draw();
        return "";
    }

    public String _draw() throws Exception {
        int w = _mbase.getWidth(), h = _mbase.getHeight();
        GradientDrawable edge = new GradientDrawable();
        edge.setColor(_secondarycolor);
        edge.setCornerRadius(_cornerradius);
        ((View) _mbase.getObject()).setBackground(edge);
        GradientDrawable face = new GradientDrawable();
        face.setColor(_primarycolor);
        face.setCornerRadius(_cornerradius);
        ((View) _face.getObject()).setBackground(face);
        int faceHeight = Math.max(0, h - _sideheight);
        _face.SetLayoutAnimated(0, 0, _pressed ? _sideheight : 0, w, faceHeight);
        _xlbl.SetLayoutAnimated(0, 0, 0, w, faceHeight);
        return "";
    }

    /** Down presses the face onto the edge; up, cancel or leaving the button releases it. */
    public String _mbase_touch(int _action, float _x, float _y) throws Exception {
        boolean inside = _x >= 0 && _y >= 0 && _x <= _mbase.getWidth() && _y <= _mbase.getHeight();
        boolean pressed = _action == MotionEvent.ACTION_DOWN || (_action == MotionEvent.ACTION_MOVE && _pressed && inside);
        if (pressed != _pressed) {
            _pressed = pressed;
            _draw();
        }
        return "";
    }

    public String _mbase_click() throws Exception {
        Common.raiseOnCallBack(ba, _mcallback, _meventname + "_Click");
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
