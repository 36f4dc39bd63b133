// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

public abstract class MarkerMetadataBuilder {
    public abstract MarkerMetadata build();

    public abstract MarkerMetadataBuilder setLatLng(LatLng latLng);

    public abstract MarkerMetadataBuilder setRotation(float rotation);
}
