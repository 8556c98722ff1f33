// Stand-in for the project's variant of XUI Views' B4XFloatTextField (class BRB4XFloatTextField): a floating-hint text field with a clear label (lblClear), a show-password label (lblV) and its own background and border colors for the focused and unfocused states.
package raldadex.minegames;

import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class brb4xfloattextfield extends b4xfloattextfield {
    /** Clears the text when clicked (shown while there is text). */
    public B4XViewWrapper _lblclear = null;
    /** Shows or hides a password when clicked (shown for password fields). */
    public B4XViewWrapper _lblv = null;
    public boolean _passwordfield = false;
    public int _backgroundcoloronfocus = 0;
    public int _backgroundcolorofffocus = 0;
    public int _colorborderonfocus = 0;
    public int _colorborderofffocus = 0;

    @Override
    public String _class_globals() throws Exception {
        super._class_globals();
        _lblclear = new B4XViewWrapper();
        _lblv = new B4XViewWrapper();
        _passwordfield = false;
        _backgroundcoloronfocus = 0xFFFFFFFF;
        _backgroundcolorofffocus = 0xFFF5F5F5;
        _colorborderonfocus = 0xFF0288D1;
        _colorborderofffocus = 0xFFBDBDBD;
        return "";
    }

    /** The designer property PasswordField makes it a password field. The two labels sit over the field's right end. */
    @Override
    public String _designercreateview(Object _base, LabelWrapper _lbl, anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        Object pw = _props.valueIgnoringCase("PasswordField");
        _passwordfield = pw != null && BA.ObjectToBoolean(pw);
        _lblclear = _iconlabel("lblClear", "\u2715");
        _lblv = _iconlabel("lblV", "\u25C9");
        super._designercreateview(_base, _lbl, _props);
        if (_passwordfield)
            ((EditText) _mtextfield.getObject()).setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        _mbase.AddView((View) _lblclear.getObject(), 0, 0, 1, 1);
        _mbase.AddView((View) _lblv.getObject(), 0, 0, 1, 1);
        _base_resize(_mbase.getWidth(), _mbase.getHeight());
        return "";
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

    /** The field leaves room at its right end for the labels. */
    @Override
    public String _base_resize(double _width, double _height) throws Exception {
        super._base_resize(_width, _height);
        int hintHeight = (int) (_height * 0.3);
        int icon = (int) Math.min(_height - hintHeight, Common.DipToCurrent(36));
        int icons = icon * (_passwordfield ? 2 : 1);
        _mtextfield.SetLayoutAnimated(0, 0, hintHeight, (int) Math.max(0, _width - icons), (int) _height - hintHeight);
        _lblclear.SetLayoutAnimated(0, (int) _width - icon, hintHeight, icon, (int) _height - hintHeight);
        _lblv.SetLayoutAnimated(0, (int) _width - icons, hintHeight, icon, (int) _height - hintHeight);
        return "";
    }

    /** Also the background and border for the focus state, and which labels show. */
    @Override
    public String _update() throws Exception {
        super._update();
        EditText et = (EditText) _mtextfield.getObject();
        boolean focused = et.hasFocus();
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
}
