package com.bralenor.domtracker.presentation.components.redesign.tray.screens.help.dig

/**
 * Centralized test tags for DIG Tile components.
 *
 * These tags are used for Compose UI testing, enabling reliable and maintainable
 * identification of UI elements during tests.
 */
object DigTileTags {
    /**
     * Identifies DIG tile root container
     */
    const val DIG_TILE_TAG = "DigTile"

    /**
     * Identifies DIG tile logo image element
     */
    const val DIG_TILE_IMAGE_TAG = "DigTileImage"

    /**
     * Identifies DIG tile  title text
     */
    const val DIG_TILE_TITLE_TAG = "DigTileTitle"

    /**
     * Identifies DIG tile description text
     */
    const val DIG_TILE_DESCRIPTION_TAG = "DigTileDescription"

    /**
     * Identifies DIG tile report issue button
     */
    const val DIG_TILE_BUTTON_TAG = "DigTileButton"
}
