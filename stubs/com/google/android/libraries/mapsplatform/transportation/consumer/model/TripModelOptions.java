// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzhi;

/** How often a trip is refreshed, at least every 1000 ms. */
public abstract class TripModelOptions {
    public static final long DEFAULT_REFRESH_INTERVAL_MILLIS = 5_000L;

    public static Builder builder() {
        return new Builder().setRefreshIntervalMillis(DEFAULT_REFRESH_INTERVAL_MILLIS);
    }

    public abstract long getRefreshIntervalMillis();

    public static class Builder {
        private long refreshIntervalMillis;

        public Builder setRefreshIntervalMillis(long refreshIntervalMillis) {
            this.refreshIntervalMillis = refreshIntervalMillis;
            return this;
        }

        public TripModelOptions build() {
            final long interval = refreshIntervalMillis;
            zzhi.zzf(interval >= 1000L, "Refresh interval value must be equal to or greater than 1000ms");
            return new TripModelOptions() {
                @Override
                public long getRefreshIntervalMillis() {
                    return interval;
                }
            };
        }
    }
}
