// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.SupportMapFragment;

/** A map fragment handing out its map as a ConsumerGoogleMap. */
public class ConsumerMapFragment extends SupportMapFragment {
    public void getConsumerGoogleMapAsync(final ConsumerGoogleMap.ConsumerMapReadyCallback callback) {
        getMapAsync(map -> callback.onConsumerMapReady(new ConsumerGoogleMap(map)));
    }
}
