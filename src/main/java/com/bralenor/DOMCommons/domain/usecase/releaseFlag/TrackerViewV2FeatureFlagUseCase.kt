/*
 * Contract for a suspending check of whether Tracker View V2 is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface TrackerViewV2FeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
