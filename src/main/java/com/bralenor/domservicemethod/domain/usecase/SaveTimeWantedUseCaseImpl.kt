/*
 * Saves the wanted time through StorageInteractor on the caller's context, the same interactor
 * type that GetPreviousTimeWantedUseCaseImpl reads from.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor

class SaveTimeWantedUseCaseImpl(
    private val storageInteractor: StorageInteractor
) : SaveTimeWantedUseCase {

    override suspend fun save(timeWanted: String) {
        storageInteractor.saveTimeWanted(timeWanted)
    }

}
