/*
 * Bundles the edit and remove click callbacks for a loyalty points order section; each defaults to
 * a no-op.
 */
package com.bralenor.dompiecraftdsm.components.loyaltyPointsOrderSection

data class LoyaltyPointsOrderSectionAction(
    val onEditButtonClick: () -> Unit = {},
    val onRemoveButtonClick: () -> Unit = {}
)
