/*
 * Image source and alt text pair, both nullable, without breakpoint variants.
 */
package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CampaignTileImageConfig(
    val src: String?,
    val alt: String?,
)
