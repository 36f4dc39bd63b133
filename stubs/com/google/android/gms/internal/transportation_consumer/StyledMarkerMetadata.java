// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

/** A marker's kind, metadata and style; AutoStyledMarkerMetadata is the value class. */
public abstract class StyledMarkerMetadata {
    public abstract MarkerKind getMarkerKind();

    public abstract MarkerMetadata getMarkerMetadata();

    public abstract MarkerOptions getMarkerStyleOptions();

    public abstract StyledMarkerMetadataBuilder toBuilder();
}
