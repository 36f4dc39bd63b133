package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Data class representing a default button in a loyalty deals card.
 *
 * @property locked Whether the button is locked or not.
 * @property title The title of the button.
 * @property icon The icon to display on the button, if any.
 * @property contentColor The content color of the button.
 * @property borderColor The border color of the button.
 * @property backgroundColor The background color of the button.
 * @property isLoading Whether the button is loading or not. Defaults to false.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardDefaultButton(
    val locked: Boolean,
    val title: String,
    val icon: Int?,
    val contentColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val isLoading: Boolean = false,
)
