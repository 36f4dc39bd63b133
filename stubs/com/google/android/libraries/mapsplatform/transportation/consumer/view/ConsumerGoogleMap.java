// Stand-in for the Maps transportation consumer SDK (transportation-consumer is not served; the first commit holds
// some of its internals): the public API the app's delivery tracker uses (ConsumerApi, trips, journey sharing, the
// consumer map). The stand-in reaches no trip service (Fleet Engine): trips get no updates, so callbacks are never
// told anything and a shown session draws nothing. Called members only.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.annotation.SuppressLint;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

/** A GoogleMap with the consumer SDK's controller: the map calls go to the wrapped map. */
public class ConsumerGoogleMap {
    /** Told once the consumer map is ready. */
    public interface ConsumerMapReadyCallback {
        void onConsumerMapReady(ConsumerGoogleMap consumerGoogleMap);
    }

    private final GoogleMap map;
    private final ConsumerController consumerController = new ConsumerController();

    public ConsumerGoogleMap(GoogleMap map) {
        this.map = map;
    }

    public ConsumerController getConsumerController() {
        return consumerController;
    }

    public void moveCamera(CameraUpdate update) {
        map.moveCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        map.animateCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return map.getCameraPosition();
    }

    public UiSettings getUiSettings() {
        return map.getUiSettings();
    }

    public void setMapType(int type) {
        map.setMapType(type);
    }

    @SuppressLint("MissingPermission")
    public void setMyLocationEnabled(boolean enabled) {
        map.setMyLocationEnabled(enabled);
    }

    public void setOnMyLocationButtonClickListener(GoogleMap.OnMyLocationButtonClickListener listener) {
        map.setOnMyLocationButtonClickListener(listener);
    }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        map.setOnMarkerClickListener(listener);
    }

    public void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
        map.setInfoWindowAdapter(adapter);
    }

    public Marker addMarker(MarkerOptions options) {
        return map.addMarker(options);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return map.addPolyline(options);
    }
}
