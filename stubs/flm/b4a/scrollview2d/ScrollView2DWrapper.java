// Stand-in for the ScrollView2D library (flm.b4a.scrollview2d.ScrollView2DWrapper): a view that scrolls its inner panel both ways (drag and fling) and raises eventName_ScrollChanged(PosX, PosY).
package flm.b4a.scrollview2d;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Wraps a FrameLayout whose first child is the panel, measured at the size it was added with (or
 * at this view's own size when that size is not a fixed number) and laid out at 0,0. A drag is
 * intercepted once either axis moves past the touch slop, and each move then scrolls by its delta.
 * On release, a velocity above the minimum fling starts an OverScroller fling, which computeScroll
 * keeps stepping. Every scroll passes through scrollTo, which clamps x to 0..maxX and y to
 * 0..maxY, so a panel no bigger than the view cannot scroll.
 */
public class ScrollView2DWrapper extends ViewWrapper<ScrollView2DWrapper.TwoDScrollView> {

    /** The scrolling view: one child (the panel) shown at its own size and moved by dragging in x and y. */
    public static class TwoDScrollView extends FrameLayout {
        private final OverScroller scroller;
        private final int touchSlop, minFling, maxFling;
        private VelocityTracker velocity;
        private float lastX, lastY;
        private boolean dragging;

        public TwoDScrollView(Context context) {
            super(context);
            scroller = new OverScroller(context);
            ViewConfiguration vc = ViewConfiguration.get(context);
            touchSlop = vc.getScaledTouchSlop();
            minFling = vc.getScaledMinimumFlingVelocity();
            maxFling = vc.getScaledMaximumFlingVelocity();
            setClipChildren(true);
        }

        private View panel() {
            return getChildCount() == 0 ? null : getChildAt(0);
        }

        private int maxX() {
            View p = panel();
            return p == null ? 0 : Math.max(0, p.getMeasuredWidth() - getWidth());
        }

        private int maxY() {
            View p = panel();
            return p == null ? 0 : Math.max(0, p.getMeasuredHeight() - getHeight());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            View p = panel();
            if (p != null) {
                ViewGroup.LayoutParams lp = p.getLayoutParams();
                p.measure(spec(lp.width, getMeasuredWidth()), spec(lp.height, getMeasuredHeight()));
            }
        }

        private static int spec(int size, int own) {
            return size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(own, MeasureSpec.EXACTLY);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            View p = panel();
            if (p != null)
                p.layout(0, 0, p.getMeasuredWidth(), p.getMeasuredHeight());
            scrollTo(getScrollX(), getScrollY());
        }

        @Override
        public void scrollTo(int x, int y) {
            super.scrollTo(Math.max(0, Math.min(x, maxX())), Math.max(0, Math.min(y, maxY())));
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = ev.getX();
                    lastY = ev.getY();
                    dragging = !scroller.isFinished();
                    scroller.abortAnimation();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Math.abs(ev.getX() - lastX) > touchSlop || Math.abs(ev.getY() - lastY) > touchSlop) {
                        dragging = true;
                        lastX = ev.getX();
                        lastY = ev.getY();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    break;
            }
            return dragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (velocity == null)
                velocity = VelocityTracker.obtain();
            velocity.addMovement(ev);
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    scroller.abortAnimation();
                    lastX = ev.getX();
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                    lastX = ev.getX();
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    velocity.computeCurrentVelocity(1000, maxFling);
                    int vx = (int) -velocity.getXVelocity(), vy = (int) -velocity.getYVelocity();
                    if (Math.abs(vx) > minFling || Math.abs(vy) > minFling) {
                        scroller.fling(getScrollX(), getScrollY(), vx, vy, 0, maxX(), 0, maxY());
                        postInvalidateOnAnimation();
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    dragging = false;
                    velocity.recycle();
                    velocity = null;
                    break;
            }
            return true;
        }

        @Override
        public void computeScroll() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), scroller.getCurrY());
                postInvalidateOnAnimation();
            }
        }
    }

    /** The view with an inner panel of width x height pixels; scrolling raises eventName_ScrollChanged(x, y). */
    public void Initialize(BA ba, int width, int height, String eventName) {
        TwoDScrollView sv = new TwoDScrollView(contextOf(ba));
        sv.addView(new BALayout(sv.getContext()), new FrameLayout.LayoutParams(width, height));
        setObject(sv);
        wireEvents(ba, sv, eventName);
    }

    /** The inner panel; its width and height are the scrolled area. */
    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }

}
