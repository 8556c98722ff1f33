// Stand-in for Nearby's Payload (com.google.android.gms.nearby.connection.Payload): a block of bytes sent over a connection, with its id.
package com.google.android.gms.nearby.connection;

import java.util.concurrent.atomic.AtomicLong;

public class Payload {
    private static final AtomicLong nextId = new AtomicLong(System.nanoTime() & 0x7fffffffffffL);

    public static final class Type {
        public static final int BYTES = 1;
    }

    private final long id;
    private final byte[] bytes;

    private Payload(long id, byte[] bytes) {
        this.id = id;
        this.bytes = bytes;
    }

    public static Payload fromBytes(byte[] bytes) {
        return new Payload(nextId.incrementAndGet(), bytes.clone());
    }

    public long getId() {
        return id;
    }

    /**
     * Always BYTES here; the library's Payload can also be FILE or STREAM.
     */
    public int getType() {
        return Type.BYTES;
    }

    public byte[] asBytes() {
        return bytes.clone();
    }
}
