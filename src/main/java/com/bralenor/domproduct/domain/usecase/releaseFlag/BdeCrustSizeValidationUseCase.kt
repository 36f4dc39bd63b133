package com.bralenor.domproduct.domain.usecase.releaseFlag

/**
 * Returns whether the BDE crust size validation feature should be enabled.
 *
 * Priority order:
 * 1. FeatureSettingsProvider (overrides/compiled settings)
 * 2. Toggle provider (rollout-controlled release flag)
 */
interface BdeCrustSizeValidationUseCase {
    /**
     * A local setting, when present, takes precedence over the remote release flag.
     */
    suspend fun isFeatureEnabled(): Boolean
}
