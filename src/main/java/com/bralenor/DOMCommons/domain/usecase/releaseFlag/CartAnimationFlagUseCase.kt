/*
 * Declares a suspending check for whether the cart animation is enabled.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface CartAnimationFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
