package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Image section configuration for [LoyaltyDealsCardBandJumper].
 *
 * @param path Image path
 * @param description Image content description for accessibility purposes
 * @param descriptionIcon Icon shown with the description (optional)
 * @param bottomLabel Label shown at the bottom of the image (optional)
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardBandJumperImage(
    val path: String,
    val description: String,
    val descriptionIcon: Int?,
    val bottomLabel: String? = null,
)
