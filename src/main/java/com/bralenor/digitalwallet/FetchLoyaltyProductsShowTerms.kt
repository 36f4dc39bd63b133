/*
 * Publishes a terms state to the loyalty state, with no analytics event sent.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.model.loyalty.products.DigitalWalletLoyaltyProductsOpenTerms
import com.bralenor.utils.ConfigUtil

internal class FetchLoyaltyProductsShowTerms(
    private val viewModel: DigitalWalletViewModel,
    private val session: MobileAppSession,
) : () -> Unit {
    override fun invoke() {
        // The URL comes from ConfigUtil.getLoyaltyTC and is read from the session's application
        // configuration each time this runs.
        viewModel._loyaltyState.value =
            DigitalWalletLoyaltyProductsOpenTerms(
                url = ConfigUtil.getLoyaltyTC(session.applicationConfiguration),
            )
    }
}
