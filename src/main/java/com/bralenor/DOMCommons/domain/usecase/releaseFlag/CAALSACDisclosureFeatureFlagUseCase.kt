package com.bralenor.domcommons.domain.usecase.releaseFlag

/**
 * interface representing the simple check to see if the disclosure flag is enabled
 */
interface CAALSACDisclosureFeatureFlagUseCase {
    /**
     * True when the disclosure should be shown.
     */
    suspend fun isFeatureFlagEnabled(): Boolean
}
