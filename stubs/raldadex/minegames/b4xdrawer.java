// Stand-in for the B4XDrawer library class (B4XDrawer): a center panel filling the parent and a left panel that slides in over it behind a dark shade; a click on the shade closes it, and every open / close raises <EventName>_StateChanged(Open).
package raldadex.minegames;

import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Opening and closing come only from LeftOpen and a click on the shade. This stub has no swipe
 * gesture and no right panel, while B4XDrawer also opens the left drawer by dragging from the edge
 * and offers a right panel as well.
 */
public class b4xdrawer extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4xdrawer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4xdrawer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mparent = null;
    public B4XViewWrapper _mcenterpanel = null;
    public B4XViewWrapper _mleftpanel = null;
    public B4XViewWrapper _mdarkpanel = null;
    public int _mleftpanelwidth = 0;
    public boolean _mleftopen = false;
    public int _animationduration = 0;
    public int _darkcolor = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _meventname = "";
        _mcallback = new Object();
        _mparent = new B4XViewWrapper();
        _mcenterpanel = new B4XViewWrapper();
        _mleftpanel = new B4XViewWrapper();
        _mdarkpanel = new B4XViewWrapper();
        _mleftpanelwidth = 0;
        _mleftopen = false;
        _animationduration = 200;
        _darkcolor = 0x96000000;
        return "";
    }

    /** Adds the center panel, the shade and the (closed) left panel of the given width to the parent. */
    public String _initialize(BA _ba, Object _callback, String _eventname, B4XViewWrapper _parent, int _leftpanelwidth) throws Exception {
        innerInitialize(_ba);
        _mcallback = _callback;
        _meventname = _eventname;
        _mparent = _parent;
        _mleftpanelwidth = _leftpanelwidth;
        int w = _parent.getWidth(), h = _parent.getHeight();
        _mcenterpanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        _parent.AddView((View) _mcenterpanel.getObject(), 0, 0, w, h);
        _mdarkpanel = B4XViewWrapper.XUI.CreatePanel(ba, "DarkPanel");
        _mdarkpanel.setColor(_darkcolor);
        _parent.AddView((View) _mdarkpanel.getObject(), 0, 0, w, h);
        _mdarkpanel.setVisible(false);
        _mleftpanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
        // touches on the drawer's empty parts stay in it instead of reaching the shade
        ((View) _mleftpanel.getObject()).setClickable(true);
        _parent.AddView((View) _mleftpanel.getObject(), -_leftpanelwidth, 0, _leftpanelwidth, h);
        // the panels follow the parent's size
        ((View) _parent.getObject()).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                if (r - l != or - ol || b - t != ob - ot) {
                    try {
                        _resize(_mparent.getWidth(), _mparent.getHeight());
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
        return "";
    }

    public String _resize(int _width, int _height) throws Exception {
        _mcenterpanel.SetLayoutAnimated(0, 0, 0, _width, _height);
        _mdarkpanel.SetLayoutAnimated(0, 0, 0, _width, _height);
        _mleftpanel.SetLayoutAnimated(0, _mleftopen ? 0 : -_mleftpanelwidth, 0, _mleftpanelwidth, _height);
        return "";
    }

    public B4XViewWrapper _getcenterpanel() throws Exception {
        return _mcenterpanel;
    }

    public B4XViewWrapper _getleftpanel() throws Exception {
        return _mleftpanel;
    }

    public boolean _getleftopen() throws Exception {
        return _mleftopen;
    }

    /** Slides the left panel in or out; a change of state raises StateChanged. */
    public String _setleftopen(boolean _b) throws Exception {
        if (_b == _mleftopen)
            return "";
        _mleftopen = _b;
        int h = _mparent.getHeight();
        if (_b) {
            _mdarkpanel.BringToFront();
            _mleftpanel.BringToFront();
        }
        _mdarkpanel.SetVisibleAnimated(_animationduration, _b);
        _mleftpanel.SetLayoutAnimated(_animationduration, _b ? 0 : -_mleftpanelwidth, 0, _mleftpanelwidth, h);
        Common.raiseOnCallBack(ba, _mcallback, _meventname + "_StateChanged", _b);
        return "";
    }

    public String _darkpanel_click() throws Exception {
        _setleftopen(false);
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
