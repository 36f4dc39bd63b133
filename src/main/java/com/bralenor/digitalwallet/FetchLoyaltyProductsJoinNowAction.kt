/*
 * Logs the same join-now analytics event as FetchLoyaltyJoinNowAction and, like it, writes the
 * enrollment-screen marker into the view model's loyalty state.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.model.loyalty.claimpoints.DigitalWalletOpenLoyaltyEnrollmentScreen

internal class FetchLoyaltyProductsJoinNowAction(
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics
) : () -> Unit {
    override fun invoke() {
        viewModel.trackWalletEvent(analytics, "NON-LOYALTY - JOIN NOW")
        viewModel._loyaltyState.value = DigitalWalletOpenLoyaltyEnrollmentScreen
    }

}
