/*
 * Saves a newly chosen store and time wanted through StorageInteractor, after first copying the
 * currently stored store and time into their previous slots. The store to save is fetched by id
 * from StoreProvider and mapped to StoreInfo, with its delivery type derived from the service
 * method and its dispatch type as given. update skips the lookup: it rewrites the delivery and
 * dispatch types on a StoreInfo the caller already has and saves it.
 */
package com.bralenor.domservicemethod.usecase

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
import com.bralenor.domcommons.extensions.toDeliveryType

class SetDispatchInfoUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    private val storeProvider: StoreProvider,
    private val storeInfoMapper: StoreInfoFromStoreQueryMapper
): SetDispatchInfoUseCase, UpdateDispatchInfoUseCase {

    override suspend fun saveAndUpdatePreviousData(
        currentStoreId: String,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType,
        timeWanted: String?
    ) {
        // The previous-value copies must come first; if the new time or store were saved first,
        // the previous slots would get the new values.
        updatePreviousStoreInfo()
        updatePreviousTimeWanted()
        // A null timeWanted leaves the stored time as it was, so the previous and current times
        // then match.
        saveTimeWanted(timeWanted)
        saveSelectedStore(currentStoreId, serviceMethod, dispatchType)
    }

    private suspend fun updatePreviousStoreInfo(){
        // When nothing is stored, the previous store slot is left untouched rather than cleared.
        val basketResult = storageInteractor.getStore()
        if (basketResult != null) {
            storageInteractor.savePreviousStore(basketResult)
        }
    }

    private suspend fun updatePreviousTimeWanted(){
        val timeWanted = storageInteractor.getTimeWanted()
        if (timeWanted != null) {
            storageInteractor.savePreviousTimeWanted(timeWanted)
        }
    }
    private suspend fun saveSelectedStore(
        storeId: String,
        serviceMethod: ServiceMethodType,
        dispatchType: DispatchType
    ) {
        // If this result is not a success, successOrNull gives null and the stored store stays
        // unchanged, even though the time wanted has already been saved.
        val result = storeProvider.getStore(storeId).toDomainResult {
            storeInfoMapper.map(
                storeQuery = it,
                serviceMethodType = serviceMethod.serviceMethod.toDeliveryType(),
                dispatchType = dispatchType
            )
        }
        val storeInfo: StoreInfo? = result.successOrNull()
        if (storeInfo != null) {
            storageInteractor.saveStore(storeInfo)
        }
    }

    private suspend fun saveTimeWanted(timeWanted: String?) {
        if(timeWanted!=null){
            storageInteractor.saveTimeWanted(timeWanted)
        }
    }

    override suspend fun update(
        store: StoreInfo,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType
    ){
        // The delivery type is found by the enum constant named serviceMethod.toString(); valueOf
        // throws if no constant has that name. saveSelectedStore derives it with toDeliveryType
        // instead.
        val updatedDispatchTypeStore = store.copy(
            deliveryType = DeliveryType.valueOf(serviceMethod.toString()),
            dispatchType = dispatchType
        )

        storageInteractor.saveStore(updatedDispatchTypeStore)
    }
}
