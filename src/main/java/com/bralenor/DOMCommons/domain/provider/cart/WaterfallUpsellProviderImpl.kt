/*
 * Sends cart upsell requests for the current store and cart and turns each network outcome into a
 * DomainResult. Both public methods resolve the store id, then the cart id, and return a prebuilt
 * error when either is null, so no request goes out without both. Adding the St Jude variant uses
 * the provider's add call, while the order upsell uses fetch and the injected mapper.
 */
package com.bralenor.domcommons.domain.provider.cart

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.mappers.cart.UpsellForOrderMapper
import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResultSuspended
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domnetworksdk.graphql.model.AddStJudeVariantToCartMutation
import com.bralenor.domnetworksdk.graphql.model.UpsellForOrderQuery
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.dompiecraftdsm.extensions.isTrue

class WaterfallUpsellProviderImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val upsellForOrderMapper: UpsellForOrderMapper
) : WaterfallUpsellProvider {

    private suspend fun getCartId() = storageInteractor.getCartId()

    /**
     * Null both when the use case gives no store info and when that info has no id.
     */
    private suspend fun getStoreId() = getInfoStoreUseCase.get()?.id

    override suspend fun addStJudeToCart(code: String): DomainResult<Boolean> {
        // The store id is checked first, so with both ids missing the store error wins and the
        // cart id is never read.
        val storeId = getStoreId() ?: return missingStoreIdDomainError
        val cartId = getCartId() ?: return missingCartIdDomainError

        val query = AddStJudeVariantToCartMutation(
            cartId = cartId,
            storeId = storeId,
            code = code
        )
        return when (val result = networkProvider.add(query)) {
            is NetworkResult.Success -> {
                DomainResult.Success(result.data.addStJudeVariantToCart.isTrue())
            }
            is NetworkResult.Error -> {
                DomainResult.Error(result.error)
            }

            is NetworkResult.EmptyData -> DomainResult.Error(DOMHandlingError())
        }
    }

    override suspend fun getUpsellForOrder(): DomainResult<OrderUpsell> {
        val storeId = getStoreId() ?: return missingStoreIdDomainError
        val cartId = getCartId() ?: return missingCartIdDomainError

        val query = UpsellForOrderQuery(
            storeId = storeId,
            cartId = cartId
        )
        return networkProvider.fetch(query).toDomainResultSuspended {
            upsellForOrderMapper.map(it)
        }
    }

    companion object {
        /**
         * Built once and shared by every call lacking a store id; its map holds the single error
         * key with a null value.
         */
        private val missingStoreIdDomainError = DomainResult.Error(
            DOMHandlingError(mapOf(DOMError.MISSING_STORE_ID to null))
        )
        private val missingCartIdDomainError = DomainResult.Error(
            DOMHandlingError(mapOf(DOMError.MISSING_CART_ID to null))
        )
    }
}
