/*
 * Validates a deal against the stored cart and store. It builds a provider input from those ids
 * and the deal code, then calls the deals provider on a network dispatcher. The dispatcher
 * defaults to Dispatchers.IO and is taken as a constructor parameter, so another dispatcher can be
 * supplied when the class is built.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.data.deal.DealsProviderInput
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.handler.DOMHandlingError

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DealValidationsUseCaseImpl(
    private val dealsProvider: CommonDealsProvider,
    private val storageInteractor: StorageInteractor,
    private val networkDispatcher: CoroutineDispatcher = Dispatchers.IO
) : DealValidationsUseCase {
    override suspend fun execute(dealCode: String): DomainResult<DealValidationResponse> {
        // Both ids are read before the dispatcher switch. If either one is missing, an error
        // result is returned and the provider is never called.
        val cartId = storageInteractor.getCartId() ?: return DomainResult.Error(DOMHandlingError())
        val restaurantId = storageInteractor.getStore()?.id ?: return DomainResult.Error(DOMHandlingError())
        // withContext runs the provider call on networkDispatcher and returns its result to the
        // caller's coroutine context.
        return withContext(networkDispatcher){
            dealsProvider.getDealValidation(
                DealsProviderInput(
                    storeId = restaurantId,
                    cartId = cartId,
                    dealCode = dealCode,
                    serviceMethod = null, tilesComponent = null, componentImagesTypes = null,
                ) 
            )
        }
    }
}
