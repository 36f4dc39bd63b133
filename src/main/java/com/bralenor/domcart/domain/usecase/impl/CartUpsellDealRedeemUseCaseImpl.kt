/*
 * Redeems a cart upsell deal. The cart id and store come from storage, are packed with the deal
 * code into a DealsProviderInput, and are sent as an AddCartUpsellDealMutation through the network
 * provider. A failure before the call, a network error or empty data each come back as
 * DomainResult.Error. Only a successful response is mapped into an AddDealToCartResponse.
 */
package com.bralenor.domcart.domain.usecase.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcart.domain.mapper.AddCartUpsellDealResponseMapper
import com.bralenor.domcart.domain.usecase.CartUpsellDealRedeemUseCase
import com.bralenor.domcommons.data.deal.DealsProviderInput
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.graphql.model.AddCartUpsellDealMutation
import com.bralenor.domnetworksdk.graphql.model.type.DealCartInput
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult

internal class CartUpsellDealRedeemUseCaseImpl(
    private val networkProvider: NetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val mapper: AddCartUpsellDealResponseMapper
) : CartUpsellDealRedeemUseCase {

    override suspend fun redeemCartUpsellDeal(
        dealCode: String,
        productUpsellCode: String?,
        productsUpsellToAdd: List<String>?
    ): DomainResult<AddDealToCartResponse> {
        // A missing cart id or store stops here with a generic DOMHandlingError, so no mutation is
        // sent unless both are present.
        val cartId = storageInteractor.getCartId()
            ?: return DomainResult.Error(DOMHandlingError())

        val storeId = storageInteractor.getStore()?.id
            ?: return DomainResult.Error(DOMHandlingError())

        // A null productUpsellCode becomes an empty string, and the service method, tiles and
        // image fields are left null.
        val dealsProviderInput = DealsProviderInput(
            storeId = storeId,
            cartId = cartId,
            dealCode = dealCode,
            productUpsellCode = productUpsellCode ?: "",
            productsUpsellToAdd = productsUpsellToAdd,
            serviceMethod = null,
            tilesComponent = null,
            componentImagesTypes = null
        )

        return addUpsellDealToCart(dealsProviderInput)
    }

    suspend fun addUpsellDealToCart(dealsProviderInput: DealsProviderInput): DomainResult<AddDealToCartResponse> {
        // Only the store id, cart id and deal code go into the mutation input; Optional.Present
        // makes Apollo send the deal code as an explicit value.
        val input = DealCartInput(
            storeId = dealsProviderInput.storeId,
            cartId = dealsProviderInput.cartId,
            dealCode = Optional.Present(dealsProviderInput.dealCode)
        )

        val addCartUpsellDealMutation = AddCartUpsellDealMutation(Optional.Present(input))

        val networkResult = networkProvider.add(addCartUpsellDealMutation)

        // EmptyData carries no error of its own, so it gets a fresh DOMHandlingError.
        return when (networkResult) {
            is NetworkResult.Success -> {
                val cartUpsellDealMutationData = networkResult.data
                val addDealToCartResponse = mapper.map(cartUpsellDealMutationData)
                DomainResult.Success(data = addDealToCartResponse)
            }
            is NetworkResult.Error -> DomainResult.Error(networkResult.error)
            is NetworkResult.EmptyData -> DomainResult.Error(DOMHandlingError())
        }
    }
}
