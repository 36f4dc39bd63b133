/*
 * Reads the cart ETA minutes by delegating to the storage interactor and returns its string
 * unchanged.
 */
package com.bralenor.domcommons.domain.usecase.eta

import androidx.annotation.Keep
import com.bralenor.domcommons.domain.interactor.StorageInteractor

@Keep
class GetCartEtaMinutesUseCaseImpl(
    private val storageInteractor: StorageInteractor,
) : GetCartEtaMinutesUseCase {
    override suspend fun execute(): String {
        return storageInteractor.getCartEstimatedWaitMinutes()
    }

}
