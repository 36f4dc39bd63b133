package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Represents all the data required to display a Loyalty Deals Card.
 *
 * This class is **immutable**, meaning once it is created, its values cannot be changed.
 *
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardData(
    val header: LoyaltyDealsCardHeaderSection?,
    val backgroundColor: Color,
    val image: LoyaltyDealsCardImageSection?,
    val title: LoyaltyDealsCardTitleSection?,
    val progressBar: LoyaltyDealsCardProgressBarSection? = null,
    val button: LoyaltyDealsCardButtonSection?,
    val footer: LoyaltyDealsCardFooterSection?,
)
