package com.bralenor.domtracker.presentation.components.redesign.confirmationCard.celebrationTile

/**
 * The state of a [CelebrationTile]
 * @param icon - the resource id of the icon to show
 * @param label - the key message such as "Thank you for your order" to show
 */
data class CelebrationTileState(
    val icon: Int,
    val label: String
)
