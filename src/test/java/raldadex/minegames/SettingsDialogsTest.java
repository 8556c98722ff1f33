package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The rating dialog and the store rows of the drawer, from the started program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsDialogsTest {
    static final String QUESTION = "How much do you like the app?";

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The game asks for a rating (as after a won game's score is saved); true when the star dialog shows. */
    static boolean asked(SettingsUi u) throws Exception {
        u.page()._rateask();
        Host.idle(1000);
        return u.find(QUESTION) != null;
    }

    /** Five stars, Done, then the button of the question "Will you rate us 5 stars?". */
    static void fiveStarsThen(SettingsUi u, String button) throws Exception {
        View stars = (View) u.page()._easydialog._asratingbar1._xbackgroundview.getObject();
        SettingsUi.touch(stars, stars.getWidth() - 5, stars.getHeight() / 2f);
        u.tap("Done");
        assertNotNull(u.find("Will you rate us 5 stars?"));
        u.tap(button);
    }

    /** "Later" asks again only after 24 h; five stars and "Rate" record rated and open the store page. */
    @Test
    public void ratingLaterThenRate() throws Exception {
        SettingsUi u = SettingsUi.start();
        assertTrue(asked(u));
        fiveStarsThen(u, "Later");
        assertEquals("no", globalvars._kvs_global._get("rated"));
        assertNull(nextStarted());
        assertTrue(!asked(u));

        ShadowSystemClock.advanceBy(Duration.ofHours(25));
        assertTrue(asked(u));
        fiveStarsThen(u, "Rate");
        assertEquals("yes", globalvars._kvs_global._get("rated"));
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.minegames", store.getDataString());
    }

    /** "Never" records rated, and the game does not ask again. */
    @Test
    public void ratingNever() throws Exception {
        SettingsUi u = SettingsUi.start();
        assertTrue(asked(u));
        fiveStarsThen(u, "Never");
        assertEquals("yes", globalvars._kvs_global._get("rated"));
        assertNull(nextStarted());
        ShadowSystemClock.advanceBy(Duration.ofHours(25));
        assertTrue(!asked(u));
    }

    /** The stars are FontAwesome's star, not dots: three chosen ones yellow, the other two grey. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void ratingStarsAreDrawnFromTheFont() throws Exception {
        SettingsUi u = SettingsUi.start();
        assertTrue(asked(u));
        View stars = (View) u.page()._easydialog._asratingbar1._xbackgroundview.getObject();
        SettingsUi.touch(stars, stars.getWidth() / 2f, stars.getHeight() / 2f);
        assertEquals(3, u.page()._easydialog._asratingbar1._getcurrentrating());
        int yellow = 0, grey = 0;
        for (int c : u.picture(stars)) {
            int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
            if (r > 150 && g > 150 && b < 100)
                yellow++;
            else if (Math.abs(r - g) < 6 && Math.abs(g - b) < 6 && r > 110 && r < 160)
                grey++;
        }
        // a star covers some 4000 px at this density, the default font's dot about 1000
        assertTrue(yellow > 3 * 2500);
        assertTrue(grey > 2 * 2500);
    }

    /** The two lines of the "Upgrade to Pro" row have the colours of the other rows' lines. */
    @Test
    public void adRowReadsLikeTheOtherRows() throws Exception {
        SettingsUi u = SettingsUi.start();
        u.openDrawer();
        assertEquals(u.find("More Apps").getCurrentTextColor(), u.find("Upgrade to Pro").getCurrentTextColor());
        assertEquals(u.find("How to Play").getCurrentTextColor(), u.find("Remove Ads").getCurrentTextColor());
    }

    /** "Upgrade to Pro" and "More Apps" open their store pages (nothing is bought here). */
    @Test
    public void storeRowsOpenTheStore() throws Exception {
        SettingsUi u = SettingsUi.start();
        u.openDrawer();
        u.tap("Upgrade to Pro");
        Intent pro = nextStarted();
        assertEquals(Intent.ACTION_VIEW, pro.getAction());
        assertEquals("market://details?id=com.example.minegamespro", pro.getDataString());
        u.tap("More Apps");
        Intent more = nextStarted();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("market://search?q=pub:Example Games Studio", more.getDataString());
    }
}
