/*
 * Clears the saved store by deleting the object under the store storage key through the storage
 * provider, then returns true once that call comes back.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider

class ClearStoreUseCaseImpl(
    private val domStorageProvider: DOMStorageProvider,
) : ClearStoreUseCase {
    override suspend fun clear(): Boolean {
        domStorageProvider.deleteObject(
            key = SecurePreferencesID.STORE_STORAGE_KEY.value
        )
        return true
    }
}
