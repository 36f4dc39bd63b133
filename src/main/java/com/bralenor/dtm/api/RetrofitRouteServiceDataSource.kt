/*
 * Builds a route request from two LatLng points and a travel mode, sends it through the Retrofit
 * RouteService with key and field-mask headers, and returns the parsed body. getCustomerRouteAsync
 * wraps each point as WayPoint(Location(point)), builds fresh headers on each call, and awaits the
 * deferred call through getResult. Any unsuccessful or empty outcome becomes null.
 */
package com.bralenor.dtm.api

import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.dtm.api.model.CustomerRouteRequestDto
import com.bralenor.dtm.api.model.CustomerRouteResponseDto
import com.bralenor.dtm.api.model.Location
import com.bralenor.dtm.api.model.RouteTravelMode
import com.bralenor.dtm.api.model.WayPoint
import com.google.android.gms.maps.model.LatLng
import okhttp3.OkHttpClient

class RetrofitRouteServiceDataSource(rootUrl: String, okHttpClient: OkHttpClient) :
    RouteServiceDataSource {

    /**
     * Created once when the instance is constructed, so every call shares this service and the
     * given HTTP client.
     */
    private val routeService: RouteService =
        createServiceGson(rootUrl, okHttpClient, RouteService::class.java)

    /**
     * Builds a new map on each call, so one request's key never carries over to another.
     */
    private fun getHeaderMap(apiKey: String): HashMap<String, String> {
        val headerMap: HashMap<String, String> = HashMap()
        headerMap[REQUIRED_HEADER_API_KEY] = apiKey
        headerMap[REQUIRED_HEADER_FIELD_MASK] = FIELD_MASK

        return headerMap
    }

    override suspend fun getCustomerRouteAsync(
        origin: LatLng,
        destination: LatLng,
        apiKey: String,
        mode: RouteTravelMode
    ): CustomerRouteResponseDto? {
        val originWayPoint = WayPoint(
            Location(origin)
        )
        val destinationWayPoint = WayPoint(
            Location(destination)
        )
        val customerRouteRequestDto = CustomerRouteRequestDto(
            origin = originWayPoint,
            destination = destinationWayPoint,
            travelMode = mode
        )
        val result = routeService.getRoutesAsync(
            getHeaderMap(apiKey),
            customerRouteRequestDto
        ).getResult()
        // Null covers both a failed call and a missing body, so callers cannot tell the two apart.
        return if (result.successful && result.body != null) result.body else null
    }

    companion object {
        /**
         * Limits the answer to duration, distance and encoded polyline; any Route field outside
         * this mask stays null.
         */
        private const val FIELD_MASK: String =
            "routes.duration,routes.distanceMeters,routes.polyline.encodedPolyline"
        private const val REQUIRED_HEADER_API_KEY: String = "X-Goog-Api-Key"
        private const val REQUIRED_HEADER_FIELD_MASK: String = "X-Goog-FieldMask"
    }

}
