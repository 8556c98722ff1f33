// Stand-in for B4A's BALayout (anywheresoftware.b4a.BALayout): the panel ViewGroup that places each child at an absolute left/top with a fixed width/height in pixels.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {

    public BALayout(Context context) {
        super(context);
    }

    /** Position and size of a child, in pixels. A negative width/height is MATCH_PARENT or WRAP_CONTENT. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left;
        public int top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }

        public LayoutParams() {
            this(0, 0, WRAP_CONTENT, WRAP_CONTENT);
        }
    }

    /** Children given other layout params later (setLayoutParams) sit at 0, 0. */
    private static int left(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0;
    }

    private static int top(ViewGroup.LayoutParams lp) {
        return lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
    }

    private static int childSpec(int size, int available) {
        if (size >= 0)
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        if (available < 0)
            return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        return MeasureSpec.makeMeasureSpec(available, size == ViewGroup.LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
    }

    private static int ownSize(int spec, int lpSize, int childrenExtent) {
        if (MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED)
            return MeasureSpec.getSize(spec);
        return lpSize >= 0 ? lpSize : childrenExtent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams own = getLayoutParams();
        boolean wKnown = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED || (own != null && own.width >= 0);
        boolean hKnown = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED || (own != null && own.height >= 0);
        int myW = wKnown ? ownSize(widthMeasureSpec, own == null ? -1 : own.width, 0) : -1;
        int myH = hKnown ? ownSize(heightMeasureSpec, own == null ? -1 : own.height, 0) : -1;
        int maxRight = 0, maxBottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int left = left(lp), top = top(lp);
            child.measure(childSpec(lp.width, myW < 0 ? -1 : Math.max(0, myW - left)),
                    childSpec(lp.height, myH < 0 ? -1 : Math.max(0, myH - top)));
            maxRight = Math.max(maxRight, left + child.getMeasuredWidth());
            maxBottom = Math.max(maxBottom, top + child.getMeasuredHeight());
        }
        setMeasuredDimension(myW >= 0 ? myW : maxRight, myH >= 0 ? myH : maxBottom);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE)
                continue;
            int left = left(child.getLayoutParams()), top = top(child.getLayoutParams());
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams();
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
        return new LayoutParams();
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }
}
