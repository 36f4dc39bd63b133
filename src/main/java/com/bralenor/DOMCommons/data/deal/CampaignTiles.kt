/*
 * A possibly null heading with the non-null list of tiles shown beneath it.
 */
package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CampaignTiles(
    val headingText: String?,
    val tiles: List<CampaignTile>,
)
