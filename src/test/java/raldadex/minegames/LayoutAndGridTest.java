/*
 * Each test starts the program through Host.launch, takes the page the program registered as
 * "MainPage", and works one part of it: designer layouts loaded onto panels added to the page's
 * root, a response grid whose taps are recorded, a chronometer driven only by idling the main
 * looper, and the theme bitmaps loaded by imagemodule. The Callback's subs are named from the
 * lower-cased event prefix given at initialization plus the event, which is how the grid and
 * chronometer reach them. Bitmaps are compared by their full pixel arrays.
 */
package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Layout loading, the response grid, the chronometer and the theme images, on the started program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutAndGridTest {
    b4xmainpage page;

    @Before
    public void launch() throws Exception {
        Host.launch(3000);
        // main.processBA is set again by the launch's lifecycle after Host.resetStatics cleared
        // it, so this must run after Host.launch.
        page = (b4xmainpage) b4xpages._getpage(main.processBA, "MainPage");
    }

    /** A panel on the page's root, at the given size in pixels. */
    B4XViewWrapper panel(int width, int height) throws Exception {
        // The panel sits at 0,0 with the given pixel size, so a layout loaded into it scales
        // against exactly that size.
        B4XViewWrapper p = B4XViewWrapper.XUI.CreatePanel(page.ba, "");
        page._root.AddView((View) p.getObject(), 0, 0, width, height);
        return p;
    }

    /** Receives the events of the grid and the chronometer, as the main page does. */
    public static class Callback {
        /**
         * Each entry holds one event's arguments in arrival order; tests read the first or the
         * last entry.
         */
        public final ArrayList<Object[]> events = new ArrayList<Object[]>();

        public String _responsegrid_item_click(layeredgriditem item, Object tag) {
            events.add(new Object[] {item, tag});
            return "";
        }

        public String _chrono_tick(long elapsed, String text) {
            events.add(new Object[] {elapsed, text});
            return "";
        }
    }

    @Test
    public void framedMinefieldBindsContentInsideTheBorder() throws Exception {
        B4XViewWrapper frame = panel(300, 400);
        frame.LoadLayout("framed_minefield", page.ba);
        // Loading with page.ba sets the page's view fields, which is why the content panel is read
        // from the page and not from the frame.
        B4XViewWrapper content = page._fieldpanelcontent;
        assertSame(frame.getObject(), ((View) content.getObject()).getParent());
        // The cast truncates: at density 1.5, 5 dip is 7.5 and gives a border of 7, so the content
        // is 300 - 14 = 286 wide.
        int border = (int) (5 * Common.Density);
        assertEquals(border, content.getLeft());
        assertEquals(border, content.getTop());
        assertEquals(300 - 2 * border, content.getWidth());
        assertEquals(400 - 2 * border, content.getHeight());
    }

    /** The designer scripts' auto-scale: on a 640 x 860 dip parent the scale is 1 + 0.3 * ((640 + 860) / (320 + 430) - 1) = 1.3, for each view's place, size and text. */
    @Test
    public void autoScaleGrowsTheViewsWithTheParent() throws Exception {
        B4XViewWrapper row = panel(Common.DipToCurrent(640), Common.DipToCurrent(860));
        row.LoadLayout("cellitem_header", page.ba);
        B4XViewWrapper label = row.GetView(0);
        // Expected places are the scaled pixels rounded: at density 1, 10 dip gives 13 and 220 dip
        // gives 286.
        assertEquals(Math.round(Common.DipToCurrent(10) * 1.3), label.getLeft());
        assertEquals(Math.round(Common.DipToCurrent(8) * 1.3), label.getTop());
        assertEquals(Math.round(Common.DipToCurrent(220) * 1.3), label.getWidth());
        // the script's variant then leaves the scaled top as the gap below
        assertEquals(Common.DipToCurrent(860) - 2 * label.getTop(), label.getHeight());
        // The text size gets the same factor and no density: 16 becomes 20.8.
        assertEquals(16 * 1.3, label.getTextSize(), 0.01);
    }

    /** A tap on the cell in column 2, row 1 reaches the callback with the tag "2,1" once responses are enabled. */
    @Test
    public void gridRaisesItemClickWithColumnRowTag() throws Exception {
        B4XViewWrapper parent = panel(300, 200);
        Callback cb = new Callback();
        layeredgridresponse grid = new layeredgridresponse();
        // "ResponseGrid" with cb as target is what makes a click reach
        // cb._responsegrid_item_click.
        grid._initialize(page.ba, "ResponseGrid", cb, parent, 3, 2, 0xFF808080, 0xFFC0C0C0, false, true, 0, 0,
                layeredgridresponsehelper._gridtypes.FitParent, layeredgridresponsehelper._griditemtypes.ThreeImageLayersAndText,
                100, 100, 0.9f, false, 6, 300);
        // Lets the work the grid posted while initializing run before a cell is looked up.
        Host.idle(100);
        layeredgriditem cell = grid._getitembyxy(2, 1);
        tap(cell._layeredview._clickoverlaypanel);
        // Responses are off after initialization, so this first tap must record nothing.
        assertTrue(cb.events.isEmpty());
        grid._responseenabled = true;
        tap(cell._layeredview._clickoverlaypanel);
        assertEquals(1, cb.events.size());
        assertSame(cell, cb.events.get(0)[0]);
        // The tag is x and y as passed to _getitembyxy, joined by a comma.
        assertEquals("2,1", cb.events.get(0)[1]);
    }

    /**
     * Sends a down and, 50 ms later, an up at the view's centre, idling after each so that work
     * the touch handlers post has run before the next step and before the caller checks.
     */
    static void tap(B4XViewWrapper target) {
        View v = (View) target.getObject();
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        Host.idle(0);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idle(50);
    }

    /** Elapsed time reads as minutes and seconds in any time zone (here one half an hour off UTC). */
    @Test
    public void chronometerTicksOncePerSecond() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            chronometerTicks();
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertions fail.
            java.util.TimeZone.setDefault(zone);
        }
    }

    void chronometerTicks() throws Exception {
        Callback cb = new Callback();
        b4x_chronometer chrono = new b4x_chronometer();
        chrono._initialize(page.ba, "Chrono", cb, page._root, 5, 10, 100, 55, 15, 0, 0);
        // The base time is now on the simulated clock, which moves only when the looper is idled.
        chrono._setbasetime(Common.DateTime.getNow());
        chrono._setenabled(true);
        Host.idle(1000);
        Object[] last = cb.events.get(cb.events.size() - 1);
        assertEquals("00:01", last[1]);
        assertEquals(1000L, last[0]);
        assertEquals("00:01", chrono._gettext());
        // 1000 + 64000 ms is 65 s, which reads as 01:05.
        Host.idle(64000);
        assertEquals("01:05", chrono._gettext());
    }

    /** The named theme's tiles are read from the assets at the cell size; an unknown name falls back to Classic. */
    @Test
    public void boardThemeImagesLoadFromAssets() throws Exception {
        imagemodule._loadboardthemeimages(page.ba, "Neon", 48, 32);
        imagemodule._themebitmaps t = imagemodule._theme;
        B4XViewWrapper.B4XBitmapWrapper[] tiles = {t.gridsquare, t.clearsquare, t.marked, t.questioned, t.mine, t.explode, t.wrong};
        for (B4XViewWrapper.B4XBitmapWrapper b : tiles) {
            assertEquals(48, b.getObject().getWidth());
            assertEquals(32, b.getObject().getHeight());
        }
        // Kept before the later loads set _theme again, to compare Neon with Classic at the end.
        Bitmap neon = t.gridsquare.getObject();
        Bitmap one = imagemodule._fieldnumbers[0].getObject();
        // A number image keeps its own proportions: it fits inside the 48 x 32 cell and touches at
        // least one side.
        assertTrue(one.getWidth() <= 48 && one.getHeight() <= 32);
        assertTrue(one.getWidth() == 48 || one.getHeight() == 32);
        assertNotEquals(pixels(t.gridsquare.getObject()), pixels(t.clearsquare.getObject()));
        imagemodule._loadboardthemeimages(page.ba, "NoSuchTheme", 48, 32);
        String fallback = pixels(imagemodule._theme.gridsquare.getObject());
        imagemodule._loadboardthemeimages(page.ba, "Classic", 48, 32);
        assertEquals(pixels(imagemodule._theme.gridsquare.getObject()), fallback);
        // Neon differs from the fallback, so the fallback is Classic itself and not whatever theme
        // was loaded before.
        assertNotEquals(pixels(neon), fallback);
    }

    /**
     * Turns the ARGB values into one string so that the assertions compare content, not Bitmap
     * objects.
     */
    static String pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return java.util.Arrays.toString(p);
    }
}
