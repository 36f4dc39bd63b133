package com.bralenor.dompiecraftdsm.components.deals

import com.bralenor.dompiecraftdsm.components.priceribbon.PriceRibbonData

/**
 * UI model for the DealTileHeader component.
 */
data class DealTileHeaderData(
    val dealName: String,
    val dealSubtitle: String?,
    val dealTileType: DealTileType,
    val priceRibbonData: PriceRibbonData?,
    val verticalPriceRibbonData: PriceRibbonData? = null,
    val pillText: String?,
    val ribbon: String?,
    val dealLockup: DealLockupData?,
)
