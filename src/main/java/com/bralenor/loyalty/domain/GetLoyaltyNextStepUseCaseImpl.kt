/*
 * Fetches the loyalty next step for a coupon code. It reads the cart id from storage and the store
 * id from store info, then passes both with the coupon to the loyalty provider on the injected
 * dispatcher.
 */
package com.bralenor.loyalty.domain

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyNextStep
import com.bralenor.domcommons.domain.provider.LoyaltyProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyNextStepUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLoyaltyNextStepUseCaseImpl(
    private val loyaltyProvider: LoyaltyProvider,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val storageInteractor: StorageInteractor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetLoyaltyNextStepUseCase {

    override suspend fun fetch(couponCode: String): DomainResult<LoyaltyNextStep> {
        // Both lookups run on the caller's context before the dispatcher switch, unlike the
        // rewards use case.
        val cartId = storageInteractor.getCartId()
        val storeId = getInfoStoreUseCase.get()?.id

        return withContext(dispatcher) {
            loyaltyProvider.fetchLoyaltyNextStep(
                cartId = cartId ?: "",
                couponCode = couponCode,
                storeId = storeId ?: ""
            )
        }
    }
}
