/*
 * Contract for asking, from a coroutine, whether order settings are enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface OrderSettingsFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
