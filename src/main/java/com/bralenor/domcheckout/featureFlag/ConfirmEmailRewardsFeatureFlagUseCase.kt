/*
 * Declares one suspending check of whether confirm-email rewards is enabled.
 */
package com.bralenor.domcheckout.featureFlag

interface ConfirmEmailRewardsFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
