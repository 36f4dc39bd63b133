package com.bralenor.domcommons.domain.usecase.deal.featureFlag

// Feature flag for the auto add deal to cart feature
interface AutoAddDealToCartFeatureFlagUseCase {
    /**
     * Suspends because the answer may come from the flag provider.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
