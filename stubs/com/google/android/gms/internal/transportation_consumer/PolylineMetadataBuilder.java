// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.List;

public abstract class PolylineMetadataBuilder {
    public abstract PolylineMetadata build();

    public abstract PolylineMetadataBuilder setLatLngs(List latLngs);

    public abstract PolylineMetadataBuilder setPolylineKind(PolylineKind polylineKind);

    public abstract PolylineMetadataBuilder setPolylineStyleOptions(PolylineOptions polylineStyleOptions);

    public abstract PolylineMetadataBuilder setSpeedReadingIntervals(List speedReadingIntervals);

    public abstract PolylineMetadataBuilder setTrafficStyle(TrafficStyle trafficStyle);
}
