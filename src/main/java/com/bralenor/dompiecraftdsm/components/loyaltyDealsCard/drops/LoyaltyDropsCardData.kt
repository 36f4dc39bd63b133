/*
 * Bundles the sections of one loyalty drops card into a single value; only button must be
 * non-null, while header, image, title and footer may be absent.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops

import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.LoyaltyDealsCardHeaderSection
import com.bralenor.dompiecraftdsm.theme.DomColor

@ExcludeFromJacocoGeneratedReport
data class LoyaltyDropsCardData(
    val header: LoyaltyDealsCardHeaderSection? = null,
    val backgroundColor: Color = DomColor.white,
    val image: LoyaltyDropsCardImageSection?,
    val title: LoyaltyDropsCardTitleSection?,
    val button: LoyaltyDropsCardButtonSection.Button,
    val footer: LoyaltyDropsCardFooterSection?,
    val titleImgUrl: String? = null
)
