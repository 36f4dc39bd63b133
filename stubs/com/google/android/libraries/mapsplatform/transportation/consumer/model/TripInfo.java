// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

/** A trip's state as last reported. */
public abstract class TripInfo {
    public abstract String getTripName();

    /** The trip status code (1 new, 2 enroute to pickup ... 5 complete, 6 canceled). */
    public abstract int getCurrentTripStatus();
}
