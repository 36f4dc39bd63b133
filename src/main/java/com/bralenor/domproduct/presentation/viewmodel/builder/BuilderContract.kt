package com.bralenor.domproduct.presentation.viewmodel.builder

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import kotlinx.coroutines.flow.p0

@ExcludeFromJacocoGeneratedReport
interface BuilderContract {

    /**
     * Events enter only through dispatch; state leaves only through the read-only properties
     * below, so callers never write builder state directly.
     */
    fun dispatch(event: BuilderEvent)

    /**
     * Each builder section gets its own property, so one section's state can be read apart from
     * the others.
     */
    val uiState: p0<BuilderUiState>
    val notificationState: p0<BuilderNotificationState>
    val headerState: p0<BuilderHeaderState>
    val topBarState: p0<BuilderTopBarState>
    val sizeState: p0<BuilderSizeState>
    val baseState: p0<BuilderBaseState>
    val toppingListState: p0<BuilderToppingState>
    val sidesState: p0<BuilderSidesState>
    val quantityState: p0<BuilderQuantityState>
    val menuOptionsState: p0<BuilderMenuOptionState>
    val cookingInstructionState: p0<BuilderCookingInstructionState>
    val summaryState: p0<BuilderSummaryState>
    val anchorState: p0<BuilderAnchorState>
    val flightState: p0<BuilderFlightState>
    val actionState: p0<BuilderActionState>
    val upsellState: p0<BuilderUpsellState>
    val floatButtonState: p0<BuilderFloatButtonState>
}
