/*
 * Holds the display values for one loyalty reward item: title, value, an optional image and
 * optional tags.
 */
package com.bralenor.loyalty.presentation.components.loyaltyRewards

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.loyalty.domain.models.LoyaltyRewardTags

/**
 * When omitted, the image parameters default to null and the slot flag defaults to false.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyItemData(
    val title: String,
    val imagePath: String?,
    val imageExtraParam: DOMAsyncImageParams? = null,
    val value: String,
    val hasSlots: Boolean = false,
    val tags: LoyaltyRewardTags?
)
