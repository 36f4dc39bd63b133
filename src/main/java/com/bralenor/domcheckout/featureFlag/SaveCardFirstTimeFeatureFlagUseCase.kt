/*
 * Suspending check of whether the save card first time feature is enabled.
 */
package com.bralenor.domcheckout.featureFlag

interface SaveCardFirstTimeFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
