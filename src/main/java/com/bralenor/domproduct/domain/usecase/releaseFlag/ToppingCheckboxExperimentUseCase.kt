/*
 * Contract exposing the experiment's nullable variant and a suspending check for showing the
 * topping checkbox experience.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface ToppingCheckboxExperimentUseCase {
    suspend fun getVariant(): ToppingCheckboxExperimentVariant?
    suspend fun shouldShowToppingCheckboxExperience(): Boolean
}
