package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor

/**
 * Save estimated wait minutes to cart use case implementation
 */
class SaveCartEstimatedWaitMinutesUseCaseImpl(
    private val storageInteractor: StorageInteractor
) : SaveCartEstimatedWaitMinutesUseCase {

    /**
     * Delegates directly to storage, with no validation, trimming or empty-string check.
     */
    override suspend fun execute(estimatedWaitMinutes: String) {
        storageInteractor.saveCartEstimatedWaitMinutes(estimatedWaitMinutes)
    }
}
