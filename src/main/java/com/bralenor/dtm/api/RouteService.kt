/*
 * Declares the Retrofit endpoint that POSTs a route request as a JSON body to /v1:computeRoutes
 * and returns a Deferred, which callers must await.
 */
package com.bralenor.dtm.api

import com.bralenor.dtm.api.model.CustomerRouteRequestDto
import com.bralenor.dtm.api.model.CustomerRouteResponseDto
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RouteService {

    @POST("/v1:computeRoutes")
    fun getRoutesAsync(
        @HeaderMap headerMap: Map<String, String>,
        @Body customerRouteRequestDto: CustomerRouteRequestDto
    ): Deferred<Response<CustomerRouteResponseDto>>

}
