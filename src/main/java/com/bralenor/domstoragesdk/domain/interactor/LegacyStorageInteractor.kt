package com.bralenor.domstoragesdk.domain.interactor

/**
 * Interactor to interact with old preference storage information.
 */
interface LegacyStorageInteractor {

    suspend fun setTrackerPushEnabled(enabled: Boolean)

    /**
     * Returns false when nothing has been stored under the tracker key.
     */
    suspend fun isTrackerPushEnabled(): Boolean

    suspend fun setMarketingPushEnabled(enabled: Boolean)

    suspend fun isMarketingPushEnabled(): Boolean
}
