/*
 * Retrofit endpoint that geocodes an address, sending the address and the key as query parameters
 * on a relative path.
 */
package com.bralenor.domnetworksdk.provider

import com.bralenor.domnetworksdk.model.GoogleGeocodeResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleGeocodeService {
    @GET("maps/api/geocode/json")
    suspend fun geocode(@Query("address") address: String, @Query("key") key: String): GoogleGeocodeResponse
}
