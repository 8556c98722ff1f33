/*
 * Each test launches the program and gives the library wrappers their own caller: a BA built on
 * main's process BA whose target is a Caller object, so the events the wrappers raise land in that
 * Caller's subs, which store the last arguments by event name. got(event) idles the main looper
 * 100 ms first, because the wrappers' results come back through it, and fails when the event never
 * came. Most tests sign in through SignInManager by answering its sign-in activity with RESULT_OK,
 * then call one client and check the status and data in its event. The counts and names asserted
 * are what the Play Games service the tests run against returns for this game.
 */
package raldadex.minegames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.dalnenia.gpgservicenew.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.HashMap;

/** The library calls the game does not make, called as a B4A caller would: a class whose subs get the events the calls raise. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayGamesLibraryTest {
    /** The B4A caller: its subs record the events with their arguments. */
    public static class Caller {
        /**
         * A map, so a repeated event replaces the earlier arguments and only the last call is
         * kept.
         */
        final HashMap<String, Object[]> got = new HashMap<String, Object[]>();

        void got(String event, Object... args) {
            got.put(event, args);
        }

        /**
         * The sub names are the lower-cased prefixes "gpgs" and "nb" plus the event name, as
         * passed to Initialize.
         */
        public void _gpgs_connected() { got("connected"); }
        public void _gpgs_eventsloaded(int count, int status) { got("eventsloaded", count, status); }
        public void _gpgs_allleaderboardmetadataloaded(int count, int status) { got("allleaderboardmetadataloaded", count, status); }
        public void _gpgs_achievementsloaded(int count, int status) { got("achievementsloaded", count, status); }
        public void _gpgs_snapshotopened(Object snapshot) { got("snapshotopened", snapshot); }
        public void _gpgs_snapshotmetadataloaded(int count, int status) { got("snapshotmetadataloaded", count, status); }
        public void _gpgs_snapshotcommittedandclosed(Object metadata, int status) { got("snapshotcommittedandclosed", metadata, status); }
        public void _gpgs_playerstatsloaded(Object stats, int status) { got("playerstatsloaded", stats, status); }
        public void _gpgs_receivedcurrentplayerdata(Object player, int status) { got("receivedcurrentplayerdata", player, status); }
        public void _gpgs_playerloaded(Object player, int status) { got("playerloaded", player, status); }
        public void _gpgs_currentgamemetadataloaded(Object game, boolean fromCache, int status) { got("currentgamemetadataloaded", game, fromCache, status); }
        public void _gpgs_videocapabilitiesreceived(Object capabilities, int status) { got("videocapabilitiesreceived", capabilities, status); }
        public void _gpgs_networkavailable(int type) { got("networkavailable", type); }
        public void _nb_endpointfound(String id, String name, String service) { got("endpointfound", id, name, service); }
        public void _nb_connectionrequestreceived(String id, String name) { got("connectionrequestreceived", id, name); }
        public void _nb_connectionestablished(boolean established, String id) { got("connectionestablished", established, id); }
        public void _nb_payloadreceived(String id, byte[] data, long payloadId) { got("payloadreceived", id, data, payloadId); }
    }

    /**
     * Set fresh by setUp for each test, after the launch has reset the program's static state.
     */
    Host h;
    Caller caller;
    BA ba;

    @Before
    public void setUp() throws Exception {
        h = Host.launch(3000);
        caller = new Caller();
        ba = caller(caller, main.processBA.context);
    }

    static BA caller(Caller c, Context context) {
        // Parented to the program's process BA, with the Caller as the object whose subs receive
        // events; loadHtSubs fills the table through which the raised events find those subs by
        // name.
        BA ba = new BA(main.processBA, c, null, "raldadex.minegames.caller");
        ba.loadHtSubs(Caller.class);
        // The context is replaced after construction, so the nearby test can give a second caller
        // its own Context object.
        ba.context = context;
        return ba;
    }

    Object[] got(String event) {
        // Results are delivered through the main looper, so without this idle the event would not
        // have arrived yet.
        Host.idle(100);
        Object[] args = caller.got.get(event);
        assertNotNull("no event " + event, args);
        return args;
    }

    /** Signs in by hand: the sign-in screen opens and the player picks the account it offers. */
    void signIn() {
        SignInManager sm = new SignInManager();
        sm.Initialize(ba, "GPGS");
        sm.ManualSignIn("", false);
        // The sign-in screen is started for a result on the host activity; feeding its own intent
        // back with RESULT_OK stands for picking the account it offers.
        ShadowActivity.IntentForResult screen = shadowOf(h.activity).getNextStartedActivityForResult();
        shadowOf(h.activity).receiveResult(screen.intent, Activity.RESULT_OK, screen.intent);
        // Fails here when the sign-in did not complete, before the test's own calls.
        got("connected");
    }

    /** The game has no events in its console: a load lists none; before sign-in it fails with SIGN_IN_REQUIRED. */
    @Test
    public void events() {
        GamesWrapper.GetEventsClient(ba).Load(ba, false);
        // Even when signed out, the load still raises its event, with a count of 0 and the
        // SIGN_IN_REQUIRED status.
        assertArrayEquals(new Object[] {0, SignInManager.RESULT_SIGN_IN_REQUIRED}, got("eventsloaded"));
        signIn();
        EventsClientWrapper ec = GamesWrapper.GetEventsClient(ba);
        // Incrementing an id the game does not define leaves the list empty: the load afterwards
        // reports 0 events with status 0.
        ec.Increment("unknown_event", 1);
        ec.Load(ba, true);
        assertArrayEquals(new Object[] {0, 0}, got("eventsloaded"));
    }

    /** Leaderboards loaded and then achievements: each client reads its own buffer. */
    @Test
    public void buffersOfTwoClients() {
        signIn();
        LeaderboardsClientWrapper lc = GamesWrapper.GetLeaderboardsClient(ba);
        lc.LoadLeaderboardMetadata(ba, true);
        // Index 0 of these events is the count and index 1 the status.
        assertEquals(4, got("allleaderboardmetadataloaded")[0]);
        GamesWrapper.GetAchievementsClient(ba).Load(ba, true);
        assertEquals(4, got("achievementsloaded")[0]);
        // Read after the achievements load, so the leaderboards client must still hold its own
        // four entries rather than the achievements just loaded.
        assertEquals(4, lc.GetLeaderboardsBuffer().GetCount());
        assertEquals("Beginner", lc.GetLeaderboardFromBuffer(0).GetDisplayName());
    }

    /** A saved game written and committed is read back when opened again. */
    @Test
    public void snapshots() throws Exception {
        signIn();
        SnapshotsClientWrapper sc = GamesWrapper.GetSnapshotsClient(ba);
        sc.OpenWithName(ba, "slot1", true);
        SnapshotWrapper snap = (SnapshotWrapper) got("snapshotopened")[0];
        assertTrue(snap.GetSnapshotContents().WriteBytes("level 3".getBytes()));
        sc.CommitAndClose(ba, snap, new SnapshotMetadataChangeWrapper().Builder(new CanvasWrapper.BitmapWrapper(), "Level 3", 60000, 3));
        // A status of 0 means the commit succeeded.
        assertEquals(0, got("snapshotcommittedandclosed")[1]);
        // Cleared so that if the second open raised nothing, got fails instead of returning the
        // first snapshot.
        caller.got.clear();
        sc.OpenWithName(ba, "slot1", false);
        snap = (SnapshotWrapper) got("snapshotopened")[0];
        assertEquals("level 3", new String(snap.GetSnapshotContents().ReadFully()));
        assertEquals("Level 3", snap.GetMetadata().GetDescription());
        assertEquals(3, snap.GetMetadata().GetProgressValue());
        sc.Load(ba, true);
        // One saved game exists after the commit, and the metadata buffer holds the description
        // written with it.
        assertArrayEquals(new Object[] {1, 0}, got("snapshotmetadataloaded"));
        assertEquals("Level 3", sc.GetSnapshotFromBuffer(0).GetDescription());
    }

    /** The player's stats count the sign-in as a session. */
    @Test
    public void playerStats() {
        signIn();
        GamesWrapper.GetPlayerStatsClient(ba).LoadPlayerStats(ba, false);
        Object[] args = got("playerstatsloaded");
        assertEquals(0, args[1]);
        // The sign-in just done counts as one session.
        assertEquals(1, ((PlayerStatsWrapper) args[0]).GetNumberOfSessions());
    }

    /** The current player, and the same player loaded by id. */
    @Test
    public void players() {
        signIn();
        PlayersClientWrapper pc = GamesWrapper.GetPlayersClient(ba);
        pc.GetCurrentPlayer(ba, false);
        Object[] args = got("receivedcurrentplayerdata");
        assertEquals(0, args[1]);
        PlayerWrapper me = (PlayerWrapper) args[0];
        // Loads by the current player's own id, so the same display name must come back.
        pc.LoadPlayer(ba, me.GetPlayerId(), false);
        args = got("playerloaded");
        assertEquals(0, args[1]);
        assertEquals(me.GetDisplayName(), ((PlayerWrapper) args[0]).GetDisplayName());
    }

    /** The game's metadata: its application id and its four leaderboards. */
    @Test
    public void gameMetadata() {
        signIn();
        GamesWrapper.GetGamesMetadataClient(ba).LoadGame(ba);
        Object[] args = got("currentgamemetadataloaded");
        assertEquals(0, args[2]);
        GameWrapper game = (GameWrapper) args[0];
        // The game's application id matches the program's package name.
        assertEquals(h.activity.getPackageName(), game.GetApplicationId());
        assertEquals(4, game.GetLeaderboardCount());
    }

    /** What a capture could use: to a file, not streamed. */
    @Test
    public void videos() {
        signIn();
        GamesWrapper.GetVideosClient(ba).GetCaptureCapabilities(ba);
        Object[] args = got("videocapabilitiesreceived");
        assertEquals(0, args[1]);
        VideoCapabilitiesWrapper v = (VideoCapabilitiesWrapper) args[0];
        assertTrue(v.SupportsCaptureMode(VideoCapabilitiesWrapper.CAPTURE_MODE_FILE));
        assertFalse(v.SupportsCaptureMode(VideoCapabilitiesWrapper.CAPTURE_MODE_STREAM));
    }

    /** Two clients: one advertises, the other finds it, both accept the connection, and a payload goes across. */
    @Test
    public void nearbyConnections() {
        Caller other = new Caller();
        // The second caller wraps the same context in a new ContextWrapper; its events are read
        // straight from other.got, since got() only looks at the first caller.
        BA otherBa = caller(other, new ContextWrapper(main.processBA.context));
        NearbyConnectionsWrapper host = new NearbyConnectionsWrapper();
        host.Initialize(ba, "nb");
        NearbyConnectionsWrapper guest = new NearbyConnectionsWrapper();
        guest.Initialize(otherBa, "nb");
        host.StartAdvertising(NearbyConnectionsWrapper.STRATEGY_P2P_CLUSTER, "Alice");
        guest.StartDiscovery(NearbyConnectionsWrapper.STRATEGY_P2P_CLUSTER);
        // Lets discovery finish: the guest's endpointfound gives the host's endpoint id and
        // advertised name "Alice".
        Host.idle(100);
        String hostId = (String) other.got.get("endpointfound")[0];
        assertEquals("Alice", other.got.get("endpointfound")[1]);
        guest.SendConnectionRequest(hostId, "Bob");
        // The host side learns the guest's endpoint id and its name "Bob" from the request.
        String guestId = (String) got("connectionrequestreceived")[0];
        assertEquals("Bob", caller.got.get("connectionrequestreceived")[1]);
        host.AcceptConnectionRequest(guestId);
        guest.AcceptConnectionRequest(hostId);
        // The host's event reports the connection as established with the guest's id, after both
        // sides accepted.
        assertArrayEquals(new Object[] {true, guestId}, got("connectionestablished"));
        guest.SendPayload(hostId, "hello".getBytes());
        // The payload reaches the host with the guest's id as sender and the bytes unchanged.
        Object[] args = got("payloadreceived");
        assertEquals(guestId, args[0]);
        assertEquals("hello", new String((byte[]) args[1]));
    }

    /** The phone is on Wi-Fi with internet: the wrapper reports it, and the system's report that it is available reaches the caller. */
    @Test
    public void networkInfo() {
        ConnectivityManager cm = h.activity.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Gives the active network Wi-Fi transport and internet capability, which is what the
        // wrapper reads.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        NetworkInfoWrapper ni = new NetworkInfoWrapper();
        ni.Initialize();
        assertEquals(NetworkInfoWrapper.NETWORK_WIFI, ni.GetActiveNetwork());
        assertTrue(ni.IsConnected());
        NetworkInfoWrapper.RegisterConnectivityChangeListener(ba);
        // The test calls onAvailable on every callback registered with the connectivity manager,
        // as the system would when a network comes up.
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks())
            cb.onAvailable(cm.getActiveNetwork());
        assertEquals(NetworkInfoWrapper.NETWORK_WIFI, got("networkavailable")[0]);
        // Removes the listener so that no callback is left registered after the test.
        NetworkInfoWrapper.UnregisterConnectivityChangeListener();
    }
}
