// Stand-in for Play Games' PlayerRelationshipInfo (com.google.android.gms.games.PlayerRelationshipInfo): a player's friend status towards the signed-in player.
package com.google.android.gms.games;

public class PlayerRelationshipInfo {
    private final int friendStatus;

    public PlayerRelationshipInfo(int friendStatus) {
        this.friendStatus = friendStatus;
    }

    public int getFriendStatus() {
        return friendStatus;
    }
}
