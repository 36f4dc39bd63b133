package com.bralenor.domcommons.domain.usecase.releaseFlag

/**
 * interface representing the release flag of the auto tracker order page feature
 */
interface AutoTrackerOrderPageReleaseFlagUseCase {
    /**
     * True when the auto tracker order page should be shown.
     */
    suspend fun isReleaseFlagEnabled(): Boolean
}
