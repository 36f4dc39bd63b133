/*
 * Declares the suspend contract for fetching a featured deal from a provider input, reporting the
 * outcome as a DomainResult.
 */
package com.bralenor.domproduct.data.provider

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.data.model.FeaturedDealProviderInput
import com.bralenor.domproduct.domain.model.FeaturedDeal

interface FeaturedDealProvider {
    suspend fun fetchFeaturedDeal(
        featuredDealProviderInput: FeaturedDealProviderInput
    ): DomainResult<FeaturedDeal>

}
