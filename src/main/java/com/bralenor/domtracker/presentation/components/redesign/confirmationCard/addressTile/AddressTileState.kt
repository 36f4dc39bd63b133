/*
 * Carries the content of an address tile: a drawable resource id for the icon, the label and
 * address strings, and visual settings that have defaults.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * containerColor goes through addressTileContainerColor, so the theme options decide the final
 * card color.
 */
data class AddressTileState(
    @DrawableRes
    val icon: Int,
    val label: String,
    val address: String,
    val cardElevation: Dp = DomSize.xSmall,
    val containerColor: Color = DomColor.regularSecondaryBackground
)
