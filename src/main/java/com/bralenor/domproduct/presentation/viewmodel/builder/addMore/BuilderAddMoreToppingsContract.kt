/*
 * Declares the observable surface of the add-more-toppings panel. Readers collect six StateFlow
 * streams, each of which always holds a current value. Every input goes through the single
 * dispatch method as a BuilderAddMoreToppingsEvent.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder.addMore

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsActionState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsButtonState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsNotificationState
import com.bralenor.domproduct.presentation.states.builder.addMore.BuilderAddMoreToppingsUiState
import com.bralenor.domproduct.presentation.viewmodel.builder.addMore.uiModel.BuilderToppingsUiModel
import kotlinx.coroutines.flow.StateFlow

@ExcludeFromJacocoGeneratedReport
interface BuilderAddMoreToppingsContract {
    /**
     * Holds topping UI models of the same element type that the Initialize event carries in its
     * list.
     */
    val builderToppingsUiModel: StateFlow<List<BuilderToppingsUiModel>>
    val buttonState: StateFlow<BuilderAddMoreToppingsButtonState>
    val builderAnchorState: StateFlow<BuilderAnchorState>
    /**
     * This flow is nullable, so collectors must handle null. The event set has a matching
     * ClearActionState object.
     */
    val actionState: StateFlow<BuilderAddMoreToppingsActionState?>
    /**
     * This flow is also nullable, and it pairs with the ClearNotificationState event in the same
     * way.
     */
    val notificationState: StateFlow<BuilderAddMoreToppingsNotificationState?>
    val uiState: StateFlow<BuilderAddMoreToppingsUiState>
    fun dispatch(addMoreToppingsEvent: BuilderAddMoreToppingsEvent)
}
