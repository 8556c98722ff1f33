// Stand-in for Play Games' PlayerLevelInfo (com.google.android.gms.games.PlayerLevelInfo): the player's XP total, current and next level.
package com.google.android.gms.games;

public class PlayerLevelInfo {
    private final long currentXpTotal;
    private final long lastLevelUpTimestamp;
    private final PlayerLevel currentLevel;
    private final PlayerLevel nextLevel;

    public PlayerLevelInfo(long currentXpTotal, long lastLevelUpTimestamp, PlayerLevel currentLevel, PlayerLevel nextLevel) {
        this.currentXpTotal = currentXpTotal;
        this.lastLevelUpTimestamp = lastLevelUpTimestamp;
        this.currentLevel = currentLevel;
        this.nextLevel = nextLevel;
    }

    public long getCurrentXpTotal() {
        return currentXpTotal;
    }

    public long getLastLevelUpTimestamp() {
        return lastLevelUpTimestamp;
    }

    public PlayerLevel getCurrentLevel() {
        return currentLevel;
    }

    public PlayerLevel getNextLevel() {
        return nextLevel;
    }

    /** At the top level the next level is the current one. */
    public boolean isMaxLevel() {
        return currentLevel.getLevelNumber() == nextLevel.getLevelNumber();
    }
}
