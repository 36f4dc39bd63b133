package com.bralenor.domcheckout.featureFlag

/**
 * Check if PazeFeatureFlag is enabled
 */
interface PazeFeatureFlagUseCase {
    /**
     * Returns whether Paze is enabled for checkout.
     */
    suspend fun isFeatureEnabled(): Boolean
}
