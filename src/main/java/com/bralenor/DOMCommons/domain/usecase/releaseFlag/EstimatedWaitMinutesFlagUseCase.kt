/*
 * Contract for asking, from a coroutine, whether estimated wait minutes are enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface EstimatedWaitMinutesFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
