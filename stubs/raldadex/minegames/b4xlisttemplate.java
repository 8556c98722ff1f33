// Stand-in for XUI Views' B4XListTemplate (class B4XListTemplate): a B4XDialog template showing Options as a scrolling list; a click on an item sets SelectedItem and closes the dialog with DialogResponse_Positive.
package raldadex.minegames;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Only single selection is supported. This stub has no AllowMultiSelection, so a click always
 * picks one item and closes the dialog, while B4XListTemplate can instead let the user tick
 * several items and confirm with OK.
 */
public class b4xlisttemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xlisttemplate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xlisttemplate.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _mbase = null;
    public b4a.example3.customlistview _customlistview1 = null;
    /** The texts of the list (set before the dialog is shown). */
    public anywheresoftware.b4a.objects.collections.List _options = null;
    /** The text of the item clicked; empty until one is. */
    public String _selecteditem = "";
    public raldadex.minegames.b4xdialog _xdialog = null;
    public int _itemheight = 0;
    public int _textcolor = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _mbase = new B4XViewWrapper();
        _customlistview1 = new b4a.example3.customlistview();
        _options = new anywheresoftware.b4a.objects.collections.List();
        _selecteditem = "";
        _xdialog = null;
        _itemheight = Common.DipToCurrent(44);
        _textcolor = 0xFFFFFFFF;
        return "";
    }

    /** The template's panel is 300x300dip until Resize. */
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _mbase = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _mbase.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(300));
        B4XViewWrapper clvBase = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _mbase.AddView((View) clvBase.getObject(), 0, 0, _mbase.getWidth(), _mbase.getHeight());
        _customlistview1._initialize(ba, this, "CustomListView1");
        _customlistview1._designercreateview(clvBase.getObject(), new LabelWrapper(), new anywheresoftware.b4a.objects.collections.Map());
        _options.Initialize();
        return "";
    }

    public String _resize(int _width, int _height) throws Exception {
        _mbase.SetLayoutAnimated(0, 0, 0, _width, _height);
        _customlistview1._getbase().SetLayoutAnimated(0, 0, 0, _width, _height);
        _customlistview1._base_resize(_width, _height);
        return "";
    }

    public B4XViewWrapper _getpanel(raldadex.minegames.b4xdialog _dialog) throws Exception {
        return _mbase;
    }

    /** Fills the list with the options, one clickable row each. */
    public String _show(raldadex.minegames.b4xdialog _dialog) throws Exception {
        _xdialog = _dialog;
        _selecteditem = "";
        _customlistview1._clear();
        int width = _customlistview1._asview().getWidth();
        for (int i = 0; i < _options.getSize(); i++) {
            Object option = _options.Get(i);
            B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(ba, "");
            p.SetLayoutAnimated(0, 0, 0, width, _itemheight);
            LabelWrapper lbl = new LabelWrapper();
            lbl.Initialize(ba, "");
            B4XViewWrapper x = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), lbl.getObject());
            x.setText(BA.ObjectToCharSequence(option));
            x.setTextColor(_textcolor);
            x.setTextSize(16);
            x.SetTextAlignment("CENTER", "LEFT");
            p.AddView((View) x.getObject(), Common.DipToCurrent(12), 0, width - Common.DipToCurrent(24), _itemheight);
            _customlistview1._add(p, option);
        }
        return "";
    }

    public String _customlistview1_itemclick(int _index, Object _value) throws Exception {
        _selecteditem = BA.ObjectToString(_value);
        if (_xdialog != null)
            _xdialog._close(B4XViewWrapper.XUI.DialogResponse_Positive);
        return "";
    }

    public String _dialogclosed(int _result) throws Exception {
        _xdialog = null;
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
