/*
 * Expired state: red background, no icon, expired title, and the given status description, which
 * may be null.
 */
package com.bralenor.digitalwallet.model.offer

class Expired(
    val date: String,
    statusDescription: String?
) : DigitalWalletOfferStateVO(
    title = { getString(com.bralenor.digitalwallet.R.string.text_wallet_offer_expired) },
    icon = null,
    backgroundColor = { colorOf(com.bralenor.digitalwallet.R.color.digitalWalletRed) },
    description = statusDescription
)
