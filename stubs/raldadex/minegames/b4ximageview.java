// Stand-in for XUI Views' B4XImageView (custom view B4XImageView): an ImageView in its base panel that shows Bitmap according to ResizeMode (FIT, FILL, FILL_WIDTH, FILL_HEIGHT, FILL_NO_DISTORTIONS, NONE), optionally cropped to a circle, over mBackgroundColor.
package raldadex.minegames;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;

public class b4ximageview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.b4ximageview");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.b4ximageview.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public String _meventname = "";
    public Object _mcallback = null;
    public B4XViewWrapper _mbase = null;
    public Object _tag = null;
    public B4XViewWrapper _iv = null;
    public B4XViewWrapper.B4XBitmapWrapper _mbitmap = null;
    public String _mresizemode = "";
    public boolean _mround = false;
    public int _mbackgroundcolor = 0;

    public String _class_globals() throws Exception {
        _xui = new B4XViewWrapper.XUI();
        _meventname = "";
        _mcallback = new Object();
        _mbase = new B4XViewWrapper();
        _tag = "";
        _iv = new B4XViewWrapper();
        _mbitmap = new B4XViewWrapper.B4XBitmapWrapper();
        _mresizemode = "FIT";
        _mround = false;
        _mbackgroundcolor = 0;
        return "";
    }

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        innerInitialize(_ba);
        _meventname = _eventname;
        _mcallback = _callback;
        return "";
    }

    /** Designer properties: ResizeMode, Round, BackgroundColor. */
    public String _designercreateview(Object _base, anywheresoftware.b4a.objects.LabelWrapper _lbl,
            anywheresoftware.b4a.objects.collections.Map _props) throws Exception {
        _mbase = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _base);
        _tag = _mbase.getTag() == null ? "" : _mbase.getTag();
        _mbase.setTag(this);
        Object v = _props.valueIgnoringCase("ResizeMode");
        if (v != null)
            _mresizemode = BA.ObjectToString(v);
        v = _props.valueIgnoringCase("Round");
        if (v != null)
            _mround = BA.ObjectToBoolean(v);
        v = _props.valueIgnoringCase("BackgroundColor");
        if (v != null)
            _mbackgroundcolor = (int) BA.ObjectToLongNumber(v);
        ImageViewWrapper iv = new ImageViewWrapper();
        iv.Initialize(ba, "");
        ((ImageView) iv.getObject()).setScaleType(ImageView.ScaleType.FIT_XY);
        _iv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), iv.getObject());
        _mbase.AddView((View) _iv.getObject(), 0, 0, _mbase.getWidth(), _mbase.getHeight());
        _update();
        return "";
    }

    public String _base_resize(double _width, double _height) throws Exception {
        _update();
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() throws Exception {
        return _mbitmap;
    }

    public String _setbitmap(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception {
        _mbitmap = _bmp;
        _update();
        return "";
    }

    public String _setresizemode(String _s) throws Exception {
        if (_s.equals(_mresizemode))
            return "";
        _mresizemode = _s;
        _update();
        return "";
    }

    public String _setroundedimage(boolean _b) throws Exception {
        if (_b == _mround)
            return "";
        _mround = _b;
        _update();
        return "";
    }

    /** Paints the background and places the image view for the bitmap, the resize mode and the base size. */
    public String _update() throws Exception {
        if (!_iv.IsInitialized())
            return "";
        _mbase.setColor(_mbackgroundcolor);
        int w = _mbase.getWidth(), h = _mbase.getHeight();
        if (!_mbitmap.IsInitialized() || w <= 0 || h <= 0) {
            ((ImageView) _iv.getObject()).setImageDrawable(null);
            _iv.SetLayoutAnimated(0, 0, 0, Math.max(0, w), Math.max(0, h));
            return "";
        }
        Bitmap bmp = _mbitmap.getObject();
        double bw = bmp.getWidth(), bh = bmp.getHeight();
        double iw = w, ih = h;
        String mode = _mresizemode.toUpperCase(BA.cul);
        if (mode.equals("FIT")) {
            double r = Math.min(w / bw, h / bh);
            iw = bw * r;
            ih = bh * r;
        } else if (mode.equals("FILL_NO_DISTORTIONS")) {
            double r = Math.max(w / bw, h / bh);
            iw = bw * r;
            ih = bh * r;
        } else if (mode.equals("FILL_WIDTH")) {
            iw = w;
            ih = bh * w / bw;
        } else if (mode.equals("FILL_HEIGHT")) {
            ih = h;
            iw = bw * h / bh;
        } else if (mode.equals("NONE")) {
            iw = bw;
            ih = bh;
        }
        ((ImageView) _iv.getObject()).setImageBitmap(_mround ? _roundbitmap(bmp) : bmp);
        _iv.SetLayoutAnimated(0, (int) Math.round((w - iw) / 2), (int) Math.round((h - ih) / 2), (int) Math.round(iw), (int) Math.round(ih));
        return "";
    }

    /** The bitmap cropped to the largest centred circle (transparent around it). */
    public Bitmap _roundbitmap(Bitmap _bmp) throws Exception {
        int size = Math.min(_bmp.getWidth(), _bmp.getHeight());
        Bitmap out = Bitmap.createBitmap(_bmp.getWidth(), _bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setShader(new BitmapShader(_bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(out).drawCircle(_bmp.getWidth() / 2f, _bmp.getHeight() / 2f, size / 2f, p);
        return out;
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
