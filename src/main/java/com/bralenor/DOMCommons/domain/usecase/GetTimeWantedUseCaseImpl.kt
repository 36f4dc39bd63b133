/*
 * Passes the time-wanted lookup straight to the storage interactor without any filtering.
 */
package com.bralenor.domcommons.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor

internal class GetTimeWantedUseCaseImpl constructor(
    val storageInteractor: StorageInteractor
) : GetTimeWantedUseCase {

    override suspend fun get(): String? {
        return storageInteractor.getTimeWanted()
    }
}
