/*
 * Suspend contract for asking whether account deletion is enabled.
 */
package com.bralenor.domprofile.domain.usecase.featureflags

interface DeleteAccountFeatureFlagUseCase {

    suspend fun isFeatureEnabled(): Boolean
}
