/*
 * Footer model whose title and content are built from a Context on each call; description,
 * placeholder and onClick are optional, and onClick receives a DigitalWalletOfferFooter value.
 */
package com.bralenor.digitalwallet.model.offer

import android.content.Context

data class DigitalWalletOfferFooterVO(
    val title: (context: Context) -> String,
    val content: (context: Context) -> String,
    val description: String? = null,
    val descriptionPlaceHolder: String? = null,
    val onClick: ((footer: DigitalWalletOfferFooter) -> Unit)? = null,
)
