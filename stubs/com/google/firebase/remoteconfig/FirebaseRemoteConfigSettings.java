// Stand-in for Firebase's FirebaseRemoteConfigSettings (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings): the minimum interval between fetches and the fetch timeout, in seconds.
package com.google.firebase.remoteconfig;

/**
 * Immutable fetch settings made only through the nested Builder, which starts from the twelve-hour
 * interval and sixty-second timeout and rejects any negative value with IllegalArgumentException.
 */
public class FirebaseRemoteConfigSettings {
    /** Twelve hours between fetches and a minute to wait: the settings before any are set. */
    static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
    static final long DEFAULT_FETCH_TIMEOUT_IN_SECONDS = 60;

    private final long minimumFetchIntervalInSeconds;
    private final long fetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }

    public long getMinimumFetchIntervalInSeconds() {
        return minimumFetchIntervalInSeconds;
    }

    public long getFetchTimeoutInSeconds() {
        return fetchTimeoutInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS;
        private long fetchTimeoutInSeconds = DEFAULT_FETCH_TIMEOUT_IN_SECONDS;

        public Builder() {
        }

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0)
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. " + seconds + " is an invalid argument");
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            if (seconds < 0)
                throw new IllegalArgumentException("Fetch connection timeout has to be a non-negative number. " + seconds + " is an invalid argument");
            fetchTimeoutInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
