/*
 * Draws the red confirm button for the delivery or carryout flow. The label depends on ButtonFlow
 * and on whether the store is open. Loading shows an in-progress label with a white spinner as
 * trailing icon, Success shows the plain confirm label, and Initial draws nothing. In both drawn
 * states a tap reaches onConfirm twice over: through the button's action and through a clickable
 * modifier, each a lambda remembered with onConfirm as key.
 */
package com.bralenor.domservicemethod.v2.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.circularProgressBar.CircularProgressBarState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.dompiecraftdsm.theme.DomTextStyle
import com.bralenor.domservicemethod.R
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmServiceMethodButtonState

/**
 * Stroke width and size of the loading spinner. The size is turned into dp where it is used.
 */
private val CIRCULAR_PROGRESS_STROKE = 2.toFloat()
private val CIRCULAR_PROGRESS_SIZE = 32.toFloat()

@Composable
fun ConfirmServiceMethodTypeButton(
    buttonState: ConfirmServiceMethodButtonState,
    buttonFlow: ButtonFlow,
    onConfirm: () -> Unit
) {

    // Scheduled-order label first, immediate-order label second
    val confirmLoading =
        when (buttonFlow) {
            // For example, DELIVERY with a closed store shows scheduling_future_order_delivery
            // while loading, and with an open store it shows confirm_location_in_progress.
            ButtonFlow.DELIVERY -> {
                R.string.scheduling_future_order_delivery to R.string.confirm_location_in_progress
            }

            // Carryout follows the same order: closed store first, open store second.
            ButtonFlow.CARRYOUT -> {
                R.string.scheduling_future_order_carryout to R.string.confirming_carryout
            }
        }
    // The idle-label pairs use the same layout as the loading pairs, so the first label shows when
    // isStoreOpen.isFalse holds.
    val confirmLabel =
        when (buttonFlow) {
            ButtonFlow.DELIVERY -> {
                R.string.schedule_future_order_delivery to R.string.confirm_location
            }

            ButtonFlow.CARRYOUT -> {
                R.string.schedule_future_order_carryout to R.string.confirm_carryout
            }
        }

    // Only Loading and Success produce a button, and the two differ just in label and trailing
    // spinner.
    when (buttonState) {
        is ConfirmServiceMethodButtonState.Initial -> {
        }

        is ConfirmServiceMethodButtonState.Loading -> {
            // Taps are still wired to onConfirm while loading, so nothing here stops a second
            // confirm.
            RoundedButton(
                value = RoundedButtonStates(
                    stringResource(
                        if (buttonState.isStoreOpen.isFalse) confirmLoading.first
                        else confirmLoading.second
                    ),
                    true,
                    backgroundColor = DomColor.red,
                    labelTextColor = DomColor.white,
                    textStyle = DomTextStyle.labelLabel2,
                    trailingIcon = CircularProgressBarState(
                        color = DomColor.white,
                        stroke = CIRCULAR_PROGRESS_STROKE,
                        modifier = Modifier.size(CIRCULAR_PROGRESS_SIZE.dp)
                    )
                ),
                action = RoundedButtonActionState(
                    onClickAction = remember(onConfirm) { { onConfirm() } }
                ),
                modifier = Modifier
                    .testTag("confirmationButtonTag")
                    .clickable(onClick = remember(onConfirm) { { onConfirm() } })
            )
        }

        is ConfirmServiceMethodButtonState.Success -> {
            // Same colours and text style as Loading, but with no trailing icon and with the
            // confirm label, e.g. confirm_carryout for CARRYOUT when the store is open.
            RoundedButton(
                value = RoundedButtonStates(
                    stringResource(
                        if (buttonState.isStoreOpen.isFalse) confirmLabel.first
                        else confirmLabel.second
                    ),
                    true,
                    backgroundColor = DomColor.red,
                    labelTextColor = DomColor.white,
                    textStyle = DomTextStyle.labelLabel2
                ),
                action = RoundedButtonActionState(
                    onClickAction = remember(onConfirm) { { onConfirm() } }
                ),
                modifier = Modifier
                    .testTag("confirmationButtonTag")
                    .clickable(onClick = remember(onConfirm) { { onConfirm() } })
            )
        }
    }
}
