/*
 * Defines how an offer state displays: title, optional icon, colors and description, each resolved
 * only once a Context is given.
 */
package com.bralenor.digitalwallet.model.offer

import android.content.Context
import android.graphics.drawable.ColorDrawable

sealed class DigitalWalletOfferStateVO(
    val title: Context.() -> String,
    val icon: (Context.() -> Int)?,
    val backgroundColor: Context.() -> ColorDrawable,
    val fontColor: Context.() -> ColorDrawable = { colorOf(com.bralenor.digitalwallet.R.color.white) },
    val description: String? = null,
    val hide: Boolean = false
)

/**
 * Passing a null theme reads the color without applying any theme attributes.
 */
internal fun Context.colorOf(resource: Int): ColorDrawable =
    ColorDrawable(resources.getColor(resource, null))
