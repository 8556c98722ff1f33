// Stand-in for Play Games' Achievement (com.google.android.gms.games.achievement.Achievement): one achievement of the game and the signed-in player's progress on it; no images.
package com.google.android.gms.games.achievement;

import android.net.Uri;

import com.google.android.gms.games.Player;

public class Achievement {
    public static final int STATE_UNLOCKED = 0;
    public static final int STATE_REVEALED = 1;
    public static final int STATE_HIDDEN = 2;
    public static final int TYPE_STANDARD = 0;
    public static final int TYPE_INCREMENTAL = 1;

    private final String achievementId;
    private final String name;
    private final String description;
    private final int type;
    private final int state;
    private final int currentSteps;
    private final int totalSteps;
    private final String formattedCurrentSteps;
    private final String formattedTotalSteps;
    private final long lastUpdatedTimestamp;
    private final long xpValue;
    private final Player player;

    public Achievement(String achievementId, String name, String description, int type, int state, int currentSteps,
            int totalSteps, String formattedCurrentSteps, String formattedTotalSteps, long lastUpdatedTimestamp,
            long xpValue, Player player) {
        this.achievementId = achievementId;
        this.name = name;
        this.description = description;
        this.type = type;
        this.state = state;
        this.currentSteps = currentSteps;
        this.totalSteps = totalSteps;
        this.formattedCurrentSteps = formattedCurrentSteps;
        this.formattedTotalSteps = formattedTotalSteps;
        this.lastUpdatedTimestamp = lastUpdatedTimestamp;
        this.xpValue = xpValue;
        this.player = player;
    }

    public String getAchievementId() {
        return achievementId;
    }

    public int getCurrentSteps() {
        return currentSteps;
    }

    public String getDescription() {
        return description;
    }

    public String getFormattedCurrentSteps() {
        return formattedCurrentSteps;
    }

    public String getFormattedTotalSteps() {
        return formattedTotalSteps;
    }

    public long getLastUpdatedTimestamp() {
        return lastUpdatedTimestamp;
    }

    public String getName() {
        return name;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Always null in this stub; in Play Games this gives the Uri of the achievement's revealed
     * image, which ImageManager loads.
     */
    public Uri getRevealedImageUri() {
        return null;
    }

    public int getState() {
        return state;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public int getType() {
        return type;
    }

    /**
     * Always null in this stub; in Play Games this gives the Uri of the achievement's unlocked
     * image.
     */
    public Uri getUnlockedImageUri() {
        return null;
    }

    public long getXpValue() {
        return xpValue;
    }
}
