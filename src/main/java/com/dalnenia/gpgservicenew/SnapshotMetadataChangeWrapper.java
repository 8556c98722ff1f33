package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.google.android.gms.games.snapshot.SnapshotMetadataChange;

/**
 * Allows any of the following attributes to be associated with the creation or modification of a Snapshot:
 * <p>
 * Internally generated data, such as game data or save state
 * Externally generated user facing data, such as the most recent high score, current game level, or current image associated with a thumbnail
 * Developer defined metadata to facilitate queries, such as last update timestamp or amount of game progress
 */
@BA.ShortName("GPGSSnapshotMetadataChange")
public class SnapshotMetadataChangeWrapper {

    /**
     * Constant value for when no played time is associated with this change.
     */
    public final static long PLAYED_TIME_UNKNOWN = -1;


    /**
     * Constant value for when no progress value is associated with this change.
     */
    public final static long PROGRESS_VALUE_UNKNOWN = -1;
    /**
     * SnapshotMetadataChange with no changes.
     */
    public final static SnapshotMetadataChangeWrapper EMPTY_CHANGE = new SnapshotMetadataChangeWrapper(SnapshotMetadataChange.EMPTY_CHANGE);
    /**
     * Null after the default constructor. The getters then throw NullPointerException until
     * Builder has run.
     */
    private SnapshotMetadataChange _smw;


    /**
     * A Constructor to Initialize from an existing object
     *
     * @param snp The object to initialize from.
     */
    public SnapshotMetadataChangeWrapper(SnapshotMetadataChange snp) {
        _smw = snp;
    }

    /**
     * Default Constructor
     */
    public SnapshotMetadataChangeWrapper() {
        _smw = null;
    }

    /**
     * A helper method to check whether the wrapper has been initialized or not.
     *
     * @return True if the Wrapper has been initialized from an object, false otherwise.
     */
    public boolean IsInitialized() {
        return (_smw != null);
    }

    /**
     * Gets the underlying object associated with the wrapper, for interop between native and GPG Service
     *
     * @return An object of type SnapshotMetadataChange
     */
    public SnapshotMetadataChange getMainObject() {
        return _smw;
    }

    /**
     * Builder for SnapshotMetadataChange.
     *
     * @param CoverImage  Sets the cover image for the snapshot to be created.
     *                    If provided, the image must have an aspect ratio between 1.333 and:
     *                    1.777 (4:3 and 16:9).
     * @param Description Sets the description for the snapshot to be created.
     * @param PlayedTime  Modifies the playedTimedMillis of the snapshot.
     * @param ProgressVal Modifies the progressValue of the snapshot.
     * @return Current Object with the new builder.
     */
    public SnapshotMetadataChangeWrapper Builder(CanvasWrapper.BitmapWrapper CoverImage, String Description, long PlayedTime, long ProgressVal) {
        // This builder makes a fresh change each time. Calling Builder on the shared EMPTY_CHANGE
        // instance would replace its change for every user of that constant.
        SnapshotMetadataChange.Builder mbc = new SnapshotMetadataChange.Builder();
        // An uninitialized bitmap wrapper yields null, and the cover image is then left unset. A
        // null CoverImage wrapper itself throws NullPointerException.
        if (CoverImage.getObjectOrNull() != null) {
            mbc.setCoverImage(CoverImage.getObjectOrNull());
        }
        mbc = mbc.setDescription(Description);
        // Played time and progress are always applied. Callers pass the UNKNOWN constants when
        // they have no value.
        mbc = mbc.setPlayedTimeMillis(PlayedTime);
        mbc = mbc.setProgressValue(ProgressVal);

        // Overwrites any change built earlier and returns this object so calls can be chained.
        _smw = mbc.build();
        return this;
    }


    /**
     * Returns the BitmapWrapper that has been set for the cover image of the snapshot.
     *
     * @return The cover image.
     */
    public CanvasWrapper.BitmapWrapper GetCoverImage() {
        // A new bitmap wrapper is created on every call.
        CanvasWrapper.BitmapWrapper bmp = new CanvasWrapper.BitmapWrapper();
        bmp.Initialize3(this._smw.getCoverImage());
        return bmp;
    }

    /**
     * Returns the description that has been set for this snapshot metadata.
     *
     * @return The description.
     */
    public String GetDescription() {
        return _smw.getDescription();
    }

    /**
     * Retrieves the played time that has been set for this snapshot metadata.
     *
     * @return The played time.
     */
    public Long GetPlayedTimeMillis() {
        // The primitive long is boxed to Long.
        return _smw.getPlayedTimeMillis();
    }

    /**
     * Retrieves the progress value that has been set for this snapshot metadata.
     *
     * @return The progress value.
     */
    public Long GetProgressValue() {
        return _smw.getProgressValue();
    }


}
