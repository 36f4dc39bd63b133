/*
 * Deprecated abstract TripModel subtype whose constructor passes the trip name and source straight
 * to TripModel.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.gms.internal.transportation_consumer.zzej;

@Deprecated
public abstract class ConsumerTrip extends TripModel {
    public ConsumerTrip(String tripName, zzej tripSource) {
        super(tripName, tripSource);
    }
}
