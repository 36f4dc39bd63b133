/*
 * Contract for claiming offers and checking a user's eligibility for a named offer. Eligibility
 * can be requested as a simple yes or no, or as a full response that may be null.
 */
package com.bralenor.targetoffers

import com.bralenor.breadburn.EligibilityResponse
import com.bralenor.targetoffers.model.OfferClaimRequest
import com.bralenor.targetoffers.model.OfferEligibilityRequest
import com.bralenor.tracker.rapiddata.model.ClaimResponse

interface TargetOffersDataSource {

    /**
     * Returns a ClaimResponse in both the success and failure cases.
     */
    suspend fun claimOffer(requestBody: OfferClaimRequest): ClaimResponse
    suspend fun getOfferEligibility(
        offerName: String,
        requestBody: OfferEligibilityRequest
    ): Boolean

    suspend fun getOfferEligibilityWithResponse(
        offerName: String,
        requestBody: OfferEligibilityRequest
    ): EligibilityResponse?
}
