/*
 * Carries no data and exists as a single shared instance.
 */
package com.bralenor.digitalwallet.model.state

object DigitalWalletOpenMenuScreenState : DigitalWalletState {
}
