/*
 * Undoes a store selection by putting the previous store back as the current one, or by clearing
 * the current store when there is no previous store. Address info is read before either step and
 * written back at the end.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.usecase.ClearStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetPreviousStoreUseCase
import com.bralenor.domcommons.domain.usecase.SaveStoreUseCase

class SetRollbackUseCaseImpl(
    private val previousStore: GetPreviousStoreUseCase,
    private val saveStore: SaveStoreUseCase,
    private val clearStore: ClearStoreUseCase,
    private val addressInfoUseCase: AddressInfoUseCase
) : SetRollbackUseCase {
    override suspend fun execute() {
        val foundPreviousStore = previousStore.get()
        val addressInfo = addressInfoUseCase.getAddressInfo()

        if (foundPreviousStore != null) {
            saveStore.save(foundPreviousStore)
        } else {
            clearStore.clear()
        }

        // This runs after the save or clear, so the address read beforehand is what remains; it is
        // skipped when that read gave null.
        addressInfo?.also {
            addressInfoUseCase.saveAddressInfo(addressInfo)
        }
    }
}
