package com.bralenor.bandjumper.api.datasource

import com.bralenor.bandjumper.model.BandJumperDto
import com.bralenor.bandjumper.model.CampaignCustomer
import com.bralenor.ecommerce.order.models.customer.OAuthToken
import com.bralenor.loyalty.datasource.dto.GetOfferRequest
import com.bralenor.loyalty.datasource.dto.OfferResponse

interface PromoPresentationDataSource {

    /**
     * Returns the offers for a program, or null when no offers could be obtained; a null token
     * means the call goes out without authorization.
     */
    suspend fun getProgramOffers(
        token: OAuthToken?,
        programName: String?,
        reqBody: GetOfferRequest?
    ): OfferResponse?

    /**
     * The customer's standing in the program (its campaign customers), or null when it could not
     * be obtained.
     */
    suspend fun getBandJumperData(
        token: OAuthToken?,
        programName: String?,
        customerId: String?
    ): BandJumperDto?

    /**
     * Activates the bonus of the campaign customer the request carries; answers the updated
     * campaign customer, or null when the activation failed.
     */
    suspend fun activateBandJumper(
        token: OAuthToken?,
        programName: String?,
        customerId: String?,
        requestBody: BandJumperDto
    ): CampaignCustomer?
}
