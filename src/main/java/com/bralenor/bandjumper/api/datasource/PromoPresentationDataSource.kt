package com.bralenor.bandjumper.api.datasource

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

}
