// Stand-in for XUI Views' B4XDialog (class B4XDialog): a modal panel over the parent with a title, a content panel or template and up to three buttons; ShowCustom / ShowTemplate complete with the DialogResponse of the button pressed.
package raldadex.minegames;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xdialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xdialog.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    /** The title shown above the content; an empty text shows no title bar. */
    public Object _title = null;
    /** The dialog panel: title bar, content and buttons. */
    public B4XViewWrapper _base = null;
    public B4XViewWrapper _mparent = null;
    /** The dimmed panel that covers the parent while the dialog shows; a click on it cancels. */
    public B4XViewWrapper _background = null;
    public B4XViewWrapper _titlebar = null;
    public B4XViewWrapper _content = null;
    public int _buttonsheight = 0;
    public int _titlebarheight = 0;
    public int _backgroundcolor = 0;
    public int _bordercolor = 0;
    public int _titlebarcolor = 0;
    public int _buttonstextcolor = 0;
    public int _overlaycolor = 0;
    public boolean _visible = false;
    /** The buttons of the dialog that is showing, by result code; a missing one is not initialized. */
    public B4XViewWrapper _btnpositive = null;
    public B4XViewWrapper _btnnegative = null;
    public B4XViewWrapper _btncancel = null;
    /** The template of the dialog that is showing (GetPanel / Show / DialogClosed), or null for ShowCustom. */
    public Object _template = null;
    /** The resumable sub of the dialog that is showing; it resumes on the dialog_closed event it waits for. */
    public ResumableSub_Show _current = null;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _title = "";
        _base = new B4XViewWrapper();
        _mparent = new B4XViewWrapper();
        _background = new B4XViewWrapper();
        _titlebar = new B4XViewWrapper();
        _content = new B4XViewWrapper();
        _buttonsheight = Common.DipToCurrent(60);
        _titlebarheight = Common.DipToCurrent(36);
        _backgroundcolor = 0xFF3C3C3C;
        _bordercolor = 0xFF8C8C8C;
        _titlebarcolor = 0xFF2A2A2A;
        _buttonstextcolor = 0xFFFFFFFF;
        _overlaycolor = 0x96000000;
        _visible = false;
        _btnpositive = new B4XViewWrapper();
        _btnnegative = new B4XViewWrapper();
        _btncancel = new B4XViewWrapper();
        _template = null;
        _current = null;
        return "";
    }

    /** The dialogs are shown over parent (normally the page root). */
    public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
        innerInitialize(_ba);
        _mparent = _parent;
        _background = B4XViewWrapper.XUI.CreatePanel(ba, "background");
        _background.setColor(_overlaycolor);
        _base = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // the dialog panel takes its own touches, so that only a touch outside it reaches the background
        ((View) _base.getObject()).setClickable(true);
        _background.AddView((View) _base.getObject(), 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(200));
        return "";
    }

    /** The parent's new size: the overlay is stretched to it and the dialog centred again. */
    public String _resize(int _width, int _height) throws Exception {
        if (_visible) {
            _background.SetLayoutAnimated(0, 0, 0, _width, _height);
            _base.SetLayoutAnimated(0, (int) ((_width - _base.getWidth()) / 2.0), (int) Common.Max(0, (_height - _base.getHeight()) / 2.0),
                    _base.getWidth(), _base.getHeight());
        }
        return "";
    }

    /** The button of the result code (DialogResponse_Positive, _Negative, _Cancel) of the dialog that is showing. */
    public B4XViewWrapper _getbutton(int _resultcode) throws Exception {
        switch (BA.switchObjectToInt(_resultcode, B4XViewWrapper.XUI.DialogResponse_Positive,
                B4XViewWrapper.XUI.DialogResponse_Negative, B4XViewWrapper.XUI.DialogResponse_Cancel)) {
            case 0:
                return _btnpositive;
            case 1:
                return _btnnegative;
            case 2:
                return _btncancel;
        }
        return new B4XViewWrapper();
    }

    public Common.ResumableSubWrapper _showcustom(Object _contentview, Object _yes, Object _no, Object _cancel) throws Exception {
        ResumableSub_Show rsub = new ResumableSub_Show(this, _contentview, null, _yes, _no, _cancel);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /** A template is any class with GetPanel(Dialog), Show(Dialog) and DialogClosed(Result) subs. */
    public Common.ResumableSubWrapper _showtemplate(Object _dialogtemplate, Object _yes, Object _no, Object _cancel) throws Exception {
        ResumableSub_Show rsub = new ResumableSub_Show(this, null, _dialogtemplate, _yes, _no, _cancel);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static class ResumableSub_Show extends BA.ResumableSub {
        public ResumableSub_Show(raldadex.minegames.b4xdialog parent, Object _contentview, Object _dialogtemplate, Object _yes, Object _no, Object _cancel) {
            this.parent = parent;
            this._contentview = _contentview;
            this._dialogtemplate = _dialogtemplate;
            this._yes = _yes;
            this._no = _no;
            this._cancel = _cancel;
        }

        raldadex.minegames.b4xdialog parent;
        Object _contentview;
        Object _dialogtemplate;
        Object _yes;
        Object _no;
        Object _cancel;
        int _result = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        // a dialog that is still showing is cancelled first
                        if (parent._visible)
                            parent._close(B4XViewWrapper.XUI.DialogResponse_Cancel);
                        parent._template = _dialogtemplate;
                        if (_dialogtemplate != null)
                            _contentview = BA.callSubByName(parent, _dialogtemplate, "GetPanel", parent);
                        parent._current = this;
                        parent._build(_contentview, _yes, _no, _cancel);
                        if (_dialogtemplate != null)
                            BA.callSubByName(parent, _dialogtemplate, "Show", parent);
                        Common.WaitFor("dialog_closed", ba, this, this);
                        return;
                    case 1:
                        this.state = -1;
                        _result = ((Number) result[0]).intValue();
                        Common.ReturnFromResumableSub(this, _result);
                        return;
                }
            }
        }
    }

    /** Puts the title bar, the content and the buttons in the dialog panel and shows it centred over the parent. */
    public String _build(Object _contentview, Object _yes, Object _no, Object _cancel) throws Exception {
        _content = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _contentview);
        _base.RemoveAllViews();
        _content.RemoveViewFromParent();
        String title = _title == null ? "" : BA.ObjectToString(_title);
        int titleHeight = title.length() > 0 ? _titlebarheight : 0;
        _btnpositive = _createbutton(_yes, B4XViewWrapper.XUI.DialogResponse_Positive);
        _btnnegative = _createbutton(_no, B4XViewWrapper.XUI.DialogResponse_Negative);
        _btncancel = _createbutton(_cancel, B4XViewWrapper.XUI.DialogResponse_Cancel);
        boolean anyButton = _btnpositive.IsInitialized() || _btnnegative.IsInitialized() || _btncancel.IsInitialized();
        int buttonsHeight = anyButton ? _buttonsheight : 0;
        int width = _content.getWidth();
        int height = titleHeight + _content.getHeight() + buttonsHeight;
        int pw = _mparent.getWidth(), ph = _mparent.getHeight();
        _base.SetColorAndBorder(_backgroundcolor, Common.DipToCurrent(1), _bordercolor, Common.DipToCurrent(4));
        if (titleHeight > 0) {
            LabelWrapper lbl = new LabelWrapper();
            lbl.Initialize(ba, "");
            _titlebar = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
            _titlebar.setText(BA.ObjectToCharSequence(_title));
            _titlebar.setTextColor(_buttonstextcolor);
            _titlebar.setTextSize(16);
            _titlebar.SetTextAlignment("CENTER", "CENTER");
            _titlebar.setColor(_titlebarcolor);
            _base.AddView((View) _titlebar.getObject(), 0, 0, width, titleHeight);
        }
        _base.AddView((View) _content.getObject(), 0, titleHeight, width, _content.getHeight());
        // buttons from the right edge: positive, negative, cancel
        int right = width - Common.DipToCurrent(4);
        B4XViewWrapper[] order = new B4XViewWrapper[] {_btnpositive, _btnnegative, _btncancel};
        for (B4XViewWrapper b : order) {
            if (!b.IsInitialized())
                continue;
            TextView tv = (TextView) b.getObject();
            int w = (int) Common.Max(Common.DipToCurrent(64), tv.getPaint().measureText(b.getText()) + Common.DipToCurrent(24));
            right -= w;
            _base.AddView(tv, right, titleHeight + _content.getHeight(), w, buttonsHeight);
            right -= Common.DipToCurrent(4);
        }
        _base.SetLayoutAnimated(0, (int) ((pw - width) / 2.0), (int) Common.Max(0, (ph - height) / 2.0), width, height);
        _background.RemoveViewFromParent();
        _mparent.AddView((View) _background.getObject(), 0, 0, pw, ph);
        _background.setVisible(true);
        _visible = true;
        return "";
    }

    /** A button (a clickable label) for the text, tagged with its result code; an empty text gives no button. */
    public B4XViewWrapper _createbutton(Object _text, int _resultcode) throws Exception {
        String text = _text == null ? "" : BA.ObjectToString(_text);
        if (text.length() == 0)
            return new B4XViewWrapper();
        LabelWrapper lbl = new LabelWrapper();
        lbl.Initialize(ba, "button");
        B4XViewWrapper b = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
        b.setText(BA.ObjectToCharSequence(text));
        b.setTextSize(15);
        b.SetTextAlignment("CENTER", "CENTER");
        b.setTag(_resultcode);
        TextView tv = (TextView) b.getObject();
        // a disabled button is drawn gray
        tv.setTextColor(new ColorStateList(new int[][] {new int[] {-android.R.attr.state_enabled}, new int[] {}},
                new int[] {0xFF808080, _buttonstextcolor}));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0);
        bg.setCornerRadius(Common.DipToCurrent(4));
        tv.setBackground(bg);
        return b;
    }

    /** Closes the dialog that is showing with the result; false when none is showing. */
    public boolean _close(int _result) throws Exception {
        if (!_visible)
            return false;
        _visible = false;
        _background.RemoveViewFromParent();
        _content.RemoveViewFromParent();
        Object template = _template;
        ResumableSub_Show rs = _current;
        _template = null;
        _current = null;
        if (template != null)
            BA.callSubByName(this, template, "DialogClosed", _result);
        if (rs != null)
            ba.raiseEvent(rs, "dialog_closed", _result);
        return true;
    }

    public String _background_click() throws Exception {
        _close(B4XViewWrapper.XUI.DialogResponse_Cancel);
        return "";
    }

    public String _button_click() throws Exception {
        View v = (View) Common.Sender(ba);
        // a disabled button (e.g. OK while the input does not match) does nothing
        if (!_visible || !v.isEnabled())
            return "";
        _close((int) BA.ObjectToNumber(v.getTag()));
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
