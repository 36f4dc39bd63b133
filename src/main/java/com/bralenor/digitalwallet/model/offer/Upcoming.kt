/*
 * Upcoming state: yellow background, a second yellow font color in place of the white default, no
 * icon, and the given status description.
 */
package com.bralenor.digitalwallet.model.offer

class Upcoming(statusDescription: String?) : DigitalWalletOfferStateVO(
    title = { getString(com.bralenor.digitalwallet.R.string.text_wallet_offer_upcoming) },
    icon = null,
    backgroundColor = { colorOf(com.bralenor.digitalwallet.R.color.digitalWalletYellow) },
    fontColor = { colorOf(com.bralenor.digitalwallet.R.color.digitalWalletYellow2) },
    description = statusDescription
)
