/*
 * Declares one suspending check that reports whether the change-email feature is on.
 */
package com.bralenor.domprofile.domain.usecase.featureflags

interface ChangeEmailAddressFeatureFlagUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
