/*
 * Returns the previous store straight from StorageInteractor, with no dispatcher switch and no
 * mapping, so a null from the interactor is returned unchanged.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.StoreInfo

class GetPreviousStoreUseCaseImpl(
    private val storageInteractor: StorageInteractor
) : GetPreviousStoreUseCase {

    override suspend fun get(): StoreInfo? = storageInteractor.getPreviousStore()

}
