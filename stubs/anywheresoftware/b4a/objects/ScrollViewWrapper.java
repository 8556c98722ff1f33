// Stand-in for B4A's ScrollView (anywheresoftware.b4a.objects.ScrollViewWrapper): a vertical android.widget.ScrollView holding one inner panel; raises eventName_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    /** The ScrollView that reports scrolling as an event. */
    public static class B4AScrollView extends ScrollView {
        private BA ba;
        private String event;

        public B4AScrollView(Context context) {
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
                ba.raiseEventFromUI(this, event, t);
        }
    }

    /** A scroll view with an inner panel of the given height (pixels). */
    public static B4AScrollView create(Context context, int innerHeight) {
        B4AScrollView sv = new B4AScrollView(context);
        sv.addView(new BALayout(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        return sv;
    }

    @Override
    protected ScrollView newView(Context context) {
        return create(context, 0);
    }

    public void Initialize2(BA ba, int height, String eventName) {
        setObject(create(contextOf(ba), height));
        wireEvents(ba, getObject(), eventName);
    }

    /** The inner panel that holds the scrolled views. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }
}
