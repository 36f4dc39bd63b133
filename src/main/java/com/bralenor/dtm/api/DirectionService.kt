package com.bralenor.dtm.api

import com.bralenor.dtm.api.model.GeoCodedWayPoints
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit interface of the directions service: the route between two "lat,lng" points for a travel mode.
 */
interface DirectionService {
    @GET("maps/api/directions/json")
    fun getDirectionAsync(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("key") apiKey: String,
        @Query("mode") travelMode: String
    ): Deferred<Response<GeoCodedWayPoints>>
}
