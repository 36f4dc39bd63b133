/*
 * Assigns a store to a profile only when storage holds no store yet. It checks the input, creates
 * a cart, fetches the store and maps it to store info, then saves the address, updates dispatch
 * info and refreshes the cart. Any early failure returns before storage or the cart is changed, so
 * these side effects happen only after both the cart creation and the store lookup succeed.
 */
package com.bralenor.domcommons.domain.usecase.autoassignstore

import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.mappers.profile.StoreInfoFromStoreQueryMapper
import com.bralenor.domcommons.domain.models.autoassignstore.AutoAssignStore
import com.bralenor.domcommons.domain.models.servicemethod.findDispatchType
import com.bralenor.domcommons.domain.models.servicemethod.toData
import com.bralenor.domcommons.domain.models.servicemethod.toPresentation
import com.bralenor.domcommons.domain.models.servicemethod.toServiceMethodType
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.CreateCartUseCase
import com.bralenor.domcommons.domain.usecase.UpdateDispatchInfoUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class AutoAssignStoreUseCaseImpl(
    private val createCartUseCase: CreateCartUseCase,
    private val storageInteractor: StorageInteractor,
    private val cartInteractor: CartInteractor,
    private val storeProvider: StoreProvider,
    private val updateDispatchInfoUseCase: UpdateDispatchInfoUseCase,
    private val storeInfoMapper: StoreInfoFromStoreQueryMapper
) : AutoAssignStoreUseCase {

    override suspend fun assignStoreToProfile(autoAssignData: AutoAssignStore): DomainResult<Unit> {
        // One shared error value with a default DOMHandlingError is returned in three cases: a
        // store already exists, the service method is missing, or the store id is missing. Callers
        // cannot tell these cases apart.
        val errorMessage = DomainResult.Error(DOMHandlingError())
        if (storageInteractor.getStore() != null) return errorMessage

        val addressInfo = autoAssignData.address
        // The elvis return exits the whole function, not just the lambda, when the value is null.
        val serviceMethod = autoAssignData.serviceMethod.let {
            it ?: return errorMessage
        }
        val storeId = autoAssignData.store.let {
            it ?: return errorMessage
        }
        val dispatchType = serviceMethod.let {
            it.findDispatchType()
        }

        // The address may be null here and is passed as is. Only a non-null address is later saved
        // to storage.
        val createCartResult = createCartUseCase.createCart(
            address = addressInfo,
            storeId = storeId,
            serviceMethod = serviceMethod.toData()
        )

        if (createCartResult is DomainResult.Success) {
            val storeInfoResult =
                storeProvider
                    .getStore(storeId)
                    .toDomainResult {
                        storeInfoMapper.map(
                            from = it,
                            serviceMethodType = serviceMethod.toPresentation(),
                            dispatchType = dispatchType
                        )
                    }
            // Drops the store info so the success value is Unit. If the store lookup failed, this
            // converted result is what gets returned.
            val unitResult = storeInfoResult.toDomainResult { }
            if (storeInfoResult !is DomainResult.Success) return unitResult

            /* Success
             * (1)- Save the address in the storage
             * (2)- update the store and dispatch info
             * (3)- update the Cart with CartInteractor
             * (4)- return the result without the StoreInfo*/

            /*(1)*/ addressInfo?.let { storageInteractor.saveAddressInfo(it) }
            // Dispatch info is built from a copy of the mapped store info. This happens after the
            // address is saved and before the cart is refreshed.
            val param = storeInfoResult.data.copy()
            /*(2)*/ updateDispatchInfoUseCase.update(
                param,
                dispatchType,
                serviceMethod.toServiceMethodType()
            )
            /*(3)*/ cartInteractor.updateCart()

            /*(4)*/ return unitResult
        } else {
            /* Error */
            return createCartResult
        }
    }
}
