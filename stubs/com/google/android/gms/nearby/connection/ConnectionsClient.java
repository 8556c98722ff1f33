// Stand-in for Nearby's ConnectionsClient (com.google.android.gms.nearby.connection.ConnectionsClient): advertising, discovery, connections and byte payloads between the clients of this process (one per Context), carried in memory; callbacks run on the main Looper.
package com.google.android.gms.nearby.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;

public class ConnectionsClient {
    public static final int MAX_BYTES_DATA_SIZE = 32768;
    /** ConnectionsStatusCodes values. */
    static final int STATUS_OK = 0;
    static final int STATUS_ALREADY_ADVERTISING = 8001;
    static final int STATUS_ALREADY_DISCOVERING = 8002;
    static final int STATUS_ALREADY_CONNECTED_TO_ENDPOINT = 8003;
    static final int STATUS_CONNECTION_REJECTED = 8004;
    static final int STATUS_NOT_CONNECTED_TO_ENDPOINT = 8005;
    static final int STATUS_ENDPOINT_UNKNOWN = 8011;
    static final int STATUS_PAYLOAD_UNKNOWN = 8013;

    private static final Object lock = new Object();
    private static final WeakHashMap<Context, ConnectionsClient> clients = new WeakHashMap<Context, ConnectionsClient>();
    private static Context application;
    private static int nextEndpoint = 1;

    /** The client of a Context; a new application (a new process, or a new test) starts with none. */
    public static ConnectionsClient of(Context context) {
        synchronized (lock) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app != application) {
                clients.clear();
                application = app;
            }
            ConnectionsClient client = clients.get(context);
            if (client == null) {
                // Ids come from a counter for the whole process written as four hex digits: the
                // first is 0001, and after FFFF it wraps to 0000. The library does not number them
                // in order like this.
                client = new ConnectionsClient(String.format("%04X", nextEndpoint++ & 0xffff));
                clients.put(context, client);
            }
            return client;
        }
    }

    private static final class Link {
        final ConnectionsClient remote;
        final ConnectionLifecycleCallback callback;
        PayloadCallback payloads;
        boolean accepted, connected;

        Link(ConnectionsClient remote, ConnectionLifecycleCallback callback) {
            this.remote = remote;
            this.callback = callback;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String endpointId;
    private String advertisedName, advertisedService;
    private Strategy advertisedStrategy;
    private ConnectionLifecycleCallback advertisingCallback;
    private String discoveredService;
    private Strategy discoveryStrategy;
    private EndpointDiscoveryCallback discoveryCallback;
    private final HashMap<String, Link> links = new HashMap<String, Link>();

    private ConnectionsClient(String endpointId) {
        this.endpointId = endpointId;
    }

    /**
     * Tasks here are already complete when they are returned, and failed ones have already failed.
     * The library's tasks complete later, once the service answers.
     */
    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
        source.setResult(null);
        return source.getTask();
    }

    private static Task<Void> failed(int statusCode) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<Void>();
        source.setException(new ApiException(new Status(statusCode)));
        return source.getTask();
    }

    private static ArrayList<ConnectionsClient> others(ConnectionsClient self) {
        ArrayList<ConnectionsClient> list = new ArrayList<ConnectionsClient>();
        for (ConnectionsClient c : clients.values())
            if (c != self)
                list.add(c);
        return list;
    }

    private boolean sees(ConnectionsClient advertiser) {
        return discoveryCallback != null && advertiser.advertisingCallback != null
                && discoveredService.equals(advertiser.advertisedService) && discoveryStrategy == advertiser.advertisedStrategy;
    }

    private void found(final ConnectionsClient advertiser) {
        final EndpointDiscoveryCallback callback = discoveryCallback;
        final String id = advertiser.endpointId;
        final DiscoveredEndpointInfo info = new DiscoveredEndpointInfo(advertiser.advertisedService, advertiser.advertisedName);
        main.post(() -> callback.onEndpointFound(id, info));
    }

    public Task<Void> startAdvertising(String name, String serviceId, ConnectionLifecycleCallback callback, AdvertisingOptions options) {
        synchronized (lock) {
            if (advertisingCallback != null)
                return failed(STATUS_ALREADY_ADVERTISING);
            advertisedName = name;
            advertisedService = serviceId;
            advertisedStrategy = options.getStrategy();
            advertisingCallback = callback;
            for (ConnectionsClient c : others(this))
                if (c.sees(this))
                    c.found(this);
            return done();
        }
    }

    public void stopAdvertising() {
        synchronized (lock) {
            if (advertisingCallback == null)
                return;
            for (ConnectionsClient c : others(this))
                if (c.sees(this)) {
                    final EndpointDiscoveryCallback callback = c.discoveryCallback;
                    main.post(() -> callback.onEndpointLost(endpointId));
                }
            advertisingCallback = null;
            advertisedName = advertisedService = null;
            advertisedStrategy = null;
        }
    }

    public Task<Void> startDiscovery(String serviceId, EndpointDiscoveryCallback callback, DiscoveryOptions options) {
        synchronized (lock) {
            if (discoveryCallback != null)
                return failed(STATUS_ALREADY_DISCOVERING);
            discoveredService = serviceId;
            discoveryStrategy = options.getStrategy();
            discoveryCallback = callback;
            for (ConnectionsClient c : others(this))
                if (sees(c))
                    found(c);
            return done();
        }
    }

    public void stopDiscovery() {
        synchronized (lock) {
            discoveryCallback = null;
            discoveredService = null;
            discoveryStrategy = null;
        }
    }

    /** Asks an advertiser to connect: both sides are told of the request and must accept it. */
    public Task<Void> requestConnection(String name, String remoteEndpointId, ConnectionLifecycleCallback callback) {
        synchronized (lock) {
            ConnectionsClient remote = null;
            // Any advertising client of this process can be reached, even one this client never
            // discovered. The library answers 8011 for an endpoint that was never discovered.
            for (ConnectionsClient c : others(this))
                if (c.endpointId.equals(remoteEndpointId) && c.advertisingCallback != null)
                    remote = c;
            if (remote == null)
                return failed(STATUS_ENDPOINT_UNKNOWN);
            if (links.containsKey(remoteEndpointId))
                return failed(STATUS_ALREADY_CONNECTED_TO_ENDPOINT);
            final Link mine = new Link(remote, callback), theirs = new Link(this, remote.advertisingCallback);
            links.put(remoteEndpointId, mine);
            remote.links.put(endpointId, theirs);
            final ConnectionInfo toRemote = new ConnectionInfo(name), toMe = new ConnectionInfo(remote.advertisedName);
            main.post(() -> theirs.callback.onConnectionInitiated(endpointId, toRemote));
            main.post(() -> mine.callback.onConnectionInitiated(remoteEndpointId, toMe));
            return done();
        }
    }

    /** The connection is made once both sides accepted; then both are told with status 0. */
    public Task<Void> acceptConnection(String remoteEndpointId, PayloadCallback payloadCallback) {
        synchronized (lock) {
            final Link mine = links.get(remoteEndpointId);
            if (mine == null)
                return failed(STATUS_ENDPOINT_UNKNOWN);
            mine.accepted = true;
            mine.payloads = payloadCallback;
            final Link theirs = mine.remote.links.get(endpointId);
            if (theirs != null && theirs.accepted && !mine.connected) {
                mine.connected = theirs.connected = true;
                final ConnectionResolution ok = new ConnectionResolution(new Status(STATUS_OK));
                main.post(() -> mine.callback.onConnectionResult(remoteEndpointId, ok));
                main.post(() -> theirs.callback.onConnectionResult(endpointId, ok));
            }
            return done();
        }
    }

    public Task<Void> rejectConnection(String remoteEndpointId) {
        synchronized (lock) {
            final Link mine = links.remove(remoteEndpointId);
            if (mine == null)
                return failed(STATUS_ENDPOINT_UNKNOWN);
            final Link theirs = mine.remote.links.remove(endpointId);
            final ConnectionResolution rejected = new ConnectionResolution(new Status(STATUS_CONNECTION_REJECTED));
            main.post(() -> mine.callback.onConnectionResult(remoteEndpointId, rejected));
            if (theirs != null)
                main.post(() -> theirs.callback.onConnectionResult(endpointId, rejected));
            return done();
        }
    }

    /** Hands the payload to the other side's payload callback, then reports the transfer complete on both sides. */
    public Task<Void> sendPayload(final String remoteEndpointId, final Payload payload) {
        synchronized (lock) {
            final Link mine = links.get(remoteEndpointId);
            if (mine == null || !mine.connected)
                return failed(STATUS_NOT_CONNECTED_TO_ENDPOINT);
            final Link theirs = mine.remote.links.get(endpointId);
            // This update carries no status or byte counts. The library's update reports the
            // transfer's status and the bytes sent and in total.
            final PayloadTransferUpdate update = new PayloadTransferUpdate();
            if (theirs != null && theirs.payloads != null) {
                final PayloadCallback receiver = theirs.payloads;
                main.post(() -> {
                    receiver.onPayloadReceived(endpointId, payload);
                    receiver.onPayloadTransferUpdate(endpointId, update);
                });
            }
            if (mine.payloads != null) {
                final PayloadCallback sender = mine.payloads;
                main.post(() -> sender.onPayloadTransferUpdate(remoteEndpointId, update));
            }
            return done();
        }
    }

    /** Byte payloads arrive at once, so none is ever in flight to cancel. */
    public Task<Void> cancelPayload(long payloadId) {
        return failed(STATUS_PAYLOAD_UNKNOWN);
    }

    /** The other side is told it was disconnected. */
    public void disconnectFromEndpoint(String remoteEndpointId) {
        synchronized (lock) {
            Link mine = links.remove(remoteEndpointId);
            if (mine == null)
                return;
            final Link theirs = mine.remote.links.remove(endpointId);
            if (theirs != null && mine.connected)
                main.post(() -> theirs.callback.onDisconnected(endpointId));
        }
    }

    public void stopAllEndpoints() {
        synchronized (lock) {
            stopAdvertising();
            stopDiscovery();
            for (String id : new ArrayList<String>(links.keySet()))
                disconnectFromEndpoint(id);
        }
    }
}
