/*
 * A single DigitalWalletFeedElement with no data, so every reference is the same instance.
 */
package com.bralenor.digitalwallet.model.offer

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

internal object DigitalWalletFooter : DigitalWalletFeedElement
