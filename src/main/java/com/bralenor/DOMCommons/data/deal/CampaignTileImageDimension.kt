package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/** One responsive image breakpoint: source URL and optional crop. */
@ExcludeFromJacocoGeneratedReport
data class CampaignTileImageDimension(
    val src: String?,
    val crop: CampaignTileImageCrop? = null,
)
