package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.snapshot.Snapshot;

/**
 * A class representing information about and content of a snapshot.
 * It is composed of a SnapshotMetadata that captures metadata about the snapshot and SnapshotContents
 * that represents actual data of the snapshot. If the snapshot was retrieved from a conflict,
 * its contents will be empty until the conflict is resolved and a new Snapshot returned.
 * Note that the SnapshotContents within a Snapshot are only valid until the Snapshot is committed through
 * SnapshotsClient's commitAndClose.
 * After committing, the Snapshot is invalidated and should therefore not be used.
 */
@BA.ShortName("GPGSSnapshot")
public class SnapshotWrapper {
    /**
     * Null after the default constructor. GetMetadata and GetSnapshotContents then throw
     * NullPointerException.
     */
    private Snapshot _snp;

    /**
     * A Constructor to Initialize from an existing object
     *
     * @param snp The object to initialize from.
     */
    public SnapshotWrapper(Snapshot snp) {
        _snp = snp;
    }

    /**
     * Default Constructor
     */
    public SnapshotWrapper() {
        _snp = null;
    }

    /**
     * A helper method to check whether the wrapper has been initialized or not.
     *
     * @return True if the Wrapper has been initialized from an object, false otherwise.
     */
    public boolean IsInitialized() {
        return (_snp != null);
    }

    /**
     * Gets the underlying object associated with the wrapper, for interop between native and GPG Service
     *
     * @return An object of type Snapshot
     */
    public Snapshot getMainObject() {
        return _snp;
    }

    /**
     * Provides the metadata for this Snapshot.
     *
     * @return The metadata for this object.
     */
    public SnapshotMetadataWrapper GetMetadata() {
        // A new wrapper is created on every call. Wrappers from earlier calls keep the object they
        // were given.
        return new SnapshotMetadataWrapper(_snp.getMetadata());
    }

    /**
     * Provides the content of this Snapshot.
     *
     * @return The contents of the snapshot.
     */
    public SnapshotContentsWrapper GetSnapshotContents() {
        // The returned wrapper does not track commits. It still reports the contents after this
        // snapshot is committed.
        return new SnapshotContentsWrapper(_snp.getSnapshotContents());
    }

}
