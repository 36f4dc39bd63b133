/*
 * Logs a PIZZA PROFILE event, then sets the wallet state to open the pizza profile screen.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.model.state.DigitalWalletCouponState
import com.bralenor.utils.OAuthScope

internal class OptionsPizzaProfileAction(
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics,
    private val session: MobileAppSession,
) : () -> Unit {
    override fun invoke() {
        viewModel.trackWalletEvent(analytics, "PIZZA PROFILE")
        viewModel._walletState.value =
            DigitalWalletCouponState.OpenPizzaProfileScreen(
                isLogged = viewModel.digitalWalletAuth.isCustomerAuthorized(OAuthScope.PROFILE_FULL, session),
            )
    }
}
