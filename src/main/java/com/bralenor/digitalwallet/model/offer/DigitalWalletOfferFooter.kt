/*
 * A closed, two-value type for a footer, which is either Collapsed or Expanded.
 */
package com.bralenor.digitalwallet.model.offer

sealed interface DigitalWalletOfferFooter {
    object Collapsed : DigitalWalletOfferFooter
    object Expanded : DigitalWalletOfferFooter
}
