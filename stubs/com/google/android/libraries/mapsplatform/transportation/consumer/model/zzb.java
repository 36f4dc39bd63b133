// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
// zzb is the SDK's generated builder of the first commit's ConsumerTripOptions.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

final class zzb extends ConsumerTripOptions.Builder {
    private long refreshIntervalMillis;

    @Override
    public ConsumerTripOptions.Builder setRefreshIntervalMillis(long refreshIntervalMillis) {
        this.refreshIntervalMillis = refreshIntervalMillis;
        return this;
    }

    @Override
    public ConsumerTripOptions zza() {
        final long interval = refreshIntervalMillis;
        return new ConsumerTripOptions() {
            @Override
            public long getRefreshIntervalMillis() {
                return interval;
            }

            @Override
            public ConsumerTripOptions.Builder toBuilder() {
                return new zzb().setRefreshIntervalMillis(interval);
            }
        };
    }
}
