package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static raldadex.minegames.GamePlayTest.NINE_BY_NINE;
import static raldadex.minegames.GamePlayTest.clock;
import static raldadex.minegames.GamePlayTest.click;
import static raldadex.minegames.GamePlayTest.count;
import static raldadex.minegames.GamePlayTest.find;
import static raldadex.minegames.GamePlayTest.longTap;
import static raldadex.minegames.GamePlayTest.page;
import static raldadex.minegames.GamePlayTest.played;
import static raldadex.minegames.GamePlayTest.shows;
import static raldadex.minegames.GamePlayTest.tap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** The end of a game: lose, win with the score and its saving, a new game from the smiley. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = NINE_BY_NINE)
public class GamePlayEndTest {
    @Before
    public void setUp() throws Exception {
        GamePlayTest.prepare();
    }

    static boolean layerShows(int x, int y, int layer, B4XViewWrapper.B4XBitmapWrapper bmp) throws Exception {
        layeredgriditem it = page()._responsegrid._getitembyxy(x, y);
        b4ximageview iv = layer == 2 ? it._itemimageview2 : it._itemimageview3;
        Bitmap shown = iv._getbitmap().getObject();
        return shown.sameAs(bmp.Resize(shown.getWidth(), shown.getHeight(), false).getObject());
    }

    static String[][] copyField() {
        String[][] c = new String[9][9];
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                c[x][y] = page()._minefield[x][y];
        return c;
    }

    /** Opens every safe cell after a first tap; returns the field as it was. */
    static String[][] winGame() throws Exception {
        b4xmainpage p = page();
        tap(4, 4);
        String[][] field = copyField();
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                if (!field[x][y].equals("*") && p._buttonstext[x][y].equals(""))
                    tap(x, y);
        Host.idle(1000);
        return field;
    }

    /** A mine shows the frowny face, the revealed field with the exploded mine and the wrong flag, stops the clock, sounds, vibrates and lays the restart overlay. */
    @Test
    public void tappingAMineLoses() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        tap(4, 4);
        int[] mine = find("*", "");
        int[] safe = find("1", "");
        longTap(safe[0], safe[1]);
        String[][] field = copyField();
        tap(mine[0], mine[1]);
        assertEquals(300, shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).getMilliseconds());
        assertTrue(shows(p._button1, imagemodule._theme.frowny));
        assertTrue(layerShows(mine[0], mine[1], 3, imagemodule._theme.explode));
        assertTrue(layerShows(safe[0], safe[1], 3, imagemodule._theme.wrong));
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                if (field[x][y].equals("*"))
                    assertTrue(layerShows(x, y, 2, imagemodule._theme.mine));
        assertTrue(played("bomb.mp3"));
        String stopped = clock();
        Host.idle(2000);
        assertEquals(stopped, clock());
        // the overlay over the field starts a new game
        assertNotNull(((View) p._restartpanel.getObject()).getParent());
        click(p._restartpanel);
        Host.idle(500);
        assertEquals(81, count(p._buttonstext, ""));
        assertEquals("00:00", clock());
        tap(4, 4);
        assertEquals(9, count(p._minefield, "*"));
    }

    /** The last safe cell wins: win face, clock stopped, score from _score3ds, "You won!" bubble; Yes asks a name (empty refused), saves the score and asks for a rating once a day. */
    @Test
    public void winningScoresAndYesSavesTheScore() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        String[][] field = winGame();
        assertTrue(shows(p._button1, B4XViewWrapper.XUI.LoadBitmap(File.getDirAssets(), "win.png")));
        assertFalse(p._timeenabled);
        String[] t = scoringmodule._lastscore.ElapsedTime.split(":");
        double s3 = scoringmodule._score3ds(null, field, 9, 9, Integer.parseInt(t[0]) * 60 + Integer.parseInt(t[1]));
        assertEquals(Math.round(s3 * 1000) + 9 * 50, p._finalscore, 0);
        assertTrue(p._smileybubble._thetext.startsWith("You won!\nScore: " + (long) p._finalscore));
        click(p._smileybubble._button1._mbase);
        // no player yet: the name is asked; an empty one cannot be confirmed
        b4xdialog d = p._easydialog._dialog;
        assertTrue(d._visible);
        EditText name = (EditText) ((b4xinputtemplate2) d._template)._textfield1.getObject();
        assertFalse(((View) d._btnpositive.getObject()).isEnabled());
        name.setText("Ann");
        Host.idle(100);
        click(d._btnpositive);
        Host.idle(500);
        assertEquals("Ann", scoringmodule._playername);
        assertEquals(p._finalscore, Double.parseDouble(scoringmodule._sql1.ExecQuerySingleResult(
                "SELECT SCORE FROM SCORES WHERE NAME = 'Ann'")), 0);
        // the rating question follows, and not again within a day
        assertTrue(p._easydialog._showing);
        assertTrue(globalvars._kvs_global._containskey("lastask"));
    }

    /** A first tap that opens the whole small field wins in under a second, and still scores and shows the bubble. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aWinInTheFirstSecondShowsTheBubble() throws Exception {
        GamePlayTest.seed(28);
        Host.launch(3000);
        b4xmainpage p = page();
        tap(2, 2);
        Host.idle(1000);
        assertFalse(p._timeenabled);
        assertTrue(p._finalscore > 0);
        assertTrue(p._smileybubble._thetext.startsWith("You won!"));
    }

    /** No on the win bubble gives the hint "Tap me to play again". */
    @Test
    public void winningAndNoShowsTheReplayHint() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        winGame();
        click(p._smileybubble._button2._mbase);
        assertEquals("Tap me to play again", p._smileybubble._thetext);
        assertTrue(p._smileybubble._getvisible());
    }

    /** The smiley asks "Start over?" while a game runs; Yes gives a new covered field with the clock at 00:00. */
    @Test
    public void smileyStartsANewGameAfterAsking() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        tap(4, 4);
        Host.idle(2000);
        click(p._button1);
        AlertDialog dlg = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Start over?", shadowOf(dlg).getTitle().toString());
        dlg.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle(500);
        assertEquals(81, count(p._buttonstext, ""));
        assertEquals(0, count(p._minefield, "*"));
        assertEquals("00:00", clock());
        assertFalse(p._timeenabled);
    }
}
