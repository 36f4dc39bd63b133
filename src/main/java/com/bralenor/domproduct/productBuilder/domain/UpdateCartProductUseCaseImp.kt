/*
 * Sends a change to a product already in the cart to the server and refreshes the local cart only
 * when that call succeeds. The store id and cart id are looked up first, each falling back to an
 * empty string when absent. A deal filter is attached only when both the deal code and the slot
 * code are present.
 */
package com.bralenor.domproduct.productBuilder.domain

import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.productBuilder.data.UpdateCartProductResponse
import com.bralenor.domproduct.productBuilder.data.product.ProductProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateCartProductUseCaseImp(
    private val provider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val cartInteractor: CartInteractor,
    private val storageInteractor: StorageInteractor,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : UpdateCartProductUseCase {
    override suspend fun execute(
        cartProductId: String?,
        addToCartInput: AddToCartInputData?,
        forceRemoveDeal: Boolean?,
        dealCode: String?,
        slotCode: String?
    ): DomainResult<UpdateCartProductResponse> {
        val store = getInfoStoreUseCase.get()?.id ?: ""
        val cartId = storageInteractor.getCartId() ?: ""
        // Both codes are needed: a dealCode with a null slotCode yields no filter, so the provider
        // gets null.
        val includeDealFilter = if (dealCode != null && slotCode != null) {
            DealFilter(dealCode, slotCode)
        } else {
            null
        }
        // Only the provider call and the cart refresh run on this dispatcher; the id lookups above
        // run on the caller's context.
        return withContext(networkDispatcher) {
            val response = provider.updateToCart(
                store,
                cartId,
                cartProductId,
                addToCartInput,
                includeDealFilter,
                forceRemoveDeal
            )
            // Refresh the local cart only after the server accepted the change
            if (response is DomainResult.Success) {
                cartInteractor.updateCart()
            }
            // Any non-success result is passed back unchanged, with the local cart left untouched.
            return@withContext response
        }
    }

}
