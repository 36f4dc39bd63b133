// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.zzej;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

/** One trip; it gets no updates, so its callbacks and refresh options are not kept. */
public class TripModel {
    private final String tripName;
    private final zzej tripSource;

    public TripModel(String tripName, zzej tripSource) {
        this.tripName = tripName;
        this.tripSource = tripSource;
    }

    public String getTripName() {
        return tripName;
    }

    public void registerTripCallback(TripModelCallback callback) {
    }

    public void unregisterTripCallback(TripModelCallback callback) {
    }

    public void setTripModelOptions(TripModelOptions options) {
    }
}
