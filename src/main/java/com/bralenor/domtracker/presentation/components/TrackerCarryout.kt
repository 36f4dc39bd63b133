/*
 * Renders the carryout section of an order tracker from a TrackerCarryoutState and a
 * TrackerCarryoutActionState. TrackerCarryout chooses one of two views. When the state carries a
 * notifyStoreAction, it hands that action to TrackerYoureCheckedIn. Otherwise CreateCheckInView
 * shows a divider and the major status message, and for car-side orders it also shows instructions
 * wired to the action callbacks. Both visibility switches use AnimatedVisibility, so content
 * animates in and out instead of appearing abruptly. The four private sample functions at the end
 * build fixed states that exercise each branch.
 */
package com.bralenor.domtracker.presentation.components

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
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.dompiecraftdsm.tokens.DomSize
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.presentation.action.TrackerCarryoutActionState
import com.bralenor.domtracker.presentation.state.TrackerCarryoutState

/**
 * Tag on the outer Column, so UI tests can find the check-in view, which exists only while no
 * notifyStoreAction is set and shouldShowFollowUpInfo is true.
 */
const val TRACKER_CARRYOUT_TAG = "trackerCarryout"
const val TRACKER_CARRYOUT_TEXT_TAG = "trackerCarryoutText"

@Composable
fun TrackerCarryout(
    state: TrackerCarryoutState,
    actionState: TrackerCarryoutActionState
) {
    // Reading the property into a local val lets Kotlin smart-cast it to non-null inside the if,
    // which a property of another class does not always allow.
    val notifyStoreAction = state.notifyStoreAction
    if (notifyStoreAction != null) {
        // Any non-null action replaces the check-in view entirely, and shouldShowFollowUpInfo is
        // not consulted on this path.
        TrackerYoureCheckedIn(notifyStoreAction)
    } else {
        CreateCheckInView(
            state = state,
            actionState = actionState
        )
    }
}

@Composable
private fun CreateCheckInView(
    state: TrackerCarryoutState,
    actionState: TrackerCarryoutActionState
) {
    // car-side orders center the content, other carryout orders align it to the start
    val horizontalAlignment = if (state.serviceMethodType?.isCarSide().isTrue()) {
        Alignment.CenterHorizontally
    } else {
        Alignment.Start
    }
    // When shouldShowFollowUpInfo is false, the divider, the message and the instructions are all
    // hidden together, though the alignment above is still computed.
    AnimatedVisibility(
        visible = state.shouldShowFollowUpInfo
    ) {
        Column(
            modifier = Modifier.testTag(TRACKER_CARRYOUT_TAG),
            horizontalAlignment = horizontalAlignment
        ) {
            HorizontalDivider(
                modifier = Modifier.padding(top = DomSize.small),
                thickness = DomSize.minimal,
                color = DomColor.coolGray200
            )

            Text(
                text = state.majorStatusMessage,
                modifier = Modifier.testTag(TRACKER_CARRYOUT_TEXT_TAG)
                    .padding(horizontal = DomSize.small)
                    .padding(top = DomSize.regular)
                    .semantics {
                        // Marking the message as a heading lets screen-reader users jump to it,
                        // and its description is the same message text.
                        heading()
                        contentDescription = state.majorStatusMessage
                    },
                color = DomColor.text200,
                textAlign = TextAlign.Center,
                style = DomTextStyle.bodyBody1Bold
            )

            // Uses the same car-side test as the alignment, so the instructions appear exactly
            // when the content is centered.
            AnimatedVisibility(
                visible = state.serviceMethodType?.isCarSide().isTrue()
            ) {
                // Arguments are passed by position, so their order must match the callee:
                // here-click, going-click, here-loading, window-loading, window-available.
                // Swapping two of the Boolean flags would still compile.
                TrackerCarsideDeliveryInstructions(
                    actionState.onImHereClick,
                    actionState.onImGoingClick,
                    state.isIamHereLoading,
                    state.isPickUpWindowLoading,
                    state.isPickUpWindowAvailable
                )
            }
        }
    }
}

@Composable
@Suppress("NoFunComposablePreviewAnnotation")
@ExcludeFromJacocoGeneratedReport
private fun TrackerCarryoutPreviewNotifyStoreActionCustomerArrived() {
    // A customer-arrived action is set, so only TrackerYoureCheckedIn renders, and the loading
    // flags and callbacks go unused.
    TrackerCarryout(
        state = TrackerCarryoutState(
            majorStatusMessage = "Your order is being prepared",
            isIamHereLoading = false,
            isPickUpWindowLoading = false,
            isPickUpWindowAvailable = true,
            notifyStoreAction = NotifyStoreAction.DUC_CUSTOMER_ARRIVED,
            shouldShowFollowUpInfo = true
        ),
        actionState = TrackerCarryoutActionState(
            onImGoingClick = {},
            onImHereClick = {}
        )
    )
}

@Composable
@Suppress("NoFunComposablePreviewAnnotation")
@ExcludeFromJacocoGeneratedReport
private fun TrackerCarryoutPreviewNotifyStoreActionPickupWindow() {
    // Takes the same notify-action branch, this time with the pickup-window action.
    TrackerCarryout(
        state = TrackerCarryoutState(
            majorStatusMessage = "Your order is being prepared",
            isIamHereLoading = false,
            isPickUpWindowLoading = false,
            isPickUpWindowAvailable = true,
            notifyStoreAction = NotifyStoreAction.PICKUP_WINDOW,
            shouldShowFollowUpInfo = true
        ),
        actionState = TrackerCarryoutActionState(
            onImGoingClick = {},
            onImHereClick = {}
        )
    )
}

@Composable
@Suppress("NoFunComposablePreviewAnnotation")
@ExcludeFromJacocoGeneratedReport
private fun TrackerCarryoutPreviewNotifyStoreActionIsNull() {
    // A null action with follow-up shown renders CreateCheckInView with its divider and message.
    TrackerCarryout(
        state = TrackerCarryoutState(
            majorStatusMessage = "Your order is being prepared",
            isIamHereLoading = false,
            isPickUpWindowLoading = false,
            isPickUpWindowAvailable = true,
            notifyStoreAction = null,
            shouldShowFollowUpInfo = true
        ),
        actionState = TrackerCarryoutActionState(
            onImGoingClick = {},
            onImHereClick = {}
        )
    )
}

@Composable
@Suppress("NoFunComposablePreviewAnnotation")
@ExcludeFromJacocoGeneratedReport
private fun TrackerCarryoutShouldShowFollowUpInfoFalsePreview() {
    // Follow-up info is hidden, so the outer AnimatedVisibility keeps the view invisible and the
    // empty message is never displayed.
    TrackerCarryout(
        state = TrackerCarryoutState(
            majorStatusMessage = "",
            isIamHereLoading = false,
            isPickUpWindowLoading = false,
            isPickUpWindowAvailable = true,
            notifyStoreAction = null,
            shouldShowFollowUpInfo = false
        ),
        actionState = TrackerCarryoutActionState(
            onImGoingClick = {},
            onImHereClick = {}
        )
    )
}
