// Stand-in for Play services' Nearby (com.google.android.gms.nearby.Nearby): the Nearby Connections client of a Context; clients of the same process find and reach each other in memory.
package com.google.android.gms.nearby;

import android.content.Context;

import com.google.android.gms.nearby.connection.ConnectionsClient;

public final class Nearby {
    public static ConnectionsClient getConnectionsClient(Context context) {
        return ConnectionsClient.of(context);
    }
}
