/*
 * Reads and writes the marketing and tracker push flags by combining a legacy store with the
 * current store. A read returns true when either store reports the flag as enabled. A write
 * updates the current store, then the push subscription status, then the legacy store, in that
 * order.
 */
package com.bralenor.domprofile.domain.usecase.impl

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domprofile.domain.interactor.PushNotificationInteractor
import com.bralenor.domprofile.domain.usecase.NotificationSettingsUseCase
import com.bralenor.domstoragesdk.domain.interactor.LegacyStorageInteractor

/**
 * Implementation of [NotificationSettingsUseCase]
 */
internal class NotificationSettingsUseCaseImpl(
    private val pushNotificationInteractor: PushNotificationInteractor,
    private val storageInteractor: StorageInteractor,
    private val legacyStorageInteractor: LegacyStorageInteractor
) : NotificationSettingsUseCase {

    override suspend fun isMarketingPushEnabled(): Boolean {
        /*
         * An enabled flag in legacy storage takes precedence over the current storage
         */
        if (legacyStorageInteractor.isMarketingPushEnabled()) {
            return true
        }
        // Reached only when legacy reports the flag disabled, so legacy false with current true
        // gives true, and both false gives false.
        return storageInteractor.isMarketingPushEnabled()
    }

    override suspend fun isTrackerPushEnabled(): Boolean {
        /*
         * An enabled flag in legacy storage takes precedence over the current storage
         */
        if (legacyStorageInteractor.isTrackerPushEnabled()) {
            return true
        }
        return storageInteractor.isTrackerPushEnabled()
    }

    /**
     * The three calls run in sequence, so an exception from an earlier call skips the later ones
     * and leaves the stores out of step.
     */
    override suspend fun setMarketingPushEnabled(enabled: Boolean) {
        storageInteractor.setMarketingPushEnabled(enabled)
        pushNotificationInteractor.setMarketingPushSubscriptionStatus(enabled)
        // Legacy has to be written as well: reads return true whenever legacy is enabled, so
        // disabling only the current store would still read as enabled.
        legacyStorageInteractor.setMarketingPushEnabled(enabled)
    }

    override suspend fun setTrackerPushEnabled(enabled: Boolean) {
        storageInteractor.setTrackerPushEnabled(enabled)
        pushNotificationInteractor.setTrackerPushSubscriptionStatus(enabled)
        legacyStorageInteractor.setTrackerPushEnabled(enabled)
    }
}
