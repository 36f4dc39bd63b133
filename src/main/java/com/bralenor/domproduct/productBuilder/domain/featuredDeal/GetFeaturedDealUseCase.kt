package com.bralenor.domproduct.productBuilder.domain.featuredDeal

import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domproduct.domain.model.FeaturedDeal

/**
 * This use case is responsible for fetching the featured deal for the current store.
 * It returns the DomainResult<FeaturedDeal>
 */

interface GetFeaturedDealUseCase {
    /**
     * Reads the current store itself, so callers pass no store or service method.
     */
    suspend fun execute(): DomainResult<FeaturedDeal>
}
