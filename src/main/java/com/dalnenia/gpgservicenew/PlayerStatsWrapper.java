/*
 * Read-only view over a PlayerStats object; each getter returns the matching value unchanged.
 */
package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.stats.PlayerStats;

@BA.ShortName("GPGSPlayerStats")
public class PlayerStatsWrapper {
    private PlayerStats _ps = null;
    /**
     * Exposed so callers can compare getter results with -1.0f.
     */
    public static final float UNSET_VALUE = -1.0f;

    public PlayerStatsWrapper(PlayerStats ps) {
        _ps = ps;
    }

    /**
     * With no PlayerStats, every getter throws NullPointerException, so check IsInitialized first.
     */
    public PlayerStatsWrapper() {
        _ps = null;
    }

    public boolean IsInitialized() {
        return _ps != null;
    }

    public float GetAverageSessionLength() {
        return _ps.getAverageSessionLength();
    }

    public int GetDaysSinceLastPlayed() {
        return _ps.getDaysSinceLastPlayed();
    }

    public int GetNumberOfPurchases() {
        return _ps.getNumberOfPurchases();
    }

    public int GetNumberOfSessions() {
        return _ps.getNumberOfSessions();
    }

    public float GetSessionPercentile() {
        return _ps.getSessionPercentile();
    }

    public float GetSpendPercentile() {
        return _ps.getSpendPercentile();
    }


}
