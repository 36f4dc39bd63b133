/*
 * Shows a fixed label and two red buttons stacked in a Column. The first button forwards presses
 * to the caller-supplied DeliveryAddressFormAction, so what sending the form does is decided
 * entirely outside this composable, which keeps no state.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domservicemethod.v2.data.deliveryaddressform.DeliveryAddressFormAction

@Composable
fun DeliveryAddressFormView(action: DeliveryAddressFormAction) {
    Column {
        Text("DeliveryAddressFormView")
        // Every press calls onButtonClick with no arguments. This composable collects no input, so
        // nothing from the screen is passed along with the call.
        RoundedButton(
            state = RoundedButtonStates(
                buttonText = "Send Delivery Address Form",
                backgroundColor = DomColor.Red,
                textColor = DomColor.White,
            ),
            actionState = RoundedButtonActionState(
                onClick = {
                    action.onButtonClick()
                }
            )
        )

        RoundedButton(
            state = RoundedButtonStates(
                buttonText = "Show Toast",
                backgroundColor = DomColor.Red,
                textColor = DomColor.White,
            ),
            actionState = RoundedButtonActionState(
                onClick = {
                }
            )
        )
    }
}
