/*
 * Groups the required, non-null texts and the image that together describe one auto-claim tile.
 */
package com.bralenor.domcommons.domain.models

data class COTAutoClaimTiles (
    val emailMessage : String,
    val mdrMessage : String,
    val footerMessage : String,
    val image: ImageBase,
    val promoCodeDescription : String,
    val ribbonDescription : String,
    val ribbonTitle : String,
)
