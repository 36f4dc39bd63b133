package com.bralenor.dompiecraftdsm.components.deals.offer

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

/**
 * Defines the actions that can be performed on the offer tile, such as adding a deal or viewing offer details.
 *
 * @param onAddDealClick The callback invoked when the user clicks to add the current deal.
 * @param onOfferDetailsClick The callback invoked when the user clicks to view the offer details.
 */
@ExcludeFromJacocoGeneratedReport
data class OfferTileAction(
    val onAddDealClick: () -> Unit,
    val onOfferDetailsClick: () -> Unit,
)
