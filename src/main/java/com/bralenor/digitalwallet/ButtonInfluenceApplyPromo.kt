/*
 * Acts as an offer button's click action: invoking it asks the view model to apply the offer's
 * promo code for the session.
 */
package com.bralenor.digitalwallet

import com.bralenor.MobileAppSession
import com.bralenor.digitalwallet.model.offer.Available
import com.bralenor.digitalwallet.model.offer.DigitalWalletOfferVO

internal class ButtonInfluenceApplyPromo(
    private val offer: DigitalWalletOfferVO,
    private val viewModel: DigitalWalletViewModel,
    private val session: MobileAppSession,
) : () -> Unit {
    override fun invoke() {
        // Offers in any other state make the click a no-op.
        if (offer.offerState is Available) {
            viewModel.applyPromoCode(
                session = session,
                promoCode = offer.promoCode,
            )
        }
    }
}
