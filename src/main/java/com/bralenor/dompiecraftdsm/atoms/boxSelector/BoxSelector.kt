/*
 * Wraps caller content in a card with 12 dp rounded corners and an outline that reflects selection
 * state. The outline appears only when selected: enabled gives a 2 dp blue stroke, disabled gives
 * a 1 dp stroke in the background-border color, and unselected cards get no border. The test tag
 * is applied to the card in every state.
 */
package com.bralenor.dompiecraftdsm.atoms.boxSelector

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.theme.DomColor

const val BOX_SELECTOR_TAG = "BoxSelectorTag"

private const val ROUND_CORNER_SIZE = 12f
private const val BORDER_STROKE_SELECTED = 2f
private const val BORDER_STROKE_UNSELECTED = 1f
/**
 * Elevation is tied to the unselected stroke width, so changing that stroke also changes the
 * card's 1 dp shadow.
 */
private const val CARD_ELEVATION = BORDER_STROKE_UNSELECTED

private val BORDER_COLOR_UNSELECTED = DomColor.uiBackgroundBorder
private val BORDER_COLOR_SELECTED = DomColor.blue

@Composable
fun BoxSelector(
    enabled: Boolean,
    selected: Boolean = true,
    boxScope: @Composable BoxScope.() -> Unit,
) {
    val modifier = Modifier
        .testTag(BOX_SELECTOR_TAG)
        .run {
            if (selected) {
                if (enabled) {
                    border(
                        BorderStroke(BORDER_STROKE_SELECTED.dp, BORDER_COLOR_SELECTED),
                        RoundedCornerShape(ROUND_CORNER_SIZE.dp)
                    )
                } else {
                    border(
                        BorderStroke(BORDER_STROKE_UNSELECTED.dp, BORDER_COLOR_UNSELECTED),
                        RoundedCornerShape(ROUND_CORNER_SIZE.dp)
                    )
                }
            } else {
                // When unselected, the chain is returned unchanged, keeping only the test tag,
                // whatever the value of enabled.
                this
            }
        }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(ROUND_CORNER_SIZE.dp),
        elevation = CardDefaults.cardElevation(CARD_ELEVATION.dp),
        content = {
            Box(modifier = Modifier, content = boxScope)
        },
    )
}
