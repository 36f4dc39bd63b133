/*
 * Makes the previous time wanted and previous store the current ones, and clears each current
 * value when its previous value is missing. It also writes back the address info it reads. All
 * three values are read before any write happens.
 */
package com.bralenor.domservicemethod.usecase

import com.bralenor.domcommons.domain.location.AddressInfoUseCase

class SetRollbackUseCaseImpl(
    private val previousStoreUseCase: GetPreviousStoreUseCase,
    private val saveStoreUseCase: SaveStoreUseCase,
    private val clearStoreUseCase: ClearStoreUseCase,
    private val getPreviousTimeWantedUseCase: GetPreviousTimeWantedUseCase,
    private val clearTimeWantedUseCase: ClearTimeWantedUseCase,
    private val saveTimeWantedUseCase: SaveTimeWantedUseCase,
    private val addressInfoUseCase: AddressInfoUseCase
) : SetRollbackUseCase {

    override suspend fun execute() {
        val previousStore = previousStoreUseCase.get()
        val previousTime = getPreviousTimeWantedUseCase.get()
        val includeAddressInfo = addressInfoUseCase.getAddressInfo()
        // An empty previous time is treated like null, so the current time is cleared rather than
        // set to an empty string.
        if (previousTime != null && previousTime.isNotEmpty()) {
            saveTimeWantedUseCase.save(previousTime)
        } else {
            clearTimeWantedUseCase.clear()
        }
        if (previousStore != null) {
            saveStoreUseCase.save(previousStore)
        } else {
            clearStoreUseCase.clear()
        }
        // The address info is saved back as it was read; a null result writes nothing.
        if (includeAddressInfo != null) {
            addressInfoUseCase.saveAddressInfo(includeAddressInfo)
        }
    }
}
