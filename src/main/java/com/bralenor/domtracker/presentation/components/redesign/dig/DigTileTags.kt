/*
 * Shared test tags that DigTile applies to its card, icon, heading, description and button for UI
 * tests.
 */
package com.bralenor.domtracker.presentation.components.redesign.dig

object DigTileTags {
    const val DIG_TILE_TAG = "DigTile"
    const val DIG_TILE_IMAGE_TAG = "DigTileImage"
    const val DIG_TILE_TITLE_TAG = "DigTileTitle"
    const val DIG_TILE_DESCRIPTION_TAG = "DigTileDescription"
    const val DIG_TILE_BUTTON_TAG = "DigTileButton"
}
