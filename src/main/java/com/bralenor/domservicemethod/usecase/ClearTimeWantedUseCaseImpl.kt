/*
 * Clears the wanted dispatch time by deleting the object under DISPATCH_TIME_WANTED_STORAGE_KEY
 * through the injected storage provider.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.infrastructure.SecurePreferencesID
import com.bralenor.domstoragesdk.domain.provider.DOMStorageProvider

internal class ClearTimeWantedUseCaseImpl(
    private val domStorageProvider: DOMStorageProvider,
) : ClearTimeWantedUseCase {
    override suspend fun clear(): Boolean {
        domStorageProvider.deleteObject(SecurePreferencesID.DISPATCH_TIME_WANTED_STORAGE_KEY.value)
        // True whether or not a value was stored, because nothing checks the outcome of the
        // delete.
        return true
    }
}
