/*
 * Holds the banner's click callback, which takes one String argument.
 */
package com.bralenor.dompiecraftdsm.components.bannerCTA

data class BannerCTAAction(
    val onClick: (String) -> Unit,
)
