// Stand-in for Nearby's PayloadTransferUpdate (com.google.android.gms.nearby.connection.PayloadTransferUpdate): how far a payload's transfer got.
package com.google.android.gms.nearby.connection;

public final class PayloadTransferUpdate {
    public static final class Status {
        public static final int SUCCESS = 1;

        private Status() {
        }
    }

    private final long payloadId;
    private final int status;
    private final long totalBytes;
    private final long bytesTransferred;

    public PayloadTransferUpdate(long payloadId, int status, long totalBytes, long bytesTransferred) {
        this.payloadId = payloadId;
        this.status = status;
        this.totalBytes = totalBytes;
        this.bytesTransferred = bytesTransferred;
    }

    public long getPayloadId() {
        return payloadId;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public long getBytesTransferred() {
        return bytesTransferred;
    }
}
