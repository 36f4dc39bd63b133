/*
 * Holds a card's challenge status text and a loading flag that starts true by default.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyDealsCard

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyDealsCardState(
    val challengeStatus: String = "",
    val isLoading: Boolean = true
)
