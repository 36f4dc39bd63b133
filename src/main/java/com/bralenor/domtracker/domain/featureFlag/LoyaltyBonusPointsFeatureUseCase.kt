/*
 * Suspending contract that reports whether the loyalty bonus points feature is enabled.
 */
package com.bralenor.domtracker.domain.featureFlag

interface LoyaltyBonusPointsFeatureUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
