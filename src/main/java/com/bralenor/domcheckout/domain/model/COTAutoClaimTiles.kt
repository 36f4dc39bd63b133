/*
 * Plain holder of tile texts and an image, built by COTAutoClaimTilesMapper from query data; every
 * field is non-null.
 */
package com.bralenor.domcheckout.domain.model

import com.bralenor.domcommons.domain.models.ImageBase

data class COTAutoClaimTiles(
    val emailMessage: String,
    val mdrMessage: String,
    val footerMessage: String,
    val image: ImageBase,
    val promoCodeDescription: String,
    val ribbonDescription: String,
    val ribbonTitle: String
)
