/*
 * Gives the trailing arrow a rotation that animates between 0 and 180 degrees as the menu opens
 * and closes.
 */
package com.bralenor.dompiecraftdsm.components.dropdownmenu

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class DropdownMenuAnimation {

    @Composable
    fun getIconAnimationDegree(expanded: Boolean): State<Float> {
        // animateFloatAsState keeps its value across recompositions, so flipping expanded animates
        // from the current angle rather than jumping.
        return animateFloatAsState(
            targetValue = if (expanded) ARROW_EXPANDED_DEGREES else ARROW_COLLAPSED_DEGREES,
            label = ICON_ANIMATION_LABEL
        )
    }
}

private const val ARROW_COLLAPSED_DEGREES = 0f
private const val ARROW_EXPANDED_DEGREES = 180f

/**
 * The label only names this animation in Compose tooling.
 */
private const val ICON_ANIMATION_LABEL = "trailingIconAnimationDegree"
