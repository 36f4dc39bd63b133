/*
 * Carries one selector item's title and value, an optional image path with optional image
 * parameters, and a tag defaulting to a fixed string.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyItemSelector

import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams

data class LoyaltyItemSelectorData(
    val title: String,
    val imagePath: String?,
    val imageExtraParam: DOMAsyncImageParams? = null,
    val value: String,
    val tagIdentifier: String = "loyaltyItemSelectorTag"
)
