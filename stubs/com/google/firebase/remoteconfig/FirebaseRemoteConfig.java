// Stand-in for Firebase's FirebaseRemoteConfig (com.google.firebase.remoteconfig.FirebaseRemoteConfig): keeps the defaults and settings in memory; with no server, a fetch brings an empty template, so the getters answer from the defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

public class FirebaseRemoteConfig {
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0.0;
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final byte[] DEFAULT_VALUE_FOR_BYTE_ARRAY = new byte[0];
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

    private static final WeakHashMap<FirebaseApp, FirebaseRemoteConfig> instances = new WeakHashMap<FirebaseApp, FirebaseRemoteConfig>();

    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private final HashMap<String, String> defaults = new HashMap<String, String>();
    /**
     * The active values live only in memory, so a new process starts with none active. The library
     * keeps activated values on disk across launches.
     */
    private HashMap<String, String> active = new HashMap<String, String>();
    /** The last fetched template, and whether it has been activated. */
    private HashMap<String, String> fetched;
    private boolean fetchedActivated;
    private long fetchTimeMillis = -1;
    private int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    private FirebaseRemoteConfig() {
    }

    /** The instance of the default FirebaseApp. */
    public static FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (instances) {
            FirebaseRemoteConfig config = instances.get(app);
            if (config == null)
                instances.put(app, config = new FirebaseRemoteConfig());
            return config;
        }
    }

    /**
     * Tasks here are already complete when they are returned. The library's tasks complete later,
     * after disk or network work.
     */
    private static <T> Task<T> done(T value) {
        TaskCompletionSource<T> source = new TaskCompletionSource<T>();
        source.setResult(value);
        return source.getTask();
    }

    /**
     * Only the minimum fetch interval is ever read. The fetch timeout is stored but never used,
     * because no request is made; the library applies it to its fetch requests.
     */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return done(null);
    }

    /** Values are kept as text, as the service keeps them; byte arrays as UTF-8 text. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            this.defaults.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v, StandardCharsets.UTF_8) : String.valueOf(v));
        }
        return done(null);
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /** Within the interval since the last fetch the cached template stands; otherwise the (server-less) fetch brings an empty one. */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        long now = System.currentTimeMillis();
        if (fetched == null || now - fetchTimeMillis >= minimumFetchIntervalInSeconds * 1000) {
            fetched = new HashMap<String, String>();
            fetchedActivated = false;
            fetchTimeMillis = now;
        }
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        return done(null);
    }

    /** True when a fetched template not yet active became active. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetchedActivated)
            return done(false);
        active = new HashMap<String, String>(fetched);
        fetchedActivated = true;
        return done(true);
    }

    public synchronized Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    /**
     * Answers at once, since there are no stored configs to load. The library's task waits until
     * the stored values are loaded from disk.
     */
    public synchronized Task<FirebaseRemoteConfigInfo> ensureInitialized() {
        return done(getInfo());
    }

    /** Deletes the active, fetched and default values and puts the settings back. */
    public synchronized Task<Void> reset() {
        defaults.clear();
        active = new HashMap<String, String>();
        fetched = null;
        fetchedActivated = false;
        fetchTimeMillis = -1;
        lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
        settings = new FirebaseRemoteConfigSettings.Builder().build();
        return done(null);
    }

    public synchronized FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo(fetchTimeMillis, lastFetchStatus, settings);
    }

    /** The active value, else the default, else the static one. */
    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (active.containsKey(key))
            return new FirebaseRemoteConfigValue(active.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key))
            return new FirebaseRemoteConfigValue(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValue(DEFAULT_VALUE_FOR_STRING, VALUE_SOURCE_STATIC);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        HashMap<String, FirebaseRemoteConfigValue> all = new HashMap<String, FirebaseRemoteConfigValue>();
        for (String key : getKeysByPrefix(""))
            all.put(key, getValue(key));
        return all;
    }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        TreeSet<String> keys = new TreeSet<String>();
        for (String key : active.keySet())
            if (key.startsWith(prefix == null ? "" : prefix))
                keys.add(key);
        for (String key : defaults.keySet())
            if (key.startsWith(prefix == null ? "" : prefix))
                keys.add(key);
        return keys;
    }

    /** An active value that is not a boolean gives way to the default; neither gives false. */
    public synchronized boolean getBoolean(String key) {
        for (Map<String, String> m : new Map[] {active, defaults})
            if (m.containsKey(key)) {
                String s = m.get(key).trim();
                if (FirebaseRemoteConfigValue.TRUE.matcher(s).matches())
                    return true;
                if (FirebaseRemoteConfigValue.FALSE.matcher(s).matches())
                    return false;
            }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public synchronized long getLong(String key) {
        for (Map<String, String> m : new Map[] {active, defaults})
            if (m.containsKey(key))
                try {
                    return Long.parseLong(m.get(key).trim());
                } catch (NumberFormatException e) {
                    // not a number: try the next source
                }
        return DEFAULT_VALUE_FOR_LONG;
    }

    public synchronized double getDouble(String key) {
        for (Map<String, String> m : new Map[] {active, defaults})
            if (m.containsKey(key))
                try {
                    return Double.parseDouble(m.get(key).trim());
                } catch (NumberFormatException e) {
                    // not a number: try the next source
                }
        return DEFAULT_VALUE_FOR_DOUBLE;
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key))
            return active.get(key);
        if (defaults.containsKey(key))
            return defaults.get(key);
        return DEFAULT_VALUE_FOR_STRING;
    }
}
