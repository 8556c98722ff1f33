/*
 * Wraps Firebase Remote Config for B4A and turns each asynchronous operation into a B4A event
 * whose name is the prefix given to Initialize plus a fixed suffix. Initialize stores the BA and
 * the lowercased prefix, starts the Firebase app, takes the library instance and applies the fetch
 * settings. Every other method uses the static instance set there, so Initialize must run first.
 * Each asynchronous call raises its own success event or a shared "_error" event carrying the
 * exception's localized message. Getters read synchronously and convert results into B4A Map, List
 * or wrapper objects.
 */
package com.dalnenia.fbremoteconfig;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.HashMap;

@BA.Author("Example Author")

@BA.ShortName("FirebaseRemoteConfig")
@BA.Version(1.00f)
public class FBRemoteConfig {
	// Variable holding a reference to this project's BA
	private BA _ba;

    /**
     * Static and set only in Initialize, so it is shared by all instances and stays null until the
     * first Initialize; any other method called before that throws NullPointerException.
     */
    private static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Holds the settings last built by Initialize.
     */
    private static FirebaseRemoteConfigSettings configSettings;

    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final int VALUE_SOURCE_STATIC = 0;
    /**
     * Re-exported from the Firebase class so B4A code can compare getter results with the values
     * the library returns for keys that have no value.
     */
    public static final long DEFAULT_VALUE_FOR_LONG = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_LONG;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_DOUBLE;
    public static final String DEFAULT_VALUE_FOR_STRING = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_STRING;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BOOLEAN;
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = FirebaseRemoteConfig.DEFAULT_VALUE_FOR_BYTE_ARRAY;

    /**
     * Static, so every instance and every callback builds event names from the prefix set by the
     * most recent Initialize.
     */
    protected static String _eventName;

    public FBRemoteConfig() {
    }
	
	/**
	 * Passing "RC" makes later events "rc_initialized", "rc_fetched" and so on, because the prefix
	 * is lowercased with the B4A culture. The interval is checked: -1 becomes 3600, while 0 passes
	 * through unchanged because the test is >= 0. The timeout is passed as given.
	 */
	public void Initialize(final BA ba, String eventName, long minimumFetchIntervalInSeconds, long fetchTimeoutInSeconds) {
		_ba = ba;
		_eventName = eventName.toLowerCase(BA.cul);

        // The Firebase app is initialized before getInstance so that the instance has a default
        // app to bind to.
        FirebaseApp.initializeApp(BA.applicationContext);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Negative intervals fall back to one hour
        configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minimumFetchIntervalInSeconds >= 0 ? minimumFetchIntervalInSeconds : 3600)
                .setFetchTimeoutInSeconds(fetchTimeoutInSeconds)
                .build();

        // The "_initialized" event fires only after the settings task completes, so B4A code can
        // wait for it before fetching.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    _ba.raiseEvent(this, _eventName + "_initialized");
                } else {
                    // The error event carries one argument, the exception's localized message, and
                    // every asynchronous method in this class uses it.
                    _ba.raiseEvent(this, _eventName + "_error", task.getException().getLocalizedMessage());
                }
            }
        });
	}

    /**
     * On success, passes the task's Boolean result to the "_activated" event.
     */
    public void Activate() {
        mFirebaseRemoteConfig.activate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if(task.isSuccessful()){
                    _ba.raiseEvent(this, _eventName + "_activated", task.getResult());
                } else {
                    _ba.raiseEvent(this, _eventName + "_error", task.getException().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * On success, raises "_configinforeceived" with the library's info object wrapped in
     * FBRemoteConfigInfo.
     */
    public void EnsureInitialized() {
        mFirebaseRemoteConfig.ensureInitialized().addOnCompleteListener(new OnCompleteListener<FirebaseRemoteConfigInfo>() {
            @Override
            public void onComplete(Task<FirebaseRemoteConfigInfo> task) {
                if(task.isSuccessful()){
                    _ba.raiseEvent(this, _eventName + "_configinforeceived", new FBRemoteConfigInfo(task.getResult()));
                } else {
                    _ba.raiseEvent(this, _eventName + "_error", task.getException().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Uses the minimum fetch interval from the settings applied in Initialize.
     */
    public void Fetch() {
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()){
                    _ba.raiseEvent(this, _eventName + "_fetched");
                } else {
                    _ba.raiseEvent(this, _eventName + "_error", task.getException().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Overrides the interval for this call only, then raises the same "_fetched" event as Fetch,
     * so a handler cannot tell the two apart.
     */
    public void Fetch2(long minimumFetchIntervalInSeconds) {
        mFirebaseRemoteConfig.fetch(minimumFetchIntervalInSeconds).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()){
                    _ba.raiseEvent(this, _eventName + "_fetched");
                } else {
                    _ba.raiseEvent(this, _eventName + "_error", task.getException().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * On success, passes the task's Boolean result to "_fetchedandactivated".
     */
    public void FetchAndActivate() {
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if(task.isSuccessful()){
                    _ba.raiseEvent(this, _eventName + "_fetchedandactivated", task.getResult());
                } else {
                    _ba.raiseEvent(this, _eventName + "_error", task.getException().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Builds a new B4A Map on each call and wraps every value in FBRemoteConfigValue. Initialize
     * must run before Put, and an empty config gives an empty map.
     */
    public Map GetAll() {
        Map params = new Map();
        params.Initialize();
        for (java.util.Map.Entry<String, FirebaseRemoteConfigValue> param:mFirebaseRemoteConfig.getAll().entrySet()) {
            params.Put(param.getKey(), new FBRemoteConfigValue(param.getValue()));
        }
        return params;
    }

    public boolean GetBoolean(String key) {
        return mFirebaseRemoteConfig.getBoolean(key);
    }

    public double GetDouble(String key) {
        return mFirebaseRemoteConfig.getDouble(key);
    }

    /**
     * Returns a wrapper around the library's current info without waiting, unlike
     * EnsureInitialized, which reports through an event.
     */
    public FBRemoteConfigInfo getInfo() {
        return new FBRemoteConfigInfo(mFirebaseRemoteConfig.getInfo());
    }

    /**
     * Copies the library's key set into a new B4A List, keeping the set's iteration order; if no
     * key matches, the list is empty.
     */
    public List GetKeysByPrefix(String prefix) {
        List keys = new List();
        keys.Initialize();
        for(String key:mFirebaseRemoteConfig.getKeysByPrefix(prefix)) {
            keys.Add(key);
        }
        return keys;
    }

    public long GetLong(String key) {
        return mFirebaseRemoteConfig.getLong(key);
    }

    public String GetString(String key) {
        return mFirebaseRemoteConfig.getString(key);
    }

    /**
     * Wraps the value for the key in a new FBRemoteConfigValue on each call.
     */
    public FBRemoteConfigValue GetValue(String key) {
        return new FBRemoteConfigValue(mFirebaseRemoteConfig.getValue(key));
    }

    /**
     * On success, raises "_resetcomplete".
     */
    public void Reset() {
        mFirebaseRemoteConfig.reset().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()){
                    _ba.raiseEvent(this, _eventName + "_resetcomplete");
                } else {
                    _ba.raiseEvent(this, _eventName + "_error", task.getException().getLocalizedMessage());
                }
            }
        });
    }

    /**
     * Copies the B4A Map entry by entry into a HashMap, passing values as they are; a key that is
     * not a String throws ClassCastException at the cast before any defaults are sent. On success,
     * raises "_defaultsadded".
     */
    public void SetDefaults(Map params) {
        java.util.Map<String, Object> map = new HashMap<>();
        Object key;
        for (int i = 0; i < params.getSize(); i++) {
            key = params.GetKeyAt(i);
            map.put((String) key, params.GetValueAt(i));
        }

        mFirebaseRemoteConfig.setDefaultsAsync(map).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()){
                    _ba.raiseEvent(this, _eventName + "_defaultsadded");
                } else {
                    _ba.raiseEvent(this, _eventName + "_error", task.getException().getLocalizedMessage());
                }
            }
        });
    }
}
