/*
 * Loyalty state that carries a terms URL string for whatever handles the state to open.
 */
package com.bralenor.digitalwallet.model.loyalty.products

import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState

class DigitalWalletLoyaltyProductsOpenTerms(val url: String) : DigitalWalletLoyaltyState
