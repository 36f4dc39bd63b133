/*
 * Declares a suspend check of whether profile settings are enabled.
 */
package com.bralenor.domprofile.domain.usecase

interface ProfileSettingsUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
