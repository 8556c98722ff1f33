// Stand-in for XUI Views' B4XComboBox (custom view B4XComboBox): a Spinner (cmbBox) filling its base panel; a choice by the user raises <EventName>_SelectedIndexChanged(Index) with the combo box as Sender.
package raldadex.minegames;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

/**
 * Keeps the callback and event name given to Initialize; DesignerCreateView saves the base panel's
 * tag in Tag ("" when none), tags the base with this object and fills it with a Spinner that
 * Base_Resize keeps at the base's size. Items, index and text live in the spinner, and the event
 * is raised only from the spinner's ItemClick.
 */
public class b4xcombobox extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xcombobox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xcombobox.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public Object _tag = null;
    public SpinnerWrapper _cmbbox = null;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _tag = "";
        _cmbbox = new SpinnerWrapper();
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
        _cmbbox.Initialize(ba, "cmbBox");
        _mbase.AddView((View) _cmbbox.getObject(), 0, 0, _mbase.getWidth(), _mbase.getHeight());
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        _cmbbox.SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
        return "";
    }

    /** Replaces the items with the texts of the list; the first one is selected. */
    public String _setitems(anywheresoftware.b4a.objects.collections.List _items) throws Exception {
        _cmbbox.Clear();
        _cmbbox.AddAll(_items);
        if (_items.getSize() > 0)
            _cmbbox.setSelectedIndex(0);
        return "";
    }

    public int _getselectedindex() throws Exception {
        return _cmbbox.getSelectedIndex();
    }

    /** Selects the item without raising SelectedIndexChanged. */
    public String _setselectedindex(int _index) throws Exception {
        _cmbbox.setSelectedIndex(_index);
        return "";
    }

    public String _getselecteditem() throws Exception {
        return _cmbbox.getSelectedItem();
    }

    public String _cmbbox_itemclick(int _position, Object _value) throws Exception {
        Common.raiseOnCallBack(ba, _mcallback, _meventname + "_SelectedIndexChanged", _position);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
