/*
 * Builds the animated visual values for a category tile: card alpha from the enabled flag, and
 * border colour and width from a selected flag. Each method is a composable returning a Compose
 * State, so callers read `.value` during composition and recompose as the animation runs.
 * borderSize also ties an action to its animation: the passed click action runs only after the
 * border has finished springing to its selected width. So a tap that marks the tile selected shows
 * the border growth first, then fires the action.
 */
package com.bralenor.dompiecraftdsm.components.categoryTile

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.theme.DomColor

private const val BORDER_COLOR_ANIMATION_LABEL = "categoryTileBorderColorAnimation"
private const val BORDER_SIZE_ANIMATION_LABEL = "categoryTileBorderSizeAnimation"
private const val CARD_ALPHA_ANIMATION_LABEL = "categoryTileCardAlphaAnimation"

private val NO_BORDER = DomColor.transparent
private val CARD_BORDER_SIZE = 1.dp
private val CARD_SELECTED_BORDER_COLOR = DomColor.blue
private val CARD_SELECTED_BORDER_SIZE = 2.dp
private const val CARD_ENABLED_ALPHA = 1f
private const val CARD_DISABLED_ALPHA = 0.4f

class CategoryTileStyle {

    /**
     * Enabled tiles animate toward full opacity; disabled tiles get 0.4 at once, with no
     * animation, through rememberUpdatedState.
     */
    @Composable
    fun alpha(enabled: Boolean): State<Float> =
        if (enabled) {
            animateFloatAsState(
                targetValue = if (enabled) CARD_ENABLED_ALPHA else CARD_DISABLED_ALPHA,
                label = CARD_ALPHA_ANIMATION_LABEL
            )
        } else {
            rememberUpdatedState(if (enabled) CARD_ENABLED_ALPHA else CARD_DISABLED_ALPHA)
        }

    /**
     * Selected tiles spring to the blue border; otherwise the border springs to transparent, so
     * the 1 dp outline is invisible.
     */
    @Composable
    fun borderColor(enabled: Boolean): State<Color> =
        animateColorAsState(
            targetValue = if (enabled) CARD_SELECTED_BORDER_COLOR else NO_BORDER,
            animationSpec = spring()
        )

    /**
     * Width springs between 1 dp and 2 dp. The finished listener runs when the animation settles,
     * so the click action fires only after growing to 2 dp, not on shrinking.
     */
    @Composable
    fun borderSize(enabled: Boolean, executeActionClick: () -> Unit): State<Dp> =
        animateDpAsState(
            targetValue = if (enabled) CARD_SELECTED_BORDER_SIZE else CARD_BORDER_SIZE,
            animationSpec = spring(),
            label = BORDER_SIZE_ANIMATION_LABEL,
            finishedListener = {
                invokeClickIfSelected(enabled, executeActionClick, it)
            }
        )

    private fun invokeClickIfSelected(
        enabled: Boolean,
        executeActionClick: () -> Unit,
        newValue: Dp
    ) {
        // Uses the selected flag captured with the listener, not the finished width.
        if (enabled) {
            executeActionClick()
        }
    }
}
