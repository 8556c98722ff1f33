// Stand-in for B4A's Canvas (anywheresoftware.b4a.objects.drawable.CanvasWrapper): only its nested Bitmap (BitmapWrapper) is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class CanvasWrapper {

    /** B4A's Bitmap: an android.graphics.Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the file; dir File.getDirAssets() means the assets, any other dir is a folder. */
        public void Initialize(String dir, String fileName) {
            setObject(B4XViewWrapper.XUI.decode(dir, fileName));
        }

        /** Wraps the given bitmap. */
        public void Initialize3(Bitmap bitmap) {
            setObject(bitmap);
        }

        /** A new transparent bitmap that can be drawn on. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() { return getObject().getWidth(); }
        public int getHeight() { return getObject().getHeight(); }
    }
}
