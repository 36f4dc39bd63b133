/*
 * Suspend contract for asking whether single-page sign-in is enabled.
 */
package com.bralenor.domprofile.domain.usecase.featureflags

interface SinglePageSignInFeatureFlagUseCase {

    suspend fun isFeatureEnabled(): Boolean
}
