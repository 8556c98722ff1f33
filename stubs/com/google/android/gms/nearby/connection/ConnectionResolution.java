// Stand-in for Nearby's ConnectionResolution (com.google.android.gms.nearby.connection.ConnectionResolution): the outcome of a connection request as a Status (0 connected, 8004 rejected).
package com.google.android.gms.nearby.connection;

import com.google.android.gms.common.api.Status;

public final class ConnectionResolution {
    private final Status status;

    public ConnectionResolution(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
