package com.bralenor.domdeals.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.deal.AddPendingDealUpsellResponse
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.deal.AddPendingDealUpsellUseCase
import com.bralenor.domdeals.data.DealsProvider
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError

internal class AddPendingDealUpsellUseCaseImpl(
    private val dealsProvider: DealsProvider,
    private val storageInteractor: StorageInteractor,
) : AddPendingDealUpsellUseCase {

    override suspend fun addPendingDealUpsell(
        dealCode: String,
        upsellCode: String,
    ): DomainResult<AddPendingDealUpsellResponse> {
        // A missing cart ID is reported as MISSING_CART_ID rather than a generic error, so callers
        // can tell it apart. Deal and upsell codes are passed through as given.
        val cartId = storageInteractor.getCartId()
            ?: return DomainResult.Error(
                DOMHandlingError(
                    mutableMapOf(Pair(DOMError.MISSING_CART_ID, null))
                )
            )

        return dealsProvider.addPendingDealUpsell(
            cartId = cartId,
            parentDealCode = dealCode,
            upsellDealCode = upsellCode,
        )
    }
}
