// Stand-in for the project's variant of XUI Views' B4XFloatTextField (class BRB4XFloatTextField): a floating-hint text field with a clear label (lblClear), a show-password label (lblV) and its own background and border colors for the focused and unfocused states.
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

public class brb4xfloattextfield extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.brb4xfloattextfield");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.brb4xfloattextfield.class).invoke(this, new Object[] {null});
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
    /** Clears the text when clicked (shown while there is text). */
    public B4XViewWrapper _lblclear = null;
    /** Shows or hides a password when clicked (shown for password fields). */
    public B4XViewWrapper _lblv = null;
    public boolean _passwordfield = false;
    public int _backgroundcoloronfocus = 0;
    public int _backgroundcolorofffocus = 0;
    public int _colorborderonfocus = 0;
    public int _colorborderofffocus = 0;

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
        _lblclear = new B4XViewWrapper();
        _lblv = new B4XViewWrapper();
        _passwordfield = false;
        _backgroundcoloronfocus = 0xFFFFFFFF;
        _backgroundcolorofffocus = 0xFFF5F5F5;
        _colorborderonfocus = 0xFF0288D1;
        _colorborderofffocus = 0xFFBDBDBD;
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
        Object h = prop(_props, "Hint", null);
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
        Object pw = prop(_props, "PasswordField", null);
        _passwordfield = pw != null && BA.ObjectToBoolean(pw);
        if (_passwordfield)
            ((EditText) _mtextfield.getObject()).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        _lblclear = _iconlabel("lblClear", "\u2715");
        _lblv = _iconlabel("lblV", "\u25C9");
        _mbase.AddView((View) _hintlabel.getObject(), 0, 0, 1, 1);
        _mbase.AddView((View) _mtextfield.getObject(), 0, 0, 1, 1);
        _mbase.AddView((View) _lblclear.getObject(), 0, 0, 1, 1);
        _mbase.AddView((View) _lblv.getObject(), 0, 0, 1, 1);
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

    static Object prop(anywheresoftware.b4a.objects.collections.Map props, String key, Object def) {
        if (props == null || !props.IsInitialized())
            return def;
        for (java.util.Map.Entry<Object, Object> e : props.getObject().entrySet())
            if (String.valueOf(e.getKey()).equalsIgnoreCase(key))
                return e.getValue();
        return def;
    }

    public B4XViewWrapper _iconlabel(String _eventname, String _text) throws Exception {
        LabelWrapper l = new LabelWrapper();
        l.Initialize(ba, _eventname);
        B4XViewWrapper x = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), l.getObject());
        x.setText(BA.ObjectToCharSequence(_text));
        x.setTextSize(16);
        x.setTextColor(0xFF606060);
        x.SetTextAlignment("CENTER", "CENTER");
        return x;
    }

    public String _base_resize(double _width, double _height) throws Exception {
        int hintHeight = (int) (_height * 0.3);
        int icon = (int) Math.min(_height - hintHeight, Common.DipToCurrent(36));
        int icons = icon * (_passwordfield ? 2 : 1);
        _hintlabel.SetLayoutAnimated(0, Common.DipToCurrent(4), 0, (int) _width - Common.DipToCurrent(8), hintHeight);
        _mtextfield.SetLayoutAnimated(0, 0, hintHeight, (int) Math.max(0, _width - icons), (int) _height - hintHeight);
        _lblclear.SetLayoutAnimated(0, (int) _width - icon, hintHeight, icon, (int) _height - hintHeight);
        _lblv.SetLayoutAnimated(0, (int) _width - icons, hintHeight, icon, (int) _height - hintHeight);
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
        _mbase.SetColorAndBorder(focused ? _backgroundcoloronfocus : _backgroundcolorofffocus, Common.DipToCurrent(1),
                focused ? _colorborderonfocus : _colorborderofffocus, Common.DipToCurrent(5));
        _lblclear.setVisible(et.getText().length() > 0);
        _lblv.setVisible(_passwordfield);
        return "";
    }

    /** vertical: TOP, CENTER or BOTTOM; horizontal: LEFT, CENTER or RIGHT; for the text and the hint. */
    public String _settextalignment(String _vertical, String _horizontal) throws Exception {
        _mtextfield.SetTextAlignment(_vertical, _horizontal);
        _hintlabel.SetTextAlignment("CENTER", _horizontal);
        return "";
    }

    public String _lblclear_click() throws Exception {
        _mtextfield.setText(BA.ObjectToCharSequence(""));
        _update();
        return "";
    }

    /** Toggles between hidden and shown password characters. */
    public String _lblv_click() throws Exception {
        EditText et = (EditText) _mtextfield.getObject();
        boolean hidden = et.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod;
        et.setTransformationMethod(hidden ? null : android.text.method.PasswordTransformationMethod.getInstance());
        et.setSelection(et.getText().length());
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
