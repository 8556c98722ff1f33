// Stand-in for Play Games' SnapshotContents (com.google.android.gms.games.snapshot.SnapshotContents): the bytes of an open saved game, held in memory until it is committed or discarded.
package com.google.android.gms.games.snapshot;

import java.io.IOException;
import java.util.Arrays;

public class SnapshotContents {
    private byte[] data;
    private boolean closed;

    public SnapshotContents(byte[] data) {
        this.data = data == null ? new byte[0] : data.clone();
    }

    public byte[] readFully() throws IOException {
        if (closed)
            throw new IOException("Snapshot contents are closed");
        return data.clone();
    }

    public boolean writeBytes(byte[] content) {
        if (closed || content == null)
            return false;
        data = content.clone();
        return true;
    }

    /** Copies count bytes of content from start to destOffset, growing the data when they reach past its end. */
    public boolean modifyBytes(int destOffset, byte[] content, int start, int count) {
        if (closed || content == null || destOffset < 0 || destOffset > data.length || start < 0 || count < 0
                || start + count > content.length)
            return false;
        if (destOffset + count > data.length)
            data = Arrays.copyOf(data, destOffset + count);
        System.arraycopy(content, start, data, destOffset, count);
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Closes the contents (on commit or discard) and returns what they held. */
    public byte[] close() {
        closed = true;
        return data.clone();
    }
}
