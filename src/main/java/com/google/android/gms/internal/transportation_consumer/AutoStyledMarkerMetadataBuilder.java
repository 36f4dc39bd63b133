/*
 * Builds an AutoStyledMarkerMetadata, starting empty or from an existing instance. Only the marker
 * kind is required, and it is checked both when it is set and again in build().
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class AutoStyledMarkerMetadataBuilder extends StyledMarkerMetadataBuilder {
    private MarkerKind markerKind;
    private MarkerMetadata markerMetadata;
    private MarkerOptions markerStyleOptions;

    public AutoStyledMarkerMetadataBuilder() {}

    /**
     * Copies all three values through the getters, so build() succeeds straight away whenever the
     * source has a kind.
     */
    public AutoStyledMarkerMetadataBuilder(final StyledMarkerMetadata styledMarkerMetadata) {
        this.markerKind = styledMarkerMetadata.getMarkerKind();
        this.markerMetadata = styledMarkerMetadata.getMarkerMetadata();
        this.markerStyleOptions = styledMarkerMetadata.getMarkerStyleOptions();
    }

    @Override
    public final StyledMarkerMetadata build() {
        // Metadata and style options are optional and pass through as they are, null included.
        if (this.markerKind != null) {
            return new AutoStyledMarkerMetadata(this.markerKind, this.markerMetadata, this.markerStyleOptions, null);
        }
        throw new IllegalStateException("Missing required properties: markerKind");
    }

    @Override
    public final StyledMarkerMetadataBuilder setMarkerKind(final MarkerKind markerKind) {
        // Null is rejected here, so build() only fails on a builder that never had setMarkerKind
        // called and was not seeded from metadata with a kind.
        if (markerKind == null) {
            throw new NullPointerException("Null markerKind");
        }
        this.markerKind = markerKind;
        return this;
    }

    @Override
    public final StyledMarkerMetadataBuilder setMarkerMetadata(final MarkerMetadata markerMetadata) {
        this.markerMetadata = markerMetadata;
        return this;
    }

    @Override
    public final StyledMarkerMetadataBuilder setMarkerStyleOptions(final MarkerOptions markerStyleOptions) {
        this.markerStyleOptions = markerStyleOptions;
        return this;
    }
}
