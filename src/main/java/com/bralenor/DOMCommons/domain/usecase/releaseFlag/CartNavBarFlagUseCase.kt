/*
 * Contract for asking, from a coroutine, whether the cart nav bar is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface CartNavBarFlagUseCase {
    suspend fun isFeatureFlagEnabled(): Boolean
}
