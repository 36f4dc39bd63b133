package com.bralenor.domcommons.domain.usecase

import android.content.Context
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.extensions.isNotificationPermissionGranted
import com.bralenor.domcommons.extensions.openNotificationSettings

/**
 * Implementation of [NotificationsPermissionUseCase] that uses [StorageInteractor] for storage operations
 */
class NotificationsPermissionUseCaseImpl(
    private val context: Context,
    private val storageInteractor: StorageInteractor
) : NotificationsPermissionUseCase {

    /**
     * Checks whether the notification permission has been granted by the user
     */
    override fun isNotificationPermissionGranted(): Boolean {
        // Reads the current system state on every call, so a change the user makes in system
        // settings is seen on the next check.
        return context.isNotificationPermissionGranted()
    }

    /**
     * Reports only the stored flag for whether a request was already made; it says nothing about
     * whether the permission was granted.
     */
    override suspend fun isPermissionRequested(): Boolean {
        return storageInteractor.isNotificationPermissionRequested()
    }

    /**
     * Opens the device's notification settings page for this app
     */
    override fun openNotificationSettings() {
        context.openNotificationSettings()
    }

    /**
     * Stores whether the notification permission has been requested
     */
    override suspend fun setPermissionRequested(requested: Boolean) {
        storageInteractor.setNotificationPermissionRequested(requested)
    }
}
