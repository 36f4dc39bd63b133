/*
 * Draws a tappable rounded card whose colors and icon depend on a DealSlotState. DealSlotCell
 * passes the callout from DealSlotData through TakeIfNotNullOrBlank and places the text at the
 * start of a full-width box. When the state is enabled, it also places a circled plus icon at the
 * end. Four private helpers map the enabled and primary flags to background, border, icon-circle
 * and text colors.
 */
package com.bralenor.domdeals.presentation.components.dealSlot

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.extensions.TakeIfNotNullOrBlank
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Tags let UI tests find the cell, its text and its icon circle. The icon tag exists only when the
 * state is enabled.
 */
const val DEAL_SLOT_TAG = "dealSlot"
const val DEAL_SLOT_CALLOUT_TAG = "dealSlotCallout"
const val DEAL_SLOT_ICON_TAG = "dealSlotIcon"

/**
 * The 16dp icon is centered in the 24dp circle, leaving 4dp on each side.
 */
private val ROUND_CORNER_SIZE = 12.dp
private val ICON_CIRCLE_SIZE = 24.dp
private val ICON_SIZE = 16.dp
private val TEXT_PADDING = 18.dp

/**
 * Composable for the deal slot cell.
 *
 * @param modifier the modifier for the [DealSlotCell], default is [Modifier.Companion].
 * @param action action for the [DealSlotCell], default is [DealSlotAction].
 * @param data data for the [DealSlotCell], default is [DealSlotData].
 * @param state state of the [DealSlotCell], default is [DealSlotState].
 */
@Composable
fun DealSlotCell(
    modifier: Modifier = Modifier,
    data: DealSlotData = DealSlotData(),
    action: DealSlotAction = DealSlotAction(),
    state: DealSlotState = DealSlotState()
) {
    // The card is built inside the TakeIfNotNullOrBlank lambda. The string it receives is both the
    // displayed text and the first argument to clickable.
    TakeIfNotNullOrBlank(data.callout) { callout ->
        Card(
            modifier = modifier,
            shape = RoundedCornerShape(ROUND_CORNER_SIZE),
            elevation = DomElevation.card
        ) {
            // Min intrinsic height sizes the box to the padded text, so the text and the icon can
            // both be centered vertically in it. Clicks follow state.enabled. onClick uses
            // ?.invoke, so a DealSlotAction without a callback makes taps do nothing.
            Box(
                modifier = modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min)
                    .background(getBackgroundColorForState(state = state), shape = RectangleShape)
                    .border(
                        width = DomSize.minimal,
                        color = getBordersColor(state),
                        shape = RoundedCornerShape(DomSize.small)
                    )
                    .clickable(
                        callout,
                        enabled = state.enabled,
                        role = Role.Button,
                        onClick = { with(action) { onClick?.invoke() } }
                    )
                    .testTag(DEAL_SLOT_TAG),
                contentAlignment = Alignment.TopStart
            ) {
                // The end padding reserves DomSize.small + DomSize.medium + 24dp, which covers the
                // icon circle, its DomSize.medium end inset and a small gap. Long callouts
                // therefore wrap before reaching the icon. The same space is kept when the icon is
                // hidden.
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(
                            start = DomSize.medium,
                            top = TEXT_PADDING,
                            end = DomSize.small + (DomSize.medium + ICON_CIRCLE_SIZE),
                            bottom = TEXT_PADDING
                        )
                        .testTag(DEAL_SLOT_CALLOUT_TAG),
                    text = callout,
                    color = getTextColorForState(state = state),
                    style = DomTextStyle.bodyBody1Bold
                )

                // Disabled slots leave out the icon circle entirely.
                if (state.enabled) {
                    // Padding comes before background, so the 24dp circle is inset DomSize.medium
                    // from the end. Its outline follows the same rule as the outer box and is blue
                    // only for enabled secondary slots.
                    Box(
                        modifier = Modifier
                            .align(alignment = Alignment.CenterEnd)
                            .padding(end = DomSize.medium)
                            .background(
                                color = getIconBackgroundColor(state = state),
                                shape = CircleShape
                            )
                            .border(
                                width = DomSize.minimal,
                                color = getBordersColor(state),
                                shape = RoundedCornerShape(DomSize.small)
                            )
                            .size(ICON_CIRCLE_SIZE)
                            .testTag(DEAL_SLOT_ICON_TAG),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The icon has a null contentDescription, so it carries no label of its
                        // own.
                        Icon(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(ICON_SIZE),
                            painter = painterResource(id = R.drawable.dom_plus),
                            contentDescription = null,
                            tint = DomColor.blue
                        )
                    }
                }
            }
        }
    }
}

/**
 * Required previews pass no state, NotRequired previews set enabled = false, and the long-text
 * previews show wrapping against the reserved icon space.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealSlotRequiredPreview() {
    DealSlotCell(
        data = DealSlotData(callout = "Add Item")
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealSlotRequiredLongTextPreview() {
    DealSlotCell(
        data = DealSlotData(
            callout = "Add Item add item add item add item add item add item add item add item"
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealSlotNotRequiredLongTextPreview() {
    DealSlotCell(
        data = DealSlotData(
            callout = "Add Item add item add item add item add item add item add item add item"
        ),
        state = DealSlotState(enabled = false)
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealSlotNotRequiredPreview() {
    DealSlotCell(
        data = DealSlotData(callout = "Add Item"),
        state = DealSlotState(enabled = false)
    )
}

/**
 * Sets primary = false, which selects the secondary colors whenever the state is enabled.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DealSlotRequiredSecondary() {
    DealSlotCell(
        data = DealSlotData(callout = "Add Another Item"),
        state = DealSlotState(primary = false)
    )
}

@Composable
private fun getBackgroundColorForState(state: DealSlotState): Color {
    // Enabled primary slots use blue and enabled secondary slots use backgroundSecondary. Any
    // disabled slot uses disabledDough whatever primary is.
    return when {
        state.enabled && state.primary -> DomColor.blue

        state.enabled -> DomColor.backgroundSecondary

        else -> DomColor.disabledDough
    }
}

@Composable
private fun getBordersColor(state: DealSlotState): Color {
    // Only an enabled secondary slot gets a visible blue border, and every other case draws a
    // transparent one.
    return when {
        state.enabled && !state.primary -> DomColor.blue

        else -> DomColor.transparent
    }
}

@Composable
private fun getIconBackgroundColor(state: DealSlotState): Color {
    // Enabled primary slots show a backgroundSecondary circle on the blue card, while secondary
    // slots get a transparent circle.
    return when {
        state.enabled && state.primary -> DomColor.backgroundSecondary

        else -> DomColor.transparent
    }
}

@Composable
private fun getTextColorForState(state: DealSlotState): Color {
    // Each text color pairs with a background: white on blue, blue on backgroundSecondary, and
    // text300 on disabledDough.
    return when {
        state.enabled && state.primary -> DomColor.white

        state.enabled -> DomColor.blue

        else -> DomColor.text300
    }
}
