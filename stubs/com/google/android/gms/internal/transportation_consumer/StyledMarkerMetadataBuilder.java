// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.maps.model.MarkerOptions;

public abstract class StyledMarkerMetadataBuilder {
    public abstract StyledMarkerMetadata build();

    public abstract StyledMarkerMetadataBuilder setMarkerKind(MarkerKind markerKind);

    public abstract StyledMarkerMetadataBuilder setMarkerMetadata(MarkerMetadata markerMetadata);

    public abstract StyledMarkerMetadataBuilder setMarkerStyleOptions(MarkerOptions markerStyleOptions);
}
