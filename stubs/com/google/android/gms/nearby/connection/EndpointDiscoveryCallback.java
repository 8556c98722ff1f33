// Stand-in for Nearby's EndpointDiscoveryCallback (com.google.android.gms.nearby.connection.EndpointDiscoveryCallback): told of advertisers found and lost.
package com.google.android.gms.nearby.connection;

public abstract class EndpointDiscoveryCallback {
    public abstract void onEndpointFound(String endpointId, DiscoveredEndpointInfo info);

    public abstract void onEndpointLost(String endpointId);
}
