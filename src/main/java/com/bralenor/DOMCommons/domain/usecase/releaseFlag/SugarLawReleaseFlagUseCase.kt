/*
 * Suspending contract that answers whether the sugar law release flag is on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface SugarLawReleaseFlagUseCase {
    suspend fun isReleaseFlagEnabled(): Boolean
}
