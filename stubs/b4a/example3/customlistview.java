// Stand-in for the xCustomListView library's CustomListView (b4a.example3.customlistview): a vertical scrolling list of panels, each with a value; a click on an item raises <EventName>_ItemClick(Index, Value).
package b4a.example3;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import java.util.ArrayList;

/**
 * Stacks item panels down a ScrollView's inner panel. Each item wraps the caller's panel in one
 * made with the event name item, so a click reaches _item_click, which finds the index by sender
 * and raises <EventName>_ItemClick on the callback. _initialize and _designercreateview must run
 * before _add, which reads the base's width and places each item below those before it.
 */
public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4a.example3.customlistview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /** One item: the panel around the user's panel, the user's panel and the value. */
    public static class _clvitem {
        public boolean IsInitialized;
        public B4XViewWrapper Panel;
        public B4XViewWrapper Content;
        public Object Value;

        public void Initialize() {
            IsInitialized = true;
            Panel = new B4XViewWrapper();
            Content = new B4XViewWrapper();
            Value = new Object();
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper _mbase = null;
    /** The ScrollView and the panel inside it that holds the items. */
    public B4XViewWrapper _sv = null;
    public B4XViewWrapper _svpanel = null;
    public Object _mcallback = null;
    public String _meventname = "";
    public ArrayList<_clvitem> _items = null;
    public int _dividersize = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _mbase = new B4XViewWrapper();
        _sv = new B4XViewWrapper();
        _svpanel = new B4XViewWrapper();
        _mcallback = new Object();
        _meventname = "";
        _items = new ArrayList<_clvitem>();
        _dividersize = 0;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _mcallback = _callback;
        _meventname = _eventname;
        return "";
    }

    /**
     * Ignores the label and the designer properties, so the list is always vertical and
     * _dividersize stays 0, unlike xCustomListView, which reads settings such as divider height
     * and orientation from them.
     */
    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl,
            anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _mbase.setTag(this);
        android.widget.ScrollView sv = ScrollViewWrapper.create(((View) _mbase.getObject()).getContext(), 0);
        _sv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), sv);
        _svpanel = _sv.getScrollViewInnerPanel();
        _mbase.AddView(sv, 0, 0, _mbase.getWidth(), _mbase.getHeight());
        return "";
    }

    /** Called when the base changes size: the list and every item take the new width. */
    public String _base_resize(double _width, double _height) throws Exception {
        _sv.SetLayoutAnimated(0, 0, 0, (int) _width, (int) _height);
        for (_clvitem it : _items) {
            it.Panel.setWidth((int) _width);
            it.Content.setWidth((int) _width);
        }
        return "";
    }

    /** Adds the panel (at its own height) at the end of the list, with the value. */
    public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
        _clvitem it = new _clvitem();
        it.Initialize();
        it.Content = _pnl;
        it.Value = _value;
        int height = _pnl.getHeight();
        int width = _mbase.getWidth();
        it.Panel = B4XViewWrapper.XUI.CreatePanel(ba, "item");
        _pnl.RemoveViewFromParent();
        it.Panel.AddView((View) _pnl.getObject(), 0, 0, width, height);
        _svpanel.AddView((View) it.Panel.getObject(), 0, _contentheight(), width, height);
        _items.add(it);
        _svpanel.setHeight(_contentheight());
        return "";
    }

    public int _contentheight() throws Exception {
        int h = 0;
        for (_clvitem it : _items)
            h += it.Panel.getHeight() + _dividersize;
        return h;
    }

    public String _clear() throws Exception {
        _items.clear();
        _svpanel.RemoveAllViews();
        _svpanel.setHeight(0);
        return "";
    }

    public int _getsize() throws Exception {
        return _items.size();
    }

    /** The panel that was added at the index. */
    public B4XViewWrapper _getpanel(int _index) throws Exception {
        return _items.get(_index).Content;
    }

    public Object _getvalue(int _index) throws Exception {
        return _items.get(_index).Value;
    }

    public B4XViewWrapper _asview() throws Exception {
        return _mbase;
    }

    public B4XViewWrapper _getbase() throws Exception {
        return _mbase;
    }

    public String _item_click() throws Exception {
        Object sender = Common.Sender(ba);
        for (int i = 0; i < _items.size(); i++) {
            if (_items.get(i).Panel.getObject() == sender) {
                Common.raiseOnCallBack(ba, _mcallback, _meventname + "_ItemClick", i, _items.get(i).Value);
                break;
            }
        }
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
