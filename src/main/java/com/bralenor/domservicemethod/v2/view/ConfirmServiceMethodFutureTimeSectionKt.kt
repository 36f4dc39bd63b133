/*
 * Renders the "now or later" ordering choice and the scheduled-time picker for an order
 * confirmation, and draws nothing until the state is Success. The selected segment is held in
 * remembered local state that starts on NOW. A segment click tells the caller whether LATER was
 * picked. The caller then drives what is shown through isSegmentVisible and isFutureTimeVisible.
 * Date and time edits from FutureTimeView go back up together with the current picker state, so
 * the caller can build the next one. When showNoFutureOrdersMessage is true, an error label slides
 * in under the picker.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeActionState
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeView
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControl
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlActionState
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlData
import com.bralenor.dompiecraftdsm.components.segmentedControl.SegmentedControlStates
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabel
import com.bralenor.dompiecraftdsm.atoms.errorLabel.ErrorLabelState
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodFutureTimeState

/**
 * Date and time changes are not kept here: each callback gets the picked value plus the
 * FutureTimeState that was shown, and the caller must return a new Success state for the picker to
 * change.
 */
@Composable
fun ConfirmServiceMethodFutureTimeSection(
    futureTimeState: ConfirmServiceMethodFutureTimeState,
    isSegmentVisible: Boolean,
    isFutureTimeVisible: Boolean,
    onChangeDate: (Long?, FutureTimeState) -> Unit,
    onChangeTime: (String, FutureTimeState) -> Unit,
    isLaterOptionSelected: (Boolean) -> Unit,
    blockIteration: (Boolean) -> Unit,
) {
    // Order matters, because the click handler treats segments.last() as the LATER choice; adding
    // a segment after LATER would change what isLaterOptionSelected reports.
    val segments = listOf(
        SegmentedControlData(type = NOW, name = R.string.dom_order_now),
        SegmentedControlData(type = LATER, name = R.string.dom_order_later),
    )
    // Remembered so the selection survives recomposition. The find falls back to the first entry,
    // which with this list is also NOW, so the control always opens on NOW.
    val selectedSegment = remember {
        mutableStateOf(
            segments.find { it.type == NOW } ?: segments.first(),
        )
    }
    // Initial and Loading emit no UI at all, not even the top spacing.
    when (futureTimeState) {
        ConfirmServiceMethodFutureTimeState.Initial,
        ConfirmServiceMethodFutureTimeState.Loading,
        -> Unit
        is ConfirmServiceMethodFutureTimeState.Success -> {
            // Padding on an empty Spacer gives an XLarge gap above the section.
            Spacer(modifier = Modifier.padding(bottom = DomSize.XLarge))
            // Merging descendants makes accessibility services treat the whole section as one
            // traversal group.
            Column(
                modifier = Modifier
                    .semantics(mergeDescendants = true) {
                        isTraversalGroup = true
                    },
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = CenterVertically,
                ) {
                    AnimatedVisibility(
                        visible = isSegmentVisible || isFutureTimeVisible,
                    ) {}

                    // Only the segmented control reacts to isSegmentVisible; the picker below has
                    // its own flag, so either can be hidden alone.
                    AnimatedVisibility(
                        visible = isSegmentVisible,
                    ) {
                        // The click handler reports true only for the LATER item before storing
                        // the new selection, and the stored value is what makes the control
                        // highlight the clicked segment on the next recomposition.
                        SegmentedControl(
                            modifier = Modifier
                                .height(DomSize.XXLarge)
                                .width(SEGMENTED_CONTROL_WIDTH)
                                .semantics(mergeDescendants = true) {
                                    isTraversalGroup = true
                                }
                                .testTag("DeliveryConfirmationToggle"),
                            states = SegmentedControlStates(
                                segments = segments,
                                selectedSegment = selectedSegment.value,
                            ),
                            actionState = SegmentedControlActionState(
                                segmentClick = { segmentedControlItem ->
                                    isLaterOptionSelected(segmentedControlItem == segments.last())
                                    selectedSegment.value = segmentedControlItem
                                },
                            ),
                        )
                    }
                }

                // The picker uses the custom slide-and-fade transitions below, while the segmented
                // control keeps the AnimatedVisibility defaults.
                AnimatedVisibility(
                    visible = isFutureTimeVisible,
                    enter = enterTransition(),
                    exit = exitTransition(),
                ) {
                    Column(
                        modifier = Modifier
                            .semantics(mergeDescendants = true) {
                                isTraversalGroup = true
                            },
                    ) {
                        // Both action lambdas capture futureTimeState.futureTimeState from this
                        // composition, so the caller always receives the state the user was
                        // looking at when they picked.
                        FutureTimeView(
                            modifier = Modifier.testTag("futureTimeViewTag").padding(
                                top = DomSize.Regular,
                            ),
                            futureTimeState = futureTimeState.futureTimeState,
                            futureTimeActionState = FutureTimeActionState(
                                onInputDate = { selectedDate -> onChangeDate(selectedDate, futureTimeState.futureTimeState) },
                                onTimeSelected = { orderingTime -> onChangeTime(orderingTime, futureTimeState.futureTimeState) },
                            ),
                        )

                        // This nested visibility is tied to the Success state's own flag, so the
                        // message can appear or disappear while the picker stays shown.
                        AnimatedVisibility(
                            visible = futureTimeState.showNoFutureOrdersMessage,
                            enter = enterTransition(),
                            exit = exitTransition(),
                        ) {
                            // This runs each time this content composes while the message is
                            // visible, passing false to the caller.
                            blockIteration(false)
                            Spacer(modifier = Modifier.padding(bottom = DomSize.Regular))
                            ErrorLabel(
                                modifier = Modifier.padding(top = DomSize.XSmall),
                                errorLabelState = ErrorLabelState(
                                    title = stringResource(R.string.future_order_error),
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
 * Fades in over 500 ms while sliding down from half the content height above. For example, content
 * 200 px tall starts at -100 px and moves to 0.
 */
private fun enterTransition() = fadeIn(
    animationSpec = tween(
        durationMillis = 500,
    ),
) + slideInVertically(
    initialOffsetY = { fullHeight -> (fullHeight / -2) },
)

/**
 * The exit uses the default fade and a short upward slide. The offset uses integer division: a
 * height of 200 gives 200 / -4 = -50, then -50 / 8 = -6 px.
 */
private fun exitTransition() =
    fadeOut() + slideOutVertically(
        targetOffsetY = { targetOffsetY -> (targetOffsetY / -4) / 8 },
    )

/**
 * These keys are matched against SegmentedControlData.type to find the initial NOW segment.
 */
private const val NOW = "NOW"
private const val LATER = "LATER"
/**
 * Fixed width for the segmented control, shared by both segments.
 */
private val SEGMENTED_CONTROL_WIDTH = 160.dp
