// Stand-in for Play Games' LeaderboardsClient (com.google.android.gms.games.LeaderboardsClient): leaderboard metadata, score submission (best per time span) and score pages from the in-memory store; the leaderboard screens are Intents the caller starts.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.ScoreSubmissionData;
import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
    static final String ACTION_VIEW_LEADERBOARDS = "com.google.android.gms.games.VIEW_LEADERBOARDS";
    static final String ACTION_VIEW_LEADERBOARD_SCORES = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
    static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
    static final String EXTRA_TIME_SPAN = "com.google.android.gms.games.LEADERBOARD_TIME_SPAN";
    static final String EXTRA_COLLECTION = "com.google.android.gms.games.LEADERBOARD_COLLECTION";

    private final LocalPlayGames store;
    private final GoogleSignInAccount account;

    LeaderboardsClient(LocalPlayGames store, GoogleSignInAccount account) {
        this.store = store;
        this.account = account;
    }

    /** A page of scores. */
    public static class LeaderboardScores {
        private final LeaderboardScoreBuffer scores;

        LeaderboardScores(LeaderboardScoreBuffer scores) {
            this.scores = scores;
        }

        public LeaderboardScoreBuffer getScores() {
            return scores;
        }
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return store.answer(account, () -> new Intent(ACTION_VIEW_LEADERBOARDS));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return getLeaderboardIntent(leaderboardId, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan) {
        return getLeaderboardIntent(leaderboardId, timeSpan, LeaderboardVariant.COLLECTION_PUBLIC);
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId, int timeSpan, int collection) {
        return store.answer(account, () -> {
            store.checkLeaderboard(leaderboardId);
            return new Intent(ACTION_VIEW_LEADERBOARD_SCORES).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
                    .putExtra(EXTRA_TIME_SPAN, timeSpan).putExtra(EXTRA_COLLECTION, collection);
        });
    }

    /**
     * forceReload is ignored here, as in every load method below; data always comes fresh from the
     * in-memory store.
     */
    public Task<AnnotatedData<LeaderboardBuffer>> loadLeaderboardMetadata(boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<LeaderboardBuffer>(new LeaderboardBuffer(store.leaderboards())));
    }

    public Task<AnnotatedData<Leaderboard>> loadLeaderboardMetadata(String leaderboardId, boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<Leaderboard>(store.leaderboard(leaderboardId)));
    }

    /** The data is null when the player has no score in that time span. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(String leaderboardId, int span, int collection) {
        // collection changes nothing in this stub: public and friends both give the local player's
        // own score.
        return store.answer(account, () -> new AnnotatedData<LeaderboardScore>(store.playerScore(leaderboardId, span, collection)));
    }

    public Task<AnnotatedData<LeaderboardScores>> loadTopScores(String leaderboardId, int span, int collection, int maxResults,
            boolean forceReload) {
        // maxResults is not checked here, while Play Games requires 1 to 25; a larger count simply
        // takes the whole list, and zero or less gives an empty page.
        return store.answer(account, () -> new AnnotatedData<LeaderboardScores>(
                store.scores(leaderboardId, span, collection, maxResults, false)));
    }

    public Task<AnnotatedData<LeaderboardScores>> loadPlayerCenteredScores(String leaderboardId, int span, int collection,
            int maxResults, boolean forceReload) {
        return store.answer(account, () -> new AnnotatedData<LeaderboardScores>(
                store.scores(leaderboardId, span, collection, maxResults, true)));
    }

    /** pageDirection 0 is the next page, 1 the previous one. */
    public Task<AnnotatedData<LeaderboardScores>> loadMoreScores(LeaderboardScoreBuffer buffer, int maxResults, int pageDirection) {
        return store.answer(account, () -> new AnnotatedData<LeaderboardScores>(store.moreScores(buffer, maxResults, pageDirection)));
    }

    public void submitScore(String leaderboardId, long score) {
        submitScoreImmediate(leaderboardId, score, null);
    }

    public void submitScore(String leaderboardId, long score, String scoreTag) {
        submitScoreImmediate(leaderboardId, score, scoreTag);
    }

    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score) {
        return submitScoreImmediate(leaderboardId, score, null);
    }

    public Task<ScoreSubmissionData> submitScoreImmediate(String leaderboardId, long score, String scoreTag) {
        return store.answer(account, () -> store.submit(leaderboardId, score, scoreTag));
    }
}
