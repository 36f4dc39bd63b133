package com.bralenor.domdeals.presentation.uiModel

import com.bralenor.dompiecraftdsm.components.deals.DealTileType

/**
 * One deal tile of the deals list.
 */
data class DealsUIModel(
    val code: String,
    val name: String,
    val tileSubtitle: String?,
    val shortDescription: String?,
    val ribbon: String?,
    val termsAndConditions: String?,
    val disclaimer: String?,
    val dealTagDescriptionMarkdown: String?,
    val hasSlots: Boolean,
    val isNational: Boolean,
    val price: PriceUIModel?,
    val imageBaseUrl: String?,
    val dealTileType: DealTileType,
)
