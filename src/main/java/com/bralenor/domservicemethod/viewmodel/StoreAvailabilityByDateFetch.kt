/*
 * Loads the delivery time options for one chosen date. It raises the time-options loading flag,
 * converts the date from MM/dd/yyyy to yyyy-MM-dd for the use case, and passes the result to a
 * success handler or an error handler, and each of those calls updateTimeOptions with the original
 * date string. On success the returned list becomes delivery availability and then future-order
 * time slots. On error the full 24-hour window is offered. The flag is cleared both on the early
 * return and after the result is handled.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.formatDate
import com.bralenor.domservicemethod.data.futureTime.generateTimeSlotsFor24HrsWindow

internal suspend fun ConfirmDeliveryAddressViewModel.fetchStoreAvailabilityByDate(
  date: String,
  storeId: String,
) {
  updateTimeOptionsLoadingState(true)

  // formatDate returns an empty string when the input does not parse.
  val formattedDate = date.formatDate("MM/dd/yyyy", "yyyy-MM-dd")
  if (formattedDate.isEmpty()) {
    handleDateFormattingError(date)
    // The early return skips the reset at the end, so the flag is cleared here.
    updateTimeOptionsLoadingState(false)
    return
  }

  val result =
    storeAvailabilityByDateUseCase.storeAvailabilityByDate(
      storeId = storeId,
      date = formattedDate,
    )

  result.toPresentationState(
    onSuccess = { list ->
      onDateAvailabilitySuccess(date, list)
    },
    onError = { error ->
      onDateAvailabilityError(date, error)
    },
  )
  updateTimeOptionsLoadingState(false)
}

private fun ConfirmDeliveryAddressViewModel.onDateAvailabilitySuccess(
  date: String,
  list: List<String>?,
) {
  // A null list leaves the time options unchanged.
  list?.let {
    val deliveryAvailability = storeAvailabilityByDateUseCase.getDeliveryAvailability(list = it)
    updateTimeOptions(
      date = date,
      timeSlots =
        getFutureOrderAvailableTimeList(
          date = date,
          // No delivery slots reported: fall back to a full 24-hour window
          availableSlots =
            deliveryAvailability.ifEmpty {
              generateTimeSlotsFor24HrsWindow()
            },
        ),
    )
  }
}

private fun ConfirmDeliveryAddressViewModel.onDateAvailabilityError(
  date: String,
  error: DOMHandlingError,
) {
  // The error value is not read, so every failure gets the same 24-hour fallback.
  updateTimeOptions(
    date = date,
    timeSlots = generateTimeSlotsFor24HrsWindow(),
  )
}
