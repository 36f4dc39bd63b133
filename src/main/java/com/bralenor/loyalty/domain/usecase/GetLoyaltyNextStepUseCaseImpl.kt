/*
 * Fetches the loyalty next step by reading the cart id from storage and the store id from store
 * info, then asking the provider with the optional coupon code.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.loyalty.domain.models.LoyaltyNextStep
import com.bralenor.loyalty.provider.LoyaltyProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLoyaltyNextStepUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val storageInteractor: StorageInteractor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetLoyaltyNextStepUseCase {
    override suspend fun fetch(
        couponCode: String?
    ): DomainResult<LoyaltyNextStep> {
        val cartId = storageInteractor.getCartId()
        val storeId = getInfoStoreUseCase.get()?.id

        // Only the provider call runs on the dispatcher; both ids are read on the caller's
        // context.
        return withContext(dispatcher) {
            // Missing ids become empty strings instead of failing.
            loyaltyProvider.fetchLoyaltyNextStep(cartId.orEmpty(), couponCode, storeId.orEmpty())
        }
    }
}
