/*
 * Supplies the per-card image fields that the member-exclusive preset copies into
 * LoyaltyDealsCardImageSection, while the preset sets every description color itself.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageEnum

/**
 * Only path is required; the other fields default to null and reach the section unchanged.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardMemberExclusiveImage(
    val path: String,
    val description: String? = null,
    val descriptionIcon: Int? = null,
    val tileType: String? = null,
    val section: DOMAsyncImageEnum? = null
)
