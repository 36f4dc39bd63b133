package com.bralenor.domprofile.domain.usecase

/**
 * Tells whether account deletion is offered to the user.
 */
interface DeleteAccountFeatureFlagUseCase {
    /**
     * Checks if the DeleteAccountFeature flag is enabled.
     *
     * Returns a boolean indicating whether the feature is enabled.
     */
    suspend fun isFeatureEnabled(): Boolean
}
