/*
 * Handles a new date picked for a future carryout order. It saves the date, hides the
 * carryout-method error, clears the selected time and publishes a Success state with the formatted
 * date label. It then resets the carryout-method state and requests availability for the new date.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.data.futureTime.FutureTimeError
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import kotlinx.coroutines.flow.update

internal fun ConfirmCarryoutTypeViewModel.onFutureTimeChangedDate(
    futureTimeState: FutureTimeState,
    dateInMilliSec: Long?,
    storeId: String,
) {
    val newFutureTimeStatus =
        futureTimeState.copy(
            selectedDate = dateInMilliSec,
            errorMessageForCarryoutMethod = FutureTimeError(isVisible = false, value = null),
        )
    // This one label is both shown on screen and passed to the availability fetch, so its format
    // must suit both uses.
    val formattedUpdatedDateToDateLabel = getDate(dateInMilliSec, null)
    _futureTimeState.update {
        ConfirmServiceMethodFutureTimeState.Success(
            newFutureTimeStatus.copy(
                selectedDateFormatted = formattedUpdatedDateToDateLabel,
                selectedTime = "",
            ),
        )
    }
    _confirmCarryoutTypeCarryoutMethodState.update { ConfirmCarryoutTypeCarryoutMethodState.Initial }
    fetchStoreAvailabilityByDate(storeId, formattedUpdatedDateToDateLabel)
}
