package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.loyalty.domain.models.LoyaltyDeals
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyType
import com.bralenor.loyalty.domain.usecase.releaseFlag.InfoDealTypeReleaseFlagUseCase
import com.bralenor.loyalty.provider.LoyaltyProvider

class GetLoyaltyDealsUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider,
    private val storageInteractor: StorageInteractor,
    private val infoDealTypeReleaseFlagUseCase: InfoDealTypeReleaseFlagUseCase
): GetLoyaltyDealsUseCase {

    override suspend fun fetch(): DomainResult<List<LoyaltyDeals?>?> {
        val infoDealTypeEnabled = infoDealTypeReleaseFlagUseCase.isReleaseFlagEnabled()
        val storeId = storageInteractor.getStore()?.id
        val cartId = storageInteractor.getCartId()
        val result = loyaltyProvider.fetchLoyaltyDeals(storeId, cartId)
        // With the flag off, [INFO deal, other deal] becomes [other deal] and a lone [INFO deal]
        // becomes null. With the flag on, the list is returned untouched, even when it is empty.
        return result.toDomainResult(
            filterInfoDeals(infoDealTypeEnabled)
        )
    }

    private companion object {

        // Without the info deal type, info deals are dropped; an emptied list becomes null
        fun filterInfoDeals(infoDealsEnabled: Boolean): (List<LoyaltyDeals>) -> List<LoyaltyDeals?>? =
            { list ->
                if (infoDealsEnabled) list
                else list.filter { deal -> deal.type != LoyaltyType.INFO }.ifEmpty { null }
            }
    }
}
