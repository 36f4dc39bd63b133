package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider

class ClearSessionUseCaseImpl(
    private val domStorageProvider: DOMStorageProvider,
    private val networkProvider: NetworkProvider
) : ClearSessionUseCase {

    /**
     * Drops the cart session (the store with its cart id, its timing and cookies) and the HTTP
     * cache, so the next order asks for the store again; customer and settings stay.
     */
    override suspend fun clear(): Boolean = runCatching {
        networkProvider.clearAllHttpCache()
        listOf(
            SecurePreferencesID.STORE_STORAGE_KEY,
            SecurePreferencesID.CART_ID_STORAGE_KEY,
            SecurePreferencesID.CART_ID_USED_TIME_STORAGE_KEY,
            SecurePreferencesID.COOKIES_STORAGE_KEY,
            SecurePreferencesID.CART_ETA_MINUTES_STORAGE_KEY,
            SecurePreferencesID.CART_ESTIMATED_WAIT_MINUTES_STORAGE_KEY,
        ).map { domStorageProvider.deleteObject(it.value) }.all { it }
    }.getOrDefault(false)

    /**
     * Drops every stored value and the HTTP cache.
     */
    override suspend fun clearAll(): Boolean = runCatching {
        networkProvider.clearAllHttpCache()
        domStorageProvider.clearAllData()
    }.isSuccess
}
