package com.bralenor.dompiecraftdsm.atoms.moreicon

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/****************************************************************************************
 * The [MoreButtonState] class holds properties that are used for build Style and Look of DS
 * More Icon Component for different states.
 */

private val RADIUS = 8.dp
private val BUTTON_SIZE = 40.dp
private val ICON_SIZE = 20.dp
/**
 * Negative value; kept with the other defaults so callers override only what differs.
 */
private val BADGE_Y_POSITION = (-4).dp

/**
 * All fields default, so MoreButtonState() gives the standard look.
 */
data class MoreButtonState(
    val buttonSize: Dp = BUTTON_SIZE,
    val iconSize: Dp = ICON_SIZE,
    val radius: Dp = RADIUS,
    val badgeYPosition: Dp = BADGE_Y_POSITION
)
