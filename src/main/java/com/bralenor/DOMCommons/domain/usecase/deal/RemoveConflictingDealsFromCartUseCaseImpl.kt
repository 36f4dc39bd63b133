/*
 * Removes deals that conflict with a given deal code from the current cart. The cart id and store
 * id come from storage; if either is missing, the call fails early with no request. Otherwise it
 * builds the provider input and calls the deals provider on the network dispatcher.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.data.deal.DealsProviderInput
import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveConflictingDealsFromCartUseCaseImpl(
    private val dealsProvider: CommonDealsProvider,
    private val storageInteractor: StorageInteractor,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : RemoveConflictingDealsFromCartUseCase {

    override suspend fun execute(dealCode: String): DomainResult<RemoveConflictingDealsFromCartResponse> {
        // A null cart id, null store or null store id each return a generic handling error.
        val cartId = storageInteractor.getCartId()
            ?: return DomainResult.Error(DOMHandlingError())
        val storeId = storageInteractor.getStore()?.id
            ?: return DomainResult.Error(DOMHandlingError())

        // The provider call runs on networkDispatcher, which defaults to Dispatchers.IO unless
        // another one is injected.
        return withContext(networkDispatcher) {
            val input = DealsProviderInput(
                storeId = storeId,
                cartId = cartId,
                dealCode = dealCode,
                serviceMethod = null, tilesComponent = null, componentImagesTypes = null,
            )
            dealsProvider.removeConflictingDealsFromCart(input)
        }
    }
}
