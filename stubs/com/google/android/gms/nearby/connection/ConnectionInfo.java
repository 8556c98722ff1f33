// Stand-in for Nearby's ConnectionInfo (com.google.android.gms.nearby.connection.ConnectionInfo): the other side's name in a connection request, and which side asked.
package com.google.android.gms.nearby.connection;

public final class ConnectionInfo {
    private final String endpointName;
    private final boolean incoming;

    public ConnectionInfo(String endpointName, boolean incoming) {
        this.endpointName = endpointName;
        this.incoming = incoming;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public boolean isIncomingConnection() {
        return incoming;
    }
}
