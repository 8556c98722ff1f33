// Stand-in for the exit dialog class (raldadex.minegames.addialog): an AlertDialog with the title, the icon and up to three buttons, without the ad; the button pressed goes to the owner's AdDialog_Result as -1 (first), -3 (second, also Back) or -2 (third).
package raldadex.minegames;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class addialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.addialog");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public Object _mcallback = null;
    public String _mtitle = "";
    public String _mbutton1 = "";
    public String _mbutton2 = "";
    public String _mbutton3 = "";
    public Bitmap _micon = null;

    public String _class_globals() throws Exception {
        _mcallback = null;
        _mtitle = "";
        _mbutton1 = "";
        _mbutton2 = "";
        _mbutton3 = "";
        _micon = null;
        return "";
    }

    /** adUnitId names the ad the dialog would carry; none is loaded. */
    public String _initialize(BA _ba, Object _callback, String _adunitid, String _title, String _btn1, String _btn2,
            String _btn3, CanvasWrapper.BitmapWrapper _icon) throws Exception {
        innerInitialize(_ba);
        _mcallback = _callback;
        _micon = _icon == null ? null : _icon.getObjectOrNull();
        _changetext(_title, _btn1, _btn2, _btn3);
        return "";
    }

    /** An empty text leaves that button out. */
    public String _changetext(String _title, String _btn1, String _btn2, String _btn3) throws Exception {
        _mtitle = _title;
        _mbutton1 = _btn1;
        _mbutton2 = _btn2;
        _mbutton3 = _btn3;
        return "";
    }

    public String _show() throws Exception {
        Context context = ba.getActivity() != null ? ba.getActivity() : ba.context;
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(_mtitle);
        if (_micon != null)
            builder.setIcon(new BitmapDrawable(context.getResources(), _micon));
        Common.showDialog(builder, _mbutton1, _mbutton2, _mbutton3, (d, result) -> Common.CallSubDelayed2(ba, _mcallback, "AdDialog_Result", result));
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
