// Stand-in for XUI Views' B4XFloatTextField (custom view B4XFloatTextField): a text field whose hint floats up into a small label above it once the field has text or focus.
package raldadex.minegames;

import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/** b4xfloattextfield2 and brb4xfloattextfield extend it, so the sub table is made for each instance's own class. */
public class b4xfloattextfield extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, null, getClass().getName());
            ba.loadHtSubs(this.getClass());
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xfloattextfield.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public Object _tag = null;
    public B4XViewWrapper _mtextfield = null;
    /** The floating hint, shown above the field while it has text or focus. */
    public B4XViewWrapper _hintlabel = null;
    public String _hinttext = "";
    /** The hint's color while the field has focus and while it has not. */
    public int _hintcolor = 0;
    public int _nonfocusedhintcolor = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _tag = "";
        _mtextfield = new B4XViewWrapper();
        _hintlabel = new B4XViewWrapper();
        _hinttext = "";
        _hintcolor = 0xFF0288D1;
        _nonfocusedhintcolor = 0xFF808080;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    /** The hint is the designer property Hint, else the designer label's text. */
    public String _designercreateview(Object _base, LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _tag = _mbase.getTag() == null ? "" : _mbase.getTag();
        _mbase.setTag(this);
        Object h = _props.valueIgnoringCase("Hint");
        _hinttext = h != null ? BA.ObjectToString(h) : _lbl != null && _lbl.IsInitialized() ? _lbl.getText() : "";
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, "");
        _hintlabel = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l.getObject());
        _hintlabel.setText(BA.ObjectToCharSequence(_hinttext));
        _hintlabel.setTextSize(12);
        EditTextWrapper et = new EditTextWrapper();
        et.Initialize(ba, "tf");
        et.setSingleLine(true);
        et.setHint(_hinttext);
        _mtextfield = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), et.getObject());
        _mbase.AddView((View) _hintlabel.getObject(), 0, 0, 1, 1);
        _mbase.AddView((View) _mtextfield.getObject(), 0, 0, 1, 1);
        ((View) _mtextfield.getObject()).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    _update();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        _base_resize(_mbase.getWidth(), _mbase.getHeight());
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        int hintHeight = (int) (_height * 0.3);
        _hintlabel.SetLayoutAnimated(0, Common.DipToCurrent(4), 0, (int) _width - Common.DipToCurrent(8), hintHeight);
        _mtextfield.SetLayoutAnimated(0, 0, hintHeight, (int) _width, (int) _height - hintHeight);
        _update();
        return "";
    }

    public B4XViewWrapper _gettextfield() throws Exception {
        return _mtextfield;
    }

    /** Shows the hint above the field (with text or focus) or inside it, in the color for the focus state. */
    public String _update() throws Exception {
        EditText et = (EditText) _mtextfield.getObject();
        boolean focused = et.hasFocus();
        boolean floating = focused || et.getText().length() > 0;
        _hintlabel.setVisible(floating);
        _hintlabel.setTextColor(focused ? _hintcolor : _nonfocusedhintcolor);
        et.setHint(floating ? "" : _hinttext);
        et.setHintTextColor(_nonfocusedhintcolor);
        return "";
    }

    public String _tf_textchanged(String _old, String _new) throws Exception {
        _update();
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
