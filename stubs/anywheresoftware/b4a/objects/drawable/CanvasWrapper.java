// Stand-in for B4A's Canvas (anywheresoftware.b4a.objects.drawable.CanvasWrapper): only its nested Bitmap (BitmapWrapper) is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {

    /** B4A's Bitmap: an android.graphics.Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Wraps the given bitmap. */
        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }
    }
}
