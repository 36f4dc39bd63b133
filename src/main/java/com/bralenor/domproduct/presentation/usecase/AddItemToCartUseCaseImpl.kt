/*
 * Adds a configured product to the current cart on the network dispatcher. It resolves the store
 * id and then the cart, saves the cart's estimated wait minutes, builds an AddItemToCartInput from
 * the caller's data plus those two ids, and returns the provider's result. A missing store or cart
 * returns a DomainResult.Error with a default DOMHandlingError, so the provider is called only
 * when both ids exist.
 */
package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domproduct.data.model.AddItemToCartInput
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.presentation.data.builder.AddItemToCartResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The whole execute body runs on networkDispatcher, so passing a different dispatcher changes
 * where every step runs.
 */
class AddItemToCartUseCaseImpl(
    private val provider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val saveCartEstimatedWaitMinutesUseCase: SaveCartEstimatedWaitMinutesUseCase,
    private val cartProvider: CartProvider,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AddItemToCartUseCase {

    override suspend fun execute(addToCartInputData: AddToCartInputData): DomainResult<AddItemToCartResponse> =

        withContext(networkDispatcher) {
            // A null store or a null store id ends the block with an error before the cart is
            // read.
            val storeId = getInfoStoreUseCase.get()?.id ?: return@withContext DomainResult.Error(
                DOMHandlingError()
            )

            // A failed cart lookup becomes null through successOrNull, so it is handled the same
            // way as a missing cart.
            val cart = cartProvider.getCartById().toDomainResult().successOrNull()?.getCart
            val cartId: String = cart?.id
                ?: return@withContext DomainResult.Error(DOMHandlingError())

            // The wait estimate is saved before the add request, so it is stored even if that
            // request later fails.
            saveCartEstimatedWaitMinutesUseCase.execute(cart.estimatedWaitMinutes ?: "")

            // Some field names differ between the two types: sizeCode becomes size, baseCode
            // becomes base and upSellsIds becomes upSellIds.
            val request = AddItemToCartInput(
                storeId = storeId,
                cartId = cartId,
                dealCode = addToCartInputData.dealCode,
                quantity = addToCartInputData.quantity,
                productCode = addToCartInputData.productCode,
                size = addToCartInputData.sizeCode,
                base = addToCartInputData.baseCode,
                selectedOptions = addToCartInputData.selectedOptions,
                upSellIds = addToCartInputData.upSellsIds,
                selectedCookingInstructions = addToCartInputData.selectedCookingInstructions,
                selectedSideOptions = addToCartInputData.selectedSideOptions,
            )
            // The provider's DomainResult is returned unchanged as the value of the block.
            provider.addItemToCart(request)

        }
}
