package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * A data class representing the title and image information for a loyalty card.
 *
 * @property title The main title of the loyalty card.
 * @property imageTitle The title to display alongside the image.
 * @property altTextImageBase The base alternative text for the image.
 * @property description A description of the loyalty card.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardBandJumperTitle(
    val title: String? = null,
    val imageTitle: String? = null,
    val altTextImageBase: String? = null,
    val description: String,
)
