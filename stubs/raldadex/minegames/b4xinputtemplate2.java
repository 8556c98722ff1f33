// Stand-in for the project's copy of XUI Views' B4XInputTemplate (class B4XInputTemplate2): a B4XDialog template with a title label and a text field; OK is enabled only while the text matches RegexPattern, and Text gets the field's text when the dialog closes with OK.
package raldadex.minegames;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xinputtemplate2 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xinputtemplate2");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xinputtemplate2.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _mbase = null;
    public B4XViewWrapper _lbltitle = null;
    public B4XViewWrapper _textfield1 = null;
    /** The text must match this pattern (whole text) for OK to be enabled; empty means any text. */
    public String _regexpattern = "";
    /** The field's text, set when the dialog closes with OK. */
    public String _text = "";
    public raldadex.minegames.b4xdialog _xdialog = null;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _mbase = new B4XViewWrapper();
        _lbltitle = new B4XViewWrapper();
        _textfield1 = new B4XViewWrapper();
        _regexpattern = "";
        _text = "";
        _xdialog = null;
        return "";
    }

    /** A 300dip wide panel: the title label on top and the text field under it. */
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        int width = Common.DipToCurrent(300);
        _mbase = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _mbase.SetLayoutAnimated(0, 0, 0, width, Common.DipToCurrent(120));
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "");
        _lbltitle = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
        _lbltitle.setTextColor(0xFFFFFFFF);
        _lbltitle.setTextSize(16);
        _lbltitle.SetTextAlignment("CENTER", "CENTER");
        _mbase.AddView((View) _lbltitle.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), width - Common.DipToCurrent(20), Common.DipToCurrent(40));
        EditTextWrapper et = new EditTextWrapper();
        et.Initialize(ba, "TextField1");
        et.setSingleLine(true);
        et.setTextColor(0xFFFFFFFF);
        _textfield1 = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), et.getObject());
        _mbase.AddView((View) _textfield1.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(50), width - Common.DipToCurrent(20), Common.DipToCurrent(50));
        return "";
    }

    /** A numeric keyboard and a pattern of digits, with an optional minus sign and decimal part. */
    public String _configurefornumbers(boolean _allowdecimals, boolean _allownegative) throws Exception {
        EditText et = (EditText) _textfield1.getObject();
        int type = InputType.TYPE_CLASS_NUMBER;
        if (_allowdecimals)
            type |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        if (_allownegative)
            type |= InputType.TYPE_NUMBER_FLAG_SIGNED;
        et.setInputType(type);
        _regexpattern = "^" + (_allownegative ? "-?" : "") + "\\d+" + (_allowdecimals ? "(\\.\\d+)?" : "") + "$";
        return "";
    }

    public B4XViewWrapper _getpanel(raldadex.minegames.b4xdialog _dialog) throws Exception {
        return _mbase;
    }

    public String _show(raldadex.minegames.b4xdialog _dialog) throws Exception {
        _xdialog = _dialog;
        _validate(_textfield1.getText());
        _textfield1.RequestFocus();
        return "";
    }

    public boolean _isvalid(String _s) throws Exception {
        return _regexpattern == null || _regexpattern.length() == 0 || java.util.regex.Pattern.compile(_regexpattern).matcher(_s).matches();
    }

    /** Enables the dialog's OK button only while the text matches the pattern. */
    public String _validate(String _s) throws Exception {
        if (_xdialog == null)
            return "";
        B4XViewWrapper ok = _xdialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive);
        if (ok.IsInitialized())
            ok.setEnabled(_isvalid(_s));
        return "";
    }

    public String _textfield1_textchanged(String _old, String _new) throws Exception {
        _validate(_new);
        return "";
    }

    /** Enter closes the dialog with OK when the text matches. */
    public String _textfield1_enterpressed() throws Exception {
        if (_xdialog != null && _isvalid(_textfield1.getText())
                && _xdialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive).IsInitialized())
            _xdialog._close(B4XViewWrapper.XUI.DialogResponse_Positive);
        return "";
    }

    public String _dialogclosed(int _result) throws Exception {
        if (_result == B4XViewWrapper.XUI.DialogResponse_Positive)
            _text = _textfield1.getText();
        _xdialog = null;
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
