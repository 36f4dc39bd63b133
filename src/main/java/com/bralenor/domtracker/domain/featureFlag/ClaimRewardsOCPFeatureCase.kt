/*
 * Suspending check that reports whether the ClaimRewardsOCP feature is enabled.
 */
package com.bralenor.domtracker.domain.featureFlag

interface ClaimRewardsOCPFeatureCase {
    suspend fun isFeatureEnabled(): Boolean
}
