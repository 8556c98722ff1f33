// Stand-in for B4A's Activity (anywheresoftware.b4a.objects.ActivityWrapper): the BALayout that is the activity's content view.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {

    /** Wraps the BALayout shown by ba's activity, setting one as its content view if it has none. */
    @Override
    public void Initialize(BA ba, String eventName) {
        Activity a = ba.getActivity();
        ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
        BALayout root;
        if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof BALayout)
            root = (BALayout) content.getChildAt(0);
        else {
            root = new BALayout(a);
            a.setContentView(root);
        }
        setObject(root);
        wireEvents(ba, root, eventName);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addView(getObject(), view, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
