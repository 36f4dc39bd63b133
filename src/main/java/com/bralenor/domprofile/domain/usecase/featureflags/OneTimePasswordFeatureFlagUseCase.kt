package com.bralenor.domprofile.domain.usecase.featureflags

/**
 * Contract for checking whether one-time password sign-in is enabled.
 */
interface OneTimePasswordFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
