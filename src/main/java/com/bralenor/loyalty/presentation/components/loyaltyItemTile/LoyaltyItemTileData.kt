/*
 * Groups a loyalty item tile's display content and colours; title, imagePath and value have no
 * defaults, so every caller must supply them.
 */
package com.bralenor.loyalty.presentation.components.loyaltyItemTile

import androidx.compose.ui.graphics.Color

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.components.image.DOMAsyncImageParams
import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * Both background colours default to the same value, so locked and unlocked tiles look alike
 * unless one of them is overridden.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyItemTileData(
    val title: String,
    val imagePath: String?,
    val imageExtraParam: DOMAsyncImageParams? = null,
    val value: String,
    val tagIdentifier: String = "loyaltyItemTileTag",
    val backgroundColor: Color = DomColor.regularPrimaryBackground,
    val lockedBackgroundColor: Color = DomColor.regularPrimaryBackground,
    val lockIconBackgroundColor: Color = DomColor.uiBackgroundBorder,
)
