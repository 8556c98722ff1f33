// Stand-in for B4A's ImageView (anywheresoftware.b4a.objects.ImageViewWrapper): an android.widget.ImageView whose bitmap fills the view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected ImageView newView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    /** Shows the bitmap, stretched to the view. */
    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /** The bitmap shown: the image, or else the background bitmap; null when there is none. */
    public Bitmap getBitmap() {
        return bitmapOf(getObject());
    }

    /** Shows the bitmap as the background and clears the image in front of it. */
    @Override
    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setImageDrawable(null);
        super.SetBackgroundImageNew(bitmap);
    }

    static Bitmap bitmapOf(android.view.View v) {
        if (v instanceof ImageView) {
            Drawable d = ((ImageView) v).getDrawable();
            if (d instanceof BitmapDrawable)
                return ((BitmapDrawable) d).getBitmap();
        }
        Drawable b = v.getBackground();
        return b instanceof BitmapDrawable ? ((BitmapDrawable) b).getBitmap() : null;
    }
}
