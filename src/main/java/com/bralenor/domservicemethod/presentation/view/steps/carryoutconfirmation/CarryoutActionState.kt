/*
 * Groups the carryout confirmation step's callbacks into one value; confirming and the deal's
 * secondary action accept a nullable order or store.
 */
package com.bralenor.domservicemethod.presentation.view.steps.carryoutconfirmation

data class CarryoutActionState(
    val onConfirmCarryout: (Order?, Store?) -> Unit,
    val onStoreInfoClicked: () -> Unit,
    val onFutureDateTimeUpdate: (OrderTimingStep) -> Unit,
    val onDealInvalidServiceMethodSecondary:(Store?) -> Unit,
    val onDealInvalidServiceMethodCancel: () -> Unit,
    val onOrderTypeSelected: (ServiceMethod) -> Unit
)
