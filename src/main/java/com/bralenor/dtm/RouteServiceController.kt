/*
 * Polls a route service for directions from the device's last known location to a fixed
 * destination and passes formatted results to a listener. startPolling posts a runnable on the
 * main looper. Each run launches a coroutine that requests the route and then refreshes the
 * location, so each request uses the location fetched after the one before. The route distance
 * sets the travel mode for the next request.
 */
package com.bralenor.dtm

import android.location.Location
import android.os.Handler
import android.os.Looper
import com.bralenor.config.ConfigKey
import com.bralenor.config.model.GoogleApi
import com.bralenor.dtm.api.model.CustomerRoute
import com.bralenor.dtm.api.model.CustomerRouteResponseDto
import com.bralenor.dtm.api.model.RouteTravelMode
import com.bralenor.factory.DataSourceFactory
import com.bralenor.factory.Factory
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteServiceController(private val locationClient: FusedLocationProviderClient,
                             private val destination: LatLng,
                             private val locationPermissionGranted: Boolean,
                             bgViewModelScope: CoroutineScope) {
    private var updatedLocation: Location? = null
    /**
     * Only the scheduling runs on the main thread; the route request runs in bgViewModelScope.
     */
    private val pollingHandler = Handler(Looper.getMainLooper())
    private var currentMode = RouteTravelMode.WALK

    /**
     * Stays null until remote config yields a key, so the lookup repeats on each run until then.
     */
    private var routeApiKey:String? = null

    private val pollingRunnable = object : Runnable {
        // Runs happen at 0 s, 1 s and 2 s, then every getRouteInterval() ms. stopPolling does not
        // reset this, so a restart goes to the interval right after its first run.
        var isSecond:Int=0

        override fun run() {
            // Once stopPolling clears the listener, the loop ends without rescheduling.
            routeListener ?: return

            if(routeApiKey == null){
                val googleApi: GoogleApi? = Factory.remoteConfiguration.getJsonValue(
                    ConfigKey.API_CONFIG, GoogleApi::class.java
                )
                routeApiKey = googleApi?.direction
            }


            bgViewModelScope.launch {
                // With no location (as on the first run after construction, since location is
                // fetched only after a request) or no key, response is null.
                val response = updatedLocation
                    ?.let { location ->
                        routeApiKey?.let { key ->
                            DataSourceFactory.routeServiceDataSource
                                .getCustomerRouteAsync(
                                    LatLng(location.latitude, location.longitude),
                                    destination,
                                    key,
                                    currentMode
                                )
                        }
                    }
                // handleRoute returns Unit, so onFailure fires only for a null response.
                response
                    ?.let { handleRoute(it) }
                    ?: routeListener?.onFailure()
                getCurrentLocation()
            }

            // Poll every second for the first requests, then at the configured interval
            if(isSecond == 2){
                pollingHandler.postDelayed(this, getRouteInterval())
                return
            }
            pollingHandler.postDelayed(this, 1000)
            isSecond += 1
        }

    }
    private var routeListener: RouteListener? = null

    private fun getCurrentLocation() {
        if (!locationPermissionGranted) return
        // A failed task keeps the previous location.
        locationClient.lastLocation.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                updatedLocation = task.result
            }
        }
    }
    private fun getRouteInterval(): Long {
        val feature = ConfigKey.CUSTOMER_LOCATION_UPDATES
        // The configured integer is passed to postDelayed as milliseconds.
        return if (Factory.remoteConfiguration.isFeatureEnabled(feature)) {
            Factory.remoteConfiguration.getIntValue(feature).toLong()
        } else {
            ROUTE_INTERVAL
        }
    }

    private fun handleCustomerDistance(distanceInMeters: Int?): String? {
        distanceInMeters ?: return null
        // 300 m is 984 ft, above 900, so it shows "0.2 mi"; 250 m shows "820 ft". The mile value
        // uses the default locale's decimal separator.
        val feet = (distanceInMeters * 3.2804).toInt()
        val formattedDistance = if (feet > 900) {
            String.format("%.1f", (distanceInMeters * 0.000621371)) + " $MILE"
        } else {
            "$feet $FT"
        }
        return formattedDistance
    }

    private fun handleCustomerEta(duration: String?): String? {
        duration ?: return null
        // Drops the last character and reads the rest as seconds. For example, "3725s" gives 62
        // min and shows "1 hours 2 mins". Non-numeric input throws.
        val totalMin = duration.dropLast(1).toInt() / 60
        val hours = totalMin / 60
        val min = totalMin - (hours * 60)
        var formattedEta = ""
        if (hours != 0) {
            formattedEta += "$hours $HOURS $min $MINS"
        } else {
            formattedEta += "$min $MINS"
        }
        return formattedEta
    }

    private fun handleRequestMode(distanceInMeters: Int?) {
        distanceInMeters ?: return
        val formattedDistance = String.format(Locale.US, "%.1f", distanceInMeters * 0.000621371)
        // Rounding comes first: 1650 m is 1.025 mi, rounds to 1.0 and stays WALK; 1700 m rounds to
        // 1.1 and becomes DRIVE.
        currentMode = if (formattedDistance.toDouble() > 1.0)
            RouteTravelMode.DRIVE
        else RouteTravelMode.WALK
    }

    private fun handleRoute(geoCodedWayPoints: CustomerRouteResponseDto) {
        // Only the first route is used; a null route list returns without calling the listener.
        val firstRoute = geoCodedWayPoints.routes?.get(0) ?: return
        routeListener?.onRouteSuccess(
            CustomerRoute(
                decodeOverviewPolyLinePoints(firstRoute.polyLine?.encodedPolyline),
                updatedLocation,
                handleCustomerDistance(firstRoute.distanceMeters),
                handleCustomerEta(firstRoute.duration),
                currentMode
            )
        )
        // The mode reported above is the one this request used, so the change applies to the next
        // request.
        handleRequestMode(firstRoute.distanceMeters)
    }


    fun startPolling(routeListener: RouteListener) {
        this.routeListener = routeListener
        pollingHandler.post(pollingRunnable)
    }

    fun stopPolling() {
        routeListener = null
        // A request already launched may still finish, but its listener calls then find null.
        pollingHandler.removeCallbacks(pollingRunnable)
    }

    /**
     * This method decodes the [encodedPolyline] from the routes API, which is a string representation of co-ordinates and returns a [List] of [LatLng] objects.
     */
    private fun decodeOverviewPolyLinePoints(encodedPolyline: String?): MutableList<LatLng> {

        var index = 0
        var start = 0
        var end: Int
        var shift: Int
        val poly: MutableList<LatLng> = ArrayList()
        var lat = 0
        var lng = 0
        encodedPolyline ?: return poly

        if(encodedPolyline.isNotEmpty()) {
            end = encodedPolyline.length - 1
            var startWasFound = false
            // Skip leading and trailing whitespace/control characters
            while (start <= end) {
                val temp = if (!startWasFound) start else end
                val terminate = encodedPolyline[temp].code <= 32
                if (!startWasFound) {
                    if (terminate) ++start else startWasFound = true
                } else {
                    if (terminate) --end else break
                }
            }

            // The trimmed range only checks that something other than whitespace is present;
            // decoding still walks the whole string from index 0.
            if (encodedPolyline.substring(start, end + 1).length > 0) {
                val len = encodedPolyline.length

                while (index < len) {
                    var result = 1
                    shift = 0
                    var b: Int
                    do {
                        // Each character minus 63 is a 6-bit chunk whose 0x20 bit means more
                        // chunks follow. The extra 1 subtracted per chunk cancels against result
                        // starting at 1, so result is the sum of the 5-bit values. A string that
                        // ends inside a chunk throws StringIndexOutOfBoundsException.
                        b = encodedPolyline[index++].code - 63 - 1
                        result += b shl shift
                        shift += 5
                    } while (b >= 0x1f)
                    // Odd results are negative: 3 gives (1).inv() = -2, and 4 gives 2. Each value
                    // is a change added to the running total.
                    lat += if (result and 1 != 0) (result shr 1).inv() else result shr 1

                    result = 1
                    shift = 0

                    do {
                        b = encodedPolyline[index++].code - 63 - 1
                        result += b shl shift
                        shift += 5
                    } while (b >= 0x1f)
                    lng += if (result and 1 != 0) (result shr 1).inv() else result shr 1

                    // Totals are in units of 1e-5 degrees, so 3850000 becomes 38.5.
                    poly += LatLng((lat / 1E5), (lng / 1E5))
                }
            }
        }
        return poly
    }

    companion object {
        private const val ROUTE_INTERVAL: Long = 5000
        private const val MILE = "mi"
        private const val MINS = "mins"
        private const val FT = "ft"
        private const val HOURS = "hours"
    }



    /**
     * Both callbacks run inside the coroutine launched in bgViewModelScope, not on the polling
     * handler.
     */
    interface RouteListener {
        fun onRouteSuccess(customerRoute: CustomerRoute)
        fun onFailure()
    }
}
