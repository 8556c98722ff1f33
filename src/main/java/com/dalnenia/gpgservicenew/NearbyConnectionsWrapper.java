/*
 * Drives the Google Nearby Connections API for a B4A app and reports results back as B4A events
 * named from the prefix given to Initialize. One device advertises while another discovers. The
 * discoverer sends a connection request to a found endpoint, and the advertiser sees it as a
 * connection-request event and answers with AcceptConnectionRequest or RejectConnectionRequest.
 * Accepting registers the callback that delivers incoming byte payloads. Initialize must run
 * before any other method, because every call reads _ba for its context and _eventName for its
 * event names, and each method fetches the connections client afresh from
 * Nearby.getConnectionsClient.
 */
package com.dalnenia.gpgservicenew;

import androidx.annotation.NonNull;

import anywheresoftware.b4a.BA;

import com.google.android.gms.nearby.Nearby;
import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.connection.ConnectionInfo;
import com.google.android.gms.nearby.connection.ConnectionLifecycleCallback;
import com.google.android.gms.nearby.connection.ConnectionResolution;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.DiscoveredEndpointInfo;
import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.connection.EndpointDiscoveryCallback;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.connection.PayloadCallback;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.connection.Strategy;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

@BA.ShortName("GPGSNearbyConnections")
public class NearbyConnectionsWrapper {
    /**
     * The strategy constants are typed Object and cast back to Strategy in StartAdvertising and
     * StartDiscovery, so passing any other kind of value makes those casts throw
     * ClassCastException.
     */
    public static Object STRATEGY_P2P_CLUSTER = Strategy.P2P_CLUSTER;
    public static Object STRATEGY_P2P_POINT_TO_POINT = Strategy.P2P_POINT_TO_POINT;
    public static Object STRATEGY_P2P_STAR = Strategy.P2P_STAR;
    /**
     * The library's size limit for a byte payload, exposed so callers can keep the arrays given to
     * SendPayload within it.
     */
    public static int MAX_BYTES_DATA_SIZE = ConnectionsClient.MAX_BYTES_DATA_SIZE;

    private String _eventName;
    private BA _ba;

    /**
     * Event names are built by appending lowercase suffixes such as _endpointfound to this prefix,
     * so lowering it here with the B4A culture keeps the whole name in one case; calling again
     * replaces both fields for every later event.
     */
    public void Initialize(BA ba, String eventName) {
        _eventName = eventName.toLowerCase(BA.cul);
        _ba = ba;
    }

    /**
     * The name is the endpoint name discoverers see, and BA.packageName is the service id, so only
     * StartDiscovery from an app with the same package name finds this advertiser. The lifecycle
     * callback keeps serving connections made to this advertiser, while the task listeners only
     * report whether advertising started, as _startadvertising with true or false.
     */
    public void StartAdvertising(Object strategy, String name) {
        final ConnectionLifecycleCallback callback = new ConnectionLifecycleCallback() {
            @Override
            public void onConnectionInitiated(@NonNull String endpointID, @NonNull ConnectionInfo connectionInfo) {
                // An incoming request is only reported here; it goes forward when the app calls
                // AcceptConnectionRequest or RejectConnectionRequest with this endpointID.
                _ba.raiseEvent(this, _eventName + "_connectionrequestreceived"
                        , endpointID, connectionInfo.getEndpointName());
            }

            @Override
            public void onConnectionResult(@NonNull String endpointID, @NonNull ConnectionResolution connectionResolution) {
                // 0 = success, 13 = generic error
                switch (connectionResolution.getStatus().getStatusCode()) {
                    case 0:
                        _ba.raiseEvent(this, _eventName + "_connectionestablished"
                                , true, endpointID);
                        break;
                    // For example, a resolution with status 13 raises _connectionbroke with just
                    // the endpoint id, while any code other than 0 or 13 falls through to
                    // _connectionerror.
                    case 13:
                        _ba.raiseEvent(this, _eventName + "_connectionbroke"
                                , endpointID);
                        break;
                    default:
                        _ba.raiseEvent(this, _eventName + "_connectionerror"
                                , endpointID);
                        break;
                }
            }

            @Override
            public void onDisconnected(@NonNull String endPointID) {
                _ba.raiseEvent(this, _eventName + "_disconnected"
                        , endPointID);
            }
        };

        AdvertisingOptions options = new AdvertisingOptions.Builder()
                .setStrategy((Strategy) strategy)
                .build();

        Nearby.getConnectionsClient(_ba.context)
                .startAdvertising(name, BA.packageName, callback, options)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        _ba.raiseEvent(this, _eventName + "_startadvertising"
                                , true);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        _ba.raiseEvent(this, _eventName + "_startadvertising"
                                , false);
                    }
                });
    }

    /**
     * No task listener is attached, so no event confirms that advertising stopped.
     */
    public void StopAdvertising() {
        Nearby.getConnectionsClient(_ba.context)
                .stopAdvertising();
    }

    /**
     * Searches for advertisers whose service id is BA.packageName, matching StartAdvertising, and
     * reports each find with its endpoint id, advertised name and service id; that endpoint id is
     * what SendConnectionRequest takes. Whether discovery started arrives as _startdiscovery with
     * true or false.
     */
    public void StartDiscovery(Object strategy) {
        final EndpointDiscoveryCallback callback = new EndpointDiscoveryCallback() {
            @Override
            public void onEndpointFound(@NonNull String endpointID, @NonNull DiscoveredEndpointInfo info) {
                _ba.raiseEvent(this, _eventName + "_endpointfound"
                        , endpointID, info.getEndpointName(), info.getServiceId());
            }

            @Override
            public void onEndpointLost(@NonNull String endpointID) {
                _ba.raiseEvent(this, _eventName + "_endpointlost"
                        , endpointID);
            }
        };

        DiscoveryOptions options = new DiscoveryOptions.Builder()
                .setStrategy((Strategy) strategy)
                .build();

        Nearby.getConnectionsClient(_ba.context)
                .startDiscovery(BA.packageName, callback, options)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        _ba.raiseEvent(this, _eventName + "_startdiscovery"
                                , true);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        _ba.raiseEvent(this, _eventName + "_startdiscovery"
                                , false);
                    }
                });
    }

    public void StopDiscovery() {
        Nearby.getConnectionsClient(_ba.context)
                .stopDiscovery();
    }

    /**
     * Drops every connected and discovered endpoint; this library call also stops any active
     * advertising and discovery, and no event is raised for it.
     */
    public void StopAllEndpoints() {
        Nearby.getConnectionsClient(_ba.context)
                .stopAllEndpoints();
    }

    /**
     * The lifecycle callback built here, not the one from StartAdvertising, reports this
     * connection's result and its later disconnection. The task listeners only tell whether the
     * request went out, as _connectionrequested with a success flag and remoteEndpointID.
     */
    public void SendConnectionRequest(final String remoteEndpointID, final String localEndpointName) {
        ConnectionLifecycleCallback callback = new ConnectionLifecycleCallback() {
            @Override
            public void onConnectionInitiated(@NonNull String endpointID, @NonNull ConnectionInfo connectionInfo) {
            }

            @Override
            public void onConnectionResult(@NonNull String endpointID, @NonNull ConnectionResolution connectionResolution) {
                // 0 = success, 8004 = rejected by the remote endpoint, 13 = generic error
                switch (connectionResolution.getStatus().getStatusCode()) {
                    case 0:
                        _ba.raiseEvent(this, _eventName + "_connectionestablished"
                                , true, endpointID);
                        break;
                    // Example: the remote side declining through RejectConnectionRequest yields
                    // status 8004 here, which raises _connectionrejected with that endpoint id.
                    case 8004:
                        _ba.raiseEvent(this, _eventName + "_connectionrejected"
                                , endpointID);
                        break;
                    case 13:
                        _ba.raiseEvent(this, _eventName + "_connectionbroke"
                                , endpointID);
                        break;
                    default:
                        _ba.raiseEvent(this, _eventName + "_connectionerror", endpointID);
                        break;
                }
            }

            @Override
            public void onDisconnected(@NonNull String endPointID) {
                _ba.raiseEvent(this, _eventName + "_disconnected"
                        , endPointID);
            }
        };
        // The library takes the local name first and the remote id second, the reverse of this
        // method's parameter order.
        Nearby.getConnectionsClient(_ba.context)
                .requestConnection(localEndpointName, remoteEndpointID, callback   )
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        _ba.raiseEvent(this, _eventName + "_connectionrequested"
                                , true, remoteEndpointID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        _ba.raiseEvent(this, _eventName + "_connectionrequested"
                                , false, remoteEndpointID);
                    }
                });
    }

    /**
     * Accepting ties a payload callback to this endpoint, so byte payloads from it are delivered
     * only after this call. The task result is reported as _connectionestablished with a true or
     * false flag, the same event name the lifecycle callbacks raise for status 0.
     */
    public void AcceptConnectionRequest(final String remoteEndpointID) {
        PayloadCallback callback = new PayloadCallback() {
            @Override
            public void onPayloadReceived(@NonNull String endpointID, @NonNull Payload payload) {
                // Only BYTES payloads raise _payloadreceived, carrying the sender id, the data and
                // the payload id; file and stream payloads are dropped without an event.
                if (payload.getType() == Payload.Type.BYTES) {
                    _ba.raiseEvent(this, _eventName + "_payloadreceived"
                            , endpointID, payload.asBytes(), payload.getId());
                }
            }

            @Override
            public void onPayloadTransferUpdate(@NonNull String endPointID, @NonNull PayloadTransferUpdate update) {
            }
        };
        Nearby.getConnectionsClient(_ba.context)
                .acceptConnection(remoteEndpointID, callback)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        _ba.raiseEvent(this, _eventName + "_connectionestablished"
                                , true, remoteEndpointID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        _ba.raiseEvent(this, _eventName + "_connectionestablished"
                                , false, remoteEndpointID);
                    }
                });
    }

    /**
     * Declines a request reported by _connectionrequestreceived; the result comes back as
     * _rejectedconnectionrequest with a success flag and the endpoint id.
     */
    public void RejectConnectionRequest(final String remoteEndpointID) {
        Nearby.getConnectionsClient(_ba.context)
                .rejectConnection(remoteEndpointID)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        _ba.raiseEvent(this, _eventName + "_rejectedconnectionrequest"
                                , true, remoteEndpointID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        _ba.raiseEvent(this, _eventName + "_rejectedconnectionrequest"
                                , false, remoteEndpointID);
                    }
                });
    }

    /**
     * No task listener is attached, so this method raises no event of its own for the disconnect.
     */
    public void DisconnectFromEndpoint(String endpointID) {
        Nearby.getConnectionsClient(_ba.context)
                .disconnectFromEndpoint(endpointID);
    }

    /**
     * Returns the payload id at once, before the transfer finishes, so the caller can pass it to
     * CancelPayload. The same id, with the original byte array, comes back in the _payloadsend
     * event.
     */
    public long SendPayload(final String remoteEndpointID, final byte[] payload) {
        final Payload bytesPayload = Payload.fromBytes(payload);

        Nearby.getConnectionsClient(_ba.context).sendPayload(remoteEndpointID, bytesPayload)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        _ba.raiseEvent(this, _eventName + "_payloadsend"
                                , true, remoteEndpointID, payload, bytesPayload.getId());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        _ba.raiseEvent(this, _eventName + "_payloadsend"
                                , false, remoteEndpointID, payload, bytesPayload.getId());
                    }
                });

        return bytesPayload.getId();
    }

    /**
     * Cancels a transfer by the id SendPayload returned; the outcome arrives as _payloadcancelled
     * with a success flag and that id.
     */
    public void CancelPayload(final long payloadID) {
        Nearby.getConnectionsClient(_ba.context)
                .cancelPayload(payloadID)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        _ba.raiseEvent(this, _eventName + "_payloadcancelled"
                                , true, payloadID);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        _ba.raiseEvent(this, _eventName + "_payloadcancelled"
                                , false, payloadID);
                    }
                });
    }
}
