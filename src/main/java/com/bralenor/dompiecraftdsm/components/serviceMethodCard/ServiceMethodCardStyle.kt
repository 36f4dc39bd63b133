/*
 * Supplies a service method card's border color and width as Compose State. Selected cards get the
 * blue color and a 2dp width through animate*AsState. Unselected cards get the standard border
 * color and a 1dp width through rememberUpdatedState. Both methods are @Composable, so they must
 * be called during composition.
 */
package com.bralenor.dompiecraftdsm.components.serviceMethodCard

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.theme.DomColor

/**
 * The unselected and selected pairs below are the only values the two methods return.
 */
private val CARD_BORDER_COLOR: Color = DomColor.uiBackgroundBorder
private val CARD_BORDER_SIZE: Dp = 1.dp

private val CARD_SELECTED_BORDER_COLOR: Color = DomColor.blue
private val CARD_SELECTED_BORDER_SIZE: Dp = 2.dp

class ServiceMethodCardStyle {
    @Composable
    fun borderColor(isSelected: Boolean): State<Color> {
        val defaultColor = CARD_BORDER_COLOR
        val selectedColor = CARD_SELECTED_BORDER_COLOR
        // Only the selected state animates; otherwise the plain color is held.
        return if (isSelected) {
            animateColorAsState(selectedColor)
        } else {
            rememberUpdatedState(defaultColor)
        }
    }

    @Composable
    fun borderSize(isSelected: Boolean): State<Dp> {
        val defaultSize = CARD_BORDER_SIZE
        val selectedSize = CARD_SELECTED_BORDER_SIZE
        return if (isSelected) {
            animateDpAsState(selectedSize)
        } else {
            rememberUpdatedState(defaultSize)
        }
    }
}
