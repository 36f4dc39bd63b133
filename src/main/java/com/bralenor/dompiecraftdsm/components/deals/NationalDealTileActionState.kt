/*
 * Bundles two click callbacks: one for the tile, one for offer details.
 */
package com.bralenor.dompiecraftdsm.components.deals

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class NationalDealTileActionState(
    val onTileClicked: () -> Unit,
    val onOfferDetailsClicked: () -> Unit
)
