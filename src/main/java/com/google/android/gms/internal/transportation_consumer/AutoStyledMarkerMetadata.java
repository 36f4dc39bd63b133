/*
 * An immutable pairing of a marker kind with optional marker metadata and optional style options,
 * where the builder makes sure the kind is present. toBuilder seeds an
 * AutoStyledMarkerMetadataBuilder with all three values, so a changed copy is made by rebuilding.
 */
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

final class AutoStyledMarkerMetadata extends StyledMarkerMetadata {
    private final MarkerKind markerKind;
    private final MarkerMetadata markerMetadata;
    private final MarkerOptions markerStyleOptions;

    /**
     * markerMetadata and markerStyleOptions may be null, and the trailing array is ignored.
     */
    public AutoStyledMarkerMetadata(final MarkerKind markerKind, final MarkerMetadata markerMetadata, final MarkerOptions markerStyleOptions, final byte[] ignored) {
        this.markerKind = markerKind;
        this.markerMetadata = markerMetadata;
        this.markerStyleOptions = markerStyleOptions;
    }

    @Override
    public final MarkerKind getMarkerKind() {
        return this.markerKind;
    }

    @Override
    public final MarkerMetadata getMarkerMetadata() {
        return this.markerMetadata;
    }

    @Override
    public final MarkerOptions getMarkerStyleOptions() {
        return this.markerStyleOptions;
    }

    @Override
    public final StyledMarkerMetadataBuilder toBuilder() {
        return new AutoStyledMarkerMetadataBuilder(this);
    }

    @Override
    public final String toString() {
        // String.valueOf lets a null kind, metadata or style options print as null instead of
        // throwing.
        final String kindText = String.valueOf(this.markerKind);
        final String metadataText = String.valueOf(this.markerMetadata);
        final String styleOptionsText = String.valueOf(this.markerStyleOptions);
        // The capacity is the fixed label text plus the length of each part, so the builder
        // usually needs no regrowth.
        final StringBuilder sb = new StringBuilder(kindText.length() + 97 + metadataText.length() + styleOptionsText.length());
        sb.append("StyledMarkerMetadata{markerKind=");
        sb.append(kindText);
        sb.append(", markerMetadata=");
        sb.append(metadataText);
        sb.append(", markerStyleOptions=");
        sb.append(styleOptionsText);
        sb.append("}");
        return sb.toString();
    }
}
