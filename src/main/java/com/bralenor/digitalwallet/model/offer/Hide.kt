/*
 * Single shared state with hide set to true, an empty title and no icon.
 */
package com.bralenor.digitalwallet.model.offer

object Hide : DigitalWalletOfferStateVO(
    title = { "" },
    icon = null,
    backgroundColor = { colorOf(com.bralenor.digitalwallet.R.color.digitalWalletRed) },
    hide = true
)
