/*
 * Logs a REDEEM analytics event, then calls redeemLoyalty with only the session, whereas
 * LoyaltyProductCouponRedeemAction also passes a coupon code.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics

internal class FetchLoyaltyRedeemAction(
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics,
    private val session: MobileAppSession,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackWalletEvent(analytics, "REDEEM")
        viewModel.redeemLoyalty(session)
    }
}
