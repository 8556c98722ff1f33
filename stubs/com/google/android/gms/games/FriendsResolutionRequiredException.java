// Stand-in for Play Games' FriendsResolutionRequiredException (com.google.android.gms.games.FriendsResolutionRequiredException): the failure asking the player to share the friends list; the stand-in's friends list is always visible, so it is never raised.
package com.google.android.gms.games;

import android.app.PendingIntent;

public class FriendsResolutionRequiredException extends Exception {
    private final int statusCode;
    private final PendingIntent resolution;

    public FriendsResolutionRequiredException(int statusCode, PendingIntent resolution) {
        super("Friends list access requires the player's consent");
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
