/*
 * Contract for asking, from a coroutine, whether the premium series tag is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface PremiumSeriesTagFeatureFlagUseCase {
    suspend fun isTagFeatureEnabled(): Boolean
}
