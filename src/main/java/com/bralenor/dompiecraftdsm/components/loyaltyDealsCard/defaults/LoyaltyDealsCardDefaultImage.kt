package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum

/**
 * Default implementation of a Loyalty Deals Card Image.
 *
 * @property path The path to the image.
 * @property description The description of the image.
 * @property descriptionIcon The icon to display for the description.
 * @property tileType The type of tile to display.
 * @property section The section of the image.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardDefaultImage(
    val path: String,
    val description: String?,
    val descriptionIcon: Int? = null,
    val tileType: String? = null,
    val section: DOMAsyncImageEnum? = null,
)
