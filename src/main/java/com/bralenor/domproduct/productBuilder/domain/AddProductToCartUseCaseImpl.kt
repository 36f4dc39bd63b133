/*
 * Adds a built product to the cart on the network dispatcher. It checks the quantity, resolves the
 * store and cart ids, saves the cart's estimated wait, sends the add request through the product
 * provider and, on success, asks the cart interactor to update the cart. A null quantity, store id
 * or cart id ends the call early with a DomainResult.Error holding a DOMHandlingError, before any
 * add request is sent. The provider's result is returned as it is.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.data.cart.CartProvider
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.estimatedWaitMinutes.SaveCartEstimatedWaitMinutesUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.productBuilder.data.product.ProductBuilderResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddProductToCartUseCaseImpl(
    private val provider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val saveCartEstimatedWaitMinutesUseCase: SaveCartEstimatedWaitMinutesUseCase,
    private val cartProvider: CartProvider,
    private val cartInteractor: CartInteractor,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AddProductToCartUseCase {
    override suspend fun execute(
        dealCode: String,
        quantity: Int?,
        productCode: String,
        sizeCode: String?,
        baseCode: String?,
        selectedOptions: List<SelectedOption>,
        upSellIds: List<String>?,
        selectedCookingInstructions: List<CookingOption>,
        selectedSideOptions: Pair<String?, List<SelectedValueItem>?>
    ): DomainResult<ProductBuilderResponse> = withContext(networkDispatcher) {
        if (quantity == null) {
            return@withContext DomainResult.Error(DOMHandlingError())
        }
        val storeId: String = getInfoStoreUseCase.get()?.id
            ?: return@withContext DomainResult.Error(DOMHandlingError())
        // The cart id below is read from the result of successOrNull, so a failed cart fetch and a
        // cart without an id end in the same error.
        val cartResponse = cartProvider.getCartById().toDomainResult().successOrNull()
        val cartId: String = cartResponse?.getCart?.id
            ?: return@withContext DomainResult.Error(DOMHandlingError())

        // This runs before the add request, so the saved estimate is the one from the cart as
        // fetched; a missing estimate is saved as an empty string.
        saveCartEstimatedWaitMinutesUseCase.execute(
            cartResponse.getCart?.estimatedWaitMinutes ?: ""
        )
        // Null size and base codes are sent as empty strings, and only the list half of the
        // side-option pair is passed on; its first element is not used.
        val result = provider.addToCart(
            storeId = storeId,
            cartId = cartId,
            quantity = quantity,
            productCode = productCode,
            dealCode = dealCode,
            size = sizeCode.orEmpty(),
            base = baseCode.orEmpty(),
            selectedOptions = selectedOptions,
            upSellIds = upSellIds,
            selectedCookingInstructions = selectedCookingInstructions,
            selectedSideOptions = selectedSideOptions.second
        )
        // Only a successful add triggers a cart update; a failed one returns its error with no
        // update.
        if (result is DomainResult.Success)
            cartInteractor.updateCart()
        result
    }
}
