package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.addressTile

/**
 * Test tags set on the tile card and on its icon, label and address, so UI tests can find each
 * part.
 */
object AddressTileTags {
    const val ADDRESS_TILE_CONTENT_TAG = "AddressTile"
    const val ADDRESS_TILE_ICON_TAG = "AddressTileIcon"
    const val ADDRESS_TILE_LABEL_TAG = "AddressLabel"
    const val ADDRESS_TILE_ADDRESS_TAG = "AddressTileAddress"
}
