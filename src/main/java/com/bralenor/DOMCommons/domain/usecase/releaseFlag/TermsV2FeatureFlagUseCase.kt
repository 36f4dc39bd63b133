/*
 * Declares the suspending check for whether terms V2 is turned on.
 */
package com.bralenor.domcommons.domain.usecase.releaseFlag

interface TermsV2FeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
