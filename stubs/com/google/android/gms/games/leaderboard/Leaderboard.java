// Stand-in for Play Games' Leaderboard (com.google.android.gms.games.leaderboard.Leaderboard): a leaderboard's id, name, score order and variants; no icon.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Leaderboard {
    public static final int SCORE_ORDER_SMALLER_IS_BETTER = 0;
    public static final int SCORE_ORDER_LARGER_IS_BETTER = 1;

    private final String leaderboardId;
    private final String displayName;
    private final int scoreOrder;
    private final ArrayList<LeaderboardVariant> variants;

    public Leaderboard(String leaderboardId, String displayName, int scoreOrder, List<LeaderboardVariant> variants) {
        this.leaderboardId = leaderboardId;
        this.displayName = displayName;
        this.scoreOrder = scoreOrder;
        this.variants = new ArrayList<LeaderboardVariant>(variants);
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLeaderboardId() {
        return leaderboardId;
    }

    /**
     * Always null in this stub; in Play Games this gives the Uri of the leaderboard's icon.
     */
    public Uri getIconImageUri() {
        return null;
    }

    public int getScoreOrder() {
        return scoreOrder;
    }

    public ArrayList<LeaderboardVariant> getVariants() {
        return new ArrayList<LeaderboardVariant>(variants);
    }
}
