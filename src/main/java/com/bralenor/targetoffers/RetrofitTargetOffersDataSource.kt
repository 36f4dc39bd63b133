/*
 * Network-backed offer data source that holds two Retrofit services for the same root URL and
 * client: one from createService and one from createServiceGson. Claims and plain eligibility
 * checks go through the first, and eligibility with a response body goes through the second. Each
 * call awaits the service result via getResult and turns the status code and body into a claim
 * response, a Boolean or a nullable eligibility response.
 */
package com.bralenor.targetoffers

import com.bralenor.android.sdk.data.retrofitdata.createService
import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.breadburn.EligibilityResponse
import com.bralenor.targetoffers.model.OfferClaimErrorTypes
import com.bralenor.targetoffers.model.OfferClaimFailureResponse
import com.bralenor.targetoffers.model.OfferClaimRequest
import com.bralenor.targetoffers.model.OfferEligibilityRequest
import com.bralenor.tracker.rapiddata.model.ClaimResponse
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.springframework.http.HttpStatus

class RetrofitTargetOffersDataSource(rootURL: String, okHttpClient: OkHttpClient) :
    TargetOffersDataSource {

    private val targetOffersService: TargetOffersService =
        createService(rootURL, okHttpClient, TargetOffersService::class.java)

    /**
     * Only getOfferEligibilityWithResponse uses this Gson-built service.
     */
    private val targetOffersServiceGson: TargetOffersService =
        createServiceGson(rootURL, okHttpClient, TargetOffersService::class.java)

    override suspend fun claimOffer(requestBody: OfferClaimRequest): ClaimResponse {
        val offersClaimResponse = targetOffersService.claimOfferAsync(requestBody).getResult()

        return if (offersClaimResponse.successful) {
            offersClaimResponse.body!!
        } else if (offersClaimResponse.responseCode == HttpStatus.BAD_REQUEST.value()) {
            val gson = Gson()
            gson.fromJson(
                offersClaimResponse.errorBody?.let { getErrorCode(it) },
                OfferClaimFailureResponse::class.java
            )
        } else {
            // Any other unsuccessful status, such as 500, yields a generic CLAIM_FAILURE response.
            OfferClaimFailureResponse(OfferClaimErrorTypes.CLAIM_FAILURE)
        }
    }

    override suspend fun getOfferEligibility(
        offerName: String,
        requestBody: OfferEligibilityRequest
    ): Boolean {
        val result = targetOffersService.getOfferEligibilityAsync(offerName, requestBody).getResult()
        // Only an exact 200 counts as eligible; a 204 or any error status returns false.
        return result.responseCode == HttpStatus.OK.value()
    }

    override suspend fun getOfferEligibilityWithResponse(
        offerName: String,
        requestBody: OfferEligibilityRequest
    ): EligibilityResponse? {
        val result =
            targetOffersServiceGson.getOfferEligibilityWithResponse(
                offerName,
                requestBody
            ).getResult()
        // A successful response whose body has null offers is treated the same as a failure and
        // returns null.
        return if (result.body?.offers != null && result.successful) result.body else null
    }

    /**
     * Reads the entire error body as text, which consumes the OkHttp response body, so it can be
     * read only once.
     */
    private fun getErrorCode(errorBody: ResponseBody) = errorBody.string()
}
