/*
 * Renders the confirm button for a delivery or carryout service-method flow, or nothing while the
 * state is Initial. Each flow gets two pairs of CMS strings: a scheduling pair for the two
 * in-progress states and a confirmation pair for the two idle states. The state picks one string
 * and adds a spinner only while in progress. Every visible branch wires the same onConfirm both
 * through RoundedButtonActionState and through a clickable modifier, and carries one shared test
 * tag.
 */
package com.bralenor.domservicemethod.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domservicemethod.DOMCMSEnumKeys
import com.bralenor.domservicemethod.DOMCMSStrings
import com.bralenor.domservicemethod.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState

/**
 * Stroke and size of the spinner, shared by both in-progress branches so the two look identical.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.dp
private val CIRCULAR_PROGRESS_SIZE = 32.dp
/**
 * Public so tests can find the button by one tag whichever of the four visible states is showing.
 */
const val CONFIRMATION_BUTTON_TAG = "confirmationButtonTag"

@Composable
fun ConfirmServiceMethodTypeButton(
    state: ConfirmServiceMethodButtonState,
    flow: ButtonFlow,
    onConfirm: () -> Unit
) {
    // The first string serves SchedulingServiceMethod and the second serves
    // ConfirmingServiceMethod. Any flow other than DELIVERY falls to the carryout strings.
    val schedulingTexts = if (flow == ButtonFlow.DELIVERY) {
        DOMCMSStrings[DOMCMSEnumKeys.SCHEDULING_FUTURE_DELIVERY] to DOMCMSStrings[DOMCMSEnumKeys.CONFIRMING_LOCATION]
    } else {
        DOMCMSStrings[DOMCMSEnumKeys.SCHEDULING_FUTURE_CARRYOUT] to DOMCMSStrings[DOMCMSEnumKeys.CONFIRMING_CARRYOUT]
    }

    // The first string is the ScheduleServiceMethod title and the second is the
    // ConfirmServiceMethod title, split by flow the same way as above.
    val confirmationTexts = if (flow == ButtonFlow.DELIVERY) {
        DOMCMSStrings[DOMCMSEnumKeys.FUTURE_DELIVERY_ORDER] to DOMCMSStrings[DOMCMSEnumKeys.CONFIRM_LOCATION]
    } else {
        DOMCMSStrings[DOMCMSEnumKeys.FUTURE_CARRYOUT_ORDER] to DOMCMSStrings[DOMCMSEnumKeys.CONFIRM_CARRYOUT]
    }

    // For example, a DELIVERY flow in ConfirmingServiceMethod shows the CONFIRMING_LOCATION string
    // with a spinner, while a carryout flow in ScheduleServiceMethod shows FUTURE_CARRYOUT_ORDER
    // with none. Initial emits no button, so the test tag is absent then.
    when (state) {
        is ConfirmServiceMethodButtonState.Initial -> {
        }

        is ConfirmServiceMethodButtonState.ScheduleServiceMethod -> {
            // This idle branch leaves circularProgressBarIsActive unset, so no spinner shows.
            RoundedButton(
                states = RoundedButtonStates(
                    title = confirmationTexts.first,
                    containerColor = DomColor.red,
                    contentColor = DomColor.regularPrimaryBackground,
                    style = DomTextStyle.labelLabel2,
                ),
                state = RoundedButtonActionState { onConfirm() },
                modifier = Modifier
                    .testTag(CONFIRMATION_BUTTON_TAG)
                    .clickable { onConfirm() },
            )
        }

        is ConfirmServiceMethodButtonState.ConfirmServiceMethod -> {
            RoundedButton(
                states = RoundedButtonStates(
                    title = confirmationTexts.second,
                    containerColor = DomColor.red,
                    contentColor = DomColor.regularPrimaryBackground,
                    style = DomTextStyle.labelLabel2,
                ),
                state = RoundedButtonActionState { onConfirm() },
                modifier = Modifier
                    .testTag(CONFIRMATION_BUTTON_TAG)
                    .clickable { onConfirm() },
            )
        }

        is ConfirmServiceMethodButtonState.ConfirmingServiceMethod -> {
            // The spinner uses the same colour as the button text so it reads against the red
            // container.
            RoundedButton(
                states = RoundedButtonStates(
                    title = schedulingTexts.second,
                    containerColor = DomColor.red,
                    contentColor = DomColor.regularPrimaryBackground,
                    style = DomTextStyle.labelLabel2,
                    circularProgressBarIsActive = CircularProgressBarState(
                        progressColor = DomColor.regularPrimaryBackground,
                        stroke = CIRCULAR_PROGRESS_STROKE,
                        size = Modifier.size(CIRCULAR_PROGRESS_SIZE),
                    ),
                ),
                state = RoundedButtonActionState { onConfirm() },
                modifier = Modifier
                    .testTag(CONFIRMATION_BUTTON_TAG)
                    .clickable { onConfirm() },
            )
        }

        is ConfirmServiceMethodButtonState.SchedulingServiceMethod -> {
            // This branch is the same as the one above except for the title, which is the
            // scheduling string instead of the confirming one.
            RoundedButton(
                states = RoundedButtonStates(
                    title = schedulingTexts.first,
                    containerColor = DomColor.red,
                    contentColor = DomColor.regularPrimaryBackground,
                    style = DomTextStyle.labelLabel2,
                    circularProgressBarIsActive = CircularProgressBarState(
                        progressColor = DomColor.regularPrimaryBackground,
                        stroke = CIRCULAR_PROGRESS_STROKE,
                        size = Modifier.size(CIRCULAR_PROGRESS_SIZE),
                    ),
                ),
                state = RoundedButtonActionState { onConfirm() },
                modifier = Modifier
                    .testTag(CONFIRMATION_BUTTON_TAG)
                    .clickable { onConfirm() },
            )
        }
    }
}
