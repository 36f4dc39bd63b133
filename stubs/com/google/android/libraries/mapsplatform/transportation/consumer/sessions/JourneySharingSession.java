// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;

/** Shares one trip's journey on a consumer map while started. */
public class JourneySharingSession {
    private final TripModel tripModel;
    private boolean started;

    private JourneySharingSession(TripModel tripModel) {
        this.tripModel = tripModel;
    }

    public static JourneySharingSession createInstance(TripModel tripModel) {
        return new JourneySharingSession(tripModel);
    }

    public TripModel getTripModel() {
        return tripModel;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
