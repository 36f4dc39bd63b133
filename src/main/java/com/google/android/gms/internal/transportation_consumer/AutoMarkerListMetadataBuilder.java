/*
 * Gathers a marker kind, a location set, style options and a rotation flag, and builds an
 * AutoMarkerListMetadata from them. The builder can start empty or be seeded from existing
 * metadata. The rotation value itself is discarded; only whether rotation was supplied counts
 * toward build() succeeding.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Set;

final class AutoMarkerListMetadataBuilder extends MarkerListMetadataBuilder {
    private LocationSet locations;
    private MarkerKind markerKind;
    private MarkerOptions markerStyleOptions;
    /**
     * This is 1 once rotation has been supplied, through setRotation or the copying constructor,
     * and 0 otherwise.
     */
    private byte setFlags;

    public AutoMarkerListMetadataBuilder() {}

    public AutoMarkerListMetadataBuilder(final MarkerListMetadata markerListMetadata) {
        this.markerKind = markerListMetadata.getMarkerKind();
        this.locations = markerListMetadata.getLocations();
        this.markerStyleOptions = markerListMetadata.getMarkerStyleOptions();
        // The existing metadata already had its rotation, so the flag is set here to let build()
        // succeed without another setRotation call.
        this.setFlags = 1;
    }

    @Override
    public final MarkerListMetadata build() {
        // The rotation flag, kind and locations are all required, while style options may stay
        // null.
        if (this.setFlags == 1 && this.markerKind != null && this.locations != null) {
            return new AutoMarkerListMetadata(this.markerKind, 0.0f, this.locations, this.markerStyleOptions, null);
        }
        // Lists each missing property in a fixed order. For example, a fresh builder with only
        // setMarkerKind called fails with "Missing required properties: rotation locations".
        final StringBuilder sb = new StringBuilder();
        if (this.markerKind == null) {
            sb.append(" markerKind");
        }
        if (this.setFlags == 0) {
            sb.append(" rotation");
        }
        if (this.locations == null) {
            sb.append(" locations");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    @Override
    public final MarkerListMetadataBuilder setLocations(final Set set) {
        // The raw Set is stored as a LocationSet made by copyOf.
        this.locations = LocationSet.copyOf(set);
        return this;
    }

    @Override
    public final MarkerListMetadataBuilder setMarkerKind(final MarkerKind markerKind) {
        // Null is rejected at once, so build() can only lack a kind when setMarkerKind was never
        // called and no metadata seeded the builder.
        if (markerKind == null) {
            throw new NullPointerException("Null markerKind");
        }
        this.markerKind = markerKind;
        return this;
    }

    @Override
    public final MarkerListMetadataBuilder setMarkerStyleOptions(final MarkerOptions markerStyleOptions) {
        this.markerStyleOptions = markerStyleOptions;
        return this;
    }

    @Override
    public final MarkerListMetadataBuilder setRotation(final float rotation) {
        // Only the flag changes here; the given rotation is not kept.
        this.setFlags = 1;
        return this;
    }
}
