/*
 * An immutable description of a polyline to draw: its kind, the points, a speed-reading interval
 * list, an optional traffic style and optional style options. AutoPolylineMetadataBuilder makes
 * sure kind, points and intervals are present, and this class only stores and returns them.
 * toBuilder passes all five values back into a builder, so callers change one property by copying
 * and rebuilding rather than by mutating.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

final class AutoPolylineMetadata extends PolylineMetadata {
    private final ImmutableLatLngList latLngs;
    private final PolylineOptions polylineStyleOptions;
    private final PolylineKind polylineKind;
    private final ImmutableLatLngList speedReadingIntervals;
    private final TrafficStyle trafficStyle;

    /**
     * Each argument is stored as given, and the trailing array is ignored. trafficStyle and
     * polylineStyleOptions may be null.
     */
    public AutoPolylineMetadata(final PolylineKind polylineKind, final ImmutableLatLngList latLngs, final ImmutableLatLngList speedReadingIntervals, final TrafficStyle trafficStyle, final PolylineOptions polylineStyleOptions, final byte[] ignored) {
        this.polylineKind = polylineKind;
        this.latLngs = latLngs;
        this.speedReadingIntervals = speedReadingIntervals;
        this.trafficStyle = trafficStyle;
        this.polylineStyleOptions = polylineStyleOptions;
    }

    @Override
    public final ImmutableLatLngList getLatLngs() {
        return this.latLngs;
    }

    @Override
    public final PolylineKind getPolylineKind() {
        return this.polylineKind;
    }

    @Override
    public final PolylineOptions getPolylineStyleOptions() {
        return this.polylineStyleOptions;
    }

    @Override
    public final ImmutableLatLngList getSpeedReadingIntervals() {
        return this.speedReadingIntervals;
    }

    @Override
    public final TrafficStyle getTrafficStyle() {
        return this.trafficStyle;
    }

    @Override
    public final PolylineMetadataBuilder toBuilder() {
        // The copy builder starts with all five values, so calling build() on it right away yields
        // an equal set of fields.
        return new AutoPolylineMetadataBuilder(this);
    }

    @Override
    public final String toString() {
        // Every field goes through String.valueOf, so a null field prints as null rather than
        // throwing.
        final String kindText = String.valueOf(this.polylineKind);
        final String latLngsText = String.valueOf(this.latLngs);
        final String intervalsText = String.valueOf(this.speedReadingIntervals);
        final String trafficStyleText = String.valueOf(this.trafficStyle);
        final String styleOptionsText = String.valueOf(this.polylineStyleOptions);
        // The capacity adds the fixed label text to the length of each part, so the builder
        // usually needs no regrowth.
        final StringBuilder sb = new StringBuilder(kindText.length() + 135 + latLngsText.length() + intervalsText.length() + trafficStyleText.length() + styleOptionsText.length());
        sb.append("PolylineMetadata{polylineKind=");
        sb.append(kindText);
        sb.append(", latLngs=");
        sb.append(latLngsText);
        sb.append(", speedReadingIntervals=");
        sb.append(intervalsText);
        sb.append(", trafficStyle=");
        sb.append(trafficStyleText);
        sb.append(", polylineStyleOptions=");
        sb.append(styleOptionsText);
        sb.append("}");
        return sb.toString();
    }
}
