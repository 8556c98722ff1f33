/*
 * Tests that a running game on the 9 x 9 field survives leaving the main page, stopping and
 * destroying the activity, the back key's exit dialog and a turn to landscape. Each test plays a
 * little, snapshots every cell with shown() and reads the clock and the counter, then triggers the
 * event and compares. Whether the game was kept is read from the key "minefield" in the global
 * key-value store.
 */
package raldadex.minegames;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldadex.minegames.GamePlayTest.NINE_BY_NINE;
import static raldadex.minegames.GamePlayTest.clock;
import static raldadex.minegames.GamePlayTest.click;
import static raldadex.minegames.GamePlayTest.count;
import static raldadex.minegames.GamePlayTest.counter;
import static raldadex.minegames.GamePlayTest.find;
import static raldadex.minegames.GamePlayTest.longTap;
import static raldadex.minegames.GamePlayTest.page;
import static raldadex.minegames.GamePlayTest.tap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** A game across leaving, the back key and rotation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = NINE_BY_NINE)
public class GamePlayStateTest {
    @Before
    public void setUp() throws Exception {
        // Seeds the shared random generator, so the mines and the counts checked below come out
        // the same on every run.
        GamePlayTest.prepare();
    }

    static String[][] shown() {
        b4xmainpage p = page();
        String[][] c = new String[p._fieldproperties.cols][p._fieldproperties.rows];
        for (int x = 0; x < c.length; x++)
            for (int y = 0; y < c[x].length; y++)
                c[x][y] = p._buttonstext[x][y] + "/" + p._minefield[x][y];
        return c;
    }

    /** Starts a game with one flag and lets the clock run two seconds. */
    static void playABit() throws Exception {
        // The first tap places the field's 9 mines; flagging one of them drops the counter to 8,
        // and two seconds let the clock read something other than 00:00.
        tap(4, 4);
        int[] mine = find("*", "");
        longTap(mine[0], mine[1]);
        Host.idle(2000);
    }

    static void back(Host h) {
        // A back press is sent as a down and an up event, as a real key gives.
        h.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        h.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Host.idle(100);
    }

    /** Leaving the page saves the running game; coming back and the next start restore its cells, flags, counter and time. */
    @Test
    public void leavingSavesTheGameAndTheNextStartRestoresIt() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        playABit();
        String[][] before = shown();
        String time = clock();
        p._help_click();
        Host.idle(500);
        // Opening Help leaves the main page, and the game must already be saved by then.
        assertTrue(globalvars._kvs_global._containskey("minefield"));
        b4xpages._closepage(null, b4xpages._getpage(null, "Help"));
        Host.idle(500);
        // Back from Help, the cells and the clock must read as before leaving.
        assertArrayEquals(before, shown());
        assertEquals(time, clock());
        p._help_click();
        Host.idle(500);
        // A relaunch after leaving again must rebuild the game from what was saved.
        Host.launch(3000);
        assertArrayEquals(before, shown());
        // 9 mines less the one flag gives 8.
        assertEquals(8, counter());
        assertTrue(page()._timeenabled);
        assertEquals(time, clock());
        // After a second the clock must move, so the restored game is timed again.
        Host.idle(1000);
        assertFalse(time.equals(clock()));
    }

    /** Leaving the app (home key) saves the game and stops its clock; resuming, and a new start after the activity is destroyed, bring it back. */
    @Test
    public void leavingTheAppSavesTheGameAndStopsTheClock() throws Exception {
        Host h = Host.launch(3000);
        playABit();
        String[][] before = shown();
        String time = clock();
        int left = counter();
        // Five idle seconds would move a running clock, so an unchanged reading shows it stopped.
        h.controller.pause().stop();
        Host.idle(5000);
        assertTrue(globalvars._kvs_global._containskey("minefield"));
        assertEquals(time, clock());
        h.controller.restart().resume();
        Host.idle(100);
        assertArrayEquals(before, shown());
        assertEquals(left, counter());
        assertEquals(time, clock());
        // Destroyed, the activity keeps nothing live; the next launch must restore the game from
        // the store.
        h.controller.pause().stop().destroy();
        Host.launch(3000);
        assertArrayEquals(before, shown());
        assertEquals(time, clock());
    }

    /** A finished game is not restored. */
    @Test
    public void aLostGameIsNotRestored() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        tap(4, 4);
        int[] mine = find("*", "");
        tap(mine[0], mine[1]);
        p._help_click();
        Host.idle(500);
        // After a loss the relaunch gives a fresh field: all 81 cells covered, no mines before the
        // first tap, clock at 00:00.
        Host.launch(3000);
        assertEquals(81, count(page()._buttonstext, ""));
        assertEquals(0, count(page()._minefield, "*"));
        assertEquals("00:00", clock());
    }

    /** Back closes an open drawer; else the exit dialog asks "Save game?": Cancel keeps playing, Yes saves and exits. */
    @Test
    public void backClosesTheDrawerThenAsksToSave() throws Exception {
        Host h = Host.launch(3000);
        b4xmainpage p = page();
        playABit();
        click(p._settingsbutton);
        assertTrue(p._drawer._getleftopen());
        // With the drawer open, the first back only closes it and brings no dialog.
        back(h);
        assertFalse(p._drawer._getleftopen());
        back(h);
        AlertDialog dlg = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Save game?", shadowOf(dlg).getTitle().toString());
        // The neutral button is Cancel: the activity stays and the clock keeps running.
        dlg.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.idle(100);
        assertFalse(h.activity.isFinishing());
        assertTrue(p._timeenabled);
        back(h);
        dlg = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The positive button is Yes: it saves and finishes.
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(100);
        assertTrue(h.activity.isFinishing());
        assertTrue(globalvars._kvs_global._containskey("minefield"));
    }

    /** No in the exit dialog discards the game and exits. */
    @Test
    public void backAndNoDiscardsAndExits() throws Exception {
        Host h = Host.launch(3000);
        playABit();
        back(h);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idle(100);
        assertTrue(h.activity.isFinishing());
        assertFalse(globalvars._kvs_global._containskey("minefield"));
    }

    /** Turning the phone rebuilds the field for the new size and the game goes on. */
    @Test
    public void rotationRebuildsTheFieldAndTheGameGoesOn() throws Exception {
        Host h = Host.launch(3000);
        b4xmainpage p = page();
        playABit();
        String[][] before = shown();
        int width = p._root.getWidth();
        // "+land" adds landscape to the 470 x 720 dp configuration, and the controller hands the
        // new configuration to the activity.
        RuntimeEnvironment.setQualifiers("+land");
        h.controller.configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
        Host.idle(1000);
        assertTrue(p._root.getWidth() > p._root.getHeight());
        assertTrue(p._root.getWidth() != width);
        // the same cells, turned with the screen when the grid's shape follows it
        String[][] after = shown();
        assertEquals(81, after.length * after[0].length);
        assertEquals(opened(before), opened(after));
        assertEquals(8, counter());
        assertTrue(p._timeenabled);
        String t = clock();
        Host.idle(1000);
        assertFalse(t.equals(clock()));
    }

    /**
     * Counts cells whose shown text is not empty, flagged ones included: a cell counts unless its
     * string starts with "/".
     */
    static int opened(String[][] cells) {
        int n = 0;
        for (String[] col : cells)
            for (String c : col)
                if (!c.startsWith("/"))
                    n++;
        return n;
    }
}
