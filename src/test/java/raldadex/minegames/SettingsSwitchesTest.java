package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The switches and the long-tap delay of the drawer: stored, and taking effect in the game. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsSwitchesTest {

    /** A covered cell without a mine, as {x, y}. */
    static int[] safeCell(b4xmainpage p) {
        for (int x = 0; x < p._fieldproperties.cols; x++)
            for (int y = 0; y < p._fieldproperties.rows; y++)
                if (p._buttonstext[x][y].equals("") && !p._minefield[x][y].equals("*"))
                    return new int[] {x, y};
        throw new AssertionError("no covered cell left");
    }

    static boolean vibrating() {
        return shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /** Sound and Vibrate: on (as the game starts) a cleared cell clicks and vibrates; switched off it does neither. */
    @Test
    public void soundAndVibrateSwitches() throws Exception {
        SettingsUi u = SettingsUi.start();
        b4xmainpage p = u.page();
        SettingsUi.press(u.cell(0, 0), 5, 5, 50);
        Host.idle(20);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(p._clickplay.getObject()).getState());
        assertTrue(vibrating());
        Host.idle(2000);

        u.openDrawer();
        assertNotNull(u.find("Vibrate is on"));
        u.tap("Sound");
        u.tap("Vibrate");
        assertEquals(false, globalvars._kvs_global._get("Sound"));
        assertEquals(false, globalvars._kvs_global._get("Vibrate"));
        u.back();
        int[] c = safeCell(p);
        SettingsUi.press(u.cell(c[0], c[1]), 5, 5, 50);
        Host.idle(20);
        assertNotEquals("", p._buttonstext[c[0]][c[1]]);
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(p._clickplay.getObject()).getState());
        assertFalse(vibrating());
    }

    /** Counts the views put on a cell while a finger taps it. */
    static int viewsPutOn(ViewGroup cell) {
        final int[] added = new int[1];
        cell.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                added[0]++;
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        SettingsUi.touch(cell, 5, 5);
        return added[0];
    }

    /** Animation: off as the game starts, a tapped cell shows no halo; switched on, it does. */
    @Test
    public void animationSwitchShowsTheHalo() throws Exception {
        SettingsUi u = SettingsUi.start();
        b4xmainpage p = u.page();
        assertEquals(0, viewsPutOn((ViewGroup) u.cell(0, 0)));
        u.openDrawer();
        u.tap("Animation");
        assertEquals(true, globalvars._kvs_global._get("Animation"));
        u.back();
        int[] c = safeCell(p);
        ViewGroup cell = (ViewGroup) u.cell(c[0], c[1]);
        assertEquals(1, viewsPutOn(cell));
        assertEquals(0, cell.getChildCount());
    }

    /** "Use ? Placeholder": the mode button offers the "?" mode only while it is on; switching it off leaves that mode. */
    @Test
    public void questionMarkSwitchAddsTheQuestionMode() throws Exception {
        SettingsUi u = SettingsUi.start();
        b4xmainpage p = u.page();
        View mode = (View) p._actionbutton.getObject();
        SettingsUi.tap(mode);
        SettingsUi.tap(mode);
        assertEquals(0, p._marking);

        u.openDrawer();
        u.tap("Use ? Placeholder");
        assertEquals(true, globalvars._kvs_global._get("QuestionMark"));
        u.back();
        SettingsUi.tap(mode);
        SettingsUi.tap(mode);
        assertEquals(2, p._marking);
        assertEquals(2, globalvars._kvs_global._get("mark"));

        u.openDrawer();
        u.tap("Use ? Placeholder");
        assertEquals(0, p._marking);
    }

    /** Delay for long tap: at the next field build, a press must last that long to flag. */
    @Test
    public void longTapDelayIsHowLongAPressMustLastToFlag() throws Exception {
        SettingsUi u = SettingsUi.start();
        b4xmainpage p = u.page();
        SettingsUi.press(u.cell(0, 0), 5, 5, 600);
        Host.idle(500);
        assertEquals("M", p._buttonstext[0][0]);

        u.openDrawer();
        u.choose("Delay for long tap", "1000");
        assertEquals("1000", globalvars._kvs_global._get("LongPressDelayStr"));
        u.back();
        SettingsUi.tap((View) p._button1.getObject());
        u.tap("Yes");
        assertEquals("", p._buttonstext[0][0]);
        SettingsUi.press(u.cell(0, 0), 5, 5, 600);
        Host.idle(500);
        assertNotEquals("M", p._buttonstext[0][0]);
        assertNotEquals("", p._buttonstext[0][0]);
    }

    /** Consistent Difficulty Level is offered with the scrollable grid only, and stored; the field played is the one of those tried whose score is nearest the level's. */
    @Test
    public void consistentDifficultyOnlyWithTheScrollableGrid() throws Exception {
        SettingsUi u = SettingsUi.start();
        u.openDrawer();
        assertNull(u.find("Consistent Difficulty Level"));
        u.choose("Grid Type", "Scrollable with fixed mine count");
        u.openDrawer();
        u.tap("Consistent Difficulty Level");
        assertEquals(true, globalvars._kvs_global._get("ConsistentDifficulty"));
        u.choose("Difficulty Level", "Expert");
        b4xmainpage p = u.page();
        GamePlayTest.seed(6);
        u.tapCell(0, 0);
        int played = (int) scoringmodule._score3dsuntimed(null, p._minefield, p._fieldproperties.rows, p._fieldproperties.cols);
        // the fields tried, laid again from the same seed by the game's own subs
        GamePlayTest.seed(6);
        int nearest = 10000;
        for (int i = 0; i < 10 && nearest != 138; i++) {
            p._add_minefield(p._totalmines, 0, 0);
            p._add_counts();
            int score = (int) scoringmodule._score3dsuntimed(null, p._minefield, p._fieldproperties.rows, p._fieldproperties.cols);
            nearest = Math.abs(score - 138) < Math.abs(nearest - 138) ? score : nearest;
        }
        assertEquals(Math.abs(nearest - 138), Math.abs(played - 138));
    }
}
