package raldadex.minegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

/** The rules of the runtime that the program rests on, through the program's own modules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RuntimeRulesTest {
    BA ba;

    @Before
    public void launch() throws Exception {
        Host.launch(3000);
        ba = main.processBA;
    }

    /** Ranges "a~b" include both ends; single entries match within the tolerance; strings match exactly. */
    @Test
    public void inRangeOverRangeObject() throws Exception {
        assertTrue(comparisonhelper._inrange(ba, 2, "1~3, 7"));
        assertTrue(comparisonhelper._inrange(ba, 1, "1~3, 7"));
        assertTrue(comparisonhelper._inrange(ba, 3, "1~3, 7"));
        assertTrue(comparisonhelper._inrange(ba, 7, "1~3, 7"));
        assertFalse(comparisonhelper._inrange(ba, 4, "1~3, 7"));
        assertFalse(comparisonhelper._inrange(ba, 0.5, "1~3, 7"));
        assertFalse(comparisonhelper._inrange(ba, 7.5, "1~3, 7"));
        assertTrue(comparisonhelper._inrange(ba, -100, "min~0"));
        // as the starter and the main page use it: language codes and cell marks
        assertTrue(comparisonhelper._inrange(ba, "nb", "nn, nb"));
        assertFalse(comparisonhelper._inrange(ba, "no", "nn, nb"));
        assertTrue(comparisonhelper._inrange(ba, "", ", ?, M"));
        assertTrue(comparisonhelper._inrange(ba, "M", ", ?, M"));
        assertFalse(comparisonhelper._inrange(ba, "1", ", ?, M"));
    }

    /** Keys and values stay in insertion order; a key put again moves to the end; remove keeps them aligned. */
    @Test
    public void mapB4xKeepsInsertionOrder() throws Exception {
        map_b4x m = new map_b4x();
        m._initialize(ba);
        m._put("zeta", 1);
        m._put("alpha", 2);
        m._put("mid", 3);
        assertEquals(Arrays.asList("zeta", "alpha", "mid"), m._keys().getObject());
        m._put("zeta", 4);
        m._remove("alpha");
        assertEquals(Arrays.asList("mid", "zeta"), m._keys().getObject());
        assertEquals(Arrays.asList(3, 4), m._values().getObject());
        assertEquals("zeta", m._getkeyat(1));
        assertEquals(4, m._getvalueat(1));
        map_b4x none = new map_b4x();
        none._initialize(ba);
        m._dropextrakeys(none);
        assertEquals(0, m._keys().getSize());
    }

    /** listhelper's statistics over fractional values, opposite errors and more rows than columns. */
    @Test
    public void listHelperStatistics() throws Exception {
        assertEquals(0, listhelper._getnrandomitems(ba, new List(), 2).getSize());
        List rows = Common.ArrayToList(new Object[] {Arrays.asList(1, 2), Arrays.asList(3, 4), Arrays.asList(5, 6)});
        assertEquals(Arrays.asList(3f, 4f), listhelper._calc_meanlistoflistcolumns(ba, rows).getObject());
        assertEquals(4f, listhelper._calc_mse(ba, Common.ArrayToList(new Object[] {3, 1}), Common.ArrayToList(new Object[] {1, 3})), 0);
        List halves = Common.ArrayToList(new Object[] {0.5, 1.5, 2.5});
        anywheresoftware.b4a.objects.collections.Map fit = listhelper._calc_regressionline(ba, halves, Common.ArrayToList(new Object[] {1, 3, 5}));
        assertEquals(2, BA.ObjectToNumber(fit.Get("slope")), 1e-9);
        assertEquals(0, BA.ObjectToNumber(fit.Get("intercept")), 1e-9);
        fit = listhelper._calc_regressionlinesinglevector(ba, halves);
        assertEquals(1, BA.ObjectToNumber(fit.Get("slope")), 1e-9);
        assertEquals(0.5, BA.ObjectToNumber(fit.Get("intercept")), 1e-9);
    }

    /** starter.GetRemoteConfig sets the config defaults only after its Sleep(0), when the looper runs. */
    @Test
    public void resumableSubResumesAfterSleep() throws Exception {
        globalvars._remotecfgdata = new globalvars._remoteconfigdata();
        starter._getremoteconfig();
        assertFalse(globalvars._remotecfgdata.IsInitialized);
        Host.idle(10);
        assertTrue(globalvars._remotecfgdata.IsInitialized);
        assertEquals("Classic", globalvars._remotecfgdata.DefaultTheme);
    }

    /** starter.Service_Create forces dark mode on, then Wait For the night mode check sets the device's (day). */
    @Test
    public void resumableSubResumesAfterWaitFor() throws Exception {
        starter._service_create();
        assertTrue(globalvars._darkmode);
        Host.idle(10);
        assertFalse(globalvars._darkmode);
    }

    /** Rows of a real SQLite table as maps keyed by lower-case column name, string values, in query order, limited. */
    @Test
    public void dbutils2ReturnsRowsAsListOfMaps() throws Exception {
        scoringmodule._sql1.ExecNonQuery2("INSERT INTO SCORES (NAME, TIMEPLAYED, MINES, SCORE, LEVEL) VALUES (?,?,?,?,?)",
                Common.ArrayToList(new Object[] {"Ann", "01:10", 10, 900.5, "Beginner"}));
        scoringmodule._sql1.ExecNonQuery2("INSERT INTO SCORES (NAME, TIMEPLAYED, MINES, SCORE, LEVEL) VALUES (?,?,?,?,?)",
                Common.ArrayToList(new Object[] {"Bob", "00:50", 10, 950, "Beginner"}));
        List rows = dbutils2._executelistofmaps(ba, scoringmodule._sql1,
                "SELECT NAME, Score FROM SCORES WHERE LEVEL = ? ORDER BY SCORE DESC", new String[] {"Beginner"}, 0);
        assertEquals(2, rows.getSize());
        java.util.Map<?, ?> first = (java.util.Map<?, ?>) rows.Get(0);
        assertEquals("Bob", first.get("name"));
        assertEquals("950", first.get("score"));
        assertEquals("Ann", ((java.util.Map<?, ?>) rows.Get(1)).get("name"));
        assertEquals("900.5", ((java.util.Map<?, ?>) rows.Get(1)).get("score"));
        assertEquals(1, dbutils2._executelistofmaps(ba, scoringmodule._sql1,
                "SELECT NAME FROM SCORES WHERE LEVEL = ?", new String[] {"Beginner"}, 1).getSize());
    }
}
