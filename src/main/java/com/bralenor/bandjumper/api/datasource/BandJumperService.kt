/*
 * Describes the HTTP calls for a program's offers and for one customer's record in that program;
 * each answers a Deferred raw Response, so the caller awaits it and checks the status itself.
 */
package com.bralenor.bandjumper.api.datasource

import com.bralenor.bandjumper.model.BandJumperDto
import com.bralenor.bandjumper.model.CampaignCustomer
import com.bralenor.loyalty.datasource.dto.GetOfferRequest
import com.bralenor.loyalty.datasource.dto.OfferResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path

internal interface BandJumperService {

    /**
     * The offer query travels in the POST body, not in the URL.
     */
    @POST("programs/{programName}/offers")
    fun getProgramOffersAsync(
        @HeaderMap headerMap: Map<String, String>,
        @Path("programName") programName: String?,
        @Body requestBody: GetOfferRequest?
    ): Deferred<Response<OfferResponse>>

    @GET("programs/{programName}/customers/{customerId}")
    fun getBandJumperDataAsync(
        @HeaderMap headerMap: Map<String, String>,
        @Path("programName") programName: String?,
        @Path("customerId") customerId: String?
    ): Deferred<Response<BandJumperDto>>

    /**
     * Patches the same customer path the GET reads, but answers a CampaignCustomer rather than the
     * whole record.
     */
    @PATCH("programs/{programName}/customers/{customerId}")
    fun activateBandJumperAsync(
        @HeaderMap headerMap: Map<String, String>,
        @Path("programName") programName: String?,
        @Path("customerId") customerId: String?,
        @Body requestBody: BandJumperDto
    ): Deferred<Response<CampaignCustomer>>
}
