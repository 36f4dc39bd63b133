/*
 * Checks whether a store can take an order at a requested date and time. The result goes to a
 * success handler or an error handler. On success, _futureTimeState is set to a Success value
 * built from the requested date, the time converted to 12-hour form, and the store's next open
 * time. On failure, the work goes to handleUnavailableTimeSlot. Unlike the by-date fetch, this
 * function raises no loading flag. Each success builds a new state and does not read the previous
 * one.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.convert24HourTo12HourFormat
import com.bralenor.domservicemethod.data.currentSelectedDateString
import com.bralenor.domservicemethod.data.getCurrentUTCString
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.domain.model.FutureStoreAvailability
import kotlinx.coroutines.flow.update

internal suspend fun ConfirmDeliveryAddressViewModel.fetchStoreAvailabilityByTimeWanted(
  storeId: String,
  timeWantedDate: String,
  timeWantedTime: String,
) {
  val result =
    storeAvailabilityUseCase.getStoreAvailability(
      storeId = storeId,
      date = timeWantedDate,
      time = timeWantedTime,
    )

  result.toPresentationState(
    onSuccess = { availability ->
      onTimeWantedAvailabilitySuccess(timeWantedDate, timeWantedTime, availability)
    },
    onError = { error ->
      onTimeWantedError(error)
    },
  )
}

private fun ConfirmDeliveryAddressViewModel.onTimeWantedAvailabilitySuccess(
  timeWantedDate: String,
  timeWantedTime: String,
  availability: FutureStoreAvailability,
) {
  val selectedDate = currentSelectedDateString(date = timeWantedDate)
  val time12HourFormat = timeWantedTime.convert24HourTo12HourFormat()
  // The update lambda ignores the current value, so any earlier future-time state is fully
  // replaced.
  _futureTimeState.update {
    ConfirmServiceMethodFutureTimeState.Success(
      FutureTimeState(
        deliveryDate = selectedDate,
        nextOpenOrderTime =
          currentSelectedStoreData?.storeAvailability?.nextOpenDateTime
            ?: getCurrentUTCString(),
        deliveryTime = time12HourFormat,
      ),
    )
  }
}

private fun ConfirmDeliveryAddressViewModel.onTimeWantedError(error: DOMHandlingError) {
  // The error is not inspected, so every failure is handled as an unavailable time slot.
  handleUnavailableTimeSlot()
}
