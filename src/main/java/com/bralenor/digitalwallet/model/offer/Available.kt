/*
 * An offer state with no icon whose title and colors are read from resources through Context
 * lambdas; the caller's description, even null, is passed through as is.
 */
package com.bralenor.digitalwallet.model.offer

import com.bralenor.digitalwallet.R as iR

internal class Available(statusDescription: String?) : DigitalWalletOfferStateVO(
    title = { getString(iR.string.digital_wallet_offer_available) },
    icon = null,
    backgroundColor = { colorOf(iR.color.available_primary) },
    fontColor = { colorOf(iR.color.available_secondary) },
    description = statusDescription,
)
