/*
 * Enumerates image categories for tile components, including an ALL entry alongside the specific
 * kinds.
 */
package com.bralenor.domcommons.domain.models.tilesComponent

enum class ComponentImagesTypes {
    CAMPAING_ADVERTISEMENT,
    CAMPAIGN_MARQUEE,
    CAMPAIGN_TILE,
    DDP,
    NATIONAL_DEAL_TILE,
    ALL
}
