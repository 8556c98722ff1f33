// Stand-in for Nearby's ConnectionLifecycleCallback (com.google.android.gms.nearby.connection.ConnectionLifecycleCallback): told of a connection's request, outcome and end.
package com.google.android.gms.nearby.connection;

public abstract class ConnectionLifecycleCallback {
    public abstract void onConnectionInitiated(String endpointId, ConnectionInfo connectionInfo);

    public abstract void onConnectionResult(String endpointId, ConnectionResolution resolution);

    public abstract void onDisconnected(String endpointId);
}
