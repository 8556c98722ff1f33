// Stand-in for Nearby's ConnectionInfo (com.google.android.gms.nearby.connection.ConnectionInfo): the other side's name in a connection request.
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {
    private final String endpointName;

    public ConnectionInfo(String endpointName) {
        this.endpointName = endpointName;
    }

    public String getEndpointName() {
        return endpointName;
    }
}
