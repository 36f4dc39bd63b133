/*
 * Loads loyalty rewards for the current store and cart, reading both ids and calling the provider
 * inside a dispatcher that defaults to IO.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.loyalty.domain.models.LoyaltyRewards
import com.bralenor.loyalty.provider.LoyaltyProvider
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
        // The id reads run on the dispatcher too, not only the provider call.
        return withContext(dispatcher) {
            val storeId = storeInfoStoreUseCase.get()?.id
            val cartId = storageInteractor.getCartId()
            // Null store or cart ids are passed to the provider unchanged, with storeId first.
            loyaltyProvider.fetchLoyaltyRewards(storeId, cartId)
        }
    }
}
