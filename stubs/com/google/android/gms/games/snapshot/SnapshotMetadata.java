// Stand-in for Play Games' SnapshotMetadata (com.google.android.gms.games.snapshot.SnapshotMetadata): a saved game's name, description, times and progress; Parcelable as the type the game reads from Intent and Bundle extras. No cover image Uri.
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.Player;

public class SnapshotMetadata implements Parcelable {
    private final String snapshotId;
    private final String uniqueName;
    private final String description;
    private final String deviceName;
    private final long lastModifiedTimestamp;
    private final long playedTime;
    private final long progressValue;
    private final float coverImageAspectRatio;
    private final Player owner;
    private final Game game;

    public SnapshotMetadata(String snapshotId, String uniqueName, String description, String deviceName,
            long lastModifiedTimestamp, long playedTime, long progressValue, float coverImageAspectRatio, Player owner,
            Game game) {
        this.snapshotId = snapshotId;
        this.uniqueName = uniqueName;
        this.description = description;
        this.deviceName = deviceName;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
        this.playedTime = playedTime;
        this.progressValue = progressValue;
        this.coverImageAspectRatio = coverImageAspectRatio;
        this.owner = owner;
        this.game = game;
    }

    public float getCoverImageAspectRatio() {
        return coverImageAspectRatio;
    }

    public Uri getCoverImageUri() {
        return null;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public Game getGame() {
        return game;
    }

    public long getLastModifiedTimestamp() {
        return lastModifiedTimestamp;
    }

    public Player getOwner() {
        return owner;
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public long getProgressValue() {
        return progressValue;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    /** Commits are written at once, so no change is ever pending. */
    public boolean hasChangePending() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** No stand-in puts a SnapshotMetadata into a parcel (it never leaves the process). */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        throw new UnsupportedOperationException("SnapshotMetadata is not parcelled");
    }
}
