package com.bralenor.digitalwallet.model.offer

import com.bralenor.R as iR

/**
 * Unlike the singleton states, this is a class because each instance holds its own nullable status
 * description, and it has no icon.
 */
internal class Available(statusDescription: String?) : DigitalWalletOfferStateVO(
    label = { getString(iR.string.digital_wallet_offer_available) },
    iconResId = null,
    primaryColor = { colorOf(this, iR.color.available_primary) },
    secondaryColor = { colorOf(this, iR.color.available_secondary) },
    statusDescription = statusDescription,
)
