/*
 * Implements the promo data source over Retrofit: each method builds a fresh header map, fires one
 * BandJumperService call, reads its outcome through getResult and turns any unsuccessful outcome
 * into null. The offers call is sent plain JSON headers, while both customer calls use the
 * JSON:API media type for Content-Type and Accept alike.
 */
package com.bralenor.bandjumper.api.datasource

import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.bandjumper.model.BandJumperDto
import com.bralenor.bandjumper.model.CampaignCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.loyalty.datasource.dto.GetOfferRequest
import com.bralenor.loyalty.datasource.dto.OfferResponse
import okhttp3.OkHttpClient

class RetrofitPromoPresentationDataSource(
    rootUrl: String,
    client: OkHttpClient
) : PromoPresentationDataSource {

    /**
     * Built once per instance from the root URL and client given to the constructor.
     */
    private val bandJumperService = createServiceGson(rootUrl, client, BandJumperService::class.java)

    /**
     * Sets Content-Type and Accept to the same type, and adds Authorization only when a token
     * exists; a token of type Bearer with access token abc gives "Bearer abc".
     */
    private fun getHeaderMapWithBasicJson(token: OAuthToken?, contentType: String = CONTENT_TYPE): HashMap<String, String> {
        return hashMapOf<String, String>().apply {
            put("Content-Type", contentType)
            put("Accept", contentType)
            if (token != null) {
                put("Authorization", "${token.type} ${token.accessToken}")
            }
        }
    }

    override suspend fun getProgramOffers(
        token: OAuthToken?,
        programName: String?,
        reqBody: GetOfferRequest?
    ): OfferResponse? {
        val call =
            bandJumperService.getProgramOffersAsync(
                getHeaderMapWithBasicJson(token),
                programName,
                reqBody
            )

        val result = call.getResult()

        // Failed requests yield no offers
        return if (result.successful) {
            result.body
        } else {
            null
        }
    }

    override suspend fun getBandJumperData(
        token: OAuthToken?,
        programName: String?,
        customerId: String?
    ): BandJumperDto? {
        // Uses JSON:API headers, unlike getProgramOffers, which keeps the plain JSON default.
        val result = bandJumperService.getBandJumperDataAsync(
            getHeaderMapWithBasicJson(token, JSON_API),
            programName,
            customerId
        ).getResult()
        return if (result.successful) result.body else null
    }

    override suspend fun activateBandJumper(
        token: OAuthToken?,
        programName: String?,
        customerId: String?,
        requestBody: BandJumperDto
    ): CampaignCustomer? {
        val result = bandJumperService.activateBandJumperAsync(
            getHeaderMapWithBasicJson(token, JSON_API),
            programName,
            customerId,
            requestBody
        ).getResult()
        return if (result.successful) result.body else null
    }

    /**
     * Media types used for both the Content-Type and Accept headers.
     */
    companion object {
        private const val JSON_API = "application/vnd.api+json"
        private const val CONTENT_TYPE = "application/json"
    }
}
