/*
 * Renders a tracker card for an order's current step: a header row with a status icon, the step
 * label and either caller-supplied trailing content or an action button, then a body with title,
 * optional time, description and optional extra content. CurrentStepCard reads all of its data
 * from CurrentStepCardState and takes its background and text colors through TrackerThemeOptions,
 * so one layout serves the DEFAULT and GOLDEN themes used in the previews. GetIcon draws the icon
 * in one of two forms depending on whether the status reports canceled. The callback is wired only
 * to the header's action button.
 */
package com.bralenor.domtracker.presentation.components.redesign.tracker.currentStepCard

import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.sp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonTextCapitalization
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.fontSize
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.backgroundModifier
import com.bralenor.dompiecraftdsm.theme.tracker.currentStepCardTextColor
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Builds the card from state. callback fires only from the action button, and that button exists
 * only when headerTrailingContent is null and the status is not canceled. options defaults to
 * DEFAULT and drives the column background and every color passed through
 * currentStepCardTextColor.
 */
@Composable
fun CurrentStepCard(
    state: CurrentStepCardState,
    options: TrackerThemeOptions = TrackerThemeOptions.DEFAULT,
    callback: () -> Unit = {},
) {
    // The same shape goes to clip and to Card, so the clipped content lines up with the card's
    // drawn outline. The clip also keeps the themed background inside the rounded corners.
    val shape = RoundedCornerShape(DomSize.medium)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .semantics { heading() }
            .testTag("CurrentStepCard"),
        shape = shape,
        elevation = DomElevation.card,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(options.backgroundModifier(DomColor.red)),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = DomSize.small, top = DomSize.small, end = DomSize.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // state.status may be null, in which case the safe call skips isCanceled and hands
                // null to isTrue.
                GetIcon(
                    isCanceled = state.status?.isCanceled().isTrue(),
                    icon = state.icon,
                )
                // Weight 2f here against 3f on the trailing slot splits the width left after the
                // unweighted icon 2:3. For example, 250dp left gives 100dp to the label and 150dp
                // to the trailing slot. The empty merged semantics block makes the label its own
                // accessibility node.
                Text(
                    text = state.orderStep,
                    modifier = Modifier
                        .weight(2f)
                        .padding(horizontal = DomSize.xSmall)
                        .testTag("CurrentStepCardStep")
                        .semantics(mergeDescendants = true) { },
                    style = DomTextStyle.subHeadSubHead1.fontSize(19.sp),
                    color = options.currentStepCardTextColor(DomColor.white),
                )
                // Caller-supplied header content replaces the action button completely, so in that
                // case callback is never invoked from this card.
                if (state.headerTrailingContent != null) {
                    Box(
                        modifier = Modifier.weight(3f),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        state.headerTrailingContent.invoke()
                    }
                } else {
                    // The action button is hidden for canceled orders
                    AnimatedVisibility(
                        visible = state.status?.isCanceled().isFalse(),
                        modifier = Modifier.weight(3f),
                    ) {
                        // The button's container stays regularPrimaryBackground under every theme.
                        // Only its content color goes through the theme, with
                        // DomColor.textTertiary as the default.
                        RoundedButton(
                            states = RoundedButtonStates(
                                title = state.buttonText,
                                containerColor = DomColor.regularPrimaryBackground,
                                contentColor = options.currentStepCardTextColor(DomColor.textTertiary),
                                style = DomTextStyle.labelLabel5.fontSize(14.sp),
                                height = DomSize.xLarge,
                                textCapitalization = RoundedButtonTextCapitalization.CapitalizeWords,
                            ),
                            state = RoundedButtonActionState(
                                onClick = callback,
                            ),
                            modifier = Modifier
                                .testTag(tag = "CurrentStepCardTime"),
                        )
                    }
                }
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DomSize.medium, vertical = DomSize.small),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = DomSize.tiny),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(
                        text = state.title,
                        modifier = Modifier
                            .testTag("CurrentStepCardTitle")
                            .semantics(mergeDescendants = true) { },
                        style = DomTextStyle.bodyBody1Bold,
                        color = options.currentStepCardTextColor(DomColor.white),
                    )
                    // The time fades in or out when it switches between null and non-null, rather
                    // than appearing abruptly.
                    AnimatedVisibility(
                        visible = state.time != null,
                    ) {
                        Text(
                            text = state.time ?: "",
                            style = DomTextStyle.bodyBody1Bold,
                            color = options.currentStepCardTextColor(DomColor.white),
                        )
                    }
                }
                Text(
                    text = state.description,
                    modifier = Modifier
                        .testTag("CurrentStepCardDescription"),
                    style = DomTextStyle.bodyBody1,
                    color = options.currentStepCardTextColor(DomColor.white),
                )
                // Optional caller content sits last, below the description and inside the padded
                // body column.
                state.content?.invoke()
            }
        }
    }
}

/**
 * Preview with OrderStatus.ABANDONED under the default theme. The annotation keeps it out of the
 * Jacoco coverage report.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CurrentStepCardCanceledPreview() {
    CurrentStepCard(
        state = CurrentStepCardState(
            icon = R.drawable.dom_order_completed,
            status = OrderStatus.ABANDONED,
            orderStep = "Canceled",
            title = "Your order was canceled",
            description = "Your local stored has received your order",
            time = "7:50pm",
            buttonText = "Order Info",
        ),
    )
}

/**
 * Uses the same abandoned-order data as the canceled preview, rendered with GOLDEN options so the
 * two themes can be compared side by side.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CurrentStepCardCanceledPreviewGolden() {
    CurrentStepCard(
        state = CurrentStepCardState(
            icon = R.drawable.dom_order_completed,
            status = OrderStatus.ABANDONED,
            orderStep = "Canceled",
            title = "Your order was canceled",
            description = "Your local stored has received your order",
            time = "7:50pm",
            buttonText = "Order Info",
        ),
        options = TrackerThemeOptions.GOLDEN,
    )
}

/**
 * Preview with OrderStatus.COMPLETE under the default theme, so the action button branch is shown.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
private fun CurrentStepCardPreview() {
    CurrentStepCard(
        state = CurrentStepCardState(
            icon = R.drawable.dom_order_completed,
            status = OrderStatus.COMPLETE,
            orderStep = "Placed",
            title = "Order Received",
            description = "Your local stored has received your order",
            time = "7:50pm",
            buttonText = "Order Info",
        ),
    )
}

/**
 * Uses the same completed-order data as the default preview, rendered with GOLDEN options.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CurrentStepCardPreviewGolden() {
    CurrentStepCard(
        state = CurrentStepCardState(
            icon = R.drawable.dom_order_completed,
            status = OrderStatus.COMPLETE,
            orderStep = "Placed",
            title = "Order Received",
            description = "Your local stored has received your order",
            time = "7:50pm",
            buttonText = "Order Info",
        ),
        options = TrackerThemeOptions.GOLDEN,
    )
}

/**
 * Draws the step icon at DomSize.xLarge in both branches, so the header row keeps the same size
 * whether or not the order is canceled.
 */
@Composable
private fun GetIcon(isCanceled: Boolean, @DrawableRes icon: Int) {
    if (isCanceled) {
        // RoundedCornerShape(50) means 50 percent corners, which turns the xLarge square into a
        // circle filled with DomColor.danger. The tiny inner padding keeps the drawable inside the
        // circle's edge.
        Box(modifier = Modifier
            .size(DomSize.xLarge)
            .clip(RoundedCornerShape(50))
            .background(DomColor.danger)
            ) {
            // The canceled branch uses a different test tag from the plain icon, so UI tests can
            // tell which branch rendered.
            Image(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(DomSize.tiny)
                    .testTag("CurrentStepCardSpecialIcon"),
                painter = painterResource(
                    icon,
                ),
                contentDescription = "",
            )
        }
    } else {
        Image(
            modifier = Modifier
                .size(DomSize.xLarge)
                .testTag(tag = "CurrentStepCardIcon"),
            painter = painterResource(
                icon,
            ),
            contentDescription = "",
        )
    }
}
