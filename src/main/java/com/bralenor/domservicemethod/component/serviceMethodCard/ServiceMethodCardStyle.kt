package com.bralenor.domservicemethod.component.serviceMethodCard

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Composable style provider for the [ServiceMethodCard].
 *
 * This class encapsulates the logic for determining dynamic visual styles of the card component,
 * such as border color and border size, based on the selection state.
 *
 * It leverages Compose's animation APIs like [animateColorAsState] and [animateDpAsState]
 * to produce smooth transitions between styles when the card's selection state changes.
 *
 * Example usage:
 * ```
 * val borderColor = serviceMethodCardStyle.borderColor(isSelected)
 * val borderSize = serviceMethodCardStyle.borderSize(isSelected)
 * ```
 */
class ServiceMethodCardStyle {

    /**
     * Returns the border color for the card.
     *
     * If [isSelected] is `true`, it returns an animated selected color, otherwise
     * it returns the default border color.
     *
     * @param isSelected Indicates whether the card is currently selected.
     * @return A composable state holding the border color.
     */
    @Composable
    fun borderColor(isSelected: Boolean): State<Color> {
        // The chosen color is computed once and feeds both branches, so either branch shows the
        // same target for a given isSelected.
        val selectionColor = if (isSelected) CARD_SELECTED_BORDER_COLOR else CARD_BORDER_COLOR
        // Only selection animates; deselecting swaps to the default color at once, because a fresh
        // rememberUpdatedState replaces the animation state.
        return if (isSelected) {
            animateColorAsState(targetValue = selectionColor)
        } else {
            rememberUpdatedState(selectionColor)
        }
    }

    /**
     * Returns the border size for the card.
     *
     * If [isSelected] is `true`, it returns an animated selected border size,
     * otherwise it returns the default border size.
     *
     * @param isSelected Indicates whether the card is currently selected.
     * @return A composable state holding the border size in [Dp].
     */
    @Composable
    fun borderSize(isSelected: Boolean): State<Dp> {
        // Both branches switch on isSelected, so the selected size only ever reaches
        // animateDpAsState and the default size only rememberUpdatedState.
        val selectionSize = if (isSelected) CARD_SELECTED_BORDER_SIZE else CARD_BORDER_SIZE

        // Growing from 1.dp to 2.dp animates on select, while a deselected card drops back to 1.dp
        // instantly with no shrink transition.
        return if (isSelected) {
            animateDpAsState(targetValue = selectionSize)
        } else {
            rememberUpdatedState(selectionSize)
        }
    }
}
