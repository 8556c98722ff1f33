package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** Scores in SQLite, players, the settings store and the translations, on the started program. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoreAndScoresTest {

    static b4xmainpage launch() throws Exception {
        Host.launch(3000);
        return (b4xmainpage) b4xpages._getpage(main.processBA, "MainPage");
    }

    /** Saves a finished game's score as the win does: the player and scoringmodule's last score. */
    static void saveScore(String player, String level, float score, int mines, String time) throws Exception {
        scoringmodule._playername = player;
        scoringmodule._lastscore = new scoringmodule._scoredatatype();
        scoringmodule._lastscore.Initialize();
        scoringmodule._lastscore.Level = level;
        scoringmodule._lastscore.GameScore = score;
        scoringmodule._lastscore.Mines = mines;
        scoringmodule._lastscore.ElapsedTime = time;
        scoringmodule._savescoretodb(main.processBA);
    }

    /** The same score saved twice is one row; the Scores page ranks the level's players by score. */
    @Test
    public void scoreSavedOnceAndRankedOnScoresPage() throws Exception {
        launch();
        scoringmodule._initdb(main.processBA);
        saveScore("Ann", "Beginner", 938, 10, "01:00");
        saveScore("Ann", "Beginner", 938, 10, "01:00");
        saveScore("Bob", "Beginner", 1210, 10, "00:40");
        assertEquals("2", scoringmodule._sql1.ExecQuerySingleResult("SELECT COUNT(*) FROM SCORES"));
        b4xpages._showpage(main.processBA, "Scores");
        Host.idle(1000);
        b4xtable table = ((scorespage) b4xpages._getpage(main.processBA, "Scores"))._topscorestable;
        assertEquals(2, table._getsize());
        Map first = table._getrow(1), second = table._getrow(2);
        assertEquals("Bob", first.Get("name"));
        assertEquals("1", BA.ObjectToString(first.Get("rank")));
        assertEquals("Ann", second.Get("name"));
        assertEquals("2", BA.ObjectToString(second.Get("rank")));
    }

    /** A player added once (or twice) is listed once, in name order with the players of the scores. */
    @Test
    public void addedPlayerIsListed() throws Exception {
        launch();
        scoringmodule._adduser(main.processBA, "Zed", true);
        scoringmodule._adduser(main.processBA, "Zed", true);
        saveScore("Amy", "Expert", 500, 100, "09:00");
        List users = scoringmodule._get_users(main.processBA);
        assertEquals(Arrays.asList("Amy", "Zed"), users.getObject());
        assertTrue(scoringmodule._playerexists(main.processBA, "Zed"));
        assertFalse(scoringmodule._playerexists(main.processBA, "Amy"));
    }

    /** Grid properties and a List of Lists put in the settings store come back equal from a new store over its file. */
    @Test
    public void settingsStoreValuesReadBackByNewStore() throws Exception {
        launch();
        b4xmainpage._gridproperties gp = new b4xmainpage._gridproperties();
        gp.Initialize();
        gp.cols = 9;
        gp.rows = 12;
        gp.width = 88;
        gp.height = 77;
        List rows = new List();
        rows.Initialize();
        rows.Add(Arrays.asList("n", "?", "M"));
        rows.Add(Arrays.asList("3", "n", "*"));
        globalvars._kvs_global._put("FieldProperties", gp);
        globalvars._kvs_global._put("buttonstext", rows.getObject());
        keyvaluestore store = new keyvaluestore();
        store._initialize(main.processBA, B4XViewWrapper.XUI.getDefaultFolder(), "settings.txt");
        b4xmainpage._gridproperties back = (b4xmainpage._gridproperties) store._get("FieldProperties");
        assertTrue(back.IsInitialized);
        assertEquals(Arrays.asList(9, 12, 88, 77), Arrays.asList(back.cols, back.rows, back.width, back.height));
        assertEquals(rows.getObject(), store._get("buttonstext"));
    }

    /** Clearing the saved game deletes exactly its keys; the store's other keys stay. */
    @Test
    public void deleteAllKeysRemovesOnlyTheGivenKeys() throws Exception {
        b4xmainpage page = launch();
        page._savecurrentgame(false);
        page._clearsavedgame(true, "test");
        keyvaluestore kvs = globalvars._kvs_global;
        for (String gone : new String[] {"Rows", "Cols", "CellHeight", "CellWidth", "FieldProperties", "timeenabled", "bt", "ert1",
                "buttonstext", "minefield"})
            assertFalse(gone, kvs._containskey(gone));
        for (String kept : new String[] {"ert2", "TotalMines", "ScreenWidth", "timetext"})
            assertTrue(kept, kvs._containskey(kept));
    }

    /** After forcing the shipped language a text comes back translated; for a language without rows, unchanged. */
    @Test
    public void localizeFollowsForcedLocale() throws Exception {
        b4xmainpage page = launch();
        starter._loc._forcelocale("es");
        assertEquals("Puntuación", page._t("Score"));
        assertEquals("No such text", starter._loc._localize("No such text"));
        starter._loc._forcelocale("fr");
        assertEquals("Score", page._t("Score"));
    }

    @Test
    public void minutesAndSecondsToSeconds() throws Exception {
        assertEquals(125, stringhelper._timeminsecstoseconds(null, "02:05"));
    }
}
