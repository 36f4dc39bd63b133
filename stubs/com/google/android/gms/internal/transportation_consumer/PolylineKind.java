// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): an internal type of
// its map metadata (camera states, marker and polyline metadata) that the first commit's auto-value classes of the
// SDK build on. Called members only.
package com.google.android.gms.internal.transportation_consumer;

/** Which route a polyline of a shared trip draws (after the public PolylineType: 1 active, 2 remaining). */
public enum PolylineKind {
    ACTIVE_ROUTE, REMAINING_ROUTE
}
