// Stand-in for Nearby's DiscoveredEndpointInfo (com.google.android.gms.nearby.connection.DiscoveredEndpointInfo): an advertiser's service id and name.
package com.google.android.gms.nearby.connection;

public final class DiscoveredEndpointInfo {
    private final String serviceId;
    private final String endpointName;

    public DiscoveredEndpointInfo(String serviceId, String endpointName) {
        this.serviceId = serviceId;
        this.endpointName = endpointName;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public String getServiceId() {
        return serviceId;
    }
}
