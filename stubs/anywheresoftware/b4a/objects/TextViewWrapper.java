// Stand-in for B4A's TextViewWrapper (anywheresoftware.b4a.objects.TextViewWrapper): the text members shared by LabelWrapper, ButtonWrapper and EditTextWrapper.
package anywheresoftware.b4a.objects;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {

    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence text) { getObject().setText(text); }
    public int getTextColor() { return getObject().getCurrentTextColor(); }
    public void setTextColor(int color) { getObject().setTextColor(color); }

    /** Text size in sp (scaled pixels), as B4A's TextSize. */
    public float getTextSize() { return textSize(getObject()); }
    public void setTextSize(float size) { getObject().setTextSize(size); }

    public void setSingleLine(boolean singleLine) { getObject().setSingleLine(singleLine); }

    /** "NONE", "START", "MIDDLE", "END" or "MARQUEE". */
    public void setEllipsize(String mode) {
        getObject().setEllipsize("NONE".equals(mode) ? null : TextUtils.TruncateAt.valueOf(mode));
    }

    @SuppressWarnings("deprecation")
    public static float textSize(TextView tv) {
        return tv.getTextSize() / tv.getResources().getDisplayMetrics().scaledDensity;
    }
}
