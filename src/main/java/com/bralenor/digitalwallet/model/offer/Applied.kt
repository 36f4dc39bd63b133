package com.bralenor.digitalwallet.model.offer

import com.bralenor.R as iR

/**
 * Applied state of an offer model
 */
internal object Applied : DigitalWalletOfferStateVO(
    iconResId = { iR.drawable.ic_digital_wallet_offer_activated },
    label = { getString(iR.string.digital_wallet_offer_applied) },
    primaryColor = { colorOf(this, iR.color.applied_primary) },
    secondaryColor = { colorOf(this, iR.color.applied_secondary) },
)
