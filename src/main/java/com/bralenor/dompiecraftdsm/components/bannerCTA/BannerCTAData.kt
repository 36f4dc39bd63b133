/*
 * Holds banner display fields; icon may be null and maxLines defaults to Int.MAX_VALUE.
 */
package com.bralenor.dompiecraftdsm.components.bannerCTA

data class BannerCTAData(
    val icon: Int?,
    val description: String,
    val ctaText: String,
    val onClickLabel: String,
    val maxLines: Int = Int.MAX_VALUE
)
