/*
 * Declares a suspending lookup that turns a FeaturedDealProviderInput into a DomainResult wrapping
 * a FeaturedDeal.
 */
package com.bralenor.domcommons.data.provider.deal

import com.bralenor.domproduct.domain.model.FeaturedDeal
import com.bralenor.domcommons.domain.state.DomainResult

interface FeaturedDealProvider {
   suspend fun fetchFeaturedDeal(featuredDealProviderInput: FeaturedDealProviderInput):DomainResult<FeaturedDeal>
}
