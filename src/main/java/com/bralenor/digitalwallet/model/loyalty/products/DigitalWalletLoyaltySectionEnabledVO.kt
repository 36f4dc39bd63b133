/*
 * Each singleton case fixes the enabled flag, and only Enabled passes true.
 */
package com.bralenor.digitalwallet.model.loyalty.products

sealed class DigitalWalletLoyaltySectionEnabledVO(val enabled: Boolean) {
    object Enabled : DigitalWalletLoyaltySectionEnabledVO(true)
    /**
     * Has the same false flag as MaxRedemptionExceeded, so match on the type to tell them apart.
     */
    object NotEnoughPoints : DigitalWalletLoyaltySectionEnabledVO(false)
    object MaxRedemptionExceeded : DigitalWalletLoyaltySectionEnabledVO(false)
}
