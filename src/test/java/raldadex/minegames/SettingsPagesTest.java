package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The pages and the player choice that the drawer opens, driven from the started program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsPagesTest {

    static String topPage() {
        return b4xpages.stack.get(b4xpages.stack.size() - 1).id;
    }

    /** The seek bar sets CellSize and the preview; back returns to a game rebuilt with the new cell size. */
    @Test
    public void sizePageChangesTheCellSize() throws Exception {
        SettingsUi u = SettingsUi.start();
        b4xmainpage p = u.page();
        int cellWidth = p._fieldproperties.width, cells = p._fieldproperties.rows * p._fieldproperties.cols;
        u.openDrawer();
        u.tap("Size");
        assertEquals("Size Setting", topPage());
        assertNotNull(u.find("Set the cell size"));
        sizesettingpage sp = (sizesettingpage) b4xpages._getpage(null, "Size Setting");
        ((SeekBar) sp._seekbar1.getObject()).setProgress(50);
        Host.idle(500);
        assertEquals(50, globalvars._kvs_global._get("CellSize"));
        View square = (View) sp._imgsquaresize.getObject();
        assertEquals(Common.DipToCurrent(50 * 2 + 90), square.getWidth());
        assertEquals(square.getWidth(), square.getHeight());

        u.back();
        assertEquals("MainPage", topPage());
        assertTrue(p._fieldproperties.width > cellWidth);
        assertTrue(p._fieldproperties.rows * p._fieldproperties.cols < cells);
        assertTrue(u.cell(0, 0).isShown());
        assertEquals(p._fieldproperties.width, u.cell(0, 0).getWidth(), Common.DipToCurrent(10));
    }

    /** Help shows "How To Play" with its text; the title bar's Back returns. */
    @Test
    public void helpPageShowsHowToPlay() throws Exception {
        SettingsUi u = SettingsUi.start();
        u.openDrawer();
        u.tap("Help");
        assertEquals("Help", topPage());
        assertNotNull(u.find("How To Play"));
        assertNotNull(u.find("Tap a square to uncover it.", true));
        u.tap("Back");
        assertEquals("MainPage", topPage());
        assertNull(u.find("How To Play"));
    }

    /** Saves a score as a won game does. */
    static void saveScore(String player, String level, float score, int mines, String time) throws Exception {
        scoringmodule._playername = player;
        scoringmodule._lastscore.Initialize();
        scoringmodule._lastscore.Level = level;
        scoringmodule._lastscore.GameScore = score;
        scoringmodule._lastscore.Mines = mines;
        scoringmodule._lastscore.ElapsedTime = time;
        scoringmodule._savescoretodb(null);
    }

    /** The screen row (y) of a shown text. */
    static int rowOf(SettingsUi u, String text) {
        int[] at = new int[2];
        u.find(text).getLocationOnScreen(at);
        return at[1];
    }

    /** Top Scores opens at the current level, ranked by score; another level shows its scores; back returns. */
    @Test
    public void scoresPageListsTheLevelsScores() throws Exception {
        SettingsUi u = SettingsUi.start();
        saveScore("Ann", "Beginner", 500, 3, "01:40");
        saveScore("Bob", "Beginner", 700, 4, "00:55");
        saveScore("Cy", "Intermediate", 300, 4, "02:10");
        u.openDrawer();
        u.choose("Difficulty Level", "Intermediate");
        u.openDrawer();
        u.tap("Scores");
        assertEquals("Scores", topPage());
        scorespage sp = (scorespage) b4xpages._getpage(null, "Scores");
        assertEquals("Intermediate", sp._b4xcombobox_level._getselecteditem());
        assertNotNull(u.find("Cy"));
        assertNull(u.find("Bob"));

        ((Spinner) sp._b4xcombobox_level._cmbbox.getObject()).setSelection(0);
        Host.idle(1000);
        assertNull(u.find("Cy"));
        int bob = rowOf(u, "Bob"), ann = rowOf(u, "Ann");
        assertTrue(bob < ann);
        assertEquals(bob, rowOf(u, "00:55"));
        assertEquals(ann, rowOf(u, "01:40"));
        assertEquals(bob, rowOf(u, "700"));
        assertEquals(ann, rowOf(u, "2"));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(anywheresoftware.b4a.keywords.DateTime.getNow()));
        assertEquals(ann, rowOf(u, today)); // the last row is dated today too

        u.back();
        assertEquals("MainPage", topPage());
    }

    /** Types the name into the shown name field and taps OK. */
    static void enterName(SettingsUi u, String name) {
        EditText field = SettingsUi.shown(u.screen(), EditText.class);
        field.setText(name);
        Host.idle(200);
        u.tap("OK");
    }

    /** A new name is added and made current (an empty one is refused); the list offers the players and "new player". */
    @Test
    public void playerIsChosenOrAdded() throws Exception {
        SettingsUi u = SettingsUi.start();
        u.openDrawer();
        u.tap("Player");
        assertNotNull(u.find("Add New Player Name"));
        enterName(u, "");
        assertNotNull(u.find("Add New Player Name"));
        assertFalse(globalvars._kvs_global._containskey("Player"));
        enterName(u, "Ann");
        assertEquals("Ann", globalvars._kvs_global._get("Player"));
        assertNotNull(u.find("Ann"));

        u.tap("Player");
        u.tap("Add New Player Name");
        enterName(u, "Bob");
        assertEquals("Bob", globalvars._kvs_global._get("Player"));

        u.tap("Player");
        assertNotNull(u.find("Player Name"));
        assertNotNull(u.find("Add New Player Name"));
        assertNotNull(u.find("Bob"));
        u.tap("Ann");
        assertEquals("Ann", globalvars._kvs_global._get("Player"));
        assertEquals("Ann", scoringmodule._playername);
    }
}
