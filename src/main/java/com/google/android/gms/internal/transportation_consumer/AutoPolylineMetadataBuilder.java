/*
 * Assembles an AutoPolylineMetadata from a kind, a point list, speed-reading intervals, a traffic
 * style and style options. The builder can start from scratch or be seeded from existing metadata.
 * Both lists are stored as ImmutableLatLngList through copyOf. build() requires kind, points and
 * intervals and names each one that is missing in its exception, while traffic style and style
 * options may stay null.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

import java.util.List;

final class AutoPolylineMetadataBuilder extends PolylineMetadataBuilder {
    private ImmutableLatLngList latLngs;
    private PolylineOptions polylineStyleOptions;
    private PolylineKind polylineKind;
    private ImmutableLatLngList speedReadingIntervals;
    private TrafficStyle trafficStyle;

    public AutoPolylineMetadataBuilder() {}

    /**
     * Takes the five values through the getters of the given metadata, so any PolylineMetadata
     * implementation can seed the builder.
     */
    public AutoPolylineMetadataBuilder(final PolylineMetadata polylineMetadata) {
        this.polylineKind = polylineMetadata.getPolylineKind();
        this.latLngs = polylineMetadata.getLatLngs();
        this.speedReadingIntervals = polylineMetadata.getSpeedReadingIntervals();
        this.trafficStyle = polylineMetadata.getTrafficStyle();
        this.polylineStyleOptions = polylineMetadata.getPolylineStyleOptions();
    }

    @Override
    public final PolylineMetadata build() {
        // Only null checks are made here, and no list contents or lengths are checked.
        if (this.polylineKind != null && this.latLngs != null && this.speedReadingIntervals != null) {
            return new AutoPolylineMetadata(this.polylineKind, this.latLngs, this.speedReadingIntervals, this.trafficStyle, this.polylineStyleOptions, null);
        }
        // Example: a fresh builder with only setPolylineKind called throws "Missing required
        // properties: latLngs speedReadingIntervals".
        final StringBuilder sb = new StringBuilder();
        if (this.polylineKind == null) {
            sb.append(" polylineKind");
        }
        if (this.latLngs == null) {
            sb.append(" latLngs");
        }
        if (this.speedReadingIntervals == null) {
            sb.append(" speedReadingIntervals");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    @Override
    public final PolylineMetadataBuilder setLatLngs(final List list) {
        // The raw List is turned into an ImmutableLatLngList through copyOf before it is stored.
        this.latLngs = ImmutableLatLngList.copyOf(list);
        return this;
    }

    @Override
    public final PolylineMetadataBuilder setPolylineKind(final PolylineKind polylineKind) {
        // Null is rejected at once, so a missing kind in build() means setPolylineKind was never
        // called and no metadata seeded the builder.
        if (polylineKind == null) {
            throw new NullPointerException("Null polylineKind");
        }
        this.polylineKind = polylineKind;
        return this;
    }

    @Override
    public final PolylineMetadataBuilder setPolylineStyleOptions(final PolylineOptions polylineStyleOptions) {
        this.polylineStyleOptions = polylineStyleOptions;
        return this;
    }

    @Override
    public final PolylineMetadataBuilder setSpeedReadingIntervals(final List list) {
        // The intervals are held in the same list type as the points and are converted the same
        // way.
        this.speedReadingIntervals = ImmutableLatLngList.copyOf(list);
        return this;
    }

    @Override
    public final PolylineMetadataBuilder setTrafficStyle(final TrafficStyle trafficStyle) {
        this.trafficStyle = trafficStyle;
        return this;
    }
}
