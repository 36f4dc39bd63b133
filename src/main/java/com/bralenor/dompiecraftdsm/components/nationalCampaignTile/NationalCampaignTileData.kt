package com.bralenor.dompiecraftdsm.components.nationalCampaignTile

/**
 * Data class representing the content of a National Campaign Tile.
 *
 * @property ribbon Text displayed on the top ribbon of the tile.
 * @property title Main title text displayed on the tile.
 * @property description Descriptive text displayed on the tile.
 * @property buttonText Text displayed on the campaign action button.
 */
data class NationalCampaignTileData(
    val ribbon: String?,
    val title: String?,
    val description: String?,
    val buttonText: String?,
)
