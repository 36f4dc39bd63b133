/*
 * Switches the saved store's cart to a given service method. updateCart parses the stored store id
 * and asks the cart provider for a new cart. mapCartResult keeps the result only if it has a
 * non-empty id. Storage is written only when successOrNull yields a value: the cart id is saved
 * first, then the stored store is marked IN_STORE with CARRYOUT dispatch. The DomainResult from
 * the provider is returned either way.
 */
package com.bralenor.domdeals.domain.usecase

import com.apollographql.apollo.api.Optional
import com.bralenor.domcommons.common.Mapper
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.CreateCartResult
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.ServiceMethodType
import com.bralenor.domcommons.domain.provider.cart.CartDataProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domnetworksdk.graphql.model.CreateCartMutation
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class CartUseCaseImp(
    private val storageInteractor: StorageInteractor,
    private val cartDataProvider: CartDataProvider,
    private val createCartMapper: Mapper<in CreateCartMutation.CreateCart, CreateCartResult?>
) : CartUseCase {

    /**
     * Gives null when the mutation data, its createCart, or the mapped result is null, or when the
     * id is empty; for example, an id of "" gives null.
     */
    private fun mapCartResult(mutationData: CreateCartMutation.Data?): CreateCartResult? {
        val cartResult = mutationData?.createCart?.let { createCartMapper.map(it) }
        return if (cartResult?.id?.isNotEmpty() == true) {
            cartResult
        } else {
            null
        }
    }

    override suspend fun updateCart(
        savedStoreId: String,
        serviceMethod: ServiceMethod
    ): DomainResult<CreateCartResult> {
        // A non-numeric id such as "12a" returns an error with the message value "12a" is not a
        // number, and the provider is never called.
        val storeId = savedStoreId.toIntOrNull() ?: return DomainResult.Error(
            DOMHandlingError(
                mapOf(
                    DOMError.Unknown to storeIsNotANumber(savedStoreId)
                )
            )
        )

        // No location is sent and futureTime is null, so the cart is created for the given service
        // method alone.
        val createCartResult = cartDataProvider.createCartServiceMethodChange(
            storeId, serviceMethod, location = Optional.Absent, futureTime = null
        ).toDomainResult { response ->
            mapCartResult(response)
        }

        createCartResult.successOrNull()?.let {
            // The cart id is saved even if no store is stored; in that case the store update below
            // is skipped.
            storageInteractor.saveCartId(it.id)

            // Switch the saved store to IN_STORE service with CARRYOUT dispatch
            storageInteractor.getStore()?.let {
                val updateStore =
                    it.copy(
                        serviceMethodType = ServiceMethodType.IN_STORE,
                        dispatchType = DispatchType.CARRYOUT
                    )
                storageInteractor.saveStore(updateStore)
            }
        }

        return createCartResult
    }

    companion object {
        private fun storeIsNotANumber(storeId: String): String = "value \"$storeId\" is not a number"
    }
}
