// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): the generated builder
// of the first commit's ConsumerPolylineData (ConsumerPolylineData.builder() returns it). Type and points are required; no traffic is an
// empty list.
package com.google.android.libraries.mapsplatform.transportation.consumer.compose.viewmodel;

import com.google.android.gms.internal.transportation_consumer.zziv;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficData;

import java.util.Collection;
import java.util.Collections;

/**
 * Like an AutoValue builder, it rejects a build that lacks type or points, naming each missing
 * one. The value it builds is an anonymous subclass, though, without the value-based equals,
 * hashCode and toString that an AutoValue class has.
 */
final class ConsumerPolylineDataImpl extends ConsumerPolylineDataBuilder {
    private Integer polylineType;
    private zziv<LatLng> points;
    private zziv<TrafficData.SpeedReadingInterval> speedReadingIntervals =
            zziv.copyOf(Collections.<TrafficData.SpeedReadingInterval>emptyList());

    @Override
    public ConsumerPolylineDataBuilder setPolylineType(int polylineType) {
        this.polylineType = polylineType;
        return this;
    }

    @Override
    public ConsumerPolylineDataBuilder setPoints(Collection<LatLng> points) {
        this.points = zziv.copyOf(points);
        return this;
    }

    @Override
    public ConsumerPolylineDataBuilder setSpeedReadingIntervals(Collection<TrafficData.SpeedReadingInterval> intervals) {
        this.speedReadingIntervals = zziv.copyOf(intervals);
        return this;
    }

    @Override
    public ConsumerPolylineData build() {
        if (polylineType == null || points == null) {
            throw new IllegalStateException("Missing required properties:" + (polylineType == null ? " polylineType" : "") + (points == null ? " points" : ""));
        }
        final int builtType = polylineType;
        final zziv<LatLng> builtPoints = points;
        final zziv<TrafficData.SpeedReadingInterval> builtIntervals = speedReadingIntervals;
        return new ConsumerPolylineData() {
            @Override
            public int getPolylineType() {
                return builtType;
            }

            @Override
            public zziv<LatLng> getPoints() {
                return builtPoints;
            }

            @Override
            public zziv<TrafficData.SpeedReadingInterval> getSpeedReadingIntervals() {
                return builtIntervals;
            }
        };
    }
}
