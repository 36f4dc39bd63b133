/*
 * Suspending check of whether the deals and rewards UI improvements apply.
 */
package com.bralenor.loyalty.domain.usecase.releaseFlag

interface MyDealsAndRewardsUiImprovementsFlagUseCase {
    suspend fun isUiImprovementsEnabled(): Boolean
}
