// Stand-in for Nearby's DiscoveryOptions (com.google.android.gms.nearby.connection.DiscoveryOptions): the strategy to discover with.
package com.google.android.gms.nearby.connection;

/**
 * Holds only a strategy; the library's options also set low power and more.
 */
public final class DiscoveryOptions {
    private final Strategy strategy;

    private DiscoveryOptions(Strategy strategy) {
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

        public DiscoveryOptions build() {
            return new DiscoveryOptions(strategy);
        }
    }
}
