/*
 * Validates a deal code against the current cart and store, returning an error before any provider
 * call if either id is missing.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewardsValidationResponse
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.provider.LoyaltyProvider

class LoyaltyRewardsValidationUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider,
    private val storageInteractor: StorageInteractor
) : LoyaltyRewardsValidationUseCase {
    override suspend fun execute(dealCode: String)
    : DomainResult<LoyaltyRewardsValidationResponse> {
        // A missing cart id ends here with a DomainResult.Error holding a new DOMHandlingError, so
        // the provider never gets null.
        val cartId = storageInteractor.getCartId()
            ?: return DomainResult.Error(DOMHandlingError())
        // The store comes from storage rather than from the store info use case.
        val storeId = storageInteractor.getStore()?.id
            ?: return DomainResult.Error(DOMHandlingError())

        return loyaltyProvider.fetchLoyaltyRewardsValidation(
            storeId,
            cartId,
            dealCode
        )
    }
}
