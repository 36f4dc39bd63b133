/*
 * Declares a suspending check of whether the tracker premium theme feature is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface TrackerPremiumThemeFeatureConfigUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
