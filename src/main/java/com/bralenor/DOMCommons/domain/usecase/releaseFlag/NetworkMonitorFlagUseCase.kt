/*
 * Contract for asking, from a coroutine, whether network monitoring is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface NetworkMonitorFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
