/*
 * Checks the draft deal for the current store and cart. It reads both identifiers from storage and
 * hands them to the deals provider, whose DomainResult is returned unchanged.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.data.deal.CheckDraftDealResponse
import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class CheckDraftDealUseCaseImpl(
    private val commonDealsProvider: CommonDealsProvider,
    private val storageInteractor: StorageInteractor,
) : CheckDraftDealUseCase {
    override suspend fun execute(autoAddFulfilledDeal: Boolean?): DomainResult<CheckDraftDealResponse> {
        // A missing store or cart id ends the call with a generic error result, and the provider
        // is not called. The store is read first, so the same error results when either id or both
        // ids are absent.
        val restaurantId = storageInteractor.getStore()?.id ?: return DomainResult.Error(DOMHandlingError())
        val cartId = storageInteractor.getCartId() ?: return DomainResult.Error(DOMHandlingError())
        // autoAddFulfilledDeal is passed on as given, including null.
        return commonDealsProvider.checkDraftDeal(
                storeId = restaurantId,
                cartId = cartId,
                autoAddFulfilledDeal = autoAddFulfilledDeal
                ) 
    }
}
