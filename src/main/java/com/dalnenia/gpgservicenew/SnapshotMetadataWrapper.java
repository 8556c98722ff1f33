package com.dalnenia.gpgservicenew;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;

import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

/**
 * An interface for viewing the details of a Snapshot without the expense of local disk I/O.
 * It provides access to the data supplied by a Snapshot when the file was originally created or modified,
 * along with data known to the server but not supplied by a Snapshot, such as a unique ID.
 */
@BA.ShortName("GPGSSnapshotMetadata")
public class SnapshotMetadataWrapper {

    /**
     * Constant value for when no played time is associated with this snapshot.
     */
    public final static long PLAYED_TIME_UNKNOWN = -1;
    /**
     * Constant value for when no progress value is associated with this snapshot.
     */
    public final static long PROGRESS_VALUE_UNKNOWN = -1;
    /**
     * Null after the default constructor. Every getter then throws NullPointerException.
     */
    private SnapshotMetadata _smd;

    /**
     * A Constructor to Initialize from an existing object
     *
     * @param smd The object to initialize from.
     */
    public SnapshotMetadataWrapper(SnapshotMetadata smd) {
        _smd = smd;
    }

    /**
     * Default Constructor
     */
    public SnapshotMetadataWrapper() {
        _smd = null;
    }

    /**
     * A helper method to check whether the wrapper has been initialized or not.
     *
     * @return True if the Wrapper has been initialized from an object, false otherwise.
     */

    public boolean IsInitialized() {
        return (_smd != null);
    }

    /**
     * Gets the underlying object associated with the wrapper, for interop between native and GPG Service
     *
     * @return An object of type SnapshotMetadata
     */
    public SnapshotMetadata getMainObject() {
        return _smd;
    }

    /**
     * Retrieves the aspect ratio of the cover image set with a snapshot.
     *
     * @return The cover image's aspect ratio.
     */
    public float GetCoverImageAspectRatio() {
        return _smd.getCoverImageAspectRatio();
    }

    /**
     * Retrieves the uri of the cover image set with a snapshot.
     *
     * @return The cover image uri.
     */
    public String GetCoverImageUri() {
        // Never returns null. A missing URI gives an empty string.
        if (_smd.getCoverImageUri() != null)
            return _smd.getCoverImageUri().toString();
        else return "";
    }

    /**
     * Loads the cover image set with a snapshot.
     * As the image load is asynchronous, results are returned via a callback once the load is complete.
     *
     * @param ba The current BA Object.
     * @param IV The target ImageViewWrapper where the cover image is to be loaded.
     */
    public void SetCoverImage(final BA ba, final ImageViewWrapper IV) {
        // When there is no cover URI, the event is raised at once with a null URI and false, and
        // the image view is left untouched.
        if (_smd.getCoverImageUri() != null) {
            ImageManager im =
                    ImageManager.create(ba.context);
            im.loadImage(
                    new ImageManager.OnImageLoadedListener() {
                        @Override
                        public void onImageLoaded(Uri uri, Drawable drawable, boolean isRequestedDrawable) {
                            // The bitmap is set only for the requested drawable. The drawable is
                            // assumed to be a BitmapDrawable.
                            if (isRequestedDrawable) {
                                IV.setBitmap(((BitmapDrawable) drawable).getBitmap());
                            }
                            // The prefix comes from SignInManager's static event name. Before any
                            // Initialize it is null, which yields "null_snapshotcoverimageloaded".
                            // The sender is the load listener.
                            ba.raiseEvent(this, SignInManager._eventName + "_snapshotcoverimageloaded", uri.toString(), isRequestedDrawable);
                        }
                    },
                    _smd.getCoverImageUri());
        } else {
            ba.raiseEvent(this, SignInManager._eventName + "_snapshotcoverimageloaded", null, false);
        }
    }

    /**
     * Returns the developer defined snapshot description as it was set at the time of snapshot creation or modification.
     *
     * @return The description.
     */
    public String GetDescription() {
        return _smd.getDescription();
    }

    /**
     * Returns The name of the device on which the snapshot was created or modified.
     *
     * @return The name of the device
     */
    public String GetDeviceName() {
        return _smd.getDeviceName();
    }

    /**
     * Retrieves the game that is associated with this snapshot.
     *
     * @return The Game.
     */
    public GameWrapper GetGame() {
        // A new wrapper is created on every call. The game is not checked for null.
        return new GameWrapper(_smd.getGame());
    }

    /**
     * Returns the timestamp at which the snapshot was last modified in milliseconds since the epoch.
     *
     * @return The timestamp
     */
    public long GetLastModifiedTimestamp() {
        // Milliseconds since the epoch, passed through as is.
        return _smd.getLastModifiedTimestamp();
    }

    /**
     * Gets the owner of this snapshot.
     *
     * @return A PlayerWrapper object.
     */
    public PlayerWrapper GetOwner() {
        // A new wrapper is created on every call. The owner is not checked for null.
        return new PlayerWrapper(_smd.getOwner());
    }

    /**
     * Gets the played time associated with the snapshot as it was set at the time of creation or modification.
     *
     * @return The played time.
     */
    public long GetPlayedTime() {
        return _smd.getPlayedTime();
    }

    /**
     * Gets the progress value associated with the snapshot.
     *
     * @return The progress value.
     */
    public long GetProgressValue() {
        return _smd.getProgressValue();
    }

    /**
     * The unique ID of the snapshot.
     *
     * @return The ID associated with the snapshot.
     */
    public String GetSnapshotId() {
        return _smd.getSnapshotId();
    }

    /**
     * Returns the developer defined unique name of the snapshot.
     *
     * @return The unique name associated with the snapshot.
     */
    public String GetUniqueName() {
        return _smd.getUniqueName();
    }

    /**
     * Returns whether this snapshot has change pending. This is typically true when a snapshot is returned from a conflict and no modification to the underlying data have been made.
     *
     * @return True if change is pending, false otherwise.
     */
    public boolean HasChangePending() {
        return _smd.hasChangePending();
    }


}
