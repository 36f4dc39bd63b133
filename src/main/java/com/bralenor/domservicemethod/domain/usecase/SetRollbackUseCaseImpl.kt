/*
 * Reads the previous store, the previous time wanted and the address info first, then writes each
 * back through storage, so every read finishes before any write.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase

class SetRollbackUseCaseImpl(
    private val previousStoreUseCase: GetPreviousStoreUseCase,
    private val getPreviousTimeWantedUseCase: GetPreviousTimeWantedUseCase,
    private val saveTimeWantedUseCase: SaveTimeWantedUseCase,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val storageInteractor: StorageInteractor,
) : SetRollbackUseCase {
    override suspend fun execute() {
        val store = previousStoreUseCase.get()
        val timeWanted = getPreviousTimeWantedUseCase.get()
        val addressInfo = addressInfoUseCase.getAddressInfo()

        // A null or empty time clears the stored time instead of saving it.
        if (!timeWanted.isNullOrEmpty()) {
            saveTimeWantedUseCase.save(timeWanted)
        } else {
            storageInteractor.clearTimeWanted()
        }

        if (store != null) {
            storageInteractor.saveStore(store)
        } else {
            storageInteractor.clearStore()
        }

        // Unlike time and store, a null address is not cleared, so the stored value stays.
        if (addressInfo != null) {
            addressInfoUseCase.saveAddressInfo(addressInfo)
        }
    }
}
