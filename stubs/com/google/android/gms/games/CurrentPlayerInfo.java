// Stand-in for Play Games' CurrentPlayerInfo (com.google.android.gms.games.CurrentPlayerInfo): whether the signed-in player's friends list is visible to the game.
package com.google.android.gms.games;

public class CurrentPlayerInfo {
    private final int friendsListVisibilityStatus;

    public CurrentPlayerInfo(int friendsListVisibilityStatus) {
        this.friendsListVisibilityStatus = friendsListVisibilityStatus;
    }

    public int getFriendsListVisibilityStatus() {
        return friendsListVisibilityStatus;
    }
}
