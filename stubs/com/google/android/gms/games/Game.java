// Stand-in for Play Games' Game (com.google.android.gms.games.Game): the game's metadata as the in-memory Play Games store knows it (its app id, name and counts); no images.
package com.google.android.gms.games;

import android.net.Uri;

public class Game {
    private final String applicationId;
    private final String displayName;
    private final String developerName;
    private final String description;
    private final String primaryCategory;
    private final String secondaryCategory;
    private final String themeColor;
    private final int achievementTotalCount;
    private final int leaderboardCount;
    private final boolean snapshotsEnabled;
    private final boolean gamepadSupport;

    public Game(String applicationId, String displayName, String developerName, String description, String primaryCategory,
            String secondaryCategory, String themeColor, int achievementTotalCount, int leaderboardCount,
            boolean snapshotsEnabled, boolean gamepadSupport) {
        this.applicationId = applicationId;
        this.displayName = displayName;
        this.developerName = developerName;
        this.description = description;
        this.primaryCategory = primaryCategory;
        this.secondaryCategory = secondaryCategory;
        this.themeColor = themeColor;
        this.achievementTotalCount = achievementTotalCount;
        this.leaderboardCount = leaderboardCount;
        this.snapshotsEnabled = snapshotsEnabled;
        this.gamepadSupport = gamepadSupport;
    }

    public boolean areSnapshotsEnabled() {
        return snapshotsEnabled;
    }

    public int getAchievementTotalCount() {
        return achievementTotalCount;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getDescription() {
        return description;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Null here, as are the two image URIs below, since the stub keeps no images; the real Game
     * gives the URIs of the game's images.
     */
    public Uri getFeaturedImageUri() {
        return null;
    }

    public Uri getHiResImageUri() {
        return null;
    }

    public Uri getIconImageUri() {
        return null;
    }

    public int getLeaderboardCount() {
        return leaderboardCount;
    }

    public String getPrimaryCategory() {
        return primaryCategory;
    }

    public String getSecondaryCategory() {
        return secondaryCategory;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public boolean hasGamepadSupport() {
        return gamepadSupport;
    }
}
