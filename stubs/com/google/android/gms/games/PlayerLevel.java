// Stand-in for Play Games' PlayerLevel (com.google.android.gms.games.PlayerLevel): a level number and its XP range.
package com.google.android.gms.games;

public class PlayerLevel {
    private final int levelNumber;
    private final long minXp;
    private final long maxXp;

    public PlayerLevel(int levelNumber, long minXp, long maxXp) {
        this.levelNumber = levelNumber;
        this.minXp = minXp;
        this.maxXp = maxXp;
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public long getMinXp() {
        return minXp;
    }

    public long getMaxXp() {
        return maxXp;
    }
}
