/*
 * Reads the previously saved store by delegating straight to the storage interactor and passes its
 * nullable result through unchanged.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.StoreInfo

class GetPreviousStoreUseCaseImpl(
    private val storageInteractor: StorageInteractor,
) : GetPreviousStoreUseCase {
    override suspend fun get(): StoreInfo? = storageInteractor.getPreviousStore()
}
