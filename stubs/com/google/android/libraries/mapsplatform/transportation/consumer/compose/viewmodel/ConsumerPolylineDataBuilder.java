// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the builder type of the
// first commit's ConsumerPolylineData (a route polyline: its type, points and traffic). Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

import java.util.Collection;

public abstract class ConsumerPolylineDataBuilder {
    public abstract ConsumerPolylineDataBuilder setPolylineType(int polylineType);

    public abstract ConsumerPolylineDataBuilder setPoints(Collection<LatLng> points);

    public abstract ConsumerPolylineDataBuilder setSpeedReadingIntervals(Collection<TrafficData.SpeedReadingInterval> intervals);

    public abstract ConsumerPolylineData build();
}
