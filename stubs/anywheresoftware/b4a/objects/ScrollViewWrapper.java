// Stand-in for B4A's ScrollView (anywheresoftware.b4a.objects.ScrollViewWrapper): a vertical android.widget.ScrollView holding one inner panel; raises eventName_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    /** A scroll view with an inner panel of the given height (pixels). */
    public static ScrollView create(Context context, int innerHeight) {
        ScrollView sv = new ScrollView(context);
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
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }
}
