/*
 * An immutable marker-list description: a marker kind, a set of locations and optional style
 * options, with rotation fixed at 0. toBuilder hands these values to
 * AutoMarkerListMetadataBuilder, so a changed copy is made by rebuilding rather than by mutation.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class AutoMarkerListMetadata extends MarkerListMetadata {
    private final LocationSet locations;
    private final MarkerKind markerKind;
    private final MarkerOptions markerStyleOptions;

    /**
     * Rotation and the trailing array are accepted but not kept, and getRotation always returns 0.
     */
    public AutoMarkerListMetadata(final MarkerKind markerKind, final float rotation, final LocationSet locations, final MarkerOptions markerStyleOptions, final byte[] ignored) {
        this.markerKind = markerKind;
        this.locations = locations;
        this.markerStyleOptions = markerStyleOptions;
    }

    @Override
    public final LocationSet getLocations() {
        return this.locations;
    }

    @Override
    public final MarkerKind getMarkerKind() {
        return this.markerKind;
    }

    @Override
    public final MarkerOptions getMarkerStyleOptions() {
        return this.markerStyleOptions;
    }

    @Override
    public final float getRotation() {
        return 0.0f;
    }

    @Override
    public final MarkerListMetadataBuilder toBuilder() {
        // The copying builder constructor marks rotation as given, so build() on it succeeds as
        // long as kind and locations stay non-null.
        return new AutoMarkerListMetadataBuilder(this);
    }

    @Override
    public final String toString() {
        // markerKind and locations are called directly, so this relies on both being non-null,
        // which build() ensures. Style options go through String.valueOf and may be null.
        final String kindText = this.markerKind.toString();
        final MarkerOptions markerStyleOptions = this.markerStyleOptions;
        final String locationsText = this.locations.toString();
        final StringBuilder sb = new StringBuilder(kindText.length() + 141 + String.valueOf(0.0f).length() + locationsText.length() + String.valueOf(markerStyleOptions).length());
        sb.append("MarkerListMetadata{markerKind=");
        sb.append(kindText);
        sb.append(", rotation=");
        sb.append(0.0f);
        sb.append(", locations=");
        sb.append(locationsText);
        sb.append(", markerStyleOptions=");
        sb.append((Object) markerStyleOptions);
        sb.append("}");
        return sb.toString();
    }
}
