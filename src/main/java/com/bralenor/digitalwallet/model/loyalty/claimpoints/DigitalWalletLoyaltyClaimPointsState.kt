/*
 * Field-less singleton loyalty state, so every reference is one shared instance.
 */
package com.bralenor.digitalwallet.model.loyalty.claimpoints

import com.bralenor.digitalwallet.model.loyalty.DigitalWalletLoyaltyState

object DigitalWalletLoyaltyClaimPointsState :
    DigitalWalletLoyaltyState
