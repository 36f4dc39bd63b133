/*
 * Draws a home-screen card for tracking one order. The card stacks a trademark title, a status
 * line, a progress or canceled pill, a notice text and a button that sends a click event.
 * TrackerHomeCard takes one CardUIModel.TrackerPill and passes its theme option to each private
 * piece, and each piece picks its colors through theme extension functions that take a default
 * color. Two pieces feed measured sizes back into Compose state: the title's layout size feeds its
 * text gradient, and the button's size feeds the brush behind the button. A change in either size
 * recomposes the piece that uses it. The previews at the end show carryout, golden-theme, delivery
 * and completed cards.
 */
package com.bralenor.domhomepage.presentation.view.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.presentation.extension.adapted
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.domhomepage.DOMCMSEnumKeys
import com.bralenor.domhomepage.presentation.viewModel.HomeEvent
import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonWidthState
import com.bralenor.dompiecraftdsm.components.tracker.DispatchType as TrackerDispatchType
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillCanceled
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillConfigV2
import com.bralenor.dompiecraftdsm.components.tracker.redesign.TrackerPillInProgressV2
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.dompiecraftdsm.theme.tracker.textGradient
import com.bralenor.dompiecraftdsm.theme.tracker.trackerHomeCardBackgroundColor
import com.bralenor.dompiecraftdsm.theme.tracker.trackerHomeCardCtaBackgroundBrush
import com.bralenor.dompiecraftdsm.theme.tracker.trackerHomeCardCtaContainerColor
import com.bralenor.dompiecraftdsm.theme.tracker.trackerHomeCardCtaTextColor
import com.bralenor.dompiecraftdsm.theme.tracker.trackerHomeCardDescriptionTextColor
import com.bralenor.dompiecraftdsm.theme.tracker.trackerHomeCardPatentTextColor
import com.bralenor.dompiecraftdsm.theme.tracker.trackerPillBackgroundColor
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tag set on the outer Card of TrackerHomeCard so UI tests can find the single-order card.
 */
internal const val SINGLE_ORDER_CARD_TAG: String = "singleOrderCard"

@Composable
private fun DescriptionText(pill: CardUIModel.TrackerPill, options: TrackerThemeOptions) {
    // A missing wait message becomes an empty string, so the Text and the semantics below never
    // receive null.
    val estimatedWaitMinutes = pill.currentEstimatedWaitMinutesMessage.orEmpty()
    // A completed status swaps the wait message for a CMS message; every other status shows the
    // wait text, for example "Estimated Time" in the previews.
    val description = if (pill.orderStatus?.isCompleted().isTrue()) {
        cmsString(key = DOMCMSEnumKeys.WE_HOPE_YOU_ENJOY_YOUR_DOMINOS)
    } else {
        estimatedWaitMinutes
    }
    Text(
        modifier = Modifier
            .padding(top = DomSize.xSmall)
            .padding(horizontal = DomSize.small)
            .semantics {
                isTraversalGroup = true
                contentDescription = estimatedWaitMinutes
            },
        text = description,
        style = DomTextStyle.bodyBody1Bold,
        color = options.trackerHomeCardDescriptionTextColor(defaultColor = DomColor.textPrimary),
    )
}

@Composable
private fun Patent(options: TrackerThemeOptions) {
    // Both CMS strings are joined with ". " and used as the visible text and as the content
    // description, so screen readers read the same words that are shown.
    val patent = cmsString(key = DOMCMSEnumKeys.TRACKER_PATENT)
    val trackingMessage = cmsString(key = DOMCMSEnumKeys.TRACKING_DISABLED_MESSAGE)
    Text(
        modifier = Modifier
            .padding(top = DomSize.small)
            .padding(horizontal = DomSize.small)
            .semantics {
                isTraversalGroup = true
                contentDescription = "$patent. $trackingMessage"
            },
        text = "$patent. $trackingMessage",
        style = DomTextStyle.labelLabel5,
        color = options.trackerHomeCardPatentTextColor(defaultColor = DomColor.textSecondary),
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun Title(options: TrackerThemeOptions) {
    // Holds the title's laid-out size. It is null until onTextLayout reports a size, and each new
    // size recomposes Title so textGradient receives it.
    var textTrademarkSize by remember { mutableStateOf<IntSize?>(null) }
    val trackerTrademark = cmsString(key = DOMCMSEnumKeys.TRACKER_TRADEMARK)
    // textGradient builds the displayed text and the color from the trademark label and the
    // measured size, which is still null on the first composition, with blue as the default color.
    val titleStyle = options.textGradient(
        label = trackerTrademark,
        textSize = textTrademarkSize,
        defaultColor = DomColor.blue,
    )
    Text(
        text = titleStyle.text,
        modifier = Modifier
            .padding(bottom = DomSize.xSmall)
            .padding(horizontal = DomSize.small)
            .semantics {
                isTraversalGroup = true
                contentDescription = trackerTrademark
            },
        color = titleStyle.color,
        style = DomTextStyle.labelLabel4,
        onTextLayout = { textTrademarkSize = it.size },
    )
}

@Composable
fun TrackerHomeCard(data: CardUIModel.TrackerPill, onHomeEvent: (HomeEvent) -> Unit) {
    val options = data.themeOption
    val dispatchType = data.dispatchType
    // Maps the common DispatchType to the tracker component's own enum. CARRYOUT maps to CARRYOUT,
    // and any other value, including null, maps to DELIVERY. The result is only recomputed when
    // dispatchType changes.
    val trackingCardDispatchIcon = remember(dispatchType) {
        if (data.dispatchType == DispatchType.CARRYOUT) {
            TrackerDispatchType.CARRYOUT
        } else {
            TrackerDispatchType.DELIVERY
        }
    }
    // Size of the CTA button reported by onSizeChanged. It stays null until the button has been
    // measured.
    var cardWidthTextSize by remember { mutableStateOf<IntSize?>(null) }
    // The CTA brush depends on the button's pixel size, so it is rebuilt whenever that size or the
    // theme changes. It stays null until the first measurement, and only then does the theme build
    // a brush for that size.
    val gradient = remember(cardWidthTextSize, options) {
        cardWidthTextSize?.let {
            options.trackerHomeCardCtaBackgroundBrush(it)
        }
    }

    // Outer card with large rounded corners, inset horizontally from the screen edges and tagged
    // for tests.
    Card(
        modifier = Modifier
            .padding(horizontal = DomSize.medium)
            .testTag(SINGLE_ORDER_CARD_TAG),
        shape = RoundedCornerShape(DomSize.large)
    ) {
        // The default background is the secondary background at 20% alpha unless the theme
        // supplies a color. mergeDescendants makes accessibility treat the whole column as one
        // node.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    options.trackerHomeCardBackgroundColor(defaultColor = DomColor.regularSecondaryBackground.copy(alpha = 0.2f)),
                )
                .padding(horizontal = DomSize.regular, vertical = DomSize.small)
                .semantics(mergeDescendants = true) {},
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Children are stacked top to bottom in this order: title, status text, tracker pill,
            // notice and button.
            Title(options = options)
            DescriptionText(pill = data, options = options)
            TrackerPillV2(
                pill = data,
                dispatchType = trackingCardDispatchIcon,
                options = options,
            )

            Patent(options = options)

            // Wrap-content button with a fixed 40dp height. Its measured size is written to
            // cardWidthTextSize through onSizeChanged, and that value drives the gradient above.
            RoundedButton(
                states = RoundedButtonStates(
                    title = cmsString(DOMCMSEnumKeys.GO_TO_TRACKER),
                    containerBrush = gradient,
                    containerColor = options.trackerHomeCardCtaContainerColor(defaultColor = DomColor.red),
                    contentColor = options.trackerHomeCardCtaTextColor(defaultColor = DomColor.white),
                    style = DomTextStyle.labelLabel4,
                    height = 40.dp,
                    widthState = RoundedButtonWidthState.WRAP_CONTENT_WIDTH,
                ),
                state = RoundedButtonActionState {
                    // The click sends the pill's actionTrack to the home event handler, or an
                    // empty string when it is null.
                    onHomeEvent(HomeEvent.OnTrackerPillSingleClicked(actionTrack = data.actionTrack.orEmpty()))
                },
                modifier = Modifier
                    .padding(top = DomSize.xSmall)
                    .onSizeChanged { cardWidthTextSize = it }
            )
        }
    }
}

@Composable
private fun TrackerPillV2(
    pill: CardUIModel.TrackerPill,
    dispatchType: TrackerDispatchType,
    options: TrackerThemeOptions
) {
    // A null dispatch type falls back to CARRYOUT here before it is converted with adapted() for
    // the pill config.
    val trackingDispatchType = pill.dispatchType ?: DispatchType.CARRYOUT
    val orderStatus = pill.orderStatus
    // The config is rebuilt when the card's dispatch type or the order status changes
    val trackerPillConfig = remember(dispatchType, orderStatus) {
        TrackerPillConfigV2(
            dispatchType = trackingDispatchType.adapted(),
            status = orderStatus,
        )
    }
    // The config's answer for the current status is passed as isAnimating to the in-progress pill
    // in both branches below.
    val isAccessibilityEnabled = trackerPillConfig.isAccessibilityEnabled(orderStatus)
    val stepsItems = trackerPillConfig.getStepsItems()
    // Adds a small gap between the status text and the pill.
    Spacer(modifier = Modifier.height(DomSize.xSmall))
    // Premium themes wrap the pill in their own rounded, tinted card, and other themes draw the
    // pill bare. In both cases a canceled status shows TrackerPillCanceled and every other status
    // shows the step progress. Example: a premium canceled order shows a card that contains the
    // canceled pill, while a standard canceled order shows only the canceled pill.
    when {
        options.isPremium() -> {
            Card(
                shape = RoundedCornerShape(DomSize.jumbo),
                elevation = CardDefaults.cardElevation(defaultElevation = DomSize.minimal),
                colors = CardDefaults.cardColors(
                    containerColor = options.trackerPillBackgroundColor(defaultColor = DomColor.regularSecondaryBackground)
                ),
            ) {
                // Merges the pill's children into one accessibility node inside the premium card.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = DomSize.xSmall)
                        .semantics(mergeDescendants = true) {}
                ) {
                    if (orderStatus?.isCanceled().isTrue()) {
                        TrackerPillCanceled(options = options)
                    } else {
                        TrackerPillInProgressV2(
                            stepItems = stepsItems,
                            isAnimating = isAccessibilityEnabled,
                            trackerThemeOptions = options
                        )
                    }
                }
            }
        }

        orderStatus?.isCanceled().isTrue() -> {
            TrackerPillCanceled(options = options)
        }

        else -> {
            TrackerPillInProgressV2(
                stepItems = stepsItems,
                isAnimating = isAccessibilityEnabled,
                trackerThemeOptions = options
            )
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerV2HomeCardCarryoutPreview() {

    // Carryout order at the routing-station step with the default theme, so the description shows
    // "Estimated Time".
    TrackerHomeCard(data = CardUIModel.TrackerPill(
        backgroundMediaType = BackgroundMediaType.Video,
        orderStatus = OrderStatus.ROUTING_STATION,
        currentEstimatedWaitMinutesMessage = "Estimated Time",
        dispatchType = DispatchType.CARRYOUT,
    ), onHomeEvent = {})
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerV2HomeCardCarryoutPreviewGolden() {
    // Same carryout order drawn with the GOLDEN theme, which brings in the theme's colors and
    // brushes.
    TrackerHomeCard(
        data = CardUIModel.TrackerPill(
            backgroundMediaType = BackgroundMediaType.Video,
            orderStatus = OrderStatus.ROUTING_STATION,
            themeOption = TrackerThemeOptions.GOLDEN,
            currentEstimatedWaitMinutesMessage = "Estimated Time",
            dispatchType = DispatchType.CARRYOUT,
        ), onHomeEvent = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerV2HomeCardDeliveryPreview() {
    // Delivery order at the out-the-door step. The dispatch icon maps to DELIVERY.
    TrackerHomeCard(
        data = CardUIModel.TrackerPill(
            backgroundMediaType = BackgroundMediaType.Video,
            orderStatus = OrderStatus.OUT_THE_DOOR,
            currentEstimatedWaitMinutesMessage = "Estimated Time",
            dispatchType = DispatchType.DELIVERY,
        ),
        onHomeEvent = {}
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun TrackerV2HomeCardMessageTrueCompletePreview() {
    // Completed delivery order. Its description shows the CMS message instead of "Estimated Time",
    // while the content description still holds the wait message.
    TrackerHomeCard(
        data = CardUIModel.TrackerPill(
            backgroundMediaType = BackgroundMediaType.Video,
            orderStatus = OrderStatus.COMPLETE,
            currentEstimatedWaitMinutesMessage = "Estimated Time",
            dispatchType = DispatchType.DELIVERY,
        ),
        onHomeEvent = {}
    )
}
