package com.bralenor.digitalwallet.model.offer

import com.bralenor.R as iR

/**
 * The state of the offer is activated
 */
internal object Activated : DigitalWalletOfferStateVO(
    label = { getString(iR.string.digital_wallet_offer_activated) },
    iconResId = { iR.drawable.ic_digital_wallet_offer_activated },
    primaryColor = { colorOf(this, iR.color.activated_label) },
)
