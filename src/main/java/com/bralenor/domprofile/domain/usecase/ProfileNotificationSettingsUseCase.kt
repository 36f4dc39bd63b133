/*
 * Suspending check of whether profile notification settings are enabled.
 */
package com.bralenor.domprofile.domain.usecase

interface ProfileNotificationSettingsUseCase {
    suspend fun isFeatureEnabled(): Boolean
}
