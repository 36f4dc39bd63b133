/*
 * Updates a cart opt-in flag on the server through a GraphQL mutation, using the store and cart
 * ids held in storage. Both ids are read on each call, and nothing is sent if either is missing.
 */
package com.bralenor.domcart.data.optin

import com.bralenor.domcart.domain.provider.OptInProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domnetworksdk.graphql.model.UpdateCartOptInV2Mutation
import com.bralenor.domnetworksdk.graphql.model.type.CartOptInType
import com.bralenor.domnetworksdk.graphql.model.type.ExtendedCartOptInInput
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

class OptInProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor
) : OptInProvider {

    /**
     * The type string is mapped to CartOptInType by name through safeValueOf.
     */
    override suspend fun updateForkOptIn(
        optedIn: Boolean,
        type: String
    ): NetworkResult<UpdateCartOptInV2Mutation.Data> {
        // A single elvis covers both lookups. With a store id but no cart id, the inner let yields
        // null, so the outer let yields null too, and the Error result is returned.
        return (storageInteractor.getStore()?.id?.let { storeId ->
            (storageInteractor.getCartId())?.let { cartId ->
                networkProvider.update(
                    UpdateCartOptInV2Mutation(
                        extendedCartOptInInput = ExtendedCartOptInInput(
                            storeId = storeId,
                            cartId = cartId,
                            type = CartOptInType.safeValueOf(type),
                            optedIn = optedIn
                        )
                    )
                )
            }
        } ?: NetworkResult.Error(DOMHandlingError()))
    }
}
