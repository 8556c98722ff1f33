// Stand-in for the BCToast library class (BCToast): a toast drawn inside the parent panel, a rounded label near the bottom that fades in, stays DurationMs and fades out.
package raldadex.minegames;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Shows one toast at a time as a rounded label added to the parent panel near its bottom; show
 * starts a resumable sub that fades the label in over 200 ms, sleeps DurationMs, fades it out and
 * removes it. Each show bumps index and removes the toast that still shows, and a sub whose saved
 * index no longer matches ends without touching the newer label.
 */
public class bctoast extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.bctoast");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.bctoast.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _mparent = null;
    /** The label of the toast that shows now (not initialized when none). */
    public B4XViewWrapper _lbl = null;
    public int _durationms = 0;
    public int _textcolor = 0;
    public int _backgroundcolor = 0;
    /** Counts the toasts shown, so that an older toast's end does not remove a newer one. */
    public int _index = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _mparent = new B4XViewWrapper();
        _lbl = new B4XViewWrapper();
        _durationms = 2000;
        _textcolor = 0xFFFFFFFF;
        _backgroundcolor = 0xDC323232;
        _index = 0;
        return "";
    }

    public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
        innerInitialize(_ba);
        _mparent = _parent;
        return "";
    }

    /** Shows the text (replacing a toast that still shows) and returns at once. */
    public void _show(String _text) throws Exception {
        ResumableSub_Show rsub = new ResumableSub_Show(this, _text);
        rsub.resume(ba, null);
    }

    public static class ResumableSub_Show extends BA.ResumableSub {
        public ResumableSub_Show(raldadex.minegames.bctoast parent, String _text) {
            this.parent = parent;
            this._text = _text;
        }

        raldadex.minegames.bctoast parent;
        String _text;
        int _myindex = 0;
        B4XViewWrapper _l = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        if (parent._lbl.IsInitialized())
                            parent._lbl.RemoveViewFromParent();
                        parent._index = parent._index + 1;
                        _myindex = parent._index;
                        _l = parent._createlabel(_text);
                        parent._lbl = _l;
                        _l.setVisible(false);
                        _l.SetVisibleAnimated(200, true);
                        Common.Sleep(ba, this, 200 + parent._durationms);
                        return;
                    case 1:
                        this.state = 2;
                        // a newer toast has replaced this one
                        if (_myindex != parent._index) {
                            this.state = -1;
                            break;
                        }
                        _l.SetVisibleAnimated(200, false);
                        Common.Sleep(ba, this, 200);
                        return;
                    case 2:
                        this.state = -1;
                        if (_myindex == parent._index) {
                            _l.RemoveViewFromParent();
                            parent._lbl = new B4XViewWrapper();
                        }
                        break;
                }
            }
        }
    }

    /** A rounded label with the text, centred horizontally near the bottom of the parent. */
    public B4XViewWrapper _createlabel(String _text) throws Exception {
        LabelWrapper lw = new LabelWrapper();
        lw.Initialize(ba, "");
        B4XViewWrapper l = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lw.getObject());
        // The text is set as plain label text in this stub; the library's BCToast renders it as
        // BBCode.
        l.setText(BA.ObjectToCharSequence(_text));
        l.setTextColor(_textcolor);
        l.setTextSize(15);
        l.SetTextAlignment("CENTER", "CENTER");
        l.SetColorAndBorder(_backgroundcolor, 0, 0, Common.DipToCurrent(12));
        TextView tv = (TextView) l.getObject();
        int pad = Common.DipToCurrent(12);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        int pw = _mparent.getWidth(), ph = _mparent.getHeight();
        int maxWidth = Math.max(1, pw - Common.DipToCurrent(40));
        tv.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = Math.min(maxWidth, tv.getMeasuredWidth()), h = Math.max(Common.DipToCurrent(40), tv.getMeasuredHeight());
        _mparent.AddView(tv, (pw - w) / 2, Math.max(0, ph - h - Common.DipToCurrent(60)), w, h);
        return l;
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
