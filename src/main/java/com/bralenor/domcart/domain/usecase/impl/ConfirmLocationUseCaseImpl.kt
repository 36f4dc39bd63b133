/*
 * Marks the stored store as confirmed by the user by saving a copy with confirmedByUser set to
 * true.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.bralenor.domcart.domain.usecase.ConfirmLocationUseCase
import com.bralenor.domcommons.domain.interactor.StorageInteractor

internal class ConfirmLocationUseCaseImpl(
    private val storageInteractor: StorageInteractor
) : ConfirmLocationUseCase {

    /**
     * When getStore returns null, nothing is saved.
     */
    override suspend fun confirmCurrentLocation():Unit =
        storageInteractor.getStore()?.let { store ->
            val updatedStore = store.copy(confirmedByUser = true)
            storageInteractor.saveStore(updatedStore)
        } ?: Unit
}
