/*
 * Loads delivery time options for one date and store: the date is reformatted for the API,
 * availability is fetched, and either the converted slots or a generated 24-hour window go to
 * updateTimeOptions. The time-options loading flag is set first and cleared on each return path.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow
import com.bralenor.domservicemethod.presentation.extFun.getFutureOrderAvailableTimeList

internal suspend fun ConfirmDeliveryAddressViewModel.fetchStoreAvailabilityByDate(selectedDate: String, storeID: String) {
    updateTimeOptionsLoadingState(true)

    // Converts MM/dd/yyyy to yyyy-MM-dd. An empty result counts as an unparseable date, so the
    // loading flag is reset before returning early.
    val apiDateFormat = formatDate(selectedDate, "MM/dd/yyyy", "yyyy-MM-dd")
    if (apiDateFormat.isEmpty()) {
        handleDateFormattingError(selectedDate)
        updateTimeOptionsLoadingState(false)
        return
    }

    val result = storeAvailabilityByDateUseCase.storeAvailabilityByDate(storeID, apiDateFormat)
    result.toPresentationState(
        onSuccess = { timeSlots ->
            onDeliveryAvailabilityLoaded(selectedDate, timeSlots)
        },
        onError = { error ->
            onDeliveryAvailabilityError(selectedDate, error)
        }
    )
    updateTimeOptionsLoadingState(false)
}

internal fun ConfirmDeliveryAddressViewModel.onDeliveryAvailabilityLoaded(
    selectedDate: String,
    timeSlots: List<String>?,
) {
    // A null slot list returns without calling updateTimeOptions, so the options already shown
    // stay as they are.
    timeSlots ?: return
    val displayTimeSlots = storeAvailabilityByDateUseCase.getDeliveryAvailability(timeSlots)
    val futureOrderTimeOptions = getFutureOrderAvailableTimeList(
        selectedDate = selectedDate,
        timeSlots = displayTimeSlots.ifEmpty {
            generateTimeSlotsFor24HrsWindow()
        },
    )
    updateTimeOptions(selectedDate, futureOrderTimeOptions)
}

internal fun ConfirmDeliveryAddressViewModel.onDeliveryAvailabilityError(
    selectedDate: String,
    error: DOMHandlingError,
) {
    // The error is not read, so any failure shows the generated 24-hour window.
    updateTimeOptions(selectedDate, generateTimeSlotsFor24HrsWindow())
}
