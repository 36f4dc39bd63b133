package com.bralenor.digitalwallet.model.offer

import com.bralenor.digitalwallet.R as iR

/**
 * Applied state of an offer model
 */
internal object Applied : DigitalWalletOfferStateVO(
    icon = { iR.drawable.ic_digital_wallet_offer_activated },
    title = { getString(iR.string.digital_wallet_offer_applied) },
    backgroundColor = { colorOf(iR.color.applied_primary) },
    fontColor = { colorOf(iR.color.applied_secondary) },
)
