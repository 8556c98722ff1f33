// Stand-in for the Play Games service and the device's Google account: the game's console data (leaderboards, achievements, events; asset playgames.txt) and the local player's scores, achievements, events, saved games and sessions, kept in memory for the running application; the signed-in account kept in the stand-in's SharedPreferences, as Play services keeps it on the device.
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.games.stats.PlayerStats;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public final class LocalPlayGames {
    /** Status codes the stand-in answers with (values of CommonStatusCodes and GamesClientStatusCodes). */
    static final int SIGN_IN_REQUIRED = CommonStatusCodes.SIGN_IN_REQUIRED;
    static final int DEVELOPER_ERROR = CommonStatusCodes.DEVELOPER_ERROR;
    static final int SNAPSHOT_NOT_FOUND = GamesClientStatusCodes.SNAPSHOT_NOT_FOUND;
    static final int SNAPSHOT_COMMIT_FAILED = GamesClientStatusCodes.SNAPSHOT_COMMIT_FAILED;
    static final int SNAPSHOT_CONFLICT_MISSING = GamesClientStatusCodes.SNAPSHOT_CONFLICT_MISSING;
    static final int ACHIEVEMENT_NOT_INCREMENTAL = GamesClientStatusCodes.ACHIEVEMENT_NOT_INCREMENTAL;
    /** Saved-game limits, in bytes. */
    static final int MAX_DATA_SIZE = 3 * 1024 * 1024;
    static final int MAX_COVER_IMAGE_SIZE = 800 * 1024;
    /** Each level spans this much XP; XP comes from unlocked achievements. */
    static final long XP_PER_LEVEL = 1000;
    static final String CONSOLE_DATA = "playgames.txt";
    /** The stand-in's SharedPreferences: the granted scopes of the signed-in account, absent when nobody is signed in. */
    static final String SIGN_IN_PREFS = "localplaygames.signin", SCOPES = "scopes";

    private static LocalPlayGames current;

    /** The store of the running application: a new application (a new process, or a new test) starts empty. */
    public static synchronized LocalPlayGames of(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (current == null || current.app != app)
            current = new LocalPlayGames(app);
        return current;
    }

    /** The store last used, for calls that get no Context (the sign-in result). */
    public static synchronized LocalPlayGames current() {
        return current;
    }

    public interface Answer<T> {
        T get() throws ApiException;
    }

    public static <T> Task<T> result(T value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<T>();
        source.setResult(value);
        return source.getTask();
    }

    public static <T> Task<T> failure(int statusCode) {
        TaskCompletionSource<T> source = new TaskCompletionSource<T>();
        source.setException(apiException(statusCode));
        return source.getTask();
    }

    static ApiException apiException(int statusCode) {
        return new ApiException(new Status(statusCode, GamesClientStatusCodes.getStatusCodeString(statusCode)));
    }

    private final Context app;
    private final Account account;
    private final String playerId;
    private final String playerName;
    private String appId;
    private String[] gameInfo = new String[5];
    private GoogleSignInAccount signedIn;
    private final ArrayList<long[]> sessions = new ArrayList<long[]>();
    /**
     * Unlike Play Games, which keeps progress on its servers, scores, achievements, events and
     * saves live only in these fields, so a new application context starts an empty store; only
     * the sign-in survives, in SharedPreferences.
     */
    private final LinkedHashMap<String, Board> boards = new LinkedHashMap<String, Board>();
    private final LinkedHashMap<String, Ach> achievements = new LinkedHashMap<String, Ach>();
    private final LinkedHashMap<String, Ev> events = new LinkedHashMap<String, Ev>();
    private final LinkedHashMap<String, Save> saves = new LinkedHashMap<String, Save>();
    private final WeakHashMap<LeaderboardScoreBuffer, Page> pages = new WeakHashMap<LeaderboardScoreBuffer, Page>();
    private int nextSaveId = 1;
    private long lastLevelUp = -1;

    private static final class Board {
        String id, name;
        int order;
        final ArrayList<Entry> entries = new ArrayList<Entry>();
    }

    private static final class Entry {
        long score, time;
        String tag;
    }

    private static final class Ach {
        String id, name, description;
        int type, totalSteps, state, steps;
        long xp, updated = -1;
    }

    private static final class Ev {
        String id, name, description;
        long value;
    }

    private static final class Save {
        String id, name, description = "";
        long playedTime = -1, progress = -1, modified;
        byte[] data = new byte[0];
        Bitmap cover;
    }

    private static final class Page {
        String leaderboardId;
        int span, collection, start, count;
    }

    private LocalPlayGames(Context app) {
        this.app = app;
        Account found = null;
        try {
            Account[] accounts = AccountManager.get(app).getAccountsByType("com.google");
            if (accounts.length > 0)
                found = accounts[0];
        } catch (RuntimeException e) {
            // no access to the device's accounts: the local player below
        }
        // The player is the device's first Google account, or a fixed local one when there is none
        // or access is refused, whereas Play Games sign-in lets the user choose an account.
        account = found != null ? found : new Account("player@localhost", "com.google");
        int at = account.name.indexOf('@');
        playerName = at > 0 ? account.name.substring(0, at) : account.name;
        // The id comes from the account name's hash, so the same account gets the same id on every
        // run; the real service assigns its own player ids.
        playerId = "g" + (account.name.hashCode() & 0xffffffffL);
        appId = app.getPackageName();
        readConsoleData();
        Set<String> saved = prefs().getStringSet(SCOPES, null);
        if (saved != null) {
            ArrayList<Scope> scopes = new ArrayList<Scope>();
            for (String uri : saved)
                scopes.add(new Scope(uri));
            signedIn = newAccount(scopes.toArray(new Scope[0]));
            sessions.add(new long[] {System.currentTimeMillis(), 0});
        }
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(SIGN_IN_PREFS, Context.MODE_PRIVATE);
    }

    /** Lines: leaderboard|id|name|order, achievement|id|name|description|type|steps|state|xp, event|id|name|description, app|id, game|developer|description|category|category|colour. */
    private void readConsoleData() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(app.getAssets().open(CONSOLE_DATA), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                String[] f = line.split("\\|", -1);
                switch (f[0]) {
                    case "leaderboard": {
                        Board b = new Board();
                        b.id = f[1];
                        b.name = f[2];
                        b.order = f.length > 3 && f[3].trim().equals("0") ? Leaderboard.SCORE_ORDER_SMALLER_IS_BETTER
                                : Leaderboard.SCORE_ORDER_LARGER_IS_BETTER;
                        boards.put(b.id, b);
                        break;
                    }
                    case "achievement": {
                        Ach a = new Ach();
                        a.id = f[1];
                        a.name = f[2];
                        a.description = f[3];
                        a.type = f[4].trim().equalsIgnoreCase("incremental") ? Achievement.TYPE_INCREMENTAL : Achievement.TYPE_STANDARD;
                        a.totalSteps = f[5].trim().isEmpty() ? 0 : Integer.parseInt(f[5].trim());
                        a.state = f[6].trim().equalsIgnoreCase("hidden") ? Achievement.STATE_HIDDEN : Achievement.STATE_REVEALED;
                        a.xp = f.length > 7 && !f[7].trim().isEmpty() ? Long.parseLong(f[7].trim()) : 0;
                        achievements.put(a.id, a);
                        break;
                    }
                    case "event": {
                        Ev e = new Ev();
                        e.id = f[1];
                        e.name = f[2];
                        e.description = f.length > 3 ? f[3] : "";
                        events.put(e.id, e);
                        break;
                    }
                    case "app":
                        appId = f[1];
                        break;
                    case "game":
                        for (int i = 1; i < f.length && i <= gameInfo.length; i++)
                            gameInfo[i - 1] = f[i];
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            // no console data: a game without leaderboards, achievements or events
        }
    }

    // ---- sign-in (GoogleSignIn, GoogleSignInClient) ----

    public synchronized GoogleSignInAccount newAccount(Scope[] scopes) {
        if (scopes == null || scopes.length == 0)
            return GoogleSignInAccount.fromAccount(account);
        return GoogleSignInAccount.fromAccountAndScopes(account, scopes[0], Arrays.copyOfRange(scopes, 1, scopes.length));
    }

    /** The account signed in on this device (also by an earlier run), or null: never signed in, or signed out. */
    public synchronized GoogleSignInAccount getSignedInAccount() {
        return signedIn;
    }

    public synchronized void signIn(GoogleSignInAccount account) {
        if (signedIn == null)
            sessions.add(new long[] {System.currentTimeMillis(), 0});
        signedIn = account;
        HashSet<String> scopes = new HashSet<String>();
        for (Scope scope : account.getGrantedScopes())
            scopes.add(scope.getScopeUri());
        prefs().edit().putStringSet(SCOPES, scopes).commit();
    }

    public synchronized void signOut() {
        if (signedIn != null && !sessions.isEmpty())
            sessions.get(sessions.size() - 1)[1] = System.currentTimeMillis();
        signedIn = null;
        prefs().edit().remove(SCOPES).commit();
    }

    /** Runs the answer for a client made for the signed-in account; any other client gets SIGN_IN_REQUIRED. */
    synchronized <T> Task<T> answer(GoogleSignInAccount client, Answer<T> answer) {
        if (client == null || signedIn == null || !client.equals(signedIn))
            return failure(SIGN_IN_REQUIRED);
        try {
            return result(answer.get());
        } catch (ApiException e) {
            TaskCompletionSource<T> source = new TaskCompletionSource<T>();
            source.setException(e);
            return source.getTask();
        }
    }

    synchronized boolean isSignedIn(GoogleSignInAccount client) {
        return client != null && signedIn != null && client.equals(signedIn);
    }

    // ---- player, game, stats ----

    String accountName() {
        return account.name;
    }

    String appId() {
        return appId;
    }

    String playerId() {
        return playerId;
    }

    synchronized Player currentPlayer() {
        long xp = 0;
        for (Ach a : achievements.values())
            if (a.state == Achievement.STATE_UNLOCKED)
                xp += a.xp;
        // Level here comes only from the xp of this game's unlocked achievements, 1000 per level,
        // while Play Games takes level and XP from the service: 2500 xp gives level 3, ranging
        // 2000 to 3000, with level 4 at 3000 to 4000.
        int level = (int) (xp / XP_PER_LEVEL) + 1;
        PlayerLevel cur = new PlayerLevel(level, (level - 1) * XP_PER_LEVEL, level * XP_PER_LEVEL);
        PlayerLevel next = new PlayerLevel(level + 1, level * XP_PER_LEVEL, (level + 1) * XP_PER_LEVEL);
        return new Player(playerId, playerName, null, System.currentTimeMillis(), new PlayerLevelInfo(xp, lastLevelUp, cur, next),
                null, new CurrentPlayerInfo(1));
    }

    Player player(String id) throws ApiException {
        if (!playerId.equals(id))
            throw apiException(DEVELOPER_ERROR);
        return currentPlayer();
    }

    /** The local player has no friends on this device. */
    List<Player> friends() {
        return new ArrayList<Player>();
    }

    synchronized Game game() {
        String label = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
        // Snapshots are always reported enabled and gamepad support never, fixed here rather than
        // read from the console data; the display name is the app's label.
        return new Game(appId, label, gameInfo[0], gameInfo[1], gameInfo[2], gameInfo[3], gameInfo[4], achievements.size(),
                boards.size(), true, false);
    }

    /** Sessions are the sign-ins on this device; purchases are none and percentiles have no other players to compare with. */
    synchronized PlayerStats stats() {
        long now = System.currentTimeMillis(), total = 0, lastEnd = -1;
        for (long[] s : sessions) {
            long end = s[1] == 0 ? now : s[1];
            total += end - s[0];
            lastEnd = Math.max(lastEnd, end);
        }
        // Sessions are this store's sign-ins, an open one running to now: a 10-minute and a
        // 20-minute session give an average of 15 minutes; days since last played counts whole
        // days from the latest session end, so an open session gives 0.
        float average = sessions.isEmpty() ? PlayerStats.UNSET_VALUE : total / 60000f / sessions.size();
        int days = lastEnd < 0 ? -1 : (int) ((now - lastEnd) / 86400000L);
        return new PlayerStats(average, days, 0, sessions.size(), PlayerStats.UNSET_VALUE, PlayerStats.UNSET_VALUE);
    }

    // ---- achievements ----

    private Ach ach(String id) throws ApiException {
        Ach a = achievements.get(id);
        if (a == null)
            throw apiException(DEVELOPER_ERROR);
        return a;
    }

    synchronized List<Achievement> achievements() {
        Player p = currentPlayer();
        NumberFormat nf = NumberFormat.getIntegerInstance();
        ArrayList<Achievement> list = new ArrayList<Achievement>();
        for (Ach a : achievements.values())
            list.add(new Achievement(a.id, a.name, a.description, a.type, a.state, a.steps, a.totalSteps, nf.format(a.steps),
                    nf.format(a.totalSteps), a.updated, a.xp, p));
        return list;
    }

    synchronized void unlock(String id) throws ApiException {
        Ach a = ach(id);
        if (a.state == Achievement.STATE_UNLOCKED)
            return;
        long levelBefore = currentPlayer().getLevelInfo().getCurrentLevel().getLevelNumber();
        a.state = Achievement.STATE_UNLOCKED;
        if (a.type == Achievement.TYPE_INCREMENTAL)
            a.steps = a.totalSteps;
        a.updated = System.currentTimeMillis();
        if (currentPlayer().getLevelInfo().getCurrentLevel().getLevelNumber() > levelBefore)
            lastLevelUp = a.updated;
    }

    synchronized void reveal(String id) throws ApiException {
        Ach a = ach(id);
        if (a.state == Achievement.STATE_HIDDEN) {
            a.state = Achievement.STATE_REVEALED;
            a.updated = System.currentTimeMillis();
        }
    }

    /** Returns whether the achievement is unlocked after the steps. */
    synchronized boolean setSteps(String id, int steps, boolean add) throws ApiException {
        Ach a = ach(id);
        if (a.type != Achievement.TYPE_INCREMENTAL)
            throw apiException(ACHIEVEMENT_NOT_INCREMENTAL);
        int target = Math.min(a.totalSteps, add ? a.steps + Math.max(0, steps) : steps);
        if (target > a.steps) {
            a.steps = target;
            a.updated = System.currentTimeMillis();
            if (a.steps >= a.totalSteps)
                unlock(id);
        }
        return a.state == Achievement.STATE_UNLOCKED;
    }

    // ---- events ----

    synchronized void incrementEvent(String id, int by) {
        Ev e = events.get(id);
        if (e != null && by > 0)
            e.value += by;
    }

    /** All events, or those of the given ids (unknown ids are skipped). */
    synchronized List<Event> events(String[] ids) {
        Player p = currentPlayer();
        NumberFormat nf = NumberFormat.getIntegerInstance();
        ArrayList<Event> list = new ArrayList<Event>();
        for (Ev e : events.values())
            if (ids == null || Arrays.asList(ids).contains(e.id))
                list.add(new Event(e.id, e.name, e.description, e.value, nf.format(e.value), true, p));
        return list;
    }

    // ---- leaderboards ----

    private Board board(String id) throws ApiException {
        Board b = boards.get(id);
        if (b == null)
            throw apiException(DEVELOPER_ERROR);
        return b;
    }

    /**
     * Spans start at the device's local midnight, and for the weekly span at the locale's first
     * day of the week, rather than at the service's own reset times.
     */
    private static long spanStart(int span, long now) {
        if (span == LeaderboardVariant.TIME_SPAN_ALL_TIME)
            return Long.MIN_VALUE;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(now);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if (span == LeaderboardVariant.TIME_SPAN_WEEKLY)
            while (c.get(Calendar.DAY_OF_WEEK) != c.getFirstDayOfWeek())
                c.add(Calendar.DAY_OF_MONTH, -1);
        return c.getTimeInMillis();
    }

    private static boolean better(Board b, long score, long than) {
        return b.order == Leaderboard.SCORE_ORDER_SMALLER_IS_BETTER ? score < than : score > than;
    }

    /** The local player's best entry in the time span, or null. */
    private static Entry best(Board b, int span, long now) {
        long start = spanStart(span, now);
        Entry best = null;
        for (Entry e : b.entries)
            if (e.time >= start && (best == null || better(b, e.score, best.score)))
                best = e;
        return best;
    }

    /** The ranked scores of a variant: one per player, and the local player is the only one on this device. */
    private List<LeaderboardScore> ranked(Board b, int span, int collection) {
        ArrayList<LeaderboardScore> list = new ArrayList<LeaderboardScore>();
        // collection is not used, so public and friends variants give the same list of at most one
        // score, always ranked 1.
        Entry e = best(b, span, System.currentTimeMillis());
        if (e != null) {
            NumberFormat nf = NumberFormat.getIntegerInstance();
            list.add(new LeaderboardScore(1, nf.format(1), e.score, nf.format(e.score), e.tag, e.time, currentPlayer()));
        }
        return list;
    }

    private Leaderboard leaderboard(Board b) {
        ArrayList<LeaderboardVariant> variants = new ArrayList<LeaderboardVariant>();
        for (int collection : new int[] {LeaderboardVariant.COLLECTION_PUBLIC, LeaderboardVariant.COLLECTION_FRIENDS})
            for (int span = 0; span < LeaderboardVariant.NUM_TIME_SPANS; span++) {
                List<LeaderboardScore> scores = ranked(b, span, collection);
                LeaderboardScore mine = null;
                for (LeaderboardScore s : scores)
                    if (s.getScoreHolder().getPlayerId().equals(playerId))
                        mine = s;
                variants.add(new LeaderboardVariant(collection, span, scores.size(), mine));
            }
        return new Leaderboard(b.id, b.name, b.order, variants);
    }

    synchronized List<Leaderboard> leaderboards() {
        ArrayList<Leaderboard> list = new ArrayList<Leaderboard>();
        for (Board b : boards.values())
            list.add(leaderboard(b));
        return list;
    }

    synchronized Leaderboard leaderboard(String id) throws ApiException {
        return leaderboard(board(id));
    }

    void checkLeaderboard(String id) throws ApiException {
        board(id);
    }

    /** Records the score; for each time span the result is the best after it and whether this score set it. */
    synchronized ScoreSubmissionData submit(String id, long score, String tag) throws ApiException {
        Board b = board(id);
        long now = System.currentTimeMillis();
        NumberFormat nf = NumberFormat.getIntegerInstance();
        ScoreSubmissionData.Result[] results = new ScoreSubmissionData.Result[LeaderboardVariant.NUM_TIME_SPANS];
        for (int span = 0; span < results.length; span++) {
            Entry prior = best(b, span, now);
            if (prior == null || better(b, score, prior.score))
                results[span] = new ScoreSubmissionData.Result(score, nf.format(score), tag, true);
            else
                results[span] = new ScoreSubmissionData.Result(prior.score, nf.format(prior.score), prior.tag, false);
        }
        Entry e = new Entry();
        e.score = score;
        e.tag = tag;
        e.time = now;
        b.entries.add(e);
        return new ScoreSubmissionData(id, playerId, results);
    }

    synchronized LeaderboardScore playerScore(String id, int span, int collection) throws ApiException {
        for (LeaderboardScore s : ranked(board(id), span, collection))
            if (s.getScoreHolder().getPlayerId().equals(playerId))
                return s;
        return null;
    }

    /** A page of the ranked scores: from the top, or around the local player. */
    synchronized LeaderboardsClient.LeaderboardScores scores(String id, int span, int collection, int max, boolean centred)
            throws ApiException {
        Board b = board(id);
        List<LeaderboardScore> all = ranked(b, span, collection);
        int start = 0;
        if (centred)
            for (int i = 0; i < all.size(); i++)
                if (all.get(i).getScoreHolder().getPlayerId().equals(playerId))
                    start = Math.max(0, Math.min(i - max / 2, all.size() - max));
        Page page = new Page();
        page.leaderboardId = id;
        page.span = span;
        page.collection = collection;
        page.start = start;
        return page(all, page, max);
    }

    /** The next or previous page after the one a buffer holds. */
    synchronized LeaderboardsClient.LeaderboardScores moreScores(LeaderboardScoreBuffer buffer, int max, int direction)
            throws ApiException {
        Page last = pages.get(buffer);
        if (last == null)
            throw apiException(DEVELOPER_ERROR);
        Board b = board(last.leaderboardId);
        Page page = new Page();
        page.leaderboardId = last.leaderboardId;
        page.span = last.span;
        page.collection = last.collection;
        page.start = direction == 1 ? Math.max(0, last.start - max) : last.start + last.count;
        return page(ranked(b, page.span, page.collection), page, max);
    }

    private LeaderboardsClient.LeaderboardScores page(List<LeaderboardScore> all, Page page, int max) {
        int from = Math.min(page.start, all.size()), to = Math.min(all.size(), from + Math.max(0, max));
        page.start = from;
        page.count = to - from;
        LeaderboardScoreBuffer buffer = new LeaderboardScoreBuffer(all.subList(from, to));
        pages.put(buffer, page);
        return new LeaderboardsClient.LeaderboardScores(buffer);
    }

    // ---- snapshots ----

    private SnapshotMetadata metadata(Save s) {
        float ratio = s.cover == null ? 0f : s.cover.getWidth() / (float) s.cover.getHeight();
        return new SnapshotMetadata(s.id, s.name, s.description, Build.MODEL, s.modified, s.playedTime, s.progress, ratio,
                currentPlayer(), game());
    }

    synchronized List<SnapshotMetadata> snapshots() {
        ArrayList<SnapshotMetadata> list = new ArrayList<SnapshotMetadata>();
        for (Save s : saves.values())
            list.add(metadata(s));
        return list;
    }

    /** Opens a copy of the saved game's data; a new name is created when asked. */
    synchronized Snapshot open(String name, boolean create) throws ApiException {
        // This returns a Snapshot only and never a conflict, since one device and one store cannot
        // produce one, unlike Play Games' open, which may hand back a conflict to resolve.
        Save s = saves.get(name);
        if (s == null) {
            if (!create)
                throw apiException(SNAPSHOT_NOT_FOUND);
            s = new Save();
            s.id = "snapshot" + nextSaveId++;
            s.name = name;
            s.modified = System.currentTimeMillis();
            saves.put(name, s);
        }
        return new Snapshot(metadata(s), new SnapshotContents(s.data));
    }

    synchronized SnapshotMetadata commit(Snapshot snapshot, SnapshotMetadataChange change) throws ApiException {
        SnapshotContents contents = snapshot.getSnapshotContents();
        if (contents.isClosed())
            throw apiException(SNAPSHOT_COMMIT_FAILED);
        byte[] data = contents.close();
        if (data.length > MAX_DATA_SIZE)
            throw apiException(SNAPSHOT_COMMIT_FAILED);
        String name = snapshot.getMetadata().getUniqueName();
        Save s = saves.get(name);
        if (s == null) {
            s = new Save();
            s.id = snapshot.getMetadata().getSnapshotId();
            s.name = name;
            saves.put(name, s);
        }
        s.data = data;
        if (change.getDescription() != null)
            s.description = change.getDescription();
        if (change.getPlayedTimeMillis() != null)
            s.playedTime = change.getPlayedTimeMillis();
        if (change.getProgressValue() != null)
            s.progress = change.getProgressValue();
        if (change.getCoverImage() != null)
            s.cover = change.getCoverImage();
        s.modified = System.currentTimeMillis();
        return metadata(s);
    }

    void discard(Snapshot snapshot) {
        snapshot.getSnapshotContents().close();
    }

    synchronized String delete(SnapshotMetadata metadata) throws ApiException {
        Save s = saves.remove(metadata.getUniqueName());
        if (s == null)
            throw apiException(SNAPSHOT_NOT_FOUND);
        return s.id;
    }
}
