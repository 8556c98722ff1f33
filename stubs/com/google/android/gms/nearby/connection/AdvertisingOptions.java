// Stand-in for Nearby's AdvertisingOptions (com.google.android.gms.nearby.connection.AdvertisingOptions): the strategy to advertise with.
package com.google.android.gms.nearby.connection;

/**
 * Holds only a strategy; the library's options also set low power and more.
 */
public final class AdvertisingOptions {
    private final Strategy strategy;

    private AdvertisingOptions(Strategy strategy) {
        this.strategy = strategy;
    }

    public Strategy getStrategy() {
        return strategy;
    }

    public static final class Builder {
        private Strategy strategy = Strategy.P2P_CLUSTER;

        public Builder() {
        }

        public Builder setStrategy(Strategy strategy) {
            this.strategy = strategy;
            return this;
        }

        public AdvertisingOptions build() {
            return new AdvertisingOptions(strategy);
        }
    }
}
