/*
 * Fetches loyalty rewards for the current store and cart by passing both ids to the loyalty
 * provider.
 */
package com.bralenor.loyalty.domain

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyRewards
import com.bralenor.domcommons.domain.provider.LoyaltyProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyRewardsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLoyaltyRewardsUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider,
    private val storeInfoStoreUseCase: GetInfoStoreUseCase,
    private val storageInteractor: StorageInteractor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetLoyaltyRewardsUseCase {

    override suspend fun execute(): DomainResult<LoyaltyRewards> {
        return withContext(dispatcher) {
            // Unlike the deals and next-step use cases, both lookups here run inside the injected
            // dispatcher context.
            val storeId = storeInfoStoreUseCase.get()?.id
            val cartId = storageInteractor.getCartId()
            // A missing store id reaches the provider as null, and the cart id is passed without
            // any default.
            loyaltyProvider.fetchLoyaltyRewards(storeId, cartId)
        }
    }
}
