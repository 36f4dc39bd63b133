/*
 * Domain-side set of tile component kinds, converted to the network SDK type by toData.
 */
package com.bralenor.domcommons.domain.models.tilesComponent

enum class TilesComponent {
    NATIONAL_DEALS,
    FEATURED_DEALS
}
