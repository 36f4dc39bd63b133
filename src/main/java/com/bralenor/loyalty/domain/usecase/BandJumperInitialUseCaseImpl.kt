package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor

class BandJumperInitialUseCaseImpl(
    private val storageInteractor: StorageInteractor
): BandJumperInitialUseCase {

    /**
     * Reads the stored deal code from the storage interactor; null when none is stored.
     */
    override suspend fun getBandJumperInitialEnabled(): String? {
        return storageInteractor.getBandJumperInitialEnabled()
    }

    /**
     * Passing null is accepted and stored as an empty deal code.
     */
    override suspend fun setBandJumperInitialEnabled(dealCode: String?) {
        storageInteractor.setBandJumperInitialEnabled(dealCode.orEmpty())
    }
}
