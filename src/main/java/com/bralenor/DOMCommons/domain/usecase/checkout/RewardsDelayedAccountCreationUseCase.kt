/*
 * Contract for a suspending check of whether delayed rewards account creation is on.
 */
package com.bralenor.domcommons.domain.usecase.checkout

interface RewardsDelayedAccountCreationUseCase {

    suspend fun isFeatureEnabled(): Boolean
}
