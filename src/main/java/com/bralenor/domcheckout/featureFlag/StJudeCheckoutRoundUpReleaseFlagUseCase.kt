package com.bralenor.domcheckout.featureFlag

/**
 * Checks if [StJudeCheckoutRoundUpFeatureConfig] is enabled
 */
interface StJudeCheckoutRoundUpReleaseFlagUseCase {
    /**
     * Returns whether the round-up release flag is on.
     */
    suspend fun isReleaseFlagEnabled() : Boolean
}
