/*
 * Persists store info by handing it straight to the storage interactor, the same interactor that
 * the previous-store read uses.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.StoreInfo

class SaveStoreUseCaseImpl(
    private val storageInteractor: StorageInteractor,
) : SaveStoreUseCase {
    override suspend fun save(storeInfo: StoreInfo) = storageInteractor.saveStore(storeInfo)
}
