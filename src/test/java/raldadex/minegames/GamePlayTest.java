package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** The start and the field's jobs, each driven through the started program as a player would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamePlayTest {
    /** A 470 x 720 dp phone: the fit-to-screen grid of 50 dp cells is 9 x 9. */
    static final String NINE_BY_NINE = "w470dp-h720dp";
    static final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        prepare();
    }

    static void prepare() throws Exception {
        // Mines fall the same way on every run; a sound's data source is named by its asset's place in the package.
        seed(7);
        players.clear();
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(shadow));
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
    }

    static void seed(long seed) throws Exception {
        Field f = Common.class.getDeclaredField("random");
        f.setAccessible(true);
        ((Random) f.get(null)).setSeed(seed);
    }

    // ---- the player's hands and eyes ----

    static b4xmainpage page() {
        return (b4xmainpage) b4xpages._getpage(null, "MainPage");
    }

    static View cell(int x, int y) throws Exception {
        return (View) page()._responsegrid._getitembyxy(x, y)._layeredview._clickoverlaypanel.getObject();
    }

    static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    static void tap(int x, int y) throws Exception {
        View v = cell(x, y);
        touch(v, MotionEvent.ACTION_DOWN);
        touch(v, MotionEvent.ACTION_UP);
        Host.idle(100);
    }

    static void longTap(int x, int y) throws Exception {
        View v = cell(x, y);
        touch(v, MotionEvent.ACTION_DOWN);
        Host.idle(500);
        touch(v, MotionEvent.ACTION_UP);
        Host.idle(100);
    }

    static void click(B4XViewWrapper v) {
        ((View) v.getObject()).performClick();
        Host.idle(100);
    }

    /** The digit an image view of the clock or the counter shows. */
    static int digit(B4XViewWrapper iv) {
        Bitmap shown = iv.GetBitmap().getObject();
        for (int i = 0; i < 10; i++) {
            B4XViewWrapper.B4XBitmapWrapper n = page()._chromenums[i];
            Bitmap b = n.getWidth() == shown.getWidth() && n.getHeight() == shown.getHeight() ? n.getObject()
                    : n.Resize(shown.getWidth(), shown.getHeight(), false).getObject();
            if (shown.sameAs(b))
                return i;
        }
        return -1;
    }

    static String clock() {
        b4xmainpage p = page();
        return "" + digit(p._digit1) + digit(p._digit2) + ":" + digit(p._digit3) + digit(p._digit4);
    }

    static int counter() {
        b4xmainpage p = page();
        return digit(p._mdigit0) * 100 + digit(p._mdigit1) * 10 + digit(p._mdigit2);
    }

    /** True when a MediaPlayer was started on that asset. */
    static boolean played(String asset) throws Exception {
        try (AssetFileDescriptor fd = RuntimeEnvironment.getApplication().getAssets().openFd(asset)) {
            DataSource ds = DataSource.toDataSource("asset@" + fd.getStartOffset());
            for (ShadowMediaPlayer s : players)
                if (ds.equals(s.getDataSource()) && s.getState() == ShadowMediaPlayer.State.STARTED)
                    return true;
        }
        return false;
    }

    static int count(String[][] a, String v) {
        b4xmainpage p = page();
        int n = 0;
        for (int x = 0; x < p._fieldproperties.cols; x++)
            for (int y = 0; y < p._fieldproperties.rows; y++)
                if (a[x][y].equals(v))
                    n++;
        return n;
    }

    /** The first cell (column-wise) whose mine-field value and shown text are these, or null. */
    static int[] find(String mine, String shown) {
        b4xmainpage p = page();
        for (int x = 0; x < p._fieldproperties.cols; x++)
            for (int y = 0; y < p._fieldproperties.rows; y++)
                if (p._minefield[x][y].equals(mine) && p._buttonstext[x][y].equals(shown))
                    return new int[]{x, y};
        return null;
    }

    static boolean isNumber(String s) {
        return s.length() == 1 && Character.isDigit(s.charAt(0));
    }

    // ---- the tests ----

    /** The splash for two seconds, then the top bar over a covered field of the level. */
    @Test
    public void startShowsSplashThenCoveredFieldOfTheLevel() throws Exception {
        Host.launch(1000);
        b4xmainpage p = page();
        assertTrue(((View) p._splashpanel.getObject()).getParent() != null);
        Host.idle(2000);
        assertNull(((View) p._splashpanel.getObject()).getParent());
        int cols = p._fieldproperties.cols, rows = p._fieldproperties.rows;
        assertEquals(cols * rows, p._responsegrid._itemslist.getSize());
        assertEquals(cols * rows, count(p._buttonstext, ""));
        int mines = Math.max(2, scoringmodule._getminecountforfittoscreentypegame(null, "Beginner", cols, rows));
        assertEquals(mines, p._totalmines);
        assertEquals(mines, counter());
        assertEquals("00:00", clock());
        assertTrue(new File(globalvars._dir, "topscore.db").exists());
        assertTrue(new File(globalvars._dir, "settings.txt").exists());
    }

    /** The first tap never holds a mine, places the level's count and starts the clock. */
    @Test
    @Config(qualifiers = NINE_BY_NINE)
    public void firstTapPlacesMinesAwayFromItAndStartsTheClock() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        assertEquals(9, p._fieldproperties.cols);
        assertEquals(9, p._fieldproperties.rows);
        assertEquals(0, count(p._minefield, "*"));
        tap(4, 4);
        assertNotEquals("*", p._minefield[4][4]);
        assertEquals(9, count(p._minefield, "*"));
        assertEquals(9, p._totalmines);
        assertEquals("00:00", clock());
        Host.idle(1000);
        assertEquals("00:01", clock());
    }

    /** A blank opens its whole blank region and its numbered border; a number shows its count; a click sounds. */
    @Test
    @Config(qualifiers = NINE_BY_NINE)
    public void revealOpensBlankRegionWithBorderAndNumbers() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        tap(0, 0);
        int[] blank = p._minefield[0][0].equals(" ") ? new int[]{0, 0} : find(" ", "");
        if (blank[0] != 0 || blank[1] != 0)
            tap(blank[0], blank[1]);
        // The region the rules give: blanks joined to it, and every cell touching one of them.
        boolean[][] open = new boolean[9][9];
        ArrayDeque<int[]> todo = new ArrayDeque<>();
        todo.add(blank);
        open[blank[0]][blank[1]] = true;
        while (!todo.isEmpty()) {
            int[] c = todo.poll();
            for (int x = c[0] - 1; x <= c[0] + 1; x++)
                for (int y = c[1] - 1; y <= c[1] + 1; y++)
                    if (x >= 0 && y >= 0 && x < 9 && y < 9 && !open[x][y]) {
                        open[x][y] = true;
                        if (p._minefield[x][y].equals(" "))
                            todo.add(new int[]{x, y});
                    }
        }
        int border = 0;
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++) {
                if (open[x][y])
                    assertEquals(p._minefield[x][y], p._buttonstext[x][y]);
                if (open[x][y] && isNumber(p._minefield[x][y]))
                    border++;
            }
        assertTrue(border > 0);
        int[] number = find("1", "");
        if (number == null)
            number = find("2", "");
        tap(number[0], number[1]);
        assertEquals(p._minefield[number[0]][number[1]], p._buttonstext[number[0]][number[1]]);
        assertTrue(played("click.mp3"));
    }

    /** A long tap flags a cell and lowers the counter; with "?" on the flag cycle reaches "?" and clears, and an opened number is not marked. */
    @Test
    @Config(qualifiers = NINE_BY_NINE)
    public void flagLowersTheCounterAndQuestionMarkCycles() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        tap(4, 4);
        int[] mine = find("*", "");
        longTap(mine[0], mine[1]);
        assertEquals("M", p._buttonstext[mine[0]][mine[1]]);
        assertEquals(8, counter());
        assertTrue(played("beep.mp3"));
        longTap(mine[0], mine[1]);
        assertEquals("", p._buttonstext[mine[0]][mine[1]]);
        assertEquals(9, counter());
        globalvars._kvs_global._put("QuestionMark", true);
        click(p._actionbutton);
        click(p._actionbutton);
        assertEquals(2, globalvars._kvs_global._get("mark"));
        tap(mine[0], mine[1]);
        assertEquals("?", p._buttonstext[mine[0]][mine[1]]);
        tap(mine[0], mine[1]);
        assertEquals("M", p._buttonstext[mine[0]][mine[1]]);
        tap(mine[0], mine[1]);
        assertEquals("", p._buttonstext[mine[0]][mine[1]]);
        // an opened number is chorded, never marked
        int[] n = chordable(p);
        tap(n[0], n[1]);
        tap(n[0], n[1]);
        assertEquals(p._minefield[n[0]][n[1]], p._buttonstext[n[0]][n[1]]);
        assertEquals(9, counter());
    }

    /** The mode button cycles reveal, flag, reveal, shows the mode's icon and keeps it as "mark". */
    @Test
    public void modeButtonCyclesAndIsStored() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        assertTrue(shows(p._actionbutton, imagemodule._theme.riskit));
        click(p._actionbutton);
        assertEquals(1, globalvars._kvs_global._get("mark"));
        assertTrue(shows(p._actionbutton, imagemodule._theme.markit));
        tap(0, 0);
        assertEquals("M", p._buttonstext[0][0]);
        click(p._actionbutton);
        assertEquals(0, globalvars._kvs_global._get("mark"));
        assertTrue(shows(p._actionbutton, imagemodule._theme.riskit));
    }

    static boolean shows(B4XViewWrapper iv, B4XViewWrapper.B4XBitmapWrapper bmp) {
        Bitmap shown = iv.GetBitmap().getObject();
        return shown.sameAs(bmp.Resize(shown.getWidth(), shown.getHeight(), true).getObject());
    }

    /** A chord on a number whose flags are right opens its neighbours. */
    @Test
    @Config(qualifiers = NINE_BY_NINE)
    public void chordOpensNeighboursOfASatisfiedNumber() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        int[] n = chordable(p);
        for (int x = n[0] - 1; x <= n[0] + 1; x++)
            for (int y = n[1] - 1; y <= n[1] + 1; y++)
                if (x >= 0 && y >= 0 && x < 9 && y < 9 && p._minefield[x][y].equals("*"))
                    longTap(x, y);
        tap(n[0], n[1]);
        for (int x = n[0] - 1; x <= n[0] + 1; x++)
            for (int y = n[1] - 1; y <= n[1] + 1; y++)
                if (x >= 0 && y >= 0 && x < 9 && y < 9 && !p._minefield[x][y].equals("*"))
                    assertEquals(p._minefield[x][y], p._buttonstext[x][y]);
    }

    /** A chord over a wrong flag loses. */
    @Test
    @Config(qualifiers = NINE_BY_NINE)
    public void chordOverAWrongFlagLoses() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        int[] n = chordable(p);
        // as many flags as the number, all on covered cells that hold no mine
        int flags = Integer.parseInt(p._minefield[n[0]][n[1]]);
        for (int x = n[0] - 1; x <= n[0] + 1 && flags > 0; x++)
            for (int y = n[1] - 1; y <= n[1] + 1 && flags > 0; y++)
                if (x >= 0 && y >= 0 && x < 9 && y < 9 && p._buttonstext[x][y].equals("") && !p._minefield[x][y].equals("*")) {
                    longTap(x, y);
                    flags--;
                }
        assertEquals(0, flags);
        tap(n[0], n[1]);
        assertFalse(p._timeenabled);
        assertTrue(shows(p._button1, imagemodule._theme.frowny));
    }

    /** Opens the field from a first tap and returns a revealed number with covered neighbours. */
    static int[] chordable(b4xmainpage p) throws Exception {
        tap(4, 4);
        for (int x = 0; x < 9; x++)
            for (int y = 0; y < 9; y++)
                if (isNumber(p._buttonstext[x][y]) && coveredSafeAround(p, x, y) >= 1 && coveredSafeAround(p, x, y) >= Integer.parseInt(p._buttonstext[x][y]))
                    return new int[]{x, y};
        throw new AssertionError("no number to chord");
    }

    static int coveredSafeAround(b4xmainpage p, int cx, int cy) {
        int n = 0;
        for (int x = cx - 1; x <= cx + 1; x++)
            for (int y = cy - 1; y <= cy + 1; y++)
                if (x >= 0 && y >= 0 && x < 9 && y < 9 && p._buttonstext[x][y].equals("") && !p._minefield[x][y].equals("*"))
                    n++;
        return n;
    }

    /** A grid item's tag "col,row" names its cell. */
    @Test
    public void tagToLocReadsColumnThenRow() throws Exception {
        b4xmainpage p = new b4xmainpage();
        b4xmainpage._indices i = p._tagtoloc("3,5");
        assertEquals(3, i.x);
        assertEquals(5, i.y);
    }
}
