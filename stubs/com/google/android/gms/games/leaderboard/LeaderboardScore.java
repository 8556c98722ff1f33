// Stand-in for Play Games' LeaderboardScore (com.google.android.gms.games.leaderboard.LeaderboardScore): one player's best score in a leaderboard variant and its rank; no images.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import com.google.android.gms.games.Player;

public class LeaderboardScore {
    private final long rank;
    private final String displayRank;
    private final long rawScore;
    private final String displayScore;
    private final String scoreTag;
    private final long timestampMillis;
    private final Player scoreHolder;

    public LeaderboardScore(long rank, String displayRank, long rawScore, String displayScore, String scoreTag,
            long timestampMillis, Player scoreHolder) {
        this.rank = rank;
        this.displayRank = displayRank;
        this.rawScore = rawScore;
        this.displayScore = displayScore;
        this.scoreTag = scoreTag;
        this.timestampMillis = timestampMillis;
        this.scoreHolder = scoreHolder;
    }

    public String getDisplayRank() {
        return displayRank;
    }

    public String getDisplayScore() {
        return displayScore;
    }

    public long getRank() {
        return rank;
    }

    public long getRawScore() {
        return rawScore;
    }

    public Player getScoreHolder() {
        return scoreHolder;
    }

    public String getScoreHolderDisplayName() {
        // A null scoreHolder throws here, unlike Play Games, which falls back to a name stored
        // with the score.
        return scoreHolder.getDisplayName();
    }

    public String getScoreTag() {
        return scoreTag;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public Uri getScoreHolderHiResImageUri() {
        return scoreHolder.getHiResImageUri();
    }

    public Uri getScoreHolderIconImageUri() {
        return scoreHolder.getIconImageUri();
    }
}
