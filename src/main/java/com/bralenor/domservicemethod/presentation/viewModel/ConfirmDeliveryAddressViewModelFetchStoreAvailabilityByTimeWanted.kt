/*
 * Checks whether a store can take an order at a wanted date and time, and records the result in
 * the future-time state. On success the date and time become display strings and are written to
 * _futureTimeState as a Success holding FutureTimeState, along with the selected store's next open
 * time. On failure the slot is treated as unavailable.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.convert24HourTo12HourFormat
import com.bralenor.domservicemethod.data.currentSelectedDateString
import com.bralenor.domservicemethod.data.getCurrentUTCString
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import kotlinx.coroutines.flow.update

internal suspend fun ConfirmDeliveryAddressViewModel.fetchStoreAvailabilityByTimeWanted(storeId: String, timeWantedDate: String, timeWantedTime: String) {
    // The date and time are passed on as received, with no reformatting, unlike the by-date fetch.
    val result = storeAvailabilityUseCase.getStoreAvailability(storeId, timeWantedDate, timeWantedTime)
    result.toPresentationState(
        onSuccess = { availability ->
            onTimeWantedAvailabilityLoaded(timeWantedDate, timeWantedTime, availability)
        },
        onError = { error ->
            onTimeWantedError(error)
        },
    )
}

internal fun ConfirmDeliveryAddressViewModel.onTimeWantedError(error: DOMHandlingError) {
    // The error value is not read, so every kind of failure takes the same unavailable-slot path.
    handleUnavailableTimeSlot()
}

internal fun ConfirmDeliveryAddressViewModel.onTimeWantedAvailabilityLoaded(timeWantedDate: String, timeWantedTime: String, availability: FutureStoreAvailability) {
    val currentDate = currentSelectedDateString(timeWantedDate)
    // The wanted time arrives in 24-hour form and is stored as selectedTime in 12-hour form.
    val currentTime = convert24HourTo12HourFormat(timeWantedTime)
    // Falls back to the current UTC time when the selected store has no next open time
    _futureTimeState.update { currentValue ->
        ConfirmServiceMethodFutureTimeState.Success(
            data = FutureTimeState(
                currentDate = currentDate,
                currentNextOpenDateTime = currentSelectedStoreData?.storeAvailability?.nextOpenDateTime
                    ?: getCurrentUTCString(),
                selectedTime = currentTime,
                isFlicsEnabled = isNewDatePickerEnabled,
            ),
        )
    }
}
