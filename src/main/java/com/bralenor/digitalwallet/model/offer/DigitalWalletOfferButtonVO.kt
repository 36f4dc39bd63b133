/*
 * By default the button has an empty title, is enabled, and does nothing when clicked.
 */
package com.bralenor.digitalwallet.model.offer

import android.content.Context

data class DigitalWalletOfferButtonVO(
    val title: Context.() -> String = { "" },
    val enabled: Boolean = true,
    val onClick: () -> Unit = { },
)
