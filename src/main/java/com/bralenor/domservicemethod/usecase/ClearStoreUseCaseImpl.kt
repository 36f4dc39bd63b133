/*
 * Clears the store data by deleting the object stored under SecurePreferencesID.STORE_STORAGE_KEY
 * through the injected storage provider.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider

internal class ClearStoreUseCaseImpl(
    private val domStorageProvider: DOMStorageProvider,
) : ClearStoreUseCase {
    override suspend fun clear(): Boolean {
        domStorageProvider.deleteObject(SecurePreferencesID.STORE_STORAGE_KEY.value)
        // Returns true unconditionally once deleteObject returns, and any exception from that call
        // propagates.
        return true
    }
}
