package com.bralenor.domproduct.presentation.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domproduct.data.provider.ProductProvider
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.domain.DealFilter
import com.bralenor.domproduct.presentation.data.builder.UpdateItemToCartResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of UpdateItemToCartUseCase that handles cart item updates.
 *
 * Resolves the current store and cart IDs, builds a deal filter when both a deal code
 * and a slot code are given, and updates the cart item on the network dispatcher.
 */
class UpdateItemToCartUseCaseImpl(
    private val provider: ProductProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val storageInteractor: StorageInteractor,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : UpdateItemToCartUseCase {
    override suspend fun execute(
        cartProductId: String,
        addToCartInput: AddToCartInputData,
        shouldForceRemoveDeal: Boolean?,
        dealCode: String?,
        slotCode: String?,
    ): DomainResult<UpdateItemToCartResponse> {
        // A missing store or cart becomes an empty string rather than failing here; the provider
        // call still runs with those empty IDs.
        val storeId = getInfoStoreUseCase.get()?.id.orEmpty()
        val cartId = storageInteractor.getCartId().orEmpty()
        val dealFilter =
            if (dealCode != null && slotCode != null) {
                DealFilter(dealCode, slotCode)
            } else {
                null
            }
        // Only the provider call is moved to the network dispatcher; the store and cart lookups
        // above run on the caller's context.
        return withContext(networkDispatcher) {
            provider.updateItemToCart(
                storeId = storeId,
                cartId = cartId,
                cartProductId = cartProductId,
                addToCartInput = addToCartInput,
                dealFilter = dealFilter,
                forceRemoveDeal = shouldForceRemoveDeal,
            )
        }
    }
}
