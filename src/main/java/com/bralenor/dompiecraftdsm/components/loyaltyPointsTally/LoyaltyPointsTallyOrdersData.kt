/*
 * Wraps a list of order section entries for a loyalty points tally.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsTally

import com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection.LoyaltyPointsOrderSectionData

data class LoyaltyPointsTallyOrdersData(
    val orders: List<LoyaltyPointsOrderSectionData>
)
