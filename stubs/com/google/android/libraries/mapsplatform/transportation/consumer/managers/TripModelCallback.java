// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.VehicleLocation;

/** Told of a trip's updates; each method does nothing unless overridden. */
public abstract class TripModelCallback {
    public void onTripStatusUpdate(TripInfo tripInfo, int status) {}

    public void onTripDropoffTimeUpdated(TripInfo tripInfo, Long timestampMillis) {}

    public void onTripActiveRouteRemainingDistanceUpdated(TripInfo tripInfo, Integer distanceMeters) {}

    public void onTripVehicleLocationUpdated(TripInfo tripInfo, VehicleLocation vehicleLocation) {}
}
