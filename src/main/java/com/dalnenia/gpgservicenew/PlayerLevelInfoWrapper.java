package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.PlayerLevelInfo;

/**
 * Wraps the PlayerLevelInfo returned by PlayerWrapper.GetLevelInfo. The current and next levels
 * are read through flat getters. Every getter except IsInitialized dereferences _pli, so check
 * IsInitialized first.
 */
@BA.ShortName("GPGSPlayerLevelInfo")
public class PlayerLevelInfoWrapper {
    private PlayerLevelInfo _pli;

    public PlayerLevelInfoWrapper(PlayerLevelInfo pli) {
        _pli = pli;
    }

    public PlayerLevelInfoWrapper() {
        _pli = null;
    }

    public boolean IsInitialized() {
        return _pli != null;
    }

    public long GetCurrentXpTotal() {
        return _pli.getCurrentXpTotal();
    }

    /**
     * PlayerWrapper.TIMESTAMP_UNKNOWN (-1) when the player has not levelled up yet.
     */
    public long GetLastLevelUpTimestamp() {
        return _pli.getLastLevelUpTimestamp();
    }

    /**
     * At the top level the next level is the current one.
     */
    public boolean IsMaxLevel() {
        return _pli.isMaxLevel();
    }

    public int GetCurrentLevelNumber() {
        return _pli.getCurrentLevel().getLevelNumber();
    }

    public long GetCurrentLevelMinXp() {
        return _pli.getCurrentLevel().getMinXp();
    }

    public long GetCurrentLevelMaxXp() {
        return _pli.getCurrentLevel().getMaxXp();
    }

    public int GetNextLevelNumber() {
        return _pli.getNextLevel().getLevelNumber();
    }

    public long GetNextLevelMinXp() {
        return _pli.getNextLevel().getMinXp();
    }

    public long GetNextLevelMaxXp() {
        return _pli.getNextLevel().getMaxXp();
    }
}
