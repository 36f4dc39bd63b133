/*
 * Reports whether a customer is logged in and performs sign-out. Sign-out notifies analytics, ends
 * the user session, clears session data, resets the cart, clears loyalty counter state and then
 * updates the customer tracker.
 */
package com.bralenor.domsettings.domain.usecase

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.data.cart.UserSessionProvider
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.usecase.ClearSessionUseCase
import com.bralenor.domcommons.domain.usecase.GetCustomerUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyAvailabilityCountersUseCase
import com.bralenor.domcommons.domain.usecase.profile.CustomerTrackerUseCase

class SettingsUseCaseImpl(
    private val getCustomerUseCase: GetCustomerUseCase,
    private val userSessionProvider: UserSessionProvider,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val cartInteractor: CartInteractor,
    private val customerTrackerUseCase: CustomerTrackerUseCase,
    private val getLoyaltyAvailabilityCountersUseCase: GetLoyaltyAvailabilityCountersUseCase,
    private val analyticsInteractor: AnalyticsInteractor
) : SettingsUseCase {

    private fun signOutCustomerTracker() {
        // Passes false, two nulls and true; trackerCustomerSession defines what each argument
        // means.
        customerTrackerUseCase.trackerCustomerSession(false, null, null, true)
    }

    override suspend fun isUserLoggedIn(): Boolean {
        // Any non-null customer info counts as logged in, whatever it contains.
        return getCustomerUseCase.getCustomerInfo() != null
    }

    override suspend fun signOut() {
        // Analytics is notified before the session ends. The steps run one after another, so if
        // any step throws, the later ones do not run.
        analyticsInteractor.signedOut()
        userSessionProvider.signOut()
        clearSessionUseCase.clear()
        cartInteractor.resetCart()
        getLoyaltyAvailabilityCountersUseCase.clearLoyaltyAvailabilityCountersState()
        signOutCustomerTracker()
    }
}
