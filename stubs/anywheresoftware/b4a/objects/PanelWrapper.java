// Stand-in for B4A's Panel (anywheresoftware.b4a.objects.PanelWrapper): a BALayout holding views at absolute positions; raises eventName_click, _longclick and _touch(action, x, y).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup newView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        addView(getObject(), view, left, top, width, height);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }
}
