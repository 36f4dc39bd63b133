/*
 * Sealed root of the wallet states, so a when over them can be exhaustive.
 */
package com.bralenor.digitalwallet.model.state

sealed interface DigitalWalletState {
}
