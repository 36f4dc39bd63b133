package com.bralenor.digitalwallet.model.loyalty.claimpoints

import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState

/**
 * Show loyalty enrollment screen.
 */
object DigitalWalletOpenLoyaltyEnrollmentScreen : DigitalWalletLoyaltyState
