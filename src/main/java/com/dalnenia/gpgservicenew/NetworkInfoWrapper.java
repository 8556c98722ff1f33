/*
 * Answers questions about the device's networks through a ConnectivityManager kept in the static
 * _CM, which Initialize fills; every query, getNetworkType and the listener methods read _CM, so
 * Initialize must run first. A network is classed as one NETWORK_ code by testing transports in a
 * fixed order (Bluetooth, cellular, Ethernet, LoWPAN, VPN, Wi-Fi, Wi-Fi Aware), so a network with
 * several transports gets the first match. A single static NetworkCallback in _CNR follows the
 * default network and turns its changes into B4A events named from SignInManager._eventName.
 */
package com.dalnenia.gpgservicenew;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

@BA.ShortName("GPGSNetworkInfo")
@SuppressWarnings({"initial-array-check", "view-holder-pattern", "unchecked", "static-access", "changes-compatible"})
public class NetworkInfoWrapper {
    // Static, so one Initialize call serves every instance as well as the static listener methods.
    private static ConnectivityManager _CM;
    private static ConnectivityManager.NetworkCallback _CNR;
    // NETWORK_NONE stands for no network or a transport these methods don't recognise; the other
    // codes are what the methods return and what GetAllNetworkInfo uses as map keys.
    public static final int
            NETWORK_NONE = -1,
            NETWORK_MOBILE = 0,
            NETWORK_WIFI = 1,
            NETWORK_BLUETOOTH = 2,
            NETWORK_ETHERNET = 3,
            NETWORK_VPN = 4,
            NETWORK_WIFIAWARE = 5,
            NETWORK_LOWPAN = 6;

    public void Initialize() {
        _CM = (ConnectivityManager) BA.applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public Map GetAllNetworkInfo() {
        //creates a Map in which Keys will be network type and Values will be whether that network has internet capability
        Network[] allNetworks = _CM.getAllNetworks();
        final Map result = new Map();
        result.Initialize();
        for (Network network : allNetworks) {
            NetworkCapabilities networkCapabilities = _CM.getNetworkCapabilities(network);
            if (networkCapabilities == null)
                continue;
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
                result.Put(NETWORK_BLUETOOTH, networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                result.Put(NETWORK_MOBILE, networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                result.Put(NETWORK_ETHERNET, networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN))
                result.Put(NETWORK_LOWPAN, networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
                result.Put(NETWORK_VPN, networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                result.Put(NETWORK_WIFI, networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
            else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE))
                result.Put(NETWORK_WIFIAWARE, networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
        }
        return result;
    }

    public int GetConnectedNetwork() {
        //returns the first WIFI or MOBILE network that has internet capability
        Network[] allNetworks = _CM.getAllNetworks();
        new Map().Initialize();

        for (Network network : allNetworks) {
            NetworkCapabilities networkCapabilities = _CM.getNetworkCapabilities(network);
            if (networkCapabilities == null)
                continue;

            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                return NETWORK_WIFI;
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                return NETWORK_MOBILE;
        }
        return NETWORK_NONE;
    }

    // Only Wi-Fi and cellular are told apart; an active network whose transports include neither,
    // or one with no capabilities, yields NETWORK_NONE. The internet capability is not checked
    // here, unlike IsConnected.
    public int GetActiveNetwork() {
        Network activeNetwork = _CM.getActiveNetwork();
        if (activeNetwork == null)
            return NETWORK_NONE;

        NetworkCapabilities capabilities = _CM.getNetworkCapabilities(activeNetwork);
        if (capabilities == null)
            return NETWORK_NONE;

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            return NETWORK_WIFI;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            return NETWORK_MOBILE;
        else
            return NETWORK_NONE;
    }

    // Looks only at the active default network; a null network or null capabilities counts as not
    // connected.
    public boolean IsConnected() {
        Network activeNetwork = _CM.getActiveNetwork();
        if (activeNetwork == null)
            return false;

        NetworkCapabilities capabilities = _CM.getNetworkCapabilities(activeNetwork);
        if (capabilities == null)
            return false;

        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public boolean IsRoaming(int network_type) {
        //Checks whether any network of the specified type is roaming
        boolean result = false;
        // network_type goes straight to hasTransport, so it is read as a NetworkCapabilities
        // transport id; the NETWORK_ codes from MOBILE to LOWPAN carry the same numbers as the
        // library's transport ids. A network counts as roaming when it lacks NOT_ROAMING, and the
        // loop stops at the first such match.
        Network[] allNetworks = _CM.getAllNetworks();
        for (Network network : allNetworks) {
            NetworkCapabilities networkCapabilities = _CM.getNetworkCapabilities(network);
            if (networkCapabilities == null)
                continue;
            if (networkCapabilities.hasTransport(network_type))
                if (!networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)) {
                    result = true;
                    break;
                }
        }
        return result;
    }

    // Unregistering first means repeated calls leave only one callback registered. _CNR keeps it
    // so UnregisterConnectivityChangeListener can remove it. The default-network callback tracks
    // the system default network, not every network.
    public static void RegisterConnectivityChangeListener(final BA ba) {
        UnregisterConnectivityChangeListener();
        _CNR = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // The type is looked up through getNetworkType when the callback fires, so it
                // reflects the capabilities the manager reports at that moment.
                ba.raiseEvent2(this, true, SignInManager._eventName + "_networkavailable"
                        , false, getNetworkType(network));
            }

            @Override
            public void onBlockedStatusChanged(Network network, boolean blocked) {
                ba.raiseEvent2(this, true, SignInManager._eventName + "_networkblockedstatuschanged"
                        , false, getNetworkType(network), blocked);
            }

            @Override
            public void onLosing(Network network, int maxMsToLive) {
                // maxMsToLive is passed on as given: how many milliseconds the system expects to
                // keep this network.
                ba.raiseEvent2(this, true, SignInManager._eventName + "_networklosing"
                        , false, getNetworkType(network), maxMsToLive);
            }

            @Override
            public void onLost(Network network) {
                // If the manager has no capabilities left for the lost network, getNetworkType
                // reports NETWORK_NONE.
                ba.raiseEvent2(this, true, SignInManager._eventName + "_networklost"
                        , false, getNetworkType(network));
            }

            @Override
            public void onUnavailable() {
                // This callback carries no network, so the event has no type argument.
                ba.raiseEvent2(this, true, SignInManager._eventName + "_nonetworkavailable"
                        , false);
            }

        };
        _CM.registerDefaultNetworkCallback(_CNR);
    }

    // Uses the same transport order as GetAllNetworkInfo, so a network's code here matches its key
    // in that map.
    static protected int getNetworkType(Network network) {
        NetworkCapabilities capabilities = _CM.getNetworkCapabilities(network);
        if (capabilities == null)
            return NETWORK_NONE;
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
            return NETWORK_BLUETOOTH;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            return NETWORK_MOBILE;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            return NETWORK_ETHERNET;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN))
            return NETWORK_LOWPAN;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN))
            return NETWORK_VPN;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
            return NETWORK_WIFI;
        else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE))
            return NETWORK_WIFIAWARE;
        else
            return NETWORK_NONE;

    }

    // Clearing _CNR after unregistering makes a second call a no-op instead of unregistering the
    // same callback twice.
    public static void UnregisterConnectivityChangeListener() {
        if (_CNR != null) {
            _CM.unregisterNetworkCallback(_CNR);
            _CNR = null;
        }
    }

}
