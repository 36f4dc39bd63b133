/*
 * Contract for asking whether the My Perks release flag is on.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

interface MyPerksEnabledReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
