// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the parent type of the
// first commit's ConsumerMarkerDataImpl (a marker of the SDK's Compose map: its type, position and rotation). Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;

import javax.annotation.Nullable;

public abstract class ConsumerMarkerData {
    public abstract int getMarkerType();

    @Nullable
    public abstract LatLng getPosition();

    public abstract float getRotation();
}
