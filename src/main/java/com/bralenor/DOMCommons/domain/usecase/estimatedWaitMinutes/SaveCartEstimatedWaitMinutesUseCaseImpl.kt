/*
 * Saves the cart's estimated wait minutes by passing the string unchanged to the storage
 * interactor, without validating or parsing it first.
 */
package com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes

import com.bralenor.domcommons.domain.interactor.StorageInteractor

class SaveCartEstimatedWaitMinutesUseCaseImpl(private val storageInteractor: StorageInteractor) :
    SaveCartEstimatedWaitMinutesUseCase {
    override suspend fun execute(estimatedWaitMinutes : String){
        storageInteractor.saveCartEstimatedWaitMinutes(
            estimatedWaitMinutes
        )
    }
}
