/*
 * Renders a fixed label above a red "Finish" button. Pressing the button hands control back to the
 * caller through the supplied ConfirmDeliveryAddressAction, so this view keeps no state of its
 * own.
 */
package com.bralenor.domservicemethod.v2.view

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.bralenor.dompiecraftdsm.atoms.RoundedButton
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonActionState
import com.bralenor.dompiecraftdsm.atoms.states.RoundedButtonStates
import com.bralenor.dompiecraftdsm.theme.DomColor
import com.bralenor.domservicemethod.v2.data.confirmdeliveryaddress.ConfirmDeliveryAddressAction

@Composable
fun ConfirmDeliveryAddressView(action: ConfirmDeliveryAddressAction) {
    Column {
        Text("ConfirmDeliveryAddressView")
        // Each press calls onFinishServiceMethod with the fixed arguments true and false. What the
        // two flags mean is decided by the code that built the action.
        RoundedButton(
            state = RoundedButtonStates(
                buttonText = "Finish",
                backgroundColor = DomColor.Red,
                textColor = DomColor.White,
            ),
            actionState = RoundedButtonActionState(
                onClick = {
                    action.onFinishServiceMethod(true, false)
                }
            )
        )
    }
}
