/*
 * Shows the carryout section of an order tracker. TrackerCarryout shows TrackerYoureCheckedIn when
 * a store action is already set, and the check-in view otherwise. The check-in view, when
 * follow-up info is enabled, shows a divider and a heading with the status message. For car-side
 * delivery types it also shows the car-side instructions, wired to the callbacks in the action
 * state. The previews cover a null action, two action values and hidden follow-up info.
 */
package com.bralenor.domcommons.presentation.tracker

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.bralenor.domcommons.common.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize

/**
 * Test tags for UI tests to find the check-in column and its status text.
 */
const val TRACKER_CARRYOUT_TAG = "trackerCarryout"
const val TRACKER_CARRYOUT_TEXT_TAG = "trackerCarryoutText"

@Composable
private fun CreateCheckInView(state: TrackerCarryoutState, actionState: TrackerCarryoutActionState) {
    // Uses the same car-side check as the instructions block below, so centered layout and the
    // car-side instructions appear together.
    val alignment =
        if (state.deliveryType?.isCarSide().isTrue()) {
            Alignment.CenterHorizontally
        } else {
            Alignment.Start
        }

    // Controls the whole check-in column, so when shouldShowFollowUpInfo is false even the status
    // message is hidden.
    AnimatedVisibility(visible = state.shouldShowFollowUpInfo) {
        Column(
            modifier = Modifier.testTag(TRACKER_CARRYOUT_TAG),
            horizontalAlignment = alignment
        ) {
            HorizontalDivider(
                modifier = Modifier.padding(top = DomSize.small),
                thickness = DomSize.minimal,
                color = DomColor.coolGray200
            )

            // The status message carries its own semantics node (mergeDescendants = false). It is
            // marked as a heading, with the message as its content description, so screen readers
            // announce it as a section title. TextAlign.Center centers the lines inside the text's
            // own bounds, whatever the column's horizontal alignment is.
            Text(
                text = state.majorStatusMessage,
                modifier =
                    Modifier
                        .testTag(TRACKER_CARRYOUT_TEXT_TAG)
                        .padding(horizontal = DomSize.small)
                        .padding(top = DomSize.regular)
                        .semantics(mergeDescendants = false) {
                            heading()
                            contentDescription = state.majorStatusMessage
                        },
                color = DomColor.text200,
                textAlign = TextAlign.Center,
                style = DomTextStyle.bodyBody1Bold
            )

            // There are two separate gates. This one hides the whole instructions block for
            // non-car-side types. isVisible passes the pickup-window availability on to
            // TrackerCarsideDeliveryInstructions.
            AnimatedVisibility(visible = state.deliveryType?.isCarSide().isTrue()) {
                TrackerCarsideDeliveryInstructions(
                    onImHereClick = actionState.onImHereClick,
                    onImGoingClick = actionState.onImGoingClick,
                    isImHereLoading = state.isIamHereLoading,
                    isPickUpWindowLoading = state.isPickUpWindowLoading,
                    isVisible = state.isPickUpWindowAvailable
                )
            }
        }
    }
}

@Composable
fun TrackerCarryout(
    state: TrackerCarryoutState,
    actionState: TrackerCarryoutActionState
) {
    // The Elvis fallback runs only when notifyStoreAction is null. For example, PICKUP_WINDOW
    // renders the checked-in view and ignores every other state field, while null renders
    // CreateCheckInView.
    state.notifyStoreAction?.let { notifyStoreAction ->
        TrackerYoureCheckedIn(action = notifyStoreAction)
    } ?: CreateCheckInView(state = state, actionState = actionState)
}

//region Previews

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun TrackerCarryoutPreviewNotifyStoreActionIsNull() {
    // With notifyStoreAction null, this preview renders the check-in view with a visible status
    // message.
    TrackerCarryout(
        state = TrackerCarryoutState(
            majorStatusMessage = "Your order is being prepared",
            shouldShowFollowUpInfo = true,
            isIamHereLoading = false,
            isPickUpWindowLoading = false,
            isPickUpWindowAvailable = true,
            notifyStoreAction = null
        ),
        actionState = TrackerCarryoutActionState(
            onImHereClick = {},
            onImGoingClick = {}
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun TrackerCarryoutPreviewNotifyStoreActionPickupWindow() {
    // With a non-null action, this preview shows the checked-in view. The message and loading
    // flags in this state are not displayed.
    TrackerCarryout(
        state = TrackerCarryoutState(
            majorStatusMessage = "Your order is being prepared",
            shouldShowFollowUpInfo = true,
            isIamHereLoading = false,
            isPickUpWindowLoading = false,
            isPickUpWindowAvailable = true,
            notifyStoreAction = NotifyStoreAction.PICKUP_WINDOW
        ),
        actionState = TrackerCarryoutActionState(
            onImHereClick = {},
            onImGoingClick = {}
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun TrackerCarryoutPreviewNotifyStoreActionCustomerArrived() {
    // Same path as the pickup-window preview, using DUC_CUSTOMER_ARRIVED as the action passed to
    // TrackerYoureCheckedIn.
    TrackerCarryout(
        state = TrackerCarryoutState(
            majorStatusMessage = "Your order is being prepared",
            shouldShowFollowUpInfo = true,
            isIamHereLoading = false,
            isPickUpWindowLoading = false,
            isPickUpWindowAvailable = true,
            notifyStoreAction = NotifyStoreAction.DUC_CUSTOMER_ARRIVED
        ),
        actionState = TrackerCarryoutActionState(
            onImHereClick = {},
            onImGoingClick = {}
        )
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = false)
private fun TrackerCarryoutShouldShowFollowUpInfoFalsePreview() {
    // shouldShowFollowUpInfo is false and the action is null, so the check-in view is chosen but
    // its content stays hidden. The empty message is therefore never shown.
    TrackerCarryout(
        state = TrackerCarryoutState(
            majorStatusMessage = "",
            shouldShowFollowUpInfo = false,
            isIamHereLoading = false,
            isPickUpWindowLoading = false,
            isPickUpWindowAvailable = true,
            notifyStoreAction = null
        ),
        actionState = TrackerCarryoutActionState(
            onImHereClick = {},
            onImGoingClick = {}
        )
    )
}

//endregion
