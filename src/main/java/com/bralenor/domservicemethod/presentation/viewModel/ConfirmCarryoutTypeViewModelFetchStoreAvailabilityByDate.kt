/*
 * Loads carryout pickup times for a chosen date and feeds them into the view model's time options.
 * The date comes in as MM/dd/yyyy and is reformatted to yyyy-MM-dd for the use case; a date that
 * cannot be formatted is reported and ends the load early. On success, the list is narrowed to
 * carryout times and then filtered by getFutureOrderAvailableTimeList. An empty carryout list or
 * an error falls back to a 24-hour slot list. The loading flag is cleared both on the early return
 * and after the result is handled.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow
import com.bralenor.domservicemethod.presentation.extFun.getFutureOrderAvailableTimeList

internal suspend fun ConfirmCarryoutTypeViewModel.loadStoreAvailabilityByDate(
    date: String,
    storeId: String,
) {
    updateTimeOptionsLoadingState(isLoading = true)
    val formattedDate = formatDate(date, "MM/dd/yyyy", "yyyy-MM-dd")
    if (formattedDate.isNullOrEmpty()) {
        handleDateFormattingError(date)
        updateTimeOptionsLoadingState(isLoading = false)
        return
    }
    val availabilityResult =
        storeAvailabilityByDateUseCase.storeAvailabilityByDate(storeId, formattedDate)
    // The callbacks get the original MM/dd/yyyy date, not formattedDate, so time options stay
    // keyed by the caller's date string.
    availabilityResult.toPresentationState(
        onSuccess = { onDateCarryoutAvailabilityLoaded(date, it) },
        onError = { onDateAvailabilityError(date, it) },
    )
    updateTimeOptionsLoadingState(isLoading = false)
}

internal fun ConfirmCarryoutTypeViewModel.onDateCarryoutAvailabilityLoaded(
    date: String,
    carryoutAvailability: List<String>?,
) {
    // A null list leaves the time options unchanged; the caller still clears the loading flag
    // afterwards.
    carryoutAvailability?.let { availabilityList ->
        val availableCarryoutTimes =
            storeAvailabilityByDateUseCase.getCarryoutAvailability(availabilityList)
        // No carryout times reported: offer the whole day instead
        val finalTimeList =
            if (availableCarryoutTimes.isEmpty()) {
                generateTimeSlotsFor24HrsWindow()
            } else {
                availableCarryoutTimes
            }
        // Both the real carryout times and the 24-hour fallback go through
        // getFutureOrderAvailableTimeList for this date.
        updateTimeOptions(date, getFutureOrderAvailableTimeList(date, finalTimeList))
    }
}

internal fun ConfirmCarryoutTypeViewModel.onDateAvailabilityError(date: String, error: DOMHandlingError) {
    // The error is ignored, and the full 24-hour list is shown unfiltered, unlike the success
    // path.
    updateTimeOptions(date, generateTimeSlotsFor24HrsWindow())
}
