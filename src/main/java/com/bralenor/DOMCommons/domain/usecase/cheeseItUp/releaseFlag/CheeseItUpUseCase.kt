/*
 * Contract for a suspending check of whether the CheeseItUp release flag is on.
 */
package com.bralenor.domcommons.domain.usecase.cheeseItUp.releaseFlag

interface CheeseItUpUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
