/*
 * Reads the previous wanted time directly from StorageInteractor on the caller's coroutine context
 * and returns it unchanged.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor

class GetPreviousTimeWantedUseCaseImpl(
    private val storageInteractor: StorageInteractor
) : GetPreviousTimeWantedUseCase {

    override suspend fun get(): String = storageInteractor.getPreviousTimeWanted()

}
