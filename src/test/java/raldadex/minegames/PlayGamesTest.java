package raldadex.minegames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.keywords.DateTime;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;

import java.util.ArrayList;
import java.util.List;

/** The game's Play Games jobs, through the started program and the Play Games stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayGamesTest {
    static final String SIGN_IN = "Sign In to Game Services", SIGN_OUT = "Sign Out of Game Services";

    static b4xmainpage page() {
        return (b4xmainpage) b4xpages._getpage(null, "MainPage");
    }

    /** The texts the drawer's list shows, in order. */
    static List<String> drawer() {
        List<String> texts = new ArrayList<String>();
        collect((View) page()._pnlsettings.getObject(), texts);
        return texts;
    }

    static void collect(View v, List<String> texts) {
        if (v instanceof TextView)
            texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** Taps the drawer row that shows the text. */
    static void tapRow(String text) {
        View v = find((View) page()._pnlsettings.getObject(), text);
        assertNotNull("no row " + text, v);
        while (!v.isClickable())
            v = (View) v.getParent();
        v.performClick();
        Host.idle(500);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    /** Signs in from the drawer: the sign-in screen opens, and the player picks the account it offers. */
    static void signIn(Host h) {
        tapRow(SIGN_IN);
        ShadowActivity.IntentForResult screen = shadowOf(h.activity).getNextStartedActivityForResult();
        assertNotNull("no sign-in screen", screen);
        shadowOf(h.activity).receiveResult(screen.intent, Activity.RESULT_OK, screen.intent);
        Host.idle(1000);
    }

    /** A fresh install is not signed in (the silent sign-in needs an earlier one); signing in from the drawer gives the signed-in rows. */
    @Test
    public void signInFromDrawer() throws Exception {
        Host h = Host.launch(3000);
        assertTrue(drawer().contains(SIGN_IN));
        assertFalse(drawer().contains("Leaderboards"));
        signIn(h);
        List<String> d = drawer();
        assertTrue(d.contains(SIGN_OUT));
        assertTrue(d.contains("Leaderboards"));
        assertTrue(d.contains("Achievements"));
        assertFalse(d.contains(SIGN_IN));
    }

    /** Signing out from the drawer gives the sign-in row back. */
    @Test
    public void signOutFromDrawer() throws Exception {
        Host h = Host.launch(3000);
        signIn(h);
        tapRow(SIGN_OUT);
        List<String> d = drawer();
        assertTrue(d.contains(SIGN_IN));
        assertFalse(d.contains(SIGN_OUT));
        assertFalse(d.contains("Leaderboards"));
        assertFalse(page()._gameplaysvcclass._signedin);
    }

    /** The drawer's Leaderboards and Achievements rows start the Play Games screens' activities. */
    @Test
    public void leaderboardsAndAchievementsStartTheirScreens() throws Exception {
        Host h = Host.launch(3000);
        signIn(h);
        tapRow("Leaderboards");
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", shadowOf(h.activity).getNextStartedActivityForResult().intent.getAction());
        tapRow("Achievements");
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", shadowOf(h.activity).getNextStartedActivityForResult().intent.getAction());
    }

    /** The silent sign-in at start succeeds only for a player who signed in by hand and has not signed out since; such a player can sign out. */
    @Test
    public void returningPlayerIsSignedInSilentlyUntilSigningOut() throws Exception {
        signIn(Host.launch(3000));
        Host.launch(3000);
        assertTrue(page()._gameplaysvcclass._signedin);
        assertTrue(drawer().contains(SIGN_OUT));
        tapRow(SIGN_OUT);
        assertTrue(drawer().contains(SIGN_IN));
        Host.launch(3000);
        assertFalse(page()._gameplaysvcclass._signedin);
        assertTrue(drawer().contains(SIGN_IN));
    }

    /** The local player's best score on the leaderboard, read back from Play Games. */
    static long best(String leaderboardId) {
        android.content.Context c = RuntimeEnvironment.getApplication();
        return Games.getLeaderboardsClient(c, GoogleSignIn.getLastSignedInAccount(c))
                .loadCurrentPlayerLeaderboardScore(leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .getResult().get().getRawScore();
    }

    /** A win with Yes submits the score to the level's leaderboard; the bubble tells of it, and of a new high score the first time; closing it steps the level's achievement. */
    @Test
    @Config(qualifiers = GamePlayTest.NINE_BY_NINE)
    public void winWithYesSubmitsTheScore() throws Exception {
        GamePlayTest.prepare();
        Host h = Host.launch(3000);
        signIn(h);
        b4xmainpage p = page();
        GamePlayEndTest.winGame();
        GamePlayTest.click(p._smileybubble._button1._mbase);
        Host.idle(1000);
        long score = (long) p._finalscore;
        assertEquals(score, best("leaderboard_beginner"));
        assertEquals("Score submitted.\nNew high score! " + score, p._smileybubble._thetext);
        // closing that bubble gives the level's achievement a step, and its bubble tells of it
        GamePlayTest.click(p._smileybubble._button2._mbase);
        Host.idle(1000);
        android.content.Context c = RuntimeEnvironment.getApplication();
        com.google.android.gms.games.achievement.AchievementBuffer achs = Games.getAchievementsClient(c, GoogleSignIn.getLastSignedInAccount(c))
                .load(false).getResult().get();
        int steps = -1;
        for (com.google.android.gms.games.achievement.Achievement a : achs)
            if (a.getAchievementId().equals("achievement_beginner"))
                steps = a.getCurrentSteps();
        assertEquals(1, steps);
        assertEquals("Achievements\nBeginner +1", p._smileybubble._thetext);
    }

    static final String PROMPT = "Do you want to use Google Play Games Service to track your achievements and rankings?";

    /** The Play Games prompt on screen, or null. */
    static AlertDialog prompt() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() && shadowOf(d).getMessage().toString().equals(PROMPT) ? d : null;
    }

    static void answer(int button) {
        prompt().getButton(button).performClick();
        Host.idle(500);
    }

    /** Leaderboards while not signed in asks whether to use Play Games (Yes / Later / Never), at most once a day; "Never" is kept and the prompt asks no more. */
    @Test
    public void playGamesPromptAtMostOnceADayAndNeverStopsIt() throws Exception {
        Host.launch(3000);
        b4xmainpage p = page();
        // the drawer's Leaderboards row reaches this sub by name
        p._leaderboards_click();
        Host.idle(500);
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Later", globalvars._kvs_global._get("ConnectGP"));
        p._leaderboards_click();
        Host.idle(500);
        assertNull(prompt());
        // asked yesterday: asked again today
        globalvars._kvs_global._put("GameServicesLastAsk", DateTime.Date(DateTime.getNow() - DateTime.TicksPerDay));
        p._leaderboards_click();
        Host.idle(500);
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Never", globalvars._kvs_global._get("ConnectGP"));
        // the prompt itself; a tap on Leaderboards first turns "Never" back into "Later" (b4xmainpage._leaderboards_click)
        globalvars._kvs_global._put("GameServicesLastAsk", DateTime.Date(DateTime.getNow() - DateTime.TicksPerDay));
        p._checksetupplaygamesservice();
        Host.idle(500);
        assertNull(prompt());
    }

    /** At start the remote config gets the game's defaults and, with no server values, they are what the game uses. */
    @Test
    public void remoteConfigDefaultsReachTheGameAtStart() throws Exception {
        Host.launch(3000);
        globalvars._remoteconfigdata c = globalvars._remotecfgdata;
        assertTrue(c.IsInitialized);
        assertFalse(c.ClickAnimation);
        assertEquals("Classic", c.DefaultTheme);
        assertEquals(0, c.GridType);
        assertEquals(60, starter._cfg.GetLong("MS_AdsInterstitialsTimeBetween_Seconds_Android"));
        assertEquals("Classic", starter._cfg.GetString("MS_DefaultTheme_Android"));
    }

    /** No ad comes: the banner under the field is collapsed. */
    @Test
    public void adSpaceCollapsedWhenNoAdComes() throws Exception {
        Host.launch(3000);
        assertEquals(View.GONE, ((View) page()._adview1.getObject()).getVisibility());
        assertFalse(page()._adloaded);
    }
}
