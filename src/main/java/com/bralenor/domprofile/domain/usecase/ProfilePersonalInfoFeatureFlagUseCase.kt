package com.bralenor.domprofile.domain.usecase

/**
 * Implementations may take a local override ahead of the remote flag.
 */
interface ProfilePersonalInfoFeatureFlagUseCase {
    /**
     * Checks if the ProfilePersonalInfo Feature flag is enabled.
     *
     * Returns a Boolean indicating whether the feature is enabled.
     */
    suspend fun isFeatureEnabled(): Boolean
}
