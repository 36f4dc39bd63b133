package com.bralenor.domproduct.domain.usecase.releaseFlag

/**
 * Returns whether the Dip Cup PSC Upsell feature should be enabled.
 *
 * Priority order:
 * 1. FeatureSettingsProvider  (compile-time / override setting)
 * 2. FeatureFlagProvider      (rollout-controlled release flag via feature flag SDK)
 */
interface DipCupPscUpsellUseCase {
    /**
     * The local setting is checked first, then the remote flag.
     */
    suspend fun isFeatureEnabled(): Boolean
}
