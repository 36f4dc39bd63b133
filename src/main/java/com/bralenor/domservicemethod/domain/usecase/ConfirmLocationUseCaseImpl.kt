/*
 * Marks the stored store as user-confirmed by saving a copy with confirmedByUser set to true.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor

class ConfirmLocationUseCaseImpl(
    private val storageInteractor: StorageInteractor,
) : ConfirmLocationUseCase {
    override suspend fun confirmCurrentLocation() {
        // A null store skips the save, so the call does nothing.
        storageInteractor.getStore()?.copy(confirmedByUser = true)?.let {
            storageInteractor.saveStore(it)
        }
    }
}
