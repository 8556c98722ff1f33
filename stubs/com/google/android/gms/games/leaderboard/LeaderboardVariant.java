// Stand-in for Play Games' LeaderboardVariant (com.google.android.gms.games.leaderboard.LeaderboardVariant): one time span and collection of a leaderboard, with the signed-in player's place in it.
package com.google.android.gms.games.leaderboard;

/**
 * A class built from plain values here, whereas the library's LeaderboardVariant is an interface
 * filled in by Play Games; this stub also defines no NUM_SCORES_UNKNOWN.
 */
public class LeaderboardVariant {
    public static final int COLLECTION_PUBLIC = 0;
    public static final int COLLECTION_FRIENDS = 3;
    public static final int TIME_SPAN_DAILY = 0;
    public static final int TIME_SPAN_WEEKLY = 1;
    public static final int TIME_SPAN_ALL_TIME = 2;
    public static final int NUM_TIME_SPANS = 3;
    public static final int PLAYER_RANK_UNKNOWN = -1;
    public static final int PLAYER_SCORE_UNKNOWN = -1;

    private final int collection;
    private final int timeSpan;
    private final long numScores;
    private final LeaderboardScore playerScore;

    /** playerScore is the signed-in player's entry, or null when the player has no score in this variant. */
    public LeaderboardVariant(int collection, int timeSpan, long numScores, LeaderboardScore playerScore) {
        this.collection = collection;
        this.timeSpan = timeSpan;
        this.numScores = numScores;
        this.playerScore = playerScore;
    }

    public int getCollection() {
        return collection;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    public long getNumScores() {
        return numScores;
    }

    public boolean hasPlayerInfo() {
        return playerScore != null;
    }

    public String getDisplayPlayerRank() {
        return playerScore == null ? null : playerScore.getDisplayRank();
    }

    public String getDisplayPlayerScore() {
        return playerScore == null ? null : playerScore.getDisplayScore();
    }

    public long getPlayerRank() {
        return playerScore == null ? PLAYER_RANK_UNKNOWN : playerScore.getRank();
    }

    public String getPlayerScoreTag() {
        return playerScore == null ? null : playerScore.getScoreTag();
    }

    public long getRawPlayerScore() {
        return playerScore == null ? PLAYER_SCORE_UNKNOWN : playerScore.getRawScore();
    }
}
