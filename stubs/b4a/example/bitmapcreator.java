// Stand-in for the BitmapCreator library class (b4a.example.bitmapcreator): a mutable bitmap of a given size to draw rectangles, circles and gradients on; GetBitmap returns it and SetBitmapToImageView shows a bitmap stretched in an ImageView.
package b4a.example;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/**
 * Paints rectangles, circles and gradients straight onto one ARGB_8888 bitmap through an Android
 * Canvas made by _initialize, which must run before any draw call. In this stub, unlike
 * BitmapCreator, which keeps its pixels in a byte buffer with per-pixel access, there is no buffer
 * and there are no per-pixel members, and _getbitmap hands out the very bitmap the drawing goes
 * to.
 */
public class bitmapcreator extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.bitmapcreator");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", b4a.example.bitmapcreator.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public int _mwidth = 0;
    public int _mheight = 0;
    /** The whole bitmap: (0, 0, width, height). */
    public B4XCanvas.B4XRect _targetrect = null;
    public Bitmap _bitmap = null;
    public Canvas _canvas = null;

    public String _class_globals() throws Exception {
        _mwidth = 0;
        _mheight = 0;
        _targetrect = new B4XCanvas.B4XRect();
        _bitmap = null;
        _canvas = null;
        return "";
    }

    /** A transparent bitmap of width x height pixels (at least 1 x 1). */
    public String _initialize(BA _ba, int _width, int _height) throws Exception {
        innerInitialize(_ba);
        _mwidth = Math.max(1, _width);
        _mheight = Math.max(1, _height);
        _bitmap = Bitmap.createBitmap(_mwidth, _mheight, Bitmap.Config.ARGB_8888);
        _canvas = new Canvas(_bitmap);
        _targetrect.Initialize(0, 0, _mwidth, _mheight);
        return "";
    }

    public String _drawrect(B4XCanvas.B4XRect _rect, int _color, boolean _filled, int _strokewidth) throws Exception {
        _canvas.drawRect(_rect.toRectF(), B4XCanvas.paint(_color, _filled, _strokewidth));
        return "";
    }

    public String _drawcircle(float _x, float _y, float _radius, int _color, boolean _filled, int _strokewidth) throws Exception {
        _canvas.drawCircle(_x, _y, _radius, B4XCanvas.paint(_color, _filled, _strokewidth));
        return "";
    }

    /**
     * Fills the rectangle with a linear gradient through the colors; orientation is a GradientDrawable orientation
     * name: TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT or TL_BR.
     */
    public String _fillgradient(int[] _colors, B4XCanvas.B4XRect _rect, String _orientation) throws Exception {
        RectF r = _rect.toRectF();
        float x0 = r.left, y0 = r.top, x1 = r.left, y1 = r.top;
        switch (GradientDrawable.Orientation.valueOf(_orientation)) {
            case TOP_BOTTOM: x0 = x1 = r.centerX(); y1 = r.bottom; break;
            case BOTTOM_TOP: x0 = x1 = r.centerX(); y0 = r.bottom; break;
            case LEFT_RIGHT: y0 = y1 = r.centerY(); x1 = r.right; break;
            case RIGHT_LEFT: y0 = y1 = r.centerY(); x0 = r.right; break;
            case TL_BR: x1 = r.right; y1 = r.bottom; break;
            case BR_TL: x0 = r.right; y0 = r.bottom; break;
            case TR_BL: x0 = r.right; y1 = r.bottom; break;
            case BL_TR: y0 = r.bottom; x1 = r.right; break;
        }
        Paint p = new Paint();
        int[] colors = _colors.length == 1 ? new int[] {_colors[0], _colors[0]} : _colors;
        p.setShader(new LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP));
        _canvas.drawRect(r, p);
        return "";
    }

    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() throws Exception {
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), _bitmap);
    }

    /** Shows the bitmap in the ImageView, stretched over it. */
    public String _setbitmaptoimageview(B4XViewWrapper.B4XBitmapWrapper _bmp, B4XViewWrapper _imageview) throws Exception {
        ImageView iv = (ImageView) _imageview.getObject();
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        iv.setImageBitmap(_bmp.getObject());
        return "";
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
