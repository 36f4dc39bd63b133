/*
 * Loads deal details by reading the saved store id and cart id from storage and passing both, with
 * the deal code, to the deals provider.
 */
package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domdeals.data.DealsProvider
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class GetDealDetailsUseCaseImpl(
    private val dealsProvider: DealsProvider,
    private val storageInteractor: StorageInteractor
    ):GetDealDetailsUseCase {
    override suspend fun execute(dealCode: String): DomainResult<DealDetails> {
        // A missing store or cart id returns a DOMHandlingError with no details and skips the
        // provider; the store is checked first.
        val storeId = storageInteractor.getStore()?.id ?: return DomainResult.Error(DOMHandlingError())
        val cartId = storageInteractor.getCartId() ?: return DomainResult.Error(DOMHandlingError())
        return dealsProvider.deal(
            storeId, dealCode, cartId
        )
    }
}
