package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

/** Crop coordinates and dimensions for responsive image crops. */
@ExcludeFromJacocoGeneratedReport
data class CampaignTileImageCrop(
    val x: Int?,
    val y: Int?,
    val width: Int?,
    val height: Int?,
)
