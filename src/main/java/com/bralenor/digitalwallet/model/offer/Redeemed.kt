/*
 * Redeemed state: red background, no icon, redeemed title and the given status description; the
 * date is not passed to the base.
 */
package com.bralenor.digitalwallet.model.offer

class Redeemed(
    val date: String,
    statusDescription: String?,
) : DigitalWalletOfferStateVO(
    title = { getString(com.bralenor.digitalwallet.R.string.text_wallet_status_redeemed) },
    icon = null,
    backgroundColor = { colorOf(com.bralenor.digitalwallet.R.color.digitalWalletRed) },
    description = statusDescription
)
