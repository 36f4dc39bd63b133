/*
 * Draws a full-width outlined card that shows a service method's title, its description, a
 * wrapping row of icon-and-label types and a round red arrow button. A local pressed flag drives
 * the border width and colour read from ServiceMethodCardStyle. pressClickEffect sets that flag to
 * true on touch down and back to false on release or cancel. The card's click handlers and the
 * arrow button all call actionsState.onClick. Three private previews pass sample lists of one, two
 * and three types, and the constants at the end give each element a test tag.
 */
package com.bralenor.domservicemethod.component.serviceMethodCard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.domain.models.servicemethod.ServiceMethodTypeData
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.R
import com.bralenor.dompiecraftdsm.callback.clickable
import com.bralenor.dompiecraftdsm.extensions.glow
import com.bralenor.dompiecraftdsm.extensions.shouldApplyGlow
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomElevation
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Preview with the longest sample list, three types, which shows how the FlowRow lays out several
 * entries next to the arrow button.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun CarryoutPreview() {
    val deliveryTypeData = listOf(
        ServiceMethodTypeData("Carside", R.drawable.dom_carside_new),
        ServiceMethodTypeData("In-store", R.drawable.dom_in_store_new),
        ServiceMethodTypeData("Pickup Window", R.drawable.dom_pickup_window_new),
    )
    // remember keeps one empty lambda instance across recompositions, so each recomposition hands
    // the action state the same onClick instead of a new one.
    val actionsState = ServiceMethodCardActionState(remember { @ExcludeFromJacocoGeneratedReport {} })
    ServiceMethodCard(
        states = ServiceMethodCardStates(
            title = "Carryout",
            description = "Pick-up your order at a nearby Crustworks",
            serviceMethodTypeList = deliveryTypeData,
        ),
        actionsState = actionsState,
    )
}

/**
 * Preview with two types.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun DeliveryPreview() {
    val deliveryTypeData = listOf(
        ServiceMethodTypeData("Hand-deliver", R.drawable.dom_hand_deliver_new),
        ServiceMethodTypeData("Doorstep", R.drawable.dom_doorstep_new),
    )
    val actionsState = ServiceMethodCardActionState(remember { @ExcludeFromJacocoGeneratedReport {} })
    ServiceMethodCard(
        states = ServiceMethodCardStates(
            title = "Delivery",
            description = "Get your order delivered to you, or to your door",
            serviceMethodTypeList = deliveryTypeData,
        ),
        actionsState = actionsState,
    )
}

/**
 * Preview with a single type and a description joined from literals with an embedded line break,
 * so the description text spans two lines.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun PinpointPreview() {
    val deliveryTypeData = listOf(
        ServiceMethodTypeData("Pinpoint Deliver", R.drawable.dom_pinpoint_deliver_new),
    )
    val actionsState = ServiceMethodCardActionState(remember { @ExcludeFromJacocoGeneratedReport {} })
    ServiceMethodCard(
        states = ServiceMethodCardStates(
            title = "Crustworks Pinpoint Delivery",
            description = "No Address? No problem." +
                "\nGet your order delivered just about anywhere with the press " +
                "of a button",
            serviceMethodTypeList = deliveryTypeData,
        ),
        actionsState = actionsState,
    )
}

/**
 * The caller's modifier is applied first and the card's own sizing, press handling, semantics and
 * tag are chained after it. The arrow button adds a glow only when shouldApplyGlow reports true
 * for DomColor.red, then paints the red circle behind the icon.
 */
@Composable
fun ServiceMethodCard(modifier: Modifier = Modifier, states: ServiceMethodCardStates, actionsState: ServiceMethodCardActionState) {
    // Only the callback passed to pressClickEffect writes this flag. Each write recomposes the
    // card, which reads a new border width and colour and also restarts the pointer block keyed on
    // it.
    var isPressed by remember { mutableStateOf(false) }
    // borderSize and borderColor are read through delegation, so they return State objects, and
    // reading them here subscribes the card to their changes while the press state moves.
    val style = ServiceMethodCardStyle()
    val borderSize by style.borderSize(isPressed)
    val borderColor by style.borderColor(isPressed)

    OutlinedCard(
        modifier = modifier
            .fillMaxWidth()
            .pressClickEffect(
                isPressed = isPressed,
                onClick = actionsState.onClick,
                callback = { isPressed = it },
            )
            .semantics {
                // Marks the card as a heading for screen readers, and the clickable chained after
                // it gives the same node the Button role.
                heading()
            }.clickable(role = Role.Button, onClick = { actionsState.onClick.invoke() })
            .testTag(SERVICE_METHOD_CARD_TAG),
        shape = CARD_SHAPE,
        colors = CardDefaults.outlinedCardColors(containerColor = DomColor.regularSecondaryBackground),
        elevation = DomElevation.card,
        border = BorderStroke(borderSize, borderColor),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(DomSize.regular),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Text(
                        text = states.title,
                        modifier = Modifier.testTag(SERVICE_METHOD_CARD_TITLE_TAG),
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody1Bold,
                    )
                    Text(
                        text = states.description,
                        modifier = Modifier
                            .padding(top = DomSize.tiny)
                            .testTag(SERVICE_METHOD_CARD_DESCRIPTION_TAG),
                        color = DomColor.text300,
                        style = DomTextStyle.bodyBody2,
                    )
                    Row(
                        modifier = Modifier
                            .padding(top = DomSize.xLarge, bottom = DomSize.xSmall),
                        verticalAlignment = Alignment.CenterVertically,
                        content = {
                            FlowRow(
                                modifier = Modifier
                                    .padding(end = DomSize.xLarge)
                                    .padding(vertical = DomSize.xSmall)
                                    .weight(1f),
                                horizontalArrangement = Arrangement.spacedBy(DomSize.regular),
                                content = {
                                    states.serviceMethodTypeList.forEach { type ->
                                        CreateDeliveryType(type)
                                    }
                                },
                            )
                            IconButton(
                                modifier = Modifier
                                    .let { if (DomColor.red.shouldApplyGlow()) it.glow() else it }
                                    .background(color = DomColor.red, shape = CircleShape)
                                    .semantics {
                                        // The card node already exposes the click with
                                        // Role.Button, so hiding the arrow button keeps a second
                                        // focus stop for the same action out of the accessibility
                                        // tree.
                                        hideFromAccessibility()
                                    }.size(ARROW_ICON_BUTTON_SIZE)
                                    .testTag(SERVICE_METHOD_CARD_CIRCLE_BUTTON_TAG),
                                enabled = true,
                                onClick = { actionsState.onClick.invoke() },
                                colors = IconButtonDefaults.iconButtonColors(
                                    contentColor = DomColor.regularPrimaryBackground,
                                ),
                                content = {
                                    Icon(
                                        modifier = Modifier.size(ARROW_ICON_SIZE),
                                        imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
                                        contentDescription = null,
                                    )
                                },
                            )
                        },
                    )
                },
            )
        },
    )
}

/**
 * Builds one type entry: a drawable from data.icon at ICON_SIZE with a tiny end gap, followed by
 * its label. The image has no content description, so the label text is what screen readers read
 * for the entry.
 */
@Composable
private fun CreateDeliveryType(data: ServiceMethodTypeData) {
    Row(
        modifier = Modifier.testTag(SERVICE_METHOD_CARD_DELIVERY_TYPE_TAG),
        verticalAlignment = Alignment.CenterVertically,
        content = {
            Image(
                painter = painterResource(id = data.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = DomSize.tiny)
                    .size(ICON_SIZE)
                    .testTag(SERVICE_METHOD_CARD_DELIVERY_TYPE_ICON_TAG),
            )
            Text(
                text = data.title,
                modifier = Modifier.testTag(SERVICE_METHOD_CARD_DELIVERY_TYPE_TITLE_TAG),
                color = DomColor.text200,
                style = DomTextStyle.labelLabel5,
            )
        },
    )
}

/**
 * composed gives each modified element its own remembered interaction source. A null indication
 * turns off the ripple, which leaves the border change as the only visual press feedback. Trace of
 * a tap: with isPressed false the block waits for a down and reports true. The caller stores true,
 * the pointerInput key changes and the block restarts in the pressed branch, where it waits for
 * the up or cancel and reports false. That restarts the block again, ready for the next down.
 */
fun Modifier.pressClickEffect(
    isPressed: Boolean,
    onClick: () -> Unit,
    callback: (Boolean) -> Unit,
) = composed {
    // This clickable also receives the card's onClick.
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
    )
        // Reports true on the first touch down and false once that touch is released or cancelled.
        .pointerInput(isPressed) {
            // Each run of the block handles exactly one transition and then ends. The next
            // transition starts only after isPressed changes and the key restarts the block.
            awaitPointerEventScope {
                if (isPressed) {
                    // waitForUpOrCancellation returns null when the gesture is cancelled. The
                    // result is not checked, so a cancel and a normal release both clear the
                    // pressed state.
                    waitForUpOrCancellation(pass = PointerEventPass.Main)
                    callback(false)
                } else {
                    // requireUnconsumed = false lets the down count even when another pointer
                    // handler, such as the clickable, has already consumed it.
                    awaitFirstDown(requireUnconsumed = false)
                    // Reporting true makes the caller flip isPressed, which changes the key above
                    // and restarts the block in the branch that waits for release.
                    callback(true)
                }
            }
        }
}

/**
 * All four corners are rounded by 12dp, and the card passes this shape to its outline border.
 */
private val CARD_SHAPE = RoundedCornerShape(12.dp)

/**
 * Tags are internal so tests in the same module can locate the card node. The title, description,
 * button and type tags below work the same way.
 */
internal const val SERVICE_METHOD_CARD_TAG = "serviceMethodCard"

internal const val SERVICE_METHOD_CARD_TITLE_TAG = "serviceMethodCardTitle"

internal const val SERVICE_METHOD_CARD_DESCRIPTION_TAG = "serviceMethodCardDescription"

internal const val SERVICE_METHOD_CARD_CIRCLE_BUTTON_TAG = "serviceMethodCardCircleButton"

internal const val SERVICE_METHOD_CARD_DELIVERY_TYPE_TAG =
    "serviceMethodCardDeliveryType"

internal const val SERVICE_METHOD_CARD_DELIVERY_TYPE_ICON_TAG =
    "serviceMethodCardDeliveryTypeIcon"

internal const val SERVICE_METHOD_CARD_DELIVERY_TYPE_TITLE_TAG =
    "serviceMethodCardDeliveryTypeTitle"

/**
 * Size of each type icon, paired with the labelLabel5 text beside it.
 */
private val ICON_SIZE = 14.dp

/**
 * The button is 32dp and the arrow inside it is 16dp, which leaves (32 - 16) / 2 = 8dp of red
 * circle on each side of the arrow.
 */
private val ARROW_ICON_BUTTON_SIZE = 32.dp

/**
 * Arrow glyph size inside the round button, internal while the other sizes in this file are
 * private.
 */
internal val ARROW_ICON_SIZE = 16.dp
