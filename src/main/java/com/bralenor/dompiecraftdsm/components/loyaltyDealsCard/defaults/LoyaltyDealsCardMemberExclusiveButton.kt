/*
 * Carries the per-card button settings that LoyaltyDealsCardMemberExclusive copies into
 * LoyaltyDealsCardButtonSection.Button, with icon passed as buttonIcon.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard.defaults

import androidx.compose.ui.graphics.Color
import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * isLoading defaults to false, so callers may omit it.
 */
@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardMemberExclusiveButton(
    val locked: Boolean,
    val title: String,
    val icon: Int?,
    val contentColor: Color,
    val borderColor: Color,
    val backgroundColor: Color,
    val isLoading: Boolean = false
)
