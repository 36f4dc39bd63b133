/*
 * Contract with one suspending check of the RePizza release flag.
 */
package com.bralenor.domproduct.domain.usecase.releaseFlag

interface RePizzaReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
