/*
 * Pairs an optional description with an optional complement text.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsTally

data class LoyaltyPointsTallyDescriptionData(
    val description: String?,
    val complement: String?
)
