package com.dalnenia.fbremoteconfig;

import anywheresoftware.b4a.BA;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;

/**
 * Wraps the FirebaseRemoteConfigInfo returned by FBRemoteConfig.getInfo and carried by the
 * _configinforeceived event. Getters throw NullPointerException when it is uninitialized.
 */
@BA.ShortName("FirebaseRemoteConfigInfo")
public class FBRemoteConfigInfo {
    private FirebaseRemoteConfigInfo _info;

    public FBRemoteConfigInfo(FirebaseRemoteConfigInfo info) {
        _info = info;
    }

    public FBRemoteConfigInfo() {
        _info = null;
    }

    public boolean IsInitialized() {
        return _info != null;
    }

    /**
     * Milliseconds since the epoch of the last successful fetch, or -1 before any.
     */
    public long GetFetchTimeMillis() {
        return _info.getFetchTimeMillis();
    }

    /**
     * One of the FBRemoteConfig LAST_FETCH_STATUS_ values.
     */
    public int GetLastFetchStatus() {
        return _info.getLastFetchStatus();
    }

    public long GetMinimumFetchIntervalInSeconds() {
        return _info.getConfigSettings().getMinimumFetchIntervalInSeconds();
    }

    public long GetFetchTimeoutInSeconds() {
        return _info.getConfigSettings().getFetchTimeoutInSeconds();
    }
}
