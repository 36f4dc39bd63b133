/*
 * Clears a deal's draft for the stored cart and store by delegating to the deals provider.
 */
package com.bralenor.domcommons.domain.usecase.deal

import com.bralenor.domcommons.data.deal.CommonDealsProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor

class ClearDraftDealUseCaseImpl(
    private val commonDealsProvider: CommonDealsProvider,
    private val storageInteractor: StorageInteractor
) : ClearDraftDealUseCase {
    override suspend fun invoke(dealCode: String): Boolean {
        // A missing cart id or store id returns false without calling the provider. A false result
        // can therefore come from absent state as well as from the provider's own answer.
        val cartId = storageInteractor.getCartId() ?: return false
        val storeId = storageInteractor.getStore()?.id ?: return false
        return commonDealsProvider.clearDraftDeal(cartId, storeId, dealCode)
    }
}
