// Stand-in for B4A's HorizontalScrollView (anywheresoftware.b4a.objects.HorizontalScrollViewWrapper): an android.widget.HorizontalScrollView holding one inner panel; raises eventName_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {

    /** The HorizontalScrollView that reports scrolling as an event. */
    public static class B4AHorizontalScrollView extends HorizontalScrollView {
        private BA ba;
        private String event;

        public B4AHorizontalScrollView(Context context) {
            super(context);
        }

        void setScrollEvent(BA ba, String event) {
            this.ba = ba;
            this.event = event;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (ba != null)
                ba.raiseEventFromUI(this, event, l);
        }
    }

    /** A horizontal scroll view with an inner panel of the given width (pixels). */
    public static B4AHorizontalScrollView create(Context context, int innerWidth) {
        B4AHorizontalScrollView sv = new B4AHorizontalScrollView(context);
        sv.addView(new BALayout(context), new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        return sv;
    }

    @Override
    protected HorizontalScrollView newView(Context context) {
        return create(context, 0);
    }

    public void Initialize(BA ba, int width, String eventName) {
        setObject(create(contextOf(ba), width));
        wireEvents(ba, getObject(), eventName);
    }

    /** The inner panel that holds the scrolled views. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }
}
