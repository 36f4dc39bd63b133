package com.bralenor.domhomepage.domain.usecase

import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.domain.provider.CommonLoyaltyProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyPointsUseCase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Implementation of [GetLoyaltyPointsUseCase] primarily receiving a [storeId]
 * & [cartId] from the local app or user data.
 */
internal class GetLoyaltyPointsUseCaseImpl(
    private val loyaltyProvider: CommonLoyaltyProvider,
    private val storageInteractor: StorageInteractor,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : GetLoyaltyPointsUseCase {

    /**
     * Runs on the injected dispatcher, IO by default, so storage reads and the provider fetch
     * leave the caller's thread; tests can pass a test dispatcher.
     */
    override suspend fun execute(): DomainResult<LoyaltyPoints> =
        withContext(dispatcher) {
            // Either id may be missing: no stored store or cart is sent as an empty id.
            loyaltyProvider.fetchLoyaltyPoints(storeId = storageInteractor.getStore()?.id.orEmpty(), cartId = storageInteractor.getCartId().orEmpty())
        }

}
