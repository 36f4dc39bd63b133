/*
 * Feed item whose title and description are built from a Context and whose onClick runs its
 * action.
 */
package com.bralenor.digitalwallet.model.option

import android.content.Context
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

data class DigitalWalletOptionVO (
    val title: (Context) -> String,
    val description: (Context) -> String,
    val onClick: () -> Unit
) : DigitalWalletFeedElement
