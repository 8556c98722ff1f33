package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The settings drawer and its choice rows, driven from the started program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsDrawerTest {

    /** The hamburger opens the drawer, which dims and pauses the game; closing it or tapping the dim panel resumes. */
    @Test
    public void drawerPausesTheGameUntilItIsClosed() throws Exception {
        SettingsUi u = new SettingsUi(Host.launch(3000));
        b4xmainpage p = u.page();
        assertNotNull(u.find("Tap for help and more"));
        Host.idle(3000);
        assertNull(u.find("Tap for help and more"));
        u.tapCell(0, 0);
        Host.idle(2000);

        u.openDrawer();
        assertTrue(p._drawer._getleftopen());
        assertTrue(((View) p._dimmerpanel.getObject()).isShown());
        String paused = p._timeplayed._gettext();
        Host.idle(3000);
        assertEquals(paused, p._timeplayed._gettext());

        u.back();
        assertFalse(p._drawer._getleftopen());
        assertNull(((View) p._dimmerpanel.getObject()).getParent());
        Host.idle(2000);
        assertNotEquals(paused, p._timeplayed._gettext());

        u.openDrawer();
        paused = p._timeplayed._gettext();
        u.tapAt(u.screen().getWidth() - 10, u.screen().getHeight() / 2);
        assertFalse(p._drawer._getleftopen());
        Host.idle(2000);
        assertNotEquals(paused, p._timeplayed._gettext());

        // the first-run bubble is not shown again once the drawer has been opened
        u = new SettingsUi(Host.launch(3000));
        assertNull(u.find("Tap for help and more"));
    }

    /** Intermediate is stored and the game restarts with that level's mines. */
    @Test
    public void difficultyLevelRestartsAtThatLevel() throws Exception {
        SettingsUi u = SettingsUi.start();
        b4xmainpage p = u.page();
        u.tapCell(0, 0);
        int cells = p._fieldproperties.rows * p._fieldproperties.cols;
        u.openDrawer();
        u.choose("Difficulty Level", "Intermediate");
        assertEquals(1, globalvars._kvs_global._get("Difficulty"));
        assertEquals("Intermediate", globalvars._kvs_global._get("DifficultyStr"));
        // a new game: the clock is stopped and the first tap lays Intermediate's share of mines (15.6 % of the cells)
        assertFalse(p._timeenabled);
        assertEquals(cells, p._fieldproperties.rows * p._fieldproperties.cols);
        u.tapCell(0, 0);
        assertEquals((int) (cells * 0.156), u.mines());
        assertEquals((int) (cells * 0.156), p._totalmines);
    }

    /** The scrollable grid has the level's fixed size and scrolls; fit to screen brings back a grid inside the screen. */
    @Test
    public void gridTypeRebuildsTheField() throws Exception {
        SettingsUi u = SettingsUi.start();
        b4xmainpage p = u.page();
        int fitRows = p._fieldproperties.rows, fitCols = p._fieldproperties.cols;
        u.openDrawer();
        u.choose("Grid Type", "Scrollable with fixed mine count");
        assertEquals(1, globalvars._kvs_global._get("GridType"));
        assertTrue(p._scrollable);
        assertEquals(8, p._fieldproperties.rows);
        assertEquals(8, p._fieldproperties.cols);
        assertEquals(10, p._totalmines);
        View grid = (View) p._responsegrid._holdingscrollview.getObject();
        assertTrue(grid.isShown());
        SettingsUi.drag(grid, 100, 200, -100, -150);
        assertTrue(grid.getScrollY() > 0);
        assertTrue(grid.getScrollX() > 0);

        u.openDrawer();
        u.choose("Grid Type", "Fit to screen size");
        assertFalse(p._scrollable);
        assertEquals(fitRows, p._fieldproperties.rows);
        assertEquals(fitCols, p._fieldproperties.cols);
        View field = (View) p._fieldpanel.getObject();
        assertTrue(field.getRight() <= u.screen().getWidth());
    }

    /** A theme chosen during a game is stored and the board and top bar are drawn in it, the game going on. */
    @Test
    public void appearanceRedrawsTheRunningGame() throws Exception {
        SettingsUi u = SettingsUi.start();
        b4xmainpage p = u.page();
        u.tapCell(0, 0);
        String revealed = p._buttonstext[0][0];
        int[] cellBefore = u.picture(u.cell(0, 0)), minesBefore = u.picture((View) p._minebox.getObject());

        u.openDrawer();
        u.choose("Appearance", "Dark");
        assertEquals(2, globalvars._kvs_global._get("TheTheme"));
        assertEquals("Dark", globalvars._kvs_global._get("TheThemeStr"));
        assertEquals("Dark", p._currentthemestring);
        assertTrue(p._timeenabled);
        assertEquals(revealed, p._buttonstext[0][0]);
        assertFalse(Arrays.equals(cellBefore, u.picture(u.cell(0, 0))));
        assertFalse(Arrays.equals(minesBefore, u.picture((View) p._minebox.getObject())));
    }

    /** Spanish (the language strings.db holds) is shown in the drawer and on a page; Hebrew flips the drawer. */
    @Test
    public void languageTranslatesAndHebrewFlips() throws Exception {
        SettingsUi u = SettingsUi.start();
        u.openDrawer();
        u.choose("Language", "es");
        assertEquals("es", starter._loc._getlanguage());
        assertNotNull(u.find("Ayuda"));
        assertNotNull(u.find("Nivel de dificultad"));
        u.tap("Tamaño");
        assertNotNull(u.find("Ajustar el tamaño de las casillas"));
        u.back();

        u.openDrawer();
        int[] before = new int[2];
        u.find("Jugador").getLocationOnScreen(before);
        u.choose("Idioma", "he");
        int[] after = new int[2];
        View player = u.find("Player");
        player.getLocationOnScreen(after);
        assertTrue(after[0] < before[0]);
        assertTrue(u.page()._drawer._getleftopen());
    }
}
