package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The dialogs, the settings list and the scores table, on the started program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {
    b4xmainpage page;

    @Before
    public void launch() throws Exception {
        Host.launch(3000);
        page = (b4xmainpage) b4xpages._getpage(main.processBA, "MainPage");
    }

    static BA.ResumableSub sub(Common.ResumableSubWrapper w) {
        return w.getObject();
    }

    /** Clicks the clickable view (a list row, a button) that shows the text under the root, as a user would. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
        Host.idle(100);
    }

    /** The last view under v that shows the text. */
    static View find(View v, String text) {
        View found = v instanceof TextView && ((TextView) v).getText().toString().equals(text) ? v : null;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    found = f;
            }
        return found;
    }

    /** The list dialog completes with the option clicked, or as cancelled by its Cancel button. */
    @Test
    public void inputListDialogCompletesWithClickedOption() throws Exception {
        page._easydialog._initialize(page.ba, page._root);
        BA.ResumableSub rs = sub(page._easydialog._showb4xinputlistdialog("Player Name",
                Common.ArrayToList(new Object[] {"Ann", "Bob", "Cy"}), "Cancel", true));
        Host.idle(100);
        assertTrue(page._easydialog._showing);
        clickText((View) page._root.getObject(), "Bob");
        assertTrue(rs.completed);
        b4xeasydialogs._inputlistresult r = (b4xeasydialogs._inputlistresult) rs.returnValue;
        assertEquals("Bob", r.ListItemText);
        assertEquals(1, r.ListItemIndex);
        assertFalse(r.Cancelled);
        assertFalse(page._easydialog._showing);

        rs = sub(page._easydialog._showb4xinputlistdialog("Player Name",
                Common.ArrayToList(new Object[] {"Ann", "Bob"}), "Cancel", true));
        Host.idle(100);
        clickText((View) page._root.getObject(), "Cancel");
        assertTrue(((b4xeasydialogs._inputlistresult) rs.returnValue).Cancelled);
    }

    /** With the game's name pattern, OK does nothing while the text is empty or too long; a valid name completes. */
    @Test
    public void textInputDialogRefusesTextItsPatternRejects() throws Exception {
        page._easydialog._initialize(page.ba, page._root);
        BA.ResumableSub rs = sub(page._easydialog._showtextinputdialog("Enter your name", "OK", "", "Cancel", "^.{1,50}$"));
        Host.idle(100);
        View ok = (View) page._easydialog._dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive).getObject();
        for (String bad : new String[] {"", new String(new char[51]).replace('\0', 'x')}) {
            page._easydialog._inputtextfield.setText(bad);
            Host.idle(100);
            assertFalse(ok.isEnabled());
            ok.performClick();
            Host.idle(100);
            assertFalse(rs.completed);
        }
        page._easydialog._inputtextfield.setText("Ann");
        Host.idle(100);
        assertTrue(ok.isEnabled());
        ok.performClick();
        Host.idle(100);
        assertTrue(rs.completed);
        b4xeasydialogs._inputdialogresult r = (b4xeasydialogs._inputdialogresult) rs.returnValue;
        assertEquals("Ann", r.TextResponse);
        assertEquals(B4XViewWrapper.XUI.DialogResponse_Positive, r.ButtonResponse);
    }

    /**
     * A settings list with the switch row "Animation" and the choice row "LongPressDelay" under the main page:
     * the switch stores its value under its tag and calls Animation_CheckChanged on the page, also when its row
     * is clicked; the choice row stores the index and the text of the option picked in its dialog.
     */
    @Test
    public void settingsPanelStoresSwitchAndChoice() throws Exception {
        B4XViewWrapper host = B4XViewWrapper.XUI.CreatePanel(page.ba, "");
        page._root.AddView((View) host.getObject(), 0, 0, page._root.getWidth(), page._root.getHeight());
        settingspanel sp = new settingspanel();
        sp._initialize(page.ba, host, page, 0, 0, 0xFFFFFFFF, 0xFF000000);
        sp._addb4xswitchitem("Animation", Common.ArrayToList(new String[] {"Animation is off", "Animation is on"}), "Animation",
                Common.DipToCurrent(60), false);
        sp._addchoiceitem("Delay for long tap", "300", "LongPressDelay", Common.DipToCurrent(60), 3,
                Common.ArrayToList(new String[] {"100", "150", "200", "300", "500", "1000"}));
        Host.idle(100);
        keyvaluestore kvs = globalvars._kvs_global;
        assertFalse(page._rippleoverlayinfo.Enabled);

        raldadex.minegames.b4xswitch sw = sp._b4xswitch1;
        ((View) sw._touchpanel.getObject()).performClick();
        Host.idle(100);
        assertEquals(true, kvs._get("Animation"));
        assertTrue(page._rippleoverlayinfo.Enabled);

        clickText((View) host.getObject(), "Animation");
        assertEquals(false, kvs._get("Animation"));
        assertFalse(sw._getvalue());
        assertFalse(page._rippleoverlayinfo.Enabled);

        clickText((View) host.getObject(), "Delay for long tap");
        clickText((View) host.getObject(), "500");
        assertEquals(4, kvs._get("LongPressDelay"));
        assertEquals("500", kvs._get("LongPressDelayStr"));
        assertEquals(false, kvs._get("Animation"));
    }

    /** Choosing a level in the Scores page shows that level's rows of SCORES, best first. */
    @Test
    public void scoresPageShowsRowsOfChosenLevel() throws Exception {
        StoreAndScoresTest.saveScore("Ann", "Beginner", 938, 10, "01:00");
        StoreAndScoresTest.saveScore("Eve", "Expert", 1500, 100, "05:00");
        StoreAndScoresTest.saveScore("Bob", "Expert", 1700, 100, "04:00");
        b4xpages._showpage(main.processBA, "Scores");
        Host.idle(1000);
        scorespage scores = (scorespage) b4xpages._getpage(main.processBA, "Scores");
        assertEquals(1, scores._topscorestable._getsize());
        ((Spinner) scores._b4xcombobox_level._cmbbox.getObject()).setSelection(3);
        Host.idle(1000);
        b4xtable table = scores._topscorestable;
        assertEquals(2, table._getsize());
        Map first = table._getrow(1);
        assertEquals("Bob", first.Get("name"));
        assertEquals("04:00", first.Get("time"));
        assertEquals("Eve", table._getrow(2).Get("name"));
    }
}
