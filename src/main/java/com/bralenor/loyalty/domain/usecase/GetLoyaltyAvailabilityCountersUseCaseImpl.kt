/*
 * Fetches loyalty availability counters for the current store and cart, and mirrors the latest
 * result into a StateFlow that observers read through getLoyaltyAvailabilityCountersState. Within
 * this class, only fetch and clearLoyaltyAvailabilityCountersState write that state. A logged-out
 * fetch clears the state and returns null, while a logged-in fetch calls the provider. When the my
 * perks release flag is off, the my perks counter is subtracted from the total before the result
 * is stored and returned.
 */
package com.bralenor.loyalty.domain.usecase

import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyAvailabilityCounters
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.cart.GetCartUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyAvailabilityCountersUseCase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.loyalty.domain.usecase.releaseFlag.MyPerksEnabledReleaseFlagUseCase
import com.bralenor.loyalty.provider.LoyaltyProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class GetLoyaltyAvailabilityCountersUseCaseImpl(
        private val loyaltyProvider: LoyaltyProvider,
        private val getInfoStoreUseCase: GetInfoStoreUseCase,
        private val getCartUseCase: GetCartUseCase,
        private val customerInfoInteractor: CustomerInfoInteractor,
        private val perksEnabledReleaseFlagUseCase: MyPerksEnabledReleaseFlagUseCase
): GetLoyaltyAvailabilityCountersUseCase {

    /**
     * Null until the first logged-in fetch, and null again after a clear or a logged-out fetch.
     */
    private val loyaltyAvailabilityCounters = MutableStateFlow<DomainResult<LoyaltyAvailabilityCounters>?>(null)

    override fun clearLoyaltyAvailabilityCountersState() {
        loyaltyAvailabilityCounters.value = null
    }
    override suspend fun fetch(): DomainResult<LoyaltyAvailabilityCounters>? {
        val isUserLoggedIn = customerInfoInteractor.isLoggedIn()
        // Clearing here keeps observers from seeing counters left over from an earlier logged-in
        // fetch.
        if (!isUserLoggedIn) {
            clearLoyaltyAvailabilityCountersState()
            return null
        }
        // The store id may be null when no store info is available, and it is passed to the
        // provider unchanged.
        val storeId = getInfoStoreUseCase.get()?.id
        var result = loyaltyProvider.fetchLoyaltyAvailabilityCounters(storeId, getCartUseCase.get())
        // With the flag off, the total excludes my perks, so totalCounter 10 with myPerksCounter 3
        // becomes totalCounter 7, and the other fields are copied as they are.
        if (!perksEnabledReleaseFlagUseCase.isReleaseFlagEnabled()) {
            result = result.toDomainResult(excludeMyPerksCounter)
        }
        // The state takes whatever result the provider returned, so observers see the same value
        // that the caller gets.
        loyaltyAvailabilityCounters.value = result
        return result
    }

    override fun getLoyaltyAvailabilityCountersState(): StateFlow<DomainResult<LoyaltyAvailabilityCounters>?> =
        loyaltyAvailabilityCounters

    private companion object {

        /**
         * Only totalCounter changes, and orZero lets a missing counter count as zero, so a null
         * myPerksCounter leaves a total of 10 at 10.
         */
        val excludeMyPerksCounter: (LoyaltyAvailabilityCounters) -> LoyaltyAvailabilityCounters = { counters ->
            counters.copy(
                totalCounter = counters.totalCounter.orZero() - counters.myPerksCounter.orZero()
            )
        }
    }
}
