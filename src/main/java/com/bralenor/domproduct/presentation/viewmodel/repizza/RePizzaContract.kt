/*
 * Exposes re-pizza state as three flows and takes all input through dispatch as RePizzaEvent
 * values.
 */
package com.bralenor.domproduct.presentation.viewmodel.repizza

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

import kotlinx.coroutines.flow.StateFlow

@ExcludeFromJacocoGeneratedReport
interface RePizzaContract {

    val rePizzaState: StateFlow<*> // storing user interface facing state of re-pizza feature

    /**
     * Paired with RePizzaEvent.ClearNotificationState.
     */
    val rePizzaNotificationState: StateFlow<RePizzaNotificationState>

    /**
     * Paired with RePizzaEvent.ClearActionState.
     */
    val rePizzaActionState: StateFlow<RePizzaActionState>

    fun dispatch(event: RePizzaEvent)
}
