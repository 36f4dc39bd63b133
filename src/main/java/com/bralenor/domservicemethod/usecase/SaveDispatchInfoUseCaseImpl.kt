/*
 * Persists the chosen store into storage along with its delivery and dispatch settings. save first
 * copies the currently stored store into the previous-store slot. It then fetches the full store
 * by id, maps it and saves it. update rewrites an existing StoreInfo without any lookup. Both
 * methods write through the shared StorageInteractor.
 */
package com.bralenor.domservicemethod.usecase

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
import com.bralenor.domnetworksdk.graphql.model.StoresV2Query

class SaveDispatchInfoUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    private val storeProvider: StoreProvider,
    private val storeInfoMapper: StoreInfoFromStoreQueryMapper,
) : SaveDispatchInfoUseCase, UpdateDispatchInfoUseCase {


    /**
     * Does nothing when no store is saved yet, so the previous-store slot keeps whatever it held.
     */
    private suspend fun updatePreviousStoreId() {
        val currentStore = storageInteractor.getStore()
        if (currentStore != null) {
            storageInteractor.savePreviousStore(currentStore)
        }
    }

    override suspend fun save(
        store: StoresV2Query.Store,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType,
    ) {
        // This must run before saveStore below, or getStore would already return the new store.
        updatePreviousStoreId()
        val selectedStore = storeProvider.getStore(store.id)
        val storeInfo = selectedStore.toDomainResult {
            storeInfoMapper.map(it, serviceMethod.serviceMethod.toDeliveryType(), dispatchType)
        }.successOrNull()
        // A failed lookup or mapping leaves the current store unchanged, but the previous-store
        // copy made above stays in place.
        if(storeInfo != null){
            storageInteractor.saveStore(storeInfo)
        }
    }

    override suspend fun update(
        store: StoreInfo,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType,
    ) {
        // Enum valueOf throws IllegalArgumentException unless serviceMethod's toString exactly
        // matches a DeliveryType constant name.
        val storeInfo = store.copy(
            deliveryType = DeliveryType.valueOf(serviceMethod.toString()),
            dispatchType = dispatchType
        )
        storageInteractor.saveStore(storeInfo)
    }
}
