package com.bralenor.digitalwallet.model.offer

import com.bralenor.digitalwallet.R as iR

/**
 * The state of the offer is activated
 */
internal object Activated : DigitalWalletOfferStateVO(
    title = { getString(iR.string.digital_wallet_offer_activated) },
    icon = { iR.drawable.ic_digital_wallet_offer_activated },
    backgroundColor = { colorOf(iR.color.activated_label) },
)
