// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

/** What a marker of a shared trip shows (after the public MarkerType: 1 vehicle, 2 pickup, 3 drop-off, 4 stop). */
public enum MarkerKind {
    VEHICLE, PICKUP_POINT, DROPOFF_POINT, INTERMEDIATE_DESTINATION
}
