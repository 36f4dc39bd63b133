/*
 * Contract for asking, from a coroutine, whether pre-selected payment is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface EnablePreSelectedPaymentFeatureFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
