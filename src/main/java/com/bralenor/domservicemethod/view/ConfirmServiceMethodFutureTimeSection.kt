/*
 * Draws the order-timing part of a service-method confirmation screen with Jetpack Compose, and
 * only once the future-time state reaches Success. It shows a header, a NOW/LATER segmented
 * control, a store-closed message in fullscreen mode, and a date/time picker that can carry an
 * error label. The selected segment is held in remembered state built from the data flags, and it
 * is rebuilt whenever those flags change. User choices are not applied here; they go out through
 * the actions callbacks. Two private helpers supply the enter and exit animations, and a preview
 * renders the section with sample values.
 */
package com.bralenor.domservicemethod.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domconfiguration.cms.cmsString
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.atoms.text.Text
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControl
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates
import com.bralenor.dompiecraftdsm.tokens.DomColor
import com.bralenor.dompiecraftdsm.tokens.DomFontStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.component.StoreClosedMessage
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionActions
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeSectionData
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.view.futureTime.FutureTimeActionState
import com.bralenor.domservicemethod.view.futureTime.FutureTimeView

const val ORDER_TIME_HEADER_TAG = "ORDER_TIME_HEADER_TAG"
/**
 * Test tags placed on the segmented control and on the future-time view so UI tests can find those
 * nodes.
 */
const val DELIVERY_CONFIRMATION_TOGGLE_TAG = "DELIVERY_CONFIRMATION_TOGGLE_TAG"
const val FUTURE_TIME_VIEW_TAG = "futureTimeViewTag"
/**
 * Fixed width of the NOW/LATER toggle, used together with a height of DomSize.XXLarge.
 */
private val SEGMENTED_CONTROL_WIDTH = 160.dp

@Composable
fun ConfirmServiceMethodFutureTimeSection(
    futureTimeState: ConfirmServiceMethodFutureTimeState,
    data: ConfirmServiceMethodFutureTimeSectionData,
    actions: ConfirmServiceMethodFutureTimeSectionActions,
) {
    // The order matters: NOW comes first and LATER last, and the code below tells LATER apart only
    // by comparing a segment with last().
    val segmentedControlData = listOf(
        SegmentedControlData(
            type = "NOW",
            title = cmsString(key = DOMCMSEnumKeys.NOW),
        ),
        SegmentedControlData(
            type = "LATER",
            title = cmsString(key = DOMCMSEnumKeys.LATER),
        ),
    )
    // The state is keyed on both flags, so a change to either one throws away any local selection
    // and rebuilds it. Example: isLaterOptionSelected=false with fullscreen=false gives NOW, while
    // fullscreen=true gives LATER whatever the other flag holds.
    val selectedSegment = remember(data.isLaterOptionSelected, data.isFullscreenMode) {
        mutableStateOf(
            when {
                !data.isLaterOptionSelected && !data.isFullscreenMode -> segmentedControlData.first()
                else -> segmentedControlData.last()
            },
        )
    }

    // Initial and Loading draw nothing, so the whole section, its top spacing included, is left
    // out until Success arrives.
    when (futureTimeState) {
        ConfirmServiceMethodFutureTimeState.Initial -> {}
        ConfirmServiceMethodFutureTimeState.Loading -> {}
        is ConfirmServiceMethodFutureTimeState.Success -> {
            // The bottom padding on an empty Spacer makes a vertical gap of DomSize.XLarge above
            // the section.
            Spacer(modifier = Modifier.padding(bottom = DomSize.XLarge))
            // Merges the children into one semantics node and marks that node hidden from
            // accessibility services.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {
                    hideFromAccessibility()
                },
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(fraction = 1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The header appears when either the toggle or the date/time picker is
                    // visible, so the picker is never shown without its label.
                    AnimatedVisibility(
                        visible = data.isOrderTimingEnabled || data.shouldShowFutureTimeDateAndTime,
                        content = {
                            Text(
                                modifier = Modifier.padding(end = DomSize.Regular),
                                text = cmsString(DOMCMSEnumKeys.ORDER_TIMING),
                                color = DomColor.ContentHigh,
                                textStyle = DomFontStyle.Regular.bold(),
                            )
                        },
                    )
                    // The toggle shows the remembered selection. A tap reports the new timing
                    // through the actions before it updates the local state.
                    AnimatedVisibility(
                        visible = data.isOrderTimingEnabled,
                        content = {
                            SegmentedControl(
                                modifier = Modifier
                                    .height(DomSize.XXLarge)
                                    .width(width = SEGMENTED_CONTROL_WIDTH)
                                    .semantics(mergeDescendants = true) {
                                        hideFromAccessibility()
                                    }
                                    .testTag(tag = DELIVERY_CONFIRMATION_TOGGLE_TAG),
                                segmentedControlStates = SegmentedControlStates(
                                    segments = segmentedControlData,
                                    selectedSegment = selectedSegment.value,
                                ),
                                segmentedControlActionState = SegmentedControlActionState(
                                    onSegmentSelected = { newSegmentSelected ->
                                        val isLaterOptionSelected =
                                            newSegmentSelected == segmentedControlData.last()
                                        if (data.isFullscreenMode && !isLaterOptionSelected) {
                                            // In fullscreen mode a NOW tap stops here, before
                                            // onOrderTimingChange, so the toggle stays on LATER
                                            // and nothing is reported.
                                            return@SegmentedControlActionState
                                        }

                                        actions.onOrderTimingChange(isLaterOptionSelected)
                                        selectedSegment.value = if (isLaterOptionSelected) {
                                            // A LATER choice is always stored as the list's own
                                            // last entry, the same instance that the when branch
                                            // above picks.
                                            segmentedControlData.last()
                                        } else {
                                            // Otherwise the segment passed in by the control is
                                            // stored as it is.
                                            newSegmentSelected
                                        }
                                    },
                                ),
                            )
                        },
                    )
                }
                // The store-closed message and its small top spacer show only in fullscreen mode,
                // with the store hours taken from data.
                AnimatedVisibility(
                    visible = data.isFullscreenMode,
                    content = {
                        Column {
                            Spacer(modifier = Modifier.height(height = DomSize.XSmall))
                            StoreClosedMessage(
                                storeOpenHours = data.storeHours,
                            )
                        }
                    },
                )
                // Uses the custom slide-and-fade transitions. Inside this block futureTimeState is
                // smart-cast to Success, which gives access to its nested state.
                AnimatedVisibility(
                    visible = data.shouldShowFutureTimeDateAndTime,
                    enter = enterTransition(),
                    exit = exitTransition(),
                ) {
                    Column(
                        modifier = Modifier.semantics(mergeDescendants = true) {
                            hideFromAccessibility()
                        },
                    ) {
                        // Each date or time pick is passed on together with the current
                        // FutureTimeState, so the handler gets both the new value and the state it
                        // applies to.
                        FutureTimeView(
                            modifier = Modifier
                                .testTag(tag = FUTURE_TIME_VIEW_TAG)
                                .padding(top = DomSize.Regular),
                            state = futureTimeState.futureTimeState,
                            actions = FutureTimeActionState(
                                onDateSelected = {
                                    actions.onChangeDate(
                                        it,
                                        futureTimeState.futureTimeState,
                                    )
                                },
                                onTimeSelected = {
                                    actions.onChangeTime(
                                        it,
                                        futureTimeState.futureTimeState,
                                    )
                                },
                            ),
                        )
                        // The "future order not available" label follows showNoFutureOrdersMessage
                        // from the Success state and uses the same transitions as the picker.
                        AnimatedVisibility(
                            visible = futureTimeState.showNoFutureOrdersMessage,
                            enter = enterTransition(),
                            exit = exitTransition(),
                        ) {
                            // This call runs during composition, so it fires each time this
                            // content composes or recomposes while visible, not just once when the
                            // label appears.
                            actions.blockIteration(false)
                            Spacer(modifier = Modifier.padding(bottom = DomSize.Regular))
                            ErrorLabel(
                                modifier = Modifier.padding(top = DomSize.XSmall),
                                state = ErrorLabelState(
                                    cmsString(
                                        key = DOMCMSEnumKeys.FUTURE_ORDER_NOT_AVAILABLE,
                                    ),
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Fades in over 500 ms while sliding down from half its own height above its place. Example: a
 * height of 200 px starts at an offset of -100.
 */
private fun enterTransition(): EnterTransition =
    fadeIn(
        animationSpec = tween(durationMillis = 500),
    ) + slideInVertically(
        initialOffsetY = { fullHeight ->
            -(fullHeight / 2)
        },
    )

/**
 * Uses the default fadeOut timing and a very small upward slide, computed with integer division.
 * Example: a height of 200 gives -(50)/8 = -6 px, and any height under 32 gives 0, so there is no
 * slide.
 */
private fun exitTransition(): ExitTransition =
    fadeOut() + slideOutVertically(
        targetOffsetY = { fullHeight ->
            -(fullHeight / 4) / 8
        },
    )

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConfirmServiceMethodFutureTimeSectionPreview() {
    // The preview shows the toggle enabled with LATER selected, fullscreen off and the picker
    // hidden, with every callback a no-op.
    ConfirmServiceMethodFutureTimeSection(
        futureTimeState = ConfirmServiceMethodFutureTimeState.Success(
            futureTimeState = FutureTimeState(),
            showNoFutureOrdersMessage = false,
        ),
        data = ConfirmServiceMethodFutureTimeSectionData(
            isOrderTimingEnabled = true,
            isLaterOptionSelected = true,
            isFullscreenMode = false,
            shouldShowFutureTimeDateAndTime = false,
            storeHours = "storeHours",
        ),
        actions = ConfirmServiceMethodFutureTimeSectionActions(
            blockIteration = {},
            onChangeDate = { _, _ -> },
            onChangeTime = { _, _ -> },
            onOrderTimingChange = {},
        ),
    )
}
