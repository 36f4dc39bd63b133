/*
 * Declares a suspending lookup of a store's featured deal, reported through DomainResult.
 */
package com.bralenor.domproduct.data

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.FeaturedDeal

interface FeaturedDealProvider {
    suspend fun fetchFeaturedDeal(featuredDealProviderInput: FeaturedDealProviderInput) : DomainResult<FeaturedDeal>
}
