package com.bralenor.digitalwallet.model.section

/** All type that are used for separate DigitalWallet in sections */
sealed interface DigitalWalletSection {
    /**
     * Section ids used to group wallet elements.
     */
    object LoyaltyProducts : DigitalWalletSection
    object MyDeals : DigitalWalletSection
}
