/*
 * Suspending check of the CVV pre-check switch.
 */
package com.bralenor.domcheckout.featureFlag

interface CvvPreCheckFeatureFlagUseCase {

    suspend fun isFeatureEnabled(): Boolean
}
