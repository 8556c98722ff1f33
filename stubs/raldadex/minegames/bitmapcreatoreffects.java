// Stand-in for the BitmapCreatorEffects library class (BitmapCreatorEffects): new bitmaps made from others: flipped, with one color replaced, or cut by a mask.
package raldadex.minegames;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class bitmapcreatoreffects extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "raldadex.minegames.bitmapcreatoreffects");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", raldadex.minegames.bitmapcreatoreffects.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    public anywheresoftware.b4a.keywords.Common __c = null;

    public String _class_globals() throws Exception {
        return "";
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    private static B4XViewWrapper.B4XBitmapWrapper wrap(Bitmap b) {
        return (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), b);
    }

    private static B4XViewWrapper.B4XBitmapWrapper transformed(B4XViewWrapper.B4XBitmapWrapper bmp, float sx, float sy) {
        Bitmap b = bmp.getObject();
        Matrix m = new Matrix();
        m.setScale(sx, sy);
        return wrap(Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, false));
    }

    /** A mirrored copy (left and right swapped). */
    public B4XViewWrapper.B4XBitmapWrapper _fliphorizontal(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception {
        return transformed(_bmp, -1, 1);
    }

    /** An upside-down copy. */
    public B4XViewWrapper.B4XBitmapWrapper _flipvertical(B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception {
        return transformed(_bmp, 1, -1);
    }

    /**
     * A copy where the pixels of oldColor become newColor. With keepAlpha the colors are compared without their
     * alpha and each replaced pixel keeps its own alpha; without it the whole ARGB value must match.
     */
    public B4XViewWrapper.B4XBitmapWrapper _replacecolor(B4XViewWrapper.B4XBitmapWrapper _bmp, int _oldcolor, int _newcolor, boolean _keepalpha) throws Exception {
        Bitmap b = _bmp.getObject();
        int w = b.getWidth(), h = b.getHeight();
        int[] px = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            if (_keepalpha) {
                if ((px[i] & 0xFFFFFF) == (_oldcolor & 0xFFFFFF))
                    px[i] = (px[i] & 0xFF000000) | (_newcolor & 0xFFFFFF);
            } else if (px[i] == _oldcolor)
                px[i] = _newcolor;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return wrap(out);
    }

    /** A copy of the bitmap that keeps only the parts outside the mask's opaque parts (the mask is stretched over it). */
    public B4XViewWrapper.B4XBitmapWrapper _drawoutsidemask(B4XViewWrapper.B4XBitmapWrapper _bmp, B4XViewWrapper.B4XBitmapWrapper _mask) throws Exception {
        Bitmap b = _bmp.getObject();
        Bitmap out = Bitmap.createBitmap(b.getWidth(), b.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        c.drawBitmap(b, 0, 0, null);
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        Bitmap m = _mask.getObject();
        c.drawBitmap(m, new Rect(0, 0, m.getWidth(), m.getHeight()), new Rect(0, 0, b.getWidth(), b.getHeight()), p);
        return wrap(out);
    }

    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
