/*
 * Updates a product already in the cart. It reads the selected store id and the stored cart id,
 * builds an optional deal filter, and sends these with the caller's input to the product provider
 * on the network dispatcher. Only a successful result triggers a cart refresh, and every result is
 * returned unchanged.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCartProductUseCaseImpl(
    private val provider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val cartInteractor: CartInteractor,
    private val storageInteractor: StorageInteractor,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : UpdateCartProductUseCase { 

    override suspend fun execute(
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        forceRemoveDeal: Boolean?,
        dealCode: String?,
        slotCode: String?
    ): DomainResult<UpdateCartProductResponse> {
        val selectedStore: StoreInfo? = getInfoStoreUseCase.get()
        // A missing store or cart id does not stop the call; an empty string is sent in its place.
        val storeId: String = selectedStore?.id ?: ""
        val cartId: String = storageInteractor.getCartId() ?: ""

        // Both codes must be non-null; one of them alone yields no filter.
        val dealFilter = if (dealCode != null && slotCode != null) {
            DealFilter(dealCode, slotCode)
        } else {
            null
        }

        // The provider call and the cart refresh both run on the injected dispatcher, which is
        // Dispatchers.IO by default.
        return withContext(networkDispatcher) {
            val result = provider.updateToCart(
                storeId,
                cartId,
                cartProductId,
                addToCartInput,
                dealFilter,
                forceRemoveDeal
            )
            if (result is DomainResult.Success) {
                cartInteractor.updateCart()
            }
            result
        }
    }
}
