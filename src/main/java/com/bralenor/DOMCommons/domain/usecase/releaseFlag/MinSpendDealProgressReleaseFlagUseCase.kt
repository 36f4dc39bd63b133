/*
 * Contract for asking, from a coroutine, whether minimum spend deal progress is released.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface MinSpendDealProgressReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
