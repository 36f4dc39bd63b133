/*
 * Draws a single-line pill that shows one text label and reports taps back to the caller, without
 * holding any selection state of its own. The caller passes `selected` and must flip it in
 * response to `onSelectionChanged`. The chip only reads that flag to pick its fill, its text
 * colour and whether the check icon appears. Two public tag constants let UI tests find the icon
 * and the label, and a preview renders both states.
 */
package com.bralenor.dommain.presentation.view.debugDrawer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag on the check icon, which is emitted only while selected, so finding this node in a test
 * implies the selected state.
 */
const val SELECTABLE_CHIP_ICON_TAG = "selected_icon"

/**
 * Test tag on the label, which is present in both states.
 */
const val SELECTABLE_CHIP_TEXT_TAG = "selectable_chip_text"

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PreviewSelectableChip() {
    // Stacks both states so their colours and icon can be compared; the no-op callbacks mean
    // tapping in the preview changes nothing.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SelectableChip(
            "Chip Not Selected",
            false,
            onSelectionChanged = { },
        )
        SelectableChip(
            "Chip Selected",
            true,
            onSelectionChanged = { },
        )
    }
}

/**
 * Generic Compose Selectable Pill
 * When selected,the chip will hold a blue colour with white text
 * Tapping on a non selected chip will trigger the onSelectionChanged callback
 * @param text Title for the chip
 * @param selected Pill selection state
 * @param onSelectionChanged Lambda to be invoked when the selection status has changed
 * @param modifier Chip modifier
 */
@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onSelectionChanged: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding comes first, so that margin lies outside the fill, the border and the click area.
    // Background and border share one rounded shape, so the 2 dp outline follows the edge of the
    // fill.
    Box(
        modifier
            .padding(horizontal = DomSize.XSmall, vertical = DomSize.Tiny)
            .background(
                color = if (selected) DomColor.Blue else DomColor.White,
                shape = RoundedCornerShape(DomSize.Regular),
            )
            .border(
                width = 2.dp,
                color = DomColor.Blue,
                shape = RoundedCornerShape(DomSize.Regular),
            )
            .clickable {
                // A tap on a chip that is already selected is ignored, so the chip never deselects
                // itself, and the callback means "select this one".
                if (!selected) {
                    onSelectionChanged()
                }
            },
    ) {
        Row(
            modifier = Modifier.padding(DomSize.Small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (selected) {
                Icon(
                    painter = painterResource(R.drawable.dom_check),
                    contentDescription = stringResource(com.bralenor.dommain.R.string.dom_selected_icon),
                    modifier = Modifier
                        .semantics(mergeDescendants = false) {
                            // Removes the icon from accessibility, so screen readers announce only
                            // the label text.
                            hideFromAccessibility()
                        }
                        .padding(end = DomSize.XSmall)
                        .testTag(SELECTABLE_CHIP_ICON_TAG),
                    tint = DomColor.White,
                )
            }
            // One line with an ellipsis cuts long titles instead of wrapping them, keeping every
            // chip the same height.
            Text(
                text = text,
                modifier = Modifier.testTag(SELECTABLE_CHIP_TEXT_TAG),
                color = if (selected) DomColor.White else DomColor.Blue,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
