/*
 * Holds the two collections shown in the deals list: national campaign tiles and local deals.
 */
package com.bralenor.domdeals.presentation.uiModel

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.presentation.models.CampaignTileUIModel

/**
 * Both lists default to empty, so DealsListUIModel() gives a valid empty list state.
 */
@ExcludeFromJacocoGeneratedReport
data class DealsListUIModel(
    val nationalCampaigns: List<CampaignTileUIModel> = listOf(),
    val localDeals: List<DealsUIModel> = listOf()
)
