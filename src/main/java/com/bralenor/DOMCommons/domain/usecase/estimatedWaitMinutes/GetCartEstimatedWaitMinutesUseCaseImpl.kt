/*
 * Reads the cart's estimated wait minutes by delegating straight to the storage interactor and
 * returning its value unchanged, null included.
 */
package com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes

import com.bralenor.domcommons.domain.interactor.StorageInteractor

class  GetCartEstimatedWaitMinutesUseCaseImpl(private val storageInteractor: StorageInteractor):
    GetCartEstimatedWaitMinutesUseCase  {
    override suspend fun execute(): String? =
        storageInteractor.getCartEstimatedWaitMinutes()
}
