/*
 * Holds the test tag strings that StayConnectedTile attaches to its nodes, so UI tests can find
 * them through the same constants.
 */
package com.bralenor.domtracker.presentation.components.redesign.stayconnected

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
object StayConnectedTileTags {
    /**
     * Applied to the outer card of the tile.
     */
    const val STAY_CONNECTED_TILE_CONTENT_TAG = "StayConnectedContent"
    const val STAY_CONNECTED_TILE_TITLE_TAG = "StayConnectedTitle"
    const val STAY_CONNECTED_TILE_MESSAGE_TAG = "StayConnectedMessage"
    const val STAY_CONNECTED_TILE_BUTTON_TAG = "StayConnectedButton"
    const val STAY_CONNECTED_TILE_SUBTITLE_TAG = "StayConnectedSubtitle"
}
