/*
 * Signs the user out in four calls: analytics, customer tracker, loyalty counters, then the
 * session provider. The calls run one after another in that fixed order, and the result is a
 * Success once all four return.
 */
package com.bralenor.domprofile.domain.usecase

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyAvailabilityCountersUseCase
import com.bralenor.domcommons.domain.usecase.profile.CustomerTrackerUseCase

class SignOutUseCaseImpl(
    private val userSessionProvider: UserSessionProvider,
    private val customerTrackerUseCase: CustomerTrackerUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val getLoyaltyAvailabilityCountersUseCase: GetLoyaltyAvailabilityCountersUseCase
) : SignOutUseCase {
    /**
     * There is no try or catch here, so an exception from any step propagates to the caller, the
     * later steps are skipped, and no DomainResult is returned.
     */
    override suspend fun signOut(): DomainResult<Unit> {
        analyticsInteractor.signedOut()
        customerTrackerUseCase.trackerCustomerSession(false, null, null, true)
        getLoyaltyAvailabilityCountersUseCase.clearLoyaltyAvailabilityCountersState()
        // The session provider's sign-out runs last, so the analytics, tracker and loyalty steps
        // all run before it.
        userSessionProvider.signOut()
        // This is the only return, so a call that completes always yields Success and never a
        // DomainResult error.
        return DomainResult.Success(Unit)
    }
}
