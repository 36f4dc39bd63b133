/*
 * Saves the user's dispatch choice to StorageInteractor and first copies the current store and
 * wanted time into their "previous" slots. saveAndUpdatePreviousData copies the current values
 * first and then overwrites them. The new store is loaded through StoreProvider, enriched by
 * StoreInfoFromStoreQueryMapper and saved. update handles a store that is already loaded: it saves
 * a copy with the new service method and dispatch type.
 */
package com.bralenor.domservicemethod.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.servicemethod.findDispatchType
import com.bralenor.domcommons.domain.models.servicemethod.toServiceMethodType
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.UpdateDispatchInfoUseCase
import com.bralenor.domcommons.domain.usecase.autoassignstore.StoreProvider

class SetDispatchInfoUseCaseImpl (
    private val storageInteractor: StorageInteractor,
    private val storeProvider: StoreProvider,
    private val storeInfoMapper: StoreInfoFromStoreQueryMapper
) : SetDispatchInfoUseCase, UpdateDispatchInfoUseCase {

    override suspend fun saveAndUpdatePreviousData(
        currentStoreId: String?,
        dispatchType: DispatchType?,
        serviceMethod: ServiceMethodType,
        timeWanted: String?,
        etaMinutes: String?,
        estimatedWaitMinutes: String?
    ) {
        updatePreviousStoreInfo()
        updatePreviousTimeWanted()
        // A null timeWanted leaves the stored time as it is, so current and previous time end up
        // equal.
        saveTimeWanted(timeWanted)
        saveSelectedStore(currentStoreId, serviceMethod, dispatchType, etaMinutes, estimatedWaitMinutes)
    }

    override suspend fun update(
        store: StoreInfo,
        dispatchType: DispatchType,
        serviceMethod: ServiceMethodType
    ) {
        // The constant is looked up by its string name. valueOf throws IllegalArgumentException if
        // no constant has that name.
        val newStore = store.copy(
            serviceMethodType = ServiceMethodType.valueOf(serviceMethod.toString()),
            dispatchType = dispatchType
        )
        storageInteractor.saveStore(newStore)
    }

    private suspend fun saveSelectedStore(
        storeId: String?,
        serviceMethod: ServiceMethodType,
        dispatchType: DispatchType?,
        etaMinutes: String?,
        estimatedWaitMinutes: String?
    ) {
        // If the lookup does not yield a success, successOrNull gives null and no store is saved,
        // but the previous-store copy has already been made.
        storeProvider.getStore(storeId)
            .toDomainResult {
                storeInfoMapper.map(
                    it,
                    serviceMethod.serviceMethod.toServiceMethodType(),
                    dispatchType ?: serviceMethod.serviceMethod.findDispatchType(),
                    etaMinutes,
                    estimatedWaitMinutes
                )
            }
            .successOrNull()?.let {
                storageInteractor.saveStore(it)
            }
    }

    private suspend fun saveTimeWanted(timeWanted: String?) {
        timeWanted?.let { storageInteractor.saveTimeWanted(it) }
    }

    private suspend fun updatePreviousStoreInfo() {
        storageInteractor.getStore()?.let {
            storageInteractor.savePreviousStore(it)
        }
    }

    private suspend fun updatePreviousTimeWanted() {
        storageInteractor.getTimeWanted()?.let {
            storageInteractor.savePreviousTimeWanted(it)
        }
    }
}
