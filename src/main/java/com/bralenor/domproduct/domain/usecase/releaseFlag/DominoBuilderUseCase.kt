package com.bralenor.domproduct.domain.usecase.releaseFlag

/**
 * Use case for checking if the Domino Builder feature is enabled.
 * Combines feature settings and feature flag check into a single interface.
 * Priority: FeatureSettingsProvider > FeatureFlagProvider
 */
interface DominoBuilderUseCase {
    /**
     * True when the Domino Builder should be available.
     */
    suspend fun isFeatureEnabled(): Boolean
}
