/*
 * Deprecated options that hold a refresh interval in milliseconds and are made through Builder.
 * builder() returns a zzb preset to the 1000 ms default. build() gets the options from zza and
 * checks the interval before returning them.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.internal.transportation_consumer.zzhi;

@Deprecated
public abstract class ConsumerTripOptions {
    public static final long DEFAULT_REFRESH_INTERVAL_MILLIS = 1_000L;

    public static Builder builder() {
        zzb builder = new zzb();
        builder.setRefreshIntervalMillis(ConsumerTripOptions.DEFAULT_REFRESH_INTERVAL_MILLIS);
        return builder;
    }

    public abstract long getRefreshIntervalMillis();

    public abstract Builder toBuilder();

    public abstract static class Builder {
        public ConsumerTripOptions build() {
            ConsumerTripOptions options = zza();
            // The check passes the condition and the error text to zzhi.zzf, e.g. 999 gives false
            // and 1000 gives true, so the default sits exactly at the minimum.
            zzhi.zzf(options.getRefreshIntervalMillis() >= 1000L, "Refresh interval value must be equal to or greater than 1000ms");
            return options;
        }

        public abstract Builder setRefreshIntervalMillis(long refreshIntervalMillis);

        public abstract ConsumerTripOptions zza();
    }
}
