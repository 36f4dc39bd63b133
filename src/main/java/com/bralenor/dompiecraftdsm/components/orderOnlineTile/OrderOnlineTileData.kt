/*
 * Carries what an order-online tile shows: its type, plus an optional profile name and location,
 * both null by default.
 */
package com.bralenor.dompiecraftdsm.components.orderOnlineTile

import com.bralenor.dompiecraftdsm.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class OrderOnlineTileData(
    val type: OrderOnlineTileType,
    val profileName: String? = null,
    val locationData: OrderOnlineTileLocationData? = null,
    val isNewHomeCardButtonsEnabled: Boolean = false,
)
