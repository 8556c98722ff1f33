package com.dalnenia.gpgservicenew;

import anywheresoftware.b4a.BA;

import com.google.android.gms.games.snapshot.SnapshotContents;

import java.io.IOException;

/**
 * The class represents the latest committed state of a Snapshot.
 */
@BA.ShortName("GPGSSnapshotContents")
public class SnapshotContentsWrapper {
    /**
     * Null after the default constructor. Every method except IsInitialized and getMainObject
     * dereferences it and throws NullPointerException while uninitialized.
     */
    private SnapshotContents _sc;

    /**
     * A Constructor to Initialize from an existing object
     *
     * @param sc The object to initialize from.
     */
    public SnapshotContentsWrapper(SnapshotContents sc) {
        _sc = sc;
    }

    /**
     * Default Constructor
     */
    public SnapshotContentsWrapper() {
        // Leaves the wrapper uninitialized. This class has no way to initialize it later.
        _sc = null;
    }

    /**
     * A helper method to check whether the wrapper has been initialized or not.
     *
     * @return True if the Wrapper has been initialized from an object, false otherwise.
     */
    public boolean IsInitialized() {
        return (_sc != null);
    }

    /**
     * Gets the underlying object associated with the wrapper, for interop between native and GPG Service
     *
     * @return An object of type SnapshotContents
     */
    public SnapshotContents getMainObject() {
        return _sc;
    }

    /**
     * Modifies the contained data of this SnapshotContents.
     *
     * @param destOffset The starting offset of this segment.
     * @param content    Array of bytes containing the data to be written.
     * @param start      The starting offset within the content data to read from.
     * @param count      The number of bytes to copy from the content data.
     * @return True if the modification succeeded and false if failed.
     */
    public boolean ModifyBytes(int destOffset, byte[] content, int start, int count) {
        // Arguments are passed through unchanged. For example, destOffset 10, start 2 and count 4
        // copy content[2..5] into positions 10..13.
        return _sc.modifyBytes(destOffset, content, start, count);
    }

    /**
     * This method provides access to the data in the snapshot.
     *
     * @return An array of bytes corresponds to the data contained in the snapshot.
     * @throws IOException if there was a problem reading the data.
     */
    public byte[] ReadFully() throws IOException {
        return _sc.readFully();
    }

    /**
     * Writes a new value for the contained data of this SnapshotContents.
     *
     * @param content The byte array containing the new value for the file.
     * @return True if content is successfully written to the object's contained data.
     */
    public boolean WriteBytes(byte[] content) {
        // Replaces the whole contained data, unlike ModifyBytes, which changes only a segment.
        return _sc.writeBytes(content);
    }

    /**
     * Whether this Snapshot is closed.
     *
     * @return True if closed, false otherwise.
     */
    public boolean IsClosed() {
        return _sc.isClosed();
    }
}
