package com.bralenor.domcommons.domain.usecase.autoassignstore

import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.state.DomainResult

/**
 * Callers receive only success or failure; the resolved store details are not part of the result.
 */
interface AutoAssignStoreUseCase {
    /**
     * (1)- Create a cart using CreateCartUseCase
     * (2)- Get StoreInfo through StoreProvider using the store id from [AutoAssignStore]
     * (3)- Save the address through StorageInteractor
     * (4)- Update the dispatch info using UpdateDispatchInfoUseCase
     * (5)- Call CartInteractor to update the cart
     * (6)- Return a DomainResult
     *
     * This function will not proceed to trigger the sequence of tasks from (1) to (6) if StorageInteractor
     * already holds a StoreInfo object. Thus, it will return a DomainResult with a [DOMHandlingError]
     * if such [StoreInfo] exists, or if the service method or the store id is missing.
     */
    suspend fun assignStoreToProfile(autoAssignData: AutoAssignStore): DomainResult<Unit>
}
