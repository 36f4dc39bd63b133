/*
 * Loads the store's time slots for one chosen date and puts them into the view model's time
 * options. A loading flag is set first and cleared again on both the early-return path and the
 * normal path.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow

/**
 * Fetches store availability for a given date and updates time options accordingly.
 */
private suspend fun ConfirmCarryoutTypeViewModel.fetchStoreAvailabilityByDateResult(
    storeId: String,
    date: String
) {
    updateTimeOptionsLoadingState(true)
    // The incoming date is expected as MM/dd/yyyy and is converted to yyyy-MM-dd for the use case.
    // An empty result is treated as a failed conversion.
    val formattedDate = formatDate(date, "MM/dd/yyyy", "yyyy-MM-dd")
    // The original, unconverted string is kept because the time options are keyed by the date as
    // the user picked it.
    val selectedDate = date
    if (formattedDate.isEmpty()) {
        handleDateFormattingError(date = selectedDate)
        updateTimeOptionsLoadingState(false)
        return
    }

    val result = storeAvailabilityByDateUseCase.storeAvailabilityByDate(
        storeId = storeId,
        date = formattedDate
    )
    // A null list on success leaves the time options unchanged. A failure falls back to a full
    // 24-hour window rather than showing an error.
    result.toPresentationState(
        onSuccess = { timeList ->
            if (timeList == null) return@toPresentationState
            val carryoutAvailability = storeAvailabilityByDateUseCase.getCarryoutAvailability(timeList)
            // Fall back to a full 24-hour window when the store reports no carryout slots
            val finalTimeList = carryoutAvailability.ifEmpty {
                generateTimeSlotsFor24HrsWindow()
            }
            updateTimeOptions(
                selectedDate,
                getFutureOrderAvailableTimeList(selectedDate, finalTimeList)
            )
        },
        onFailure = {
            updateTimeOptions(selectedDate, generateTimeSlotsFor24HrsWindow())
        }
    )
    updateTimeOptionsLoadingState(false)
}
