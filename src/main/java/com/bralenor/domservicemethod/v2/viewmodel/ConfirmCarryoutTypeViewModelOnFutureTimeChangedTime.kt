/*
 * Handles a picked future time for carryout confirmation. It publishes the new time first and, for
 * a selected store, marks the method list as loading. It then splits the time into date and time
 * strings and asks for availability at that slot. An empty result or the
 * future.order.not.available code marks the slot unavailable; otherwise the slot's methods are
 * shown. Other errors show a toast and reset the methods.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.domservicemethod.v2.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.ServiceMethodAvailabilityUiModel
import com.bralenor.domservicemethod.v2.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ConfirmCarryoutTypeViewModel constructor(
) : ViewModel() {

  fun onFutureTimeChangedTime(updatedFutureTime: FutureTimeState) {
    viewModelScope.launch {
      _futureTimeState.update {
        ConfirmServiceMethodFutureTimeState.Success(updatedFutureTime)
      }

      // With no selected store, only the future time changes.
      when (val selectedStore = currentSelectedStore) {
        null -> return@launch
        else -> {
          _carryoutMethodState.update { ConfirmCarryoutTypeCarryoutMethodState.Loading }

          // A null or 0 dateInMilliSec falls back to nextOpenDateTime; with neither, both strings
          // are empty.
          val (selectedDate, selectedTime) = getFutureDateTime(updatedFutureTime)

          storeAvailabilityUseCase.getStoreAvailability(
            storeId = selectedStore.id,
            date = selectedDate,
            time = selectedTime
          ).toPresentationState(
            onNextState = {
              val futureStoreAvailability = ServiceMethodAvailabilityUiModel.getFutureServiceMethodTypes(
                source = it
              )

              when (futureStoreAvailability.isEmpty()) {
                // An empty method list is handled like the unavailable code rather than showing an
                // empty picker.
                true -> updateFutureTimeStateNoFutureOrders()
                false -> {
                  updateFutureCarryoutMethod(futureStoreAvailability = it)
                }
              }
            },
            onErrorState = {
              when (it.extensions?.get("code")) {
                "future.order.not.available" -> updateFutureTimeStateNoFutureOrders()
                else -> {
                  // The error's own message is preferred; the fixed text is used only when
                  // errorMessage returns null.
                  showErrorNotification(
                    message = it.errorMessage()
                      ?: "We're sorry, there seems to be a technical problem. Please try again."
                  )
                  _carryoutMethodState.update { ConfirmCarryoutTypeCarryoutMethodState.Initial }
                }
              }
            }
          )
        }
      }
    }
  }
}
