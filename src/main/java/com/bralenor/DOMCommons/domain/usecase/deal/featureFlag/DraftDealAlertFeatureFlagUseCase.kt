package com.bralenor.domcommons.domain.usecase.deal.featureFlag

// Feature flag for the draft deal alert feature
interface DraftDealAlertFeatureFlagUseCase {
    /**
     * Suspends because the answer may come from the flag provider.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
