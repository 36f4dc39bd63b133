/*
 * Carries the no-argument callback to run when a loyalty item tile is selected.
 */
package com.bralenor.loyalty.presentation.components.loyaltyItemTile

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class LoyaltyItemTileAction(
    val onItemSelected: () -> Unit
)
