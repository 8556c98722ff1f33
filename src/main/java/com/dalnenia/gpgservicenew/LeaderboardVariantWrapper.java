package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.leaderboard.LeaderboardVariant;

/**
 * Exposes a leaderboard variant to B4A as GPGSLeaderboardVariant. The constants above are compared
 * against values this class passes through unchanged, so they must keep the same values as the
 * library's.
 */
@BA.ShortName("GPGSLeaderboardVariant")
public class LeaderboardVariantWrapper {

    /**
     * Identifies the public collection of data.
     *
     * @see LeaderboardWrapper#GetVariants()
     */
    public static final int COLLECTION_PUBLIC = 0;

    /**
     * Identifies the friends collection of data.
     *
     * @see LeaderboardWrapper#GetVariants()
     */
    public static final int COLLECTION_FRIENDS = 3;

    /**
     * The player's score is not known.<br/>
     * Returned as a possible value when using {@link #getRawPlayerScore()}
     */
    public static final int PLAYER_SCORE_UNKNOWN = -1;

    /**
     * The player's rank is not known.<br/>
     * Returned as a possible value when using {@link #getPlayerRank()}
     */
    public static final int PLAYER_RANK_UNKNOWN = -1;

    /**
     * The number of scores is not known.<br/>
     * Returned as a possible value when using {@link #getNumScores()}
     */
    public static final int NUM_SCORES_UNKNOWN = -1;

    /**
     * Identifies daily scores.
     *
     * @see LeaderboardWrapper#GetVariants()
     */
    public static final int TIME_SPAN_DAILY = 0;

    /**
     * Identifies weekly scores.
     *
     * @see LeaderboardWrapper#GetVariants()
     */
    public static final int TIME_SPAN_WEEKLY = 1;

    /**
     * Identifies scores over all times.
     *
     * @see LeaderboardWrapper#GetVariants()
     */
    public static final int TIME_SPAN_ALL_TIME = 2;

    /**
     * Identifies the number of time spans made available
     */
    public static final int NUM_TIME_SPANS = 3;


    /**
     * Stays null for wrappers made with the no-argument constructor; every getter below then
     * throws a NullPointerException.
     */
    private LeaderboardVariant _lbv;

    public LeaderboardVariantWrapper(LeaderboardVariant lbv) {
        _lbv = lbv;
    }

    public LeaderboardVariantWrapper() {
        _lbv = null;
    }

    public boolean IsInitialized() {
        if (_lbv != null)
            return true;
        else
            return false;
    }

    /**
     * The collection of data this variant belongs to.
     *
     * @return Returns the Collection Type of the Leaderboard
     */
    public int getCollection() {
        // Returns the library value unchanged. Compare it with COLLECTION_PUBLIC (0) or
        // COLLECTION_FRIENDS (3); other values are not mapped here.
        return _lbv.getCollection();
    }

    /**
     * The player's rank as a localized string suitable for user display. If the player is unranked,
     * this method will return an empty string.
     *
     * @return Returns the Display Player Rank
     */
    public String getDisplayPlayerRank() {
        return _lbv.getDisplayPlayerRank();
    }

    /**
     * The player's score as a localized string suitable for user display. If the player hasn't
     * posted a score, this method will return an empty string.
     *
     * @return Returns the Display Player Score
     */
    public String getDisplayPlayerScore() {
        return _lbv.getDisplayPlayerScore();
    }

    /**
     * Get the number of scores in this variant. If the number is known, it will be equal to or
     * greater than zero. If the number is not known, it will be equal to NUM_SCORES_UNKNOWN.
     *
     * @return Returns the Number of scores in this variant
     */
    public long getNumScores() {
        // May return NUM_SCORES_UNKNOWN (-1), so test for it before using the result as a count or
        // list size.
        return _lbv.getNumScores();
    }

    /**
     * The player's rank, or PLAYER_RANK_UNKNOWN if the player is not ranked.
     *
     * @return Returns the Player's rank, or PLAYER_RANK_UNKNOWN if the player is not ranked
     */
    public long getPlayerRank() {
        // A result of -1 means unranked, not a position; check PLAYER_RANK_UNKNOWN before
        // displaying or sorting.
        return _lbv.getPlayerRank();
    }

    /**
     * Returns the tag associated with the current player's score (if any).
     *
     * @return Returns the optional tag associated with the current player's score (if any).
     */
    public String getPlayerScoreTag() {
        return _lbv.getPlayerScoreTag();
    }

    /**
     * The player's score, represented in a compact form. To get the score in a form suitable for
     * display, use getDisplayPlayerScore(). If the player hasn't posted a score, this will return
     * PLAYER_SCORE_UNKNOWN.
     *
     * @return Returns the Player's score in a compact form. If the player hasn't posted a score, will return PLAYER_SCORE_UNKNOWN
     */
    public long getRawPlayerScore() {
        // A result of -1 means no score was posted. Compare with PLAYER_SCORE_UNKNOWN rather than
        // treating it as a real score.
        return _lbv.getRawPlayerScore();
    }

    /**
     * The time span associated with this collection of data.
     *
     * @return Returns the TimeSpan associated with this collection of data.
     */
    public int getTimeSpan() {
        // Expected values are TIME_SPAN_DAILY (0), TIME_SPAN_WEEKLY (1) and TIME_SPAN_ALL_TIME
        // (2), giving NUM_TIME_SPANS of 3.
        return _lbv.getTimeSpan();
    }

    /**
     * Whether the variant contains information about the player.
     *
     * @return Whether the variant contains information about the player.
     */
    public boolean hasPlayerInfo() {
        return _lbv.hasPlayerInfo();
    }

}
