/*
 * Polls a directions service for a route from the device's last known location to a fixed
 * destination, and reports each result to one listener. startPolling stores the listener and posts
 * a runnable on the main looper. Each run starts a request in the supplied coroutine scope and
 * then re-posts itself, first after 1 s and then every 5 s. handleRoute turns a response into a
 * CustomerRoute holding decoded polyline points, the location, distance text and ETA text. The
 * runnable, the coroutine and the location callback share updatedLocation, directionApiKey and
 * directionListener; stopPolling clears the listener and the pending run to end the loop.
 */
package com.bralenor.dtm

import android.annotation.SuppressLint
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.bralenor.config.ConfigKey
import com.bralenor.config.model.GoogleApi
import com.bralenor.dtm.api.model.CustomerRoute
import com.bralenor.dtm.api.model.GeoCodedWayPoints
import com.bralenor.dtm.api.model.Leg
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DirectionServiceController(private val locationClient: FusedLocationProviderClient,
                                 private val destination: LatLng,
                                 private val locationPermissionGranted: Boolean,
                                 bgViewModelScope: CoroutineScope,
) {
    /**
     * Callbacks are made from inside the coroutine launched in bgViewModelScope, so they run on
     * whatever dispatcher that scope uses.
     */
    interface DirectionListener {
        fun onFailure()

        fun onDirectionSuccess(route: CustomerRoute)
    }

    /**
     * The first poll runs as soon as the main looper reaches it; a listener passed here replaces
     * any earlier one.
     */
    fun startPolling(directionListener: DirectionListener){
        this.directionListener = directionListener
        pollingHandler.post(pollingRunnable)
    }

    /**
     * Clearing the listener also ends a queued run without rescheduling, because run returns early
     * on null; a request already in flight drops its callback through the safe calls.
     */
    fun stopPolling(){
        directionListener = null
        pollingHandler.removeCallbacks(pollingRunnable)
    }

    private val pollingHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Written by the location callback and read by the next request. It stays null until the first
     * successful fetch, so the first poll always reports failure.
     */
    private var updatedLocation: Location? = null
    /**
     * Read from remote config and cached; while the config yields null, each run tries again.
     */
    private var directionApiKey: String? = null
    private var directionListener: DirectionListener? = null


    private val pollingRunnable: Runnable = object : Runnable {
        private var isFirstCall = true
        override fun run() {
            //Make sure listener is still present
            if (directionListener == null) return
            if (directionApiKey == null) {
                val googleApiConfig = Factory.remoteConfiguration.getJsonValue(ConfigKey.API_CONFIG, GoogleApi::class.java)
                directionApiKey = googleApiConfig?.direction
            }
            // The request and the location refresh run in the scope, but the rescheduling below
            // happens at once, so the next run does not wait for this request to finish.
            bgViewModelScope.launch {
                val location = updatedLocation
                val key = directionApiKey
                // Without a location or a key, no request is made and the listener gets onFailure.
                val geoCodedWayPoints = if (location != null && key != null) {
                    DataSourceFactory.directionServiceDataSource.getDirectionAsync(LatLng(location.latitude, location.longitude), destination, key)
                } else {
                    null
                }
                if (geoCodedWayPoints != null) {
                    handleRoute(geoCodedWayPoints)
                } else {
                    directionListener?.onFailure()
                }
                // The location is refreshed only after the request, so each request uses a
                // location fetched by an earlier run.
                getCurrentLocation()
            }
            // The first run reschedules after 1 s, which puts the location it fetched to use
            // early; later runs wait DIRECTION_INTERVAL, which is 5000 ms.
            if (!isFirstCall) {
                pollingHandler.postDelayed(this, DIRECTION_INTERVAL)
            } else {
                pollingHandler.postDelayed(this, 1000)
                isFirstCall = false
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getCurrentLocation() {
        // Without permission, updatedLocation stays null and every poll reports failure.
        if (!locationPermissionGranted) {
            return
        }
        locationClient.lastLocation
                .addOnCompleteListener { task: Task<Location> ->
                    if (task.isSuccessful) {
                        // Remember the last known device location for the next direction request.
                        updatedLocation = task.result
                    }
                }
    }

    /**
     * Only the first route is used. If there are no routes, or its overview polyline or points are
     * null, the listener gets neither success nor failure.
     */
    private fun handleRoute(geoCodedWayPoints: GeoCodedWayPoints) {
        val routes = geoCodedWayPoints.routes
        if (routes != null && !routes.isEmpty()) {
            val route = routes[0]
            val overViewPolyLine = route.overViewPolyLine
            if (overViewPolyLine != null) {
                val points = overViewPolyLine.points
                if (points != null) {
                    val decodedList = decodeOverviewPolyLinePoints(points)
                    directionListener?.onDirectionSuccess(
                            CustomerRoute(decodedList, updatedLocation, handleCustomerDistance(route.legs), handleCustomerEta(route.legs)))
                }
            }
        }
    }

    /**
     * Returns the first leg's duration text, or null when legs are null or empty or the leg has no
     * duration.
     */
    private fun handleCustomerEta(legs: List<Leg>?): String? {
        var customerEta: String? = null
        if (legs != null && !legs.isEmpty()) {
            val leg = legs[0]
            val duration = leg.duration
            if (duration != null) {
                customerEta = duration.text
            }
        }
        return customerEta
    }

    /**
     * Same as the ETA lookup, but reads the first leg's distance text.
     */
    private fun handleCustomerDistance(legs: List<Leg>?): String? {
        var customerDistance: String? = null
        if (legs != null && !legs.isEmpty()) {
            val leg = legs[0]
            val distance = leg.distance
            if (distance != null) {
                customerDistance = distance.text
            }
        }
        return customerDistance
    }

    /**
     * Decodes the standard encoded polyline format into LatLng points; null, empty or blank input
     * gives an empty list.
     */
    private fun decodeOverviewPolyLinePoints(encoded: String?): List<LatLng> {
        val poly: MutableList<LatLng> = ArrayList()
        if (encoded == null || encoded.length <= 0 || encoded.trim { it <= ' ' }.length <= 0) {
            return poly
        }
        var index = 0
        val len = encoded.length
        var lat = 0
        var lng = 0
        while (index < len) {
            var b: Int
            var shift = 0
            var result = 0
            do {
                // Each character minus 63 holds 5 value bits plus the continuation bit 0x20; the
                // chunks are joined low bits first.
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            // The lowest bit marks a negative value: a result of 3 gives (1).inv() = -2, and a
            // result of 4 gives 2.
            val dlat = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            // Values are deltas from the previous point, so lat and lng accumulate across the
            // loop.
            lat += dlat
            shift = 0
            result = 0
            do {
                b = encoded[index++].code - 63
                result = result or (b and 0x1f shl shift)
                shift += 5
            } while (b >= 0x20)
            val dlng = if (result and 1 != 0) (result shr 1).inv() else result shr 1
            lng += dlng
            // Coordinates are integers scaled by 1e5; for example, a lat of 3850000 becomes 38.5.
            val p = LatLng(lat.toDouble() / 1E5, lng.toDouble() / 1E5)
            poly.add(p)
        }
        return poly
    }

    companion object {
        private const val DIRECTION_INTERVAL: Long = 5000
    }
}
