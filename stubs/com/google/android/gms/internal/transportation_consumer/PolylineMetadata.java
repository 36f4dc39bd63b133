// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

/** A route polyline's kind, points, traffic and style; AutoPolylineMetadata is the value class. */
public abstract class PolylineMetadata {
    public abstract ImmutableLatLngList getLatLngs();

    public abstract PolylineKind getPolylineKind();

    public abstract PolylineOptions getPolylineStyleOptions();

    public abstract ImmutableLatLngList getSpeedReadingIntervals();

    public abstract TrafficStyle getTrafficStyle();

    public abstract PolylineMetadataBuilder toBuilder();
}
