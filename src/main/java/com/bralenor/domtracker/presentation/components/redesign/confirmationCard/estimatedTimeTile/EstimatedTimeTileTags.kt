/*
 * Constant tag strings for the estimated-time tile and its title, description and icon; each value
 * is a distinct string, so each part has its own tag.
 */
package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.estimatedTimeTile

object EstimatedTimeTileTags {
    const val ESTIMATED_TIME_TILE_TAG = "EstimatedTimeTile"
    const val ESTIMATED_TIME_TILE_TITLE_TAG = "EstimatedTimeTileTitle"
    const val ESTIMATED_TIME_TILE_DESCRIPTION_TAG = "EstimatedTimeTileDescription"
    const val ESTIMATED_TIME_TILE_ICON_TAG = "EstimatedTimeTileIcon"
}
