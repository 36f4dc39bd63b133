/*
 * Fetches loyalty deals for the current store by reading the store id, then asking the loyalty
 * provider for deals on the injected dispatcher; the provider's result is returned as is.
 */
package com.bralenor.loyalty.domain

import com.bralenor.domcommons.domain.models.loyalty.LoyaltyDeals
import com.bralenor.domcommons.domain.provider.LoyaltyProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyDealsUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLoyaltyDealsUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider,
    private val storeInfoStoreUseCase: GetInfoStoreUseCase,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetLoyaltyDealsUseCase {

    override suspend fun fetch(): DomainResult<List<LoyaltyDeals>> {
        // This is read before switching dispatchers, so the lookup runs on the caller's context;
        // missing store info yields a null id.
        val storeId = storeInfoStoreUseCase.get()?.id
        return withContext(dispatcher) {
            loyaltyProvider.fetchLoyaltyDeals(storeId)
        }
    }
}
