/*
 * Declares paired suspending setters and getters for two separate Boolean switches, one for
 * tracker push and one for marketing push.
 */
package com.bralenor.domprofile.domain.usecase

interface NotificationSettingsUseCase {
    suspend fun setTrackerPushEnabled(enabled: Boolean)
    suspend fun isTrackerPushEnabled(): Boolean
    suspend fun setMarketingPushEnabled(enabled: Boolean)
    suspend fun isMarketingPushEnabled(): Boolean
}
