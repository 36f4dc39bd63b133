/*
 * Defines Retrofit POST calls for targeted offers: one claims an offer, and two check eligibility
 * at a per-offer URL, one parsing an EligibilityResponse body and one keeping only the status.
 * Each call returns a Deferred Response, so callers await it and check the status before reading
 * any body.
 */
package com.bralenor.targetoffers

import com.bralenor.breadburn.EligibilityResponse
import com.bralenor.targetoffers.model.OfferClaimRequest
import com.bralenor.targetoffers.model.OfferClaimSuccessResponse
import com.bralenor.targetoffers.model.OfferEligibilityRequest

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TargetOffersService {

    @POST("targeted-offers-service/claim")
    fun claimOfferAsync(@Body body: OfferClaimRequest): Deferred<Response<OfferClaimSuccessResponse>>

    /**
     * programName fills the {offerName} segment, so a value of claim would reach the same URL as
     * claimOfferAsync.
     */
    @POST("targeted-offers-service/{offerName}")
    fun getOfferEligibilityWithResponse(@Path(value = "offerName") programName: String,
                                        @Body body: OfferEligibilityRequest): Deferred<Response<EligibilityResponse>>

    /**
     * Posts the eligibility request without reading a response body.
     */
    @POST("targeted-offers-service/{offerName}")
    fun getOfferEligibilityAsync(@Path(value = "offerName") programName: String,
                                 @Body body: OfferEligibilityRequest): Deferred<Response<Void>>
}
