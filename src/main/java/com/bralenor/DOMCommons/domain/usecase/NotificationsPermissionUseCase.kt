/*
 * Contract for checking, tracking and opening notification permission settings.
 */
package com.bralenor.domcommons.domain.usecase

interface NotificationsPermissionUseCase {
    fun isNotificationPermissionGranted(): Boolean
    suspend fun isPermissionRequested(): Boolean
    suspend fun setPermissionRequested(requested: Boolean)
    fun openNotificationSettings()
}
