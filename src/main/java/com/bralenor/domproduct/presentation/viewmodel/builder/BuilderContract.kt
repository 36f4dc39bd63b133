/*
 * Defines what a builder screen's state holder exposes: one input, dispatch, which takes a
 * BuilderEvent, and a set of read-only StateFlows, one per screen section, that consumers collect
 * to render. Events go in through dispatch and state comes out through the flows. StateFlow has no
 * public setter, so callers of this interface can observe state but cannot write it.
 */
package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domproduct.presentation.states.builder.BuilderUiState
import com.bralenor.domproduct.presentation.states.builder.BuilderNotificationState
import com.bralenor.domproduct.presentation.states.builder.BuilderHeaderState
import com.bralenor.domproduct.presentation.states.builder.BuilderTopBarState
import com.bralenor.domproduct.presentation.states.builder.BuilderSizeState
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseState
import com.bralenor.domproduct.presentation.states.builder.BuilderSidesState
import com.bralenor.domproduct.presentation.states.builder.BuilderQuantityState
import com.bralenor.domproduct.presentation.states.builder.BuilderMenuOptionState
import com.bralenor.domproduct.presentation.states.builder.BuilderCookingInstructionState
import com.bralenor.domproduct.presentation.states.builder.BuilderSummaryState
import com.bralenor.domproduct.presentation.states.builder.BuilderAnchorState
import com.bralenor.domproduct.presentation.states.builder.BuilderFlightState
import com.bralenor.domproduct.presentation.states.builder.BuilderActionState
import com.bralenor.domproduct.presentation.states.builder.BuilderUpsellState
import com.bralenor.domproduct.presentation.states.builder.BuilderFloatButtonState
import com.bralenor.domproduct.presentation.states.builder.BuilderBaseToppingState
import kotlinx.coroutines.flow.StateFlow

@ExcludeFromJacocoGeneratedReport
interface BuilderContract {

    /**
     * This is the only input the contract defines; how each BuilderEvent changes the flows below
     * is left to the implementation.
     */
    fun dispatch(event: BuilderEvent)

    /**
     * A StateFlow always holds a current value, so a new collector at once receives the latest
     * value of each flow and then any later changes.
     */
    val uiState: StateFlow<BuilderUiState>
    val notificationState: StateFlow<BuilderNotificationState>
    val headerState: StateFlow<BuilderHeaderState>
    val topBarState: StateFlow<BuilderTopBarState>
    val sizeState: StateFlow<BuilderSizeState>
    val baseState: StateFlow<BuilderBaseState>
    /**
     * Unlike the other flows, this one carries a list with one state per topping entry, and an
     * empty list is a valid value.
     */
    val toppingListState: StateFlow<List<BuilderBaseToppingState>>
    val sidesState: StateFlow<BuilderSidesState>
    val quantityState: StateFlow<BuilderQuantityState>
    val menuOptionsState: StateFlow<BuilderMenuOptionState>
    val cookingInstructionState: StateFlow<BuilderCookingInstructionState>
    val summaryState: StateFlow<BuilderSummaryState>
    val anchorState: StateFlow<BuilderAnchorState>
    val flightState: StateFlow<BuilderFlightState>
    val actionState: StateFlow<BuilderActionState>
    val upsellState: StateFlow<BuilderUpsellState>
    val floatButtonState: StateFlow<BuilderFloatButtonState>
}
