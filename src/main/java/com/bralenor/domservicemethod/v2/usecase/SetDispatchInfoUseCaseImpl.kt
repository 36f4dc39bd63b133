/*
 * Records the store chosen for a service method and dispatch type in local storage. save first
 * copies the store held now into the previous-store slot, then fetches the chosen store by id,
 * maps it with the derived delivery type and the dispatch type, and stores it. update skips the
 * fetch and stores a copy of a given StoreInfo with those two fields replaced.
 */
package com.bralenor.domservicemethod.v2.usecase

import com.bralenor.domcommons.common.toDeliveryType
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.UpdateDispatchInfoUseCase
import com.bralenor.domcommons.domain.usecase.autoassignstore.StoreProvider

class SetDispatchInfoUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    private val storeProvider: StoreProvider,
    private val storeInfoMapper: StoreInfoFromStoreQueryMapper
) : SetDispatchInfoUseCase,
    UpdateDispatchInfoUseCase {
    private suspend fun saveSelectedStore(
        storeId: String,
        serviceMethod: ServiceMethodType,
        dispatchType: DispatchType
    ) {
        val result = storeProvider.getStore(storeId)
        // A store comes back only from a successful fetch; otherwise successOrNull gives null and
        // nothing is saved.
        val store = result
            .toDomainResult {
                storeInfoMapper.map(it, serviceMethod.serviceMethod.toDeliveryType(), dispatchType)
            }
            .successOrNull()

        if (store != null) {
            storageInteractor.saveStore(store)
        }
    }

    private suspend fun updatePreviousStoreId() {
        val currentStore = storageInteractor.getStore()

        if (currentStore != null) {
            storageInteractor.savePreviousStore(currentStore)
        }
    }

    override suspend fun save(
        currentStoreId: String,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType
    ) {
        // The order matters: the current store must be copied to the previous slot before
        // saveSelectedStore overwrites it. If the fetch fails, the previous slot is still updated
        // and the current store stays as it was.
        updatePreviousStoreId()
        saveSelectedStore(currentStoreId, serviceMethod, dispatchType)
    }

    override suspend fun update(
        store: StoreInfo,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType
    ) {
        storageInteractor.saveStore(
            store.copy(
                deliveryType = DeliveryType.valueOf(serviceMethod.toString()),
                dispatchType = dispatchType
            )
        )
    }
}
