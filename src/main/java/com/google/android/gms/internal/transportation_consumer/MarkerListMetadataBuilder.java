/*
 * An abstract builder for MarkerListMetadata whose create() forwards to build(). Its setters
 * return the builder, so calls can be chained before the final build.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Set;

public abstract class MarkerListMetadataBuilder {
    public abstract MarkerListMetadata build();

    public final MarkerListMetadata create() {
        return this.build();
    }

    public abstract MarkerListMetadataBuilder setLocations(final Set locations);

    public abstract MarkerListMetadataBuilder setMarkerKind(final MarkerKind markerKind);

    public abstract MarkerListMetadataBuilder setMarkerStyleOptions(final MarkerOptions markerStyleOptions);

    public abstract MarkerListMetadataBuilder setRotation(final float rotation);
}
