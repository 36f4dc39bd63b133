/*
 * Tile image with a base source, alt text and optional breakpoint variants that are resolved to
 * one URL.
 */
package com.bralenor.domcommons.data.deal

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CampaignTileImage(
    val src: String?,
    val alt: String?,
    val allDimensions: CampaignTileImageDimensions? = null,
) {
    /**
     * Prefer md > lg > sm > xl > src for responsive image fallbacks.
     */
    fun getResponsiveSrc(): String? {
        // Breakpoints whose src is null are skipped; the result is null only when every source is
        // null.
        return allDimensions?.md?.src
            ?: allDimensions?.lg?.src
            ?: allDimensions?.sm?.src
            ?: allDimensions?.xl?.src
            ?: src
    }
}
