/*
 * Re-checks carryout availability after the user changes the future time. The fetch hands the
 * result to one of two private handlers. One updates the carryout methods or marks future orders
 * as unavailable. The other does the same for one known error code, and otherwise shows an error
 * and resets the carryout method state to Initial.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import com.bralenor.domservicemethod.viewmodel.extFun.getCarryoutFutureServiceMethodTypes
import kotlinx.coroutines.flow.update

private suspend fun ConfirmCarryoutTypeViewModel.fetchStoreAvailabilityByTimeChangedResult(
    storeId: String,
    futureDate: String,
    futureTime: String
) {
    val result = storeAvailabilityUseCase.getStoreAvailability(
        storeId = storeId,
        futureDate = futureDate,
        futureTime = futureTime
    )
    result.toPresentationState(
        onSuccess = { storeAvailability ->
            onCarryoutAvailabilityLoaded(storeAvailability)
        },
        onFailure = { error ->
            onFutureTimeRequestFailed(error)
        }
    )
}

private fun ConfirmCarryoutTypeViewModel.onCarryoutAvailabilityLoaded(
    storeAvailability: FutureStoreAvailability
) {
    val carryoutAvailability = storeAvailability.getCarryoutFutureServiceMethodTypes()
    if (carryoutAvailability.isEmpty()) {
        updateFutureTimeStateNoFutureOrders()
    } else {
        // isSuccess is false here, unlike the time-wanted flow, which passes true after writing
        // its own Success state.
        updateFutureCarryoutMethod(
            carryoutAvailability,
            isSuccess = false
        )
    }
}

private fun ConfirmCarryoutTypeViewModel.onFutureTimeRequestFailed(error: DOMHandlingError) {
    // Only the "code" entry of the error's extensions is checked. A null extensions map or a
    // missing code falls through to the error branch.
    val errorCode = error.extensions?.get("code")
    // This code means the store takes no future orders, so it is shown as that state rather than
    // as a failure.
    if (errorCode == "future.order.not.available") {
        updateFutureTimeStateNoFutureOrders()
    } else {
        // A generic message is used when errorMessage yields null. The method state is then reset
        // so no stale selection stays visible.
        showErrorNotification(
            errorMessage(error) ?: "We're sorry, there seems to be a technical problem. Please try again."
        )
        _confirmCarryoutTypeCarryoutMethodState.update { ConfirmCarryoutTypeCarryoutMethodState.Initial }
    }
}
