// Stand-in for B4A's SeekBar (anywheresoftware.b4a.objects.SeekBarWrapper): an android.widget.SeekBar raising eventName_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected SeekBar newView(Context context) {
        SeekBar s = new SeekBar(context);
        // Max stays fixed at 100 in this stub, which has no Max property, unlike B4A's SeekBar,
        // where Max can be set.
        s.setMax(100);
        return s;
    }

    public int getValue() { return getObject().getProgress(); }
    public void setValue(int value) { getObject().setProgress(value); }
}
