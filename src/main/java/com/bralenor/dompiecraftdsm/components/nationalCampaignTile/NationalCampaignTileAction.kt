package com.bralenor.dompiecraftdsm.components.nationalCampaignTile

/**
 * Represents an action associated with a NationalCampaignTile.
 *
 * @property onClick Callback to be invoked when the campaign tile button is clicked.
 */
data class NationalCampaignTileAction(
    val onClick: () -> Unit,
)
