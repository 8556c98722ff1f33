// Stand-in for Play Games' PlayerStats (com.google.android.gms.games.stats.PlayerStats): the signed-in player's session counts on this device; values with nothing to compare against are UNSET_VALUE.
package com.google.android.gms.games.stats;

/**
 * A class built from plain values here rather than the library's interface, and it lacks the
 * library's deprecated probability getters such as getChurnProbability.
 */
public class PlayerStats {
    public static final float UNSET_VALUE = -1.0f;

    private final float averageSessionLength;
    private final int daysSinceLastPlayed;
    private final int numberOfPurchases;
    private final int numberOfSessions;
    private final float sessionPercentile;
    private final float spendPercentile;

    public PlayerStats(float averageSessionLength, int daysSinceLastPlayed, int numberOfPurchases, int numberOfSessions,
            float sessionPercentile, float spendPercentile) {
        this.averageSessionLength = averageSessionLength;
        this.daysSinceLastPlayed = daysSinceLastPlayed;
        this.numberOfPurchases = numberOfPurchases;
        this.numberOfSessions = numberOfSessions;
        this.sessionPercentile = sessionPercentile;
        this.spendPercentile = spendPercentile;
    }

    /** In minutes. */
    public float getAverageSessionLength() {
        return averageSessionLength;
    }

    public int getDaysSinceLastPlayed() {
        return daysSinceLastPlayed;
    }

    public int getNumberOfPurchases() {
        return numberOfPurchases;
    }

    public int getNumberOfSessions() {
        return numberOfSessions;
    }

    public float getSessionPercentile() {
        return sessionPercentile;
    }

    public float getSpendPercentile() {
        return spendPercentile;
    }
}
