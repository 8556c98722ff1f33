// Stand-in for Play Games' SnapshotMetadataChange (com.google.android.gms.games.snapshot.SnapshotMetadataChange): the metadata fields a commit changes; null fields stay as they were.
package com.google.android.gms.games.snapshot;

import android.graphics.Bitmap;

/**
 * Unlike the library, this stub's Builder has no fromMetadata, so a change starts empty and
 * carries only the fields set on it.
 */
public class SnapshotMetadataChange {
    public static final SnapshotMetadataChange EMPTY_CHANGE = new SnapshotMetadataChange(null, null, null, null);

    private final String description;
    private final Long playedTimeMillis;
    private final Long progressValue;
    private final Bitmap coverImage;

    private SnapshotMetadataChange(String description, Long playedTimeMillis, Long progressValue, Bitmap coverImage) {
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.progressValue = progressValue;
        this.coverImage = coverImage;
    }

    public String getDescription() {
        return description;
    }

    public Long getPlayedTimeMillis() {
        return playedTimeMillis;
    }

    public Long getProgressValue() {
        return progressValue;
    }

    public Bitmap getCoverImage() {
        return coverImage;
    }

    public static final class Builder {
        private String description;
        private Long playedTimeMillis;
        private Long progressValue;
        private Bitmap coverImage;

        public Builder() {
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setPlayedTimeMillis(long playedTimeMillis) {
            this.playedTimeMillis = playedTimeMillis;
            return this;
        }

        public Builder setProgressValue(long progressValue) {
            this.progressValue = progressValue;
            return this;
        }

        public Builder setCoverImage(Bitmap coverImage) {
            this.coverImage = coverImage;
            return this;
        }

        public SnapshotMetadataChange build() {
            return new SnapshotMetadataChange(description, playedTimeMillis, progressValue, coverImage);
        }
    }
}
