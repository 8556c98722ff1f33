// Stand-in for B4A's EditText (anywheresoftware.b4a.objects.EditTextWrapper): an android.widget.EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText newView(Context context) {
        return new EditText(context);
    }

    public void setHintColor(int color) { getObject().setHintTextColor(color); }
    /**
     * Hint is write-only in this stub, while B4A's EditText also lets it be read.
     */
    public void setHint(String hint) { getObject().setHint(hint); }
}
