package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor

/**
 * Save ETA minutes to cart use case implementation
 */
class SaveCartEtaMinutesUseCaseImpl(
    private val storageInteractor: StorageInteractor
) : SaveCartEtaMinutesUseCase {

    /**
     * Passes the string straight to storage, so empty or non-numeric values are kept as is.
     */
    override suspend fun execute(etaMinutes: String) {
        storageInteractor.saveCartEstimatedWaitMinutes(etaMinutes)
    }
}
