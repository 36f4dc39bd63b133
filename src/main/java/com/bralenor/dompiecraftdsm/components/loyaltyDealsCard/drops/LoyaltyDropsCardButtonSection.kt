/*
 * Describes the button area of a loyalty drops card as a sealed interface with a single variant,
 * Button, so a when over it needs only that one branch.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.drops

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.theme.DomColor

@ExcludeFromJacocoGeneratedReport
sealed interface LoyaltyDropsCardButtonSection {
    data class Button(
        val locked: Boolean,
        val title: String,
        val backgroundColor: Color = DomColor.red,
        val borderColor: Color = DomColor.red,
        val contentColor: Color = DomColor.white,
        val showButtonPostAnimation: MutableState<Boolean>,
        val buttonIcon: Int?,
        val isLoading: Boolean = false,
    ) : LoyaltyDropsCardButtonSection
}
