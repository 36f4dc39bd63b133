/*
 * A loyalty enrollment feed element whose header drawable, title and description are built from a
 * Context when requested, plus a click action.
 */
package com.bralenor.digitalwallet.model.loyalty

import android.content.Context
import android.graphics.drawable.Drawable

import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

data class DigitalWalletLoyaltyEnrollmentVO(
    val header: (Context) -> Drawable?,
    val title: (Context) -> String,
    val description: (Context) -> String,
    val onClick: () -> Unit
) : DigitalWalletFeedElement
