/*
 * Fetches walking directions through a DirectionService built by createServiceGson from a root URL
 * and an OkHttp client. Each coordinate pair is formatted as a "lat,lng" string. The response body
 * is returned, or null whenever the result is unsuccessful or has no body.
 */
package com.bralenor.dtm.api

import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.dtm.api.model.GeoCodedWayPoints
import com.google.android.gms.maps.model.LatLng
import okhttp3.OkHttpClient

class RetrofitDirectionServiceDataSource internal constructor(rootUrl: String, okHttpClient: OkHttpClient) : DirectionServiceDataSource {

    override suspend fun getDirectionAsync(origin: LatLng, destination: LatLng, apiKey: String): GeoCodedWayPoints? {
        // Double.toString gives strings such as "38.5,-9.1"; the controller treats a null return
        // as onFailure.
        val originCordinatesStr = origin.latitude.toString() + "," + origin.longitude.toString()
        val destinationCordinatesStr = destination.latitude.toString() + "," + destination.longitude.toString()
        val result = directionService.getDirectionAsync(originCordinatesStr, destinationCordinatesStr, apiKey, TRAVEL_MODE).getResult()
        return if (result.successful && result.body != null) {
            result.body
        } else {
            null
        }
    }

    private val directionService: DirectionService = createServiceGson(rootUrl, okHttpClient, DirectionService::class.java)

    companion object {
        private const val TRAVEL_MODE = "walking"
    }
}
