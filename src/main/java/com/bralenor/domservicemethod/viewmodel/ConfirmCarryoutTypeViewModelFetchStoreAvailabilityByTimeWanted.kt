/*
 * Checks availability for a customer's requested date and time. On success it first records that
 * date and time as the selected future time, and then updates the carryout methods. The requested
 * values are passed through to the success handler so they can be shown back in display form. On
 * any failure, whatever the error, the time slot is handled as unavailable.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.convert24HourTo12HourFormat
import com.bralenor.domservicemethod.data.currentSelectedDateString
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.getCurrentUTCString
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import com.bralenor.domservicemethod.viewmodel.extFun.getCarryoutFutureServiceMethodTypes
import kotlinx.coroutines.flow.update

private suspend fun ConfirmCarryoutTypeViewModel.fetchStoreAvailabilityByTimeWantedResult(
    storeId: String,
    timeWantedDate: String,
    timeWantedTime: String
) {
    val result = storeAvailabilityUseCase.getStoreAvailability(
        storeId = storeId,
        futureDate = timeWantedDate,
        futureTime = timeWantedTime
    )
    result.toPresentationState(
        onSuccess = { storeAvailability ->
            onTimeWantedAvailabilityLoaded(timeWantedDate, timeWantedTime, storeAvailability)
        },
        onFailure = { error ->
            onUnavailableTimeSlotFailed(error)
        }
    )
}

private fun ConfirmCarryoutTypeViewModel.onTimeWantedAvailabilityLoaded(
    timeWantedDate: String,
    timeWantedTime: String,
    storeAvailability: FutureStoreAvailability
) {
    val date = currentSelectedDateString(timeWantedDate)
    // A 24-hour value such as 13:30 is shown in 12-hour form.
    val time12H = convert24HourTo12HourFormat(timeWantedTime)
    // nextOpenTime falls back to the current UTC time when the selected store, its availability
    // model or the value itself is null.
    _futureTimeState.update {
        ConfirmServiceMethodFutureTimeState.Success(
            data = FutureTimeState(
                selectedDate = date,
                nextOpenTime = currentSelectedStoreUiModel?.storeAvailabilityUIModel?.nextOpenDateTime
                    ?: getCurrentUTCString(),
                selectedTime = time12H
            )
        )
    }

    // This runs after the Success state is written, so a store with no carryout methods still
    // keeps the selected date and time while being marked as having no future orders.
    val carryoutAvailability = storeAvailability.getCarryoutFutureServiceMethodTypes()
    if (carryoutAvailability.isEmpty()) {
        updateFutureTimeStateNoFutureOrders()
    } else {
        updateFutureCarryoutMethod(
            carryoutAvailability,
            isSuccess = true
        )
    }
}

private fun ConfirmCarryoutTypeViewModel.onUnavailableTimeSlotFailed(error: DOMHandlingError) {
    // The error is not inspected; every failure takes the same unavailable-slot path.
    handleUnavailableTimeSlot()
}
