/*
 * Returns the DigitalWalletFooter object; its suspend signature matches the fetchList parameter
 * shape.
 */
package com.bralenor.digitalwallet

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement
import com.bralenor.digitalwallet.model.offer.DigitalWalletFooter

internal suspend fun fetchDealsFooter(): DigitalWalletFeedElement = DigitalWalletFooter
