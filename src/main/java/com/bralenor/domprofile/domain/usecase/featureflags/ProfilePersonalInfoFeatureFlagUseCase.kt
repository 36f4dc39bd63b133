/*
 * Suspending check of whether profile personal info is enabled.
 */
package com.bralenor.domprofile.domain.usecase.featureflags

interface ProfilePersonalInfoFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
