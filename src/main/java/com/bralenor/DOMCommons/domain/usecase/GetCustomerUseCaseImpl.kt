/*
 * Reads customer info straight from StorageInteractor on every call, with no caching. A null
 * result passes through unchanged.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.CustomerInfo

class GetCustomerUseCaseImpl(
    private val storageInteractor: StorageInteractor
) : GetCustomerUseCase {

    override suspend fun getCustomerInfo(): CustomerInfo? {
        return storageInteractor.getCustomerInfo()
    }
}
