/*
 * Singleton loyalty state that holds no data, so it can be matched by identity.
 */
package com.bralenor.digitalwallet.model.loyalty

object DigitalWalletAuthenticate : DigitalWalletLoyaltyState
