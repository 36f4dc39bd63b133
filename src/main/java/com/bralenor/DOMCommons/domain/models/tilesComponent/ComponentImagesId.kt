/*
 * Lists tile image kinds, each constant paired with a string identifier held in id.
 */
package com.bralenor.domcommons.domain.models.tilesComponent

enum class ComponentImagesId(val id: String) {
    CAMPAIGN_MARQUEE(id = "campaingMarquee"),
    DEAL_DETAILS_HEADER(id = "dealDetailsHeader"),
    NATIONAL_DEAL_TILE(id = "nationalDealTile")
}
