/*
 * Persists the cart ETA minutes by handing the string straight to the storage interactor, the
 * counterpart of the read use case.
 */
package com.bralenor.domcommons.domain.usecase.eta

import androidx.annotation.Keep
import com.bralenor.domcommons.domain.interactor.StorageInteractor

@Keep
class SaveCartEtaMinutesUseCaseImpl(
    private val storageInteractor: StorageInteractor,
) : SaveCartEtaMinutesUseCase {
    override suspend fun execute(etaMinutes: String) {
        storageInteractor.saveCartEstimatedWaitMinutes(etaMinutes)
    }
}
