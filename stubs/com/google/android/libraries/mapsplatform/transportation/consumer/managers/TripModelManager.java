// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import java.util.HashMap;
import java.util.Map;

/** Hands out one TripModel per trip name. */
public class TripModelManager {
    private final Map<String, TripModel> trips = new HashMap<>();

    public synchronized TripModel getTripModel(String tripName) {
        TripModel trip = trips.get(tripName);
        if (trip == null) {
            trip = new TripModel(tripName, null);
            trips.put(tripName, trip);
        }
        return trip;
    }
}
