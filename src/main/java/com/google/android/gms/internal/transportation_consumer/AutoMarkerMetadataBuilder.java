/*
 * Builds an AutoMarkerMetadata from an optional position and a required rotation, and build()
 * throws until setRotation has been called.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.LatLng;

final class AutoMarkerMetadataBuilder extends MarkerMetadataBuilder {
    private LatLng latLng;
    private float rotation;
    /**
     * Becomes 1 in setRotation, so an unset rotation is told apart from an explicit 0.0f.
     */
    private byte setFlags;

    public AutoMarkerMetadataBuilder() {}

    @Override
    public final MarkerMetadata build() {
        if (this.setFlags == 1) {
            return new AutoMarkerMetadata(this.latLng, this.rotation, null);
        }
        throw new IllegalStateException("Missing required properties: rotation");
    }

    @Override
    public final MarkerMetadataBuilder setLatLng(final LatLng latLng) {
        // latLng may be left null, since build() does not check it.
        this.latLng = latLng;
        return this;
    }

    @Override
    public final MarkerMetadataBuilder setRotation(final float rotation) {
        this.rotation = rotation;
        this.setFlags = 1;
        return this;
    }
}
