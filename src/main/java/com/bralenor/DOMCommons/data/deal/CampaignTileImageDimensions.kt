package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/** Responsive breakpoints (sm, md, lg, xl); each may provide src and optional crop. */
@ExcludeFromJacocoGeneratedReport
data class CampaignTileImageDimensions(
    val sm: CampaignTileImageDimension? = null,
    val md: CampaignTileImageDimension? = null,
    val lg: CampaignTileImageDimension? = null,
    val xl: CampaignTileImageDimension? = null,
)
