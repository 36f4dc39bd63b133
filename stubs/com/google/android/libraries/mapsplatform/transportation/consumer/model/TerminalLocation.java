// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served): a trip's pickup,
// drop-off or stop point, which the first commit's Compose marker-list data shows. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

/** A point where a trip picks up, stops or drops off. */
public abstract class TerminalLocation {
    public abstract LatLng getLatLng();
}
