/*
 * Turns a one-shot action state into callbacks. When the toppings are confirmed, the new selection
 * goes to the caller and a clear event follows, so the confirmation is not sent again.
 */
package com.bralenor.domproduct.presentation.sections.builder.addMore

import androidx.compose.runtime.Composable
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsActionState
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.BuilderAddMoreToppingsEvent

@Composable
fun BuilderAddMoreToppingsActionView(
    actionState: BuilderAddMoreToppingsActionState,
    onAddMoreToppingsEvent: (BuilderAddMoreToppingsEvent) -> Unit,
    onAddMoreToppingsConfirmed: (List<SelectedOption>) -> Unit,
) {
    when (actionState) {
        BuilderAddMoreToppingsActionState.Initial -> Unit
        is BuilderAddMoreToppingsActionState.OnConfirmedToppings -> {
            onAddMoreToppingsConfirmed(actionState.newSelectedOptions)
            // Sent after the selection is passed on, asking for the action state to be reset.
            onAddMoreToppingsEvent(BuilderAddMoreToppingsEvent.ClearActionState)
        }
    }
}
