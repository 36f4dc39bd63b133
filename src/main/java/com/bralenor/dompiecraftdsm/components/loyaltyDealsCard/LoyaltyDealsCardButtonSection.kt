package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import androidx.compose.ui.graphics.Color

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Represents the button section of the Loyalty Deals Card.
 */
@ExcludeFromJacocoGeneratedReport
sealed interface LoyaltyDealsCardButtonSection {

    /**
     * A button with lock state, colors, an optional icon and a loading state.
     */
    data class Button(
        val locked: Boolean,
        val title: String,
        val contentColor: Color,
        val borderColor: Color,
        val backgroundColor: Color,
        val buttonIcon: Int?,
        val isLoading: Boolean = false,

        ) :
        LoyaltyDealsCardButtonSection
}
