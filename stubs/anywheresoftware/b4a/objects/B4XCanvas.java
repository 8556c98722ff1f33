// Stand-in for XUI's B4XCanvas (anywheresoftware.b4a.objects.B4XCanvas): draws on a mutable bitmap shown as the target view's background; nested B4XRect.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;

import anywheresoftware.b4a.BA;

public class B4XCanvas {
    private View target;
    private Bitmap bitmap;
    private Canvas canvas;

    /** A canvas the size of the view (pixels); what is drawn shows as the view's background. */
    public void Initialize(B4XViewWrapper view) {
        target = (View) view.getObject();
        bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
    }

    public B4XRect getTargetRect() {
        B4XRect r = new B4XRect();
        r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return r;
    }

    /** Also bitmapcreator's. */
    public static Paint paint(int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        return p;
    }

    public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
        canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
    }

    public void DrawBitmap(Bitmap bmp, B4XRect destination) {
        canvas.drawBitmap(bmp, null, destination.toRectF(), new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    private static Paint textPaint(B4XViewWrapper.B4XFont font, int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTypeface(font.getObject());
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, font.getSize(), BA.applicationContext.getResources().getDisplayMetrics()));
        return p;
    }

    /** Draws the text with its baseline at y; alignment is a Paint.Align (LEFT, CENTER or RIGHT) about x. */
    public void DrawText(BA ba, String text, float x, float y, B4XViewWrapper.B4XFont font, int color, Object alignment) {
        Paint p = textPaint(font, color);
        p.setTextAlign((Paint.Align) alignment);
        canvas.drawText(text, x, y, p);
    }

    /** The bounds of the text drawn with the font, relative to its baseline origin (so Top is negative). */
    public B4XRect MeasureText(String text, B4XViewWrapper.B4XFont font) {
        Rect b = new Rect();
        textPaint(font, 0).getTextBounds(text, 0, text.length(), b);
        B4XRect r = new B4XRect();
        r.Initialize(b.left, b.top, b.right, b.bottom);
        return r;
    }

    /** Makes the area transparent. */
    public void ClearRect(B4XRect rect) {
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawRect(rect.toRectF(), p);
    }

    /** Shows what was drawn. */
    public void Invalidate() {
        target.invalidate();
    }

    /** A copy of what was drawn. */
    public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
        B4XViewWrapper.B4XBitmapWrapper b = new B4XViewWrapper.B4XBitmapWrapper();
        b.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        return b;
    }

    /** Ends the drawing; the view keeps showing the last drawing. */
    public void Release() {
        canvas = null;
    }

    /** A rectangle given by its left, top, right and bottom edges. */
    public static class B4XRect {
        private float left, top, right, bottom;

        public void Initialize(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float getTop() { return top; }
        public float getWidth() { return right - left; }
        public float getHeight() { return bottom - top; }
        public float getCenterX() { return (left + right) / 2f; }
        public float getCenterY() { return (top + bottom) / 2f; }

        public RectF toRectF() {
            return new RectF(left, top, right, bottom);
        }
    }
}
