/*
 * State that points the screen at one offer by its position.
 */
package com.bralenor.digitalwallet.model.state

class DigitalWalletHighlightOfferState(val position: Int): DigitalWalletState
