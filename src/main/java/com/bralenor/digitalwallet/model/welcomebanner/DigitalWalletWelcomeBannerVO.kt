/*
 * Feed element whose title and description are each built from a Context supplied by the caller.
 */
package com.bralenor.digitalwallet.model.welcomebanner

import android.content.Context
import com.bralenor.digitalwallet.model.DigitalWalletFeedElement

data class DigitalWalletWelcomeBannerVO(
    val title: (Context) -> String,
    val description: (Context) -> String
) : DigitalWalletFeedElement
