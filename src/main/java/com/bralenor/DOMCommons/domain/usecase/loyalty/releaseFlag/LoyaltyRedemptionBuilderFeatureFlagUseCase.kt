/*
 * Contract for asking whether the loyalty redemption builder release flag is on.
 */
package com.bralenor.domcommons.domain.usecase.loyalty.releaseFlag

interface LoyaltyRedemptionBuilderFeatureFlagUseCase {

    /**
     * Get Release Flag
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
