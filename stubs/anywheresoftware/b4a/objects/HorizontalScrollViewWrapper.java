// Stand-in for B4A's HorizontalScrollView (anywheresoftware.b4a.objects.HorizontalScrollViewWrapper): an android.widget.HorizontalScrollView holding one inner panel; raises eventName_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {

    /** A horizontal scroll view with an inner panel of the given width (pixels). */
    public static HorizontalScrollView create(Context context, int innerWidth) {
        HorizontalScrollView sv = new HorizontalScrollView(context);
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
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
