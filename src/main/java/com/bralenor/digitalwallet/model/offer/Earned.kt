/*
 * Earned state: green background, earned icon, offer-added title and the default white font; the
 * date stays on the instance.
 */
package com.bralenor.digitalwallet.model.offer

class Earned(val date: String) : DigitalWalletOfferStateVO(
    title = {
        getString(com.bralenor.digitalwallet.R.string.text_wallet_offer_added)
    },
    icon = { com.bralenor.digitalwallet.R.drawable.icon_wallet_offer_earned },
    backgroundColor = { colorOf(com.bralenor.digitalwallet.R.color.digitalWalletGreen) }
)
