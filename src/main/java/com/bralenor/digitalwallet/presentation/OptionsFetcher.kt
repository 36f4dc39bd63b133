/*
 * Builds a fixed feed list of two option tiles, one that opens the pizza profile and one that
 * opens coupons. Each DigitalWalletOptionVO receives title and subtitle lambdas, which resolve
 * strings from a Context when called, plus a tap lambda. The tap handlers are private extensions
 * on the view model that log a wallet event and then push a new _walletState.
 */
package com.bralenor.digitalwallet.presentation

import android.content.Context

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.option.DigitalWalletOptionVO
import com.bralenor.digitalwallet.model.state.DigitalWalletCouponState
import com.bralenor.utils.OAuthScope

internal class OptionsFetcher(
    private val viewModel: DigitalWalletViewModel,
    private val analytics: DigitalWalletAnalytics,
    private val session: MobileAppSession
) {
    suspend fun fetch(): List<DigitalWalletFeedElement> =
        listOf(
            DigitalWalletOptionVO({ getFirstOptionTitle(it) }, { getFirstOptionSubtitle(it) },
                { viewModel.trackPizzaProfileOpen(analytics, session) }),
            DigitalWalletOptionVO({ getSecondOptionTitle(it) }, { getSecondOptionSubtitle(it) },
                { viewModel.trackCouponsOpen(analytics, session) }),
        )

    private companion object {
        // Strings are looked up by raw resource ID each time these are called, using whatever
        // Context the tile passes in.
        fun getFirstOptionTitle(context: Context) = context.getString(2132019056)
        fun getFirstOptionSubtitle(context: Context) = context.getString(2132017889)
        fun getSecondOptionTitle(context: Context) = context.getString(2132017685)
        fun getSecondOptionSubtitle(context: Context) = context.getString(2132017873)

        fun DigitalWalletViewModel.trackPizzaProfileOpen(
            analytics: DigitalWalletAnalytics,
            session: MobileAppSession
        ) {
            trackWalletEvent(analytics, "PIZZA PROFILE")
            // The screen state carries whether the customer holds the full-profile OAuth scope for
            // this session.
            _walletState.value = DigitalWalletCouponState.OpenPizzaProfileScreen(
                digitalWalletAuth.isCustomerAuthorized(OAuthScope.PROFILE_FULL, session)
            )
        }

        fun DigitalWalletViewModel.trackCouponsOpen(
            analytics: DigitalWalletAnalytics,
            session: MobileAppSession
        ) {
            trackWalletEvent(analytics, "COUPONS")
            // The view model builds the coupon screen state from the session.
            _walletState.value = openCouponScreenState(session)
        }
    }
}
