/*
 * Checks whether a deal code has a slot for the cart and store kept in storage. The cart id and
 * store id are read first, then passed to the deal provider.
 */
package com.bralenor.domcart.domain.usecase

import com.bralenor.domcart.data.DealProvider
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.deal.DealSlot
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.deal.DealSlotsUseCase
import com.bralenor.domnetworksdk.handler.DOMHandlingError

class DealSlotsUseCaseImpl(
    private val storageInteractor: StorageInteractor,
    private val dealProvider: DealProvider,
) : DealSlotsUseCase {
    override suspend fun execute(dealCode: String): DomainResult<DealSlot> {
        val cartId = storageInteractor.getCartId()
            ?: return DomainResult.Error(DOMHandlingError())

        val storeId = storageInteractor.getStore()?.id
            ?: return DomainResult.Error(DOMHandlingError())

        return dealProvider.checkDealHasSlot(storeId, dealCode, cartId)
    }
}
