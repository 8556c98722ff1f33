// Stand-in for the project's variant of XUI Views' B4XFloatTextField (class B4XFloatTextField2): a text field whose hint floats up into a small label above it once the field has text or focus; SetToRightToLeft turns it to right-to-left text.
package raldadex.minegames;

import android.view.View;
import android.widget.EditText;

public class b4xfloattextfield2 extends b4xfloattextfield {
    /** Right-to-left: the text and the hint are aligned to the right. */
    public String _settorighttoleft() throws Exception {
        EditText et = (EditText) _mtextfield.getObject();
        et.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        et.setTextDirection(View.TEXT_DIRECTION_RTL);
        et.setGravity(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);
        _hintlabel.SetTextAlignment("CENTER", "RIGHT");
        return "";
    }
}
