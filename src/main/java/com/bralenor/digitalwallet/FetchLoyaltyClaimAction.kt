/*
 * Claims points for a past order: logs a wallet analytics event first, then has the view model
 * claim loyalty points using the given session.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics

internal class FetchLoyaltyClaimAction(
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics,
    private val session: MobileAppSession,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackWalletEvent(analytics, "CLAIM POINTS FOR A PREVIOUS ORDER")
        viewModel.claimLoyaltyPoints(session)
    }
}
