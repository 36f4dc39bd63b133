/*
 * Stores two push-notification flags as booleans through the injected LegacyStorageProvider, one
 * key per flag, reading with a false default.
 */
package com.bralenor.domstoragesdk.domain.interactor

import com.bralenor.domstoragesdk.domain.provider.LegacyStorageProvider

class LegacyStorageInteractorImpl(
    private val provider: LegacyStorageProvider
) : LegacyStorageInteractor {

    override suspend fun setTrackerPushEnabled(enabled: Boolean) {
        provider.saveBoolean(TRACKED_PUSH_ENABLED_KEY, enabled)
    }

    override suspend fun isTrackerPushEnabled(): Boolean {
        // The elvis turns a null provider result into false, so callers always get a boolean.
        return provider.getBoolean(TRACKED_PUSH_ENABLED_KEY, false) ?: false
    }

    override suspend fun setMarketingPushEnabled(enabled: Boolean) {
        provider.saveBoolean(MARKETING_PUSH_ENABLED_KEY, enabled)
    }

    override suspend fun isMarketingPushEnabled(): Boolean {
        return provider.getBoolean(MARKETING_PUSH_ENABLED_KEY, false) ?: false
    }
}
