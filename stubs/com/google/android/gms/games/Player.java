// Stand-in for Play Games' Player (com.google.android.gms.games.Player): a player's id, name, title, level and relationship; the stand-in keeps no images.
package com.google.android.gms.games;

import android.net.Uri;

public class Player {
    private final String playerId;
    private final String displayName;
    private final String title;
    private final long retrievedTimestamp;
    private final PlayerLevelInfo levelInfo;
    private final PlayerRelationshipInfo relationshipInfo;
    private final CurrentPlayerInfo currentPlayerInfo;

    public Player(String playerId, String displayName, String title, long retrievedTimestamp, PlayerLevelInfo levelInfo,
            PlayerRelationshipInfo relationshipInfo, CurrentPlayerInfo currentPlayerInfo) {
        this.playerId = playerId;
        this.displayName = displayName;
        this.title = title;
        this.retrievedTimestamp = retrievedTimestamp;
        this.levelInfo = levelInfo;
        this.relationshipInfo = relationshipInfo;
        this.currentPlayerInfo = currentPlayerInfo;
    }

    /** No profile images are kept, so every image Uri is null. */
    public Uri getBannerImageLandscapeUri() {
        return null;
    }

    public Uri getBannerImagePortraitUri() {
        return null;
    }

    public Uri getHiResImageUri() {
        return null;
    }

    public Uri getIconImageUri() {
        return null;
    }

    public boolean hasHiResImage() {
        return getHiResImageUri() != null;
    }

    public boolean hasIconImage() {
        return getIconImageUri() != null;
    }

    /** Only the signed-in player's own record carries it; null for other players. */
    public CurrentPlayerInfo getCurrentPlayerInfo() {
        return currentPlayerInfo;
    }

    public String getDisplayName() {
        return displayName;
    }

    public PlayerLevelInfo getLevelInfo() {
        return levelInfo;
    }

    public String getPlayerId() {
        return playerId;
    }

    /** Null for the signed-in player's own record. */
    public PlayerRelationshipInfo getRelationshipInfo() {
        return relationshipInfo;
    }

    public long getRetrievedTimestamp() {
        return retrievedTimestamp;
    }

    public String getTitle() {
        return title;
    }
}
