/*
 * Handles the join-now tap for a user outside loyalty: logs the event, then writes the
 * enrollment-screen marker into the view model's loyalty state.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.model.loyalty.claimpoints.DigitalWalletOpenLoyaltyEnrollmentScreen

internal class FetchLoyaltyJoinNowAction(
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics
) : () -> Unit {
    override fun invoke() {
        viewModel.trackWalletEvent(analytics, "NON-LOYALTY - JOIN NOW")
        viewModel._loyaltyState.value = DigitalWalletOpenLoyaltyEnrollmentScreen
    }

}
