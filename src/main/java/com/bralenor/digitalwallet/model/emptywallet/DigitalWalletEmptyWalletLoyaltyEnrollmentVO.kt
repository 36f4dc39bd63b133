/*
 * Pairs an empty-wallet model with an image built on demand from a Context (possibly null), making
 * it a wallet feed element.
 */
package com.bralenor.digitalwallet.model.emptywallet

import android.content.Context
import android.graphics.drawable.Drawable

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

data class DigitalWalletEmptyWalletLoyaltyEnrollmentVO(
    val emptyWallet: DigitalWalletEmptyWalletVO,
    val image: (Context) -> Drawable?
) : DigitalWalletFeedElement
