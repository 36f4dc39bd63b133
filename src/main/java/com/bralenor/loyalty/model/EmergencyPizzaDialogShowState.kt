/*
 * A closed set of three singleton outcomes for showing the emergency pizza dialog.
 */
package com.bralenor.loyalty.model

sealed interface EmergencyPizzaDialogShowState {
    data object Eligible : EmergencyPizzaDialogShowState

    data object NotEligible : EmergencyPizzaDialogShowState

    data object Holdout : EmergencyPizzaDialogShowState
}
