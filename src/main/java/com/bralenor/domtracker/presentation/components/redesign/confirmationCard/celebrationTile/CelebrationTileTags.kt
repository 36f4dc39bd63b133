package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile

/**
 * Centralized location for the test tags of the components of this file
 */
object CelebrationTileTags {
    /**
     * Tags the whole row, not just the text, despite the TEXT in its name; tests locating the row
     * rely on this value.
     */
    const val CELEBRATION_TEXT_CONTENT_TAG = "CelebrationTileContent"
    /**
     * Tag values must stay unique within the tile so tests can find each node.
     */
    const val CELEBRATION_TEXT_TILE_TAG: String = "CelebrationTileText"
    const val CELEBRATION_ICON_TILE_TAG: String = "CelebrationTileIcon"
}
