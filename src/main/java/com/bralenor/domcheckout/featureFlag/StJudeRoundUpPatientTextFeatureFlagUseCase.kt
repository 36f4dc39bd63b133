/*
 * Answers whether the StJudeRoundUpPatientText feature is on, and may suspend while doing so.
 */
package com.bralenor.domcheckout.featureFlag

interface StJudeRoundUpPatientTextFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
