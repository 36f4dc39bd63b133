/*
 * Map fragment that reads a place and an interactivity flag from the arguments stored by
 * newInstance. It starts the asynchronous map load once its view exists, and in onMapReady it
 * places a single marker there and centres the camera on it. The flag switches all gestures on or
 * off together, and the map toolbar is always off.
 */
package com.bralenor.fragments.map

import android.os.Bundle
import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * A small map of one place (the store on the service method confirmation): a marker there, at street zoom; when it
 * is not interactive the map cannot be moved or zoomed.
 */
class GoogleMapFragment : SupportMapFragment(), OnMapReadyCallback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onMapReady is called later, once the map is loaded, and does all the setup.
        getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val args = requireArguments()
        // requireArguments throws without arguments; a missing key reads as 0.0, or false for the
        // interactivity flag.
        val place = LatLng(args.getDouble(ARG_LATITUDE), args.getDouble(ARG_LONGITUDE))
        googleMap.uiSettings.setAllGesturesEnabled(args.getBoolean(ARG_INTERACTIVE))
        googleMap.uiSettings.isMapToolbarEnabled = false
        googleMap.addMarker(MarkerOptions().position(place))
        // The camera jumps to the place at the fixed zoom without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, ZOOM))
    }

    companion object {
        private const val ARG_LATITUDE = "arg_latitude"
        private const val ARG_LONGITUDE = "arg_longitude"
        private const val ARG_INTERACTIVE = "arg_interactive"
        private const val ZOOM = 15f

        @JvmStatic
        fun newInstance(place: LatLng, isInteractive: Boolean): GoogleMapFragment = GoogleMapFragment().apply {
            arguments = Bundle().apply {
                putDouble(ARG_LATITUDE, place.latitude)
                putDouble(ARG_LONGITUDE, place.longitude)
                putBoolean(ARG_INTERACTIVE, isInteractive)
            }
        }
    }
}
