/*
 * Logs a COUPONS analytics event, then replaces the wallet state with the value
 * openCouponScreenState builds for the session.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics

internal class OptionsCouponsAction(
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics,
    private val session: MobileAppSession,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackWalletEvent(analytics, "COUPONS")

        viewModel._walletState.value = viewModel.openCouponScreenState(session)
    }
}
