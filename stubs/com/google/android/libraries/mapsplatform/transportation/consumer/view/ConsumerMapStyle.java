// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.HashMap;
import java.util.Map;

/** The marker and polyline styles a session draws with, by marker/polyline type. */
public class ConsumerMapStyle {
    private final Map<Integer, MarkerOptions> markerStyles = new HashMap<>();
    private final Map<Integer, PolylineOptions> polylineStyles = new HashMap<>();

    public void setMarkerStyleOptions(int markerType, MarkerOptions options) {
        markerStyles.put(markerType, options);
    }

    public MarkerOptions getMarkerStyleOptions(int markerType) {
        return markerStyles.get(markerType);
    }

    public void setPolylineStyleOptions(int polylineType, PolylineOptions options) {
        polylineStyles.put(polylineType, options);
    }

    public PolylineOptions getPolylineStyleOptions(int polylineType) {
        return polylineStyles.get(polylineType);
    }
}
