/*
 * Holds the callback a loyalty points tally runs when its link is clicked.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsTally

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyPointsTallyAction(
    val onLinkClicked: () -> Unit
)
