/*
 * Handles a new date picked for a future order. It stores the date, clears any earlier error and
 * resets the carryout method to Initial. Only then does it refetch the time slots, so the stale
 * selection is gone before the new fetch starts.
 */
package com.bralenor.domservicemethod.viewmodel

import com.bralenor.domservicemethod.data.ConfirmServiceMethodFutureTimeState
import com.bralenor.domservicemethod.data.confirmcarryouttype.ConfirmCarryoutTypeCarryoutMethodState
import com.bralenor.domservicemethod.data.futureTime.FutureTimeError
import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import kotlinx.coroutines.flow.update

private fun ConfirmCarryoutTypeViewModel.onFutureTimeChangedDateUpdate(
    futureTimeState: FutureTimeState,
    dateInMilliSec: Long?,
    storeId: String
) {
    // Resetting the error here removes any earlier validation message as soon as a new date is
    // picked.
    val updatedFutureTimeState = futureTimeState
        .copy(
            dateInMilliSec = dateInMilliSec,
            futureTimeError = FutureTimeError(false, null)
        )
    // dateInMilliSec may be null. The same derived string is both stored as the selected date and
    // passed to the by-date fetch.
    val selectedDate = getDate(dateInMilliSec, null)

    _futureTimeState.update {
        ConfirmServiceMethodFutureTimeState.Success(
            data = updatedFutureTimeState.copy(selectedDate = selectedDate)
        )
    }
    _confirmCarryoutTypeCarryoutMethodState.update {
        ConfirmCarryoutTypeCarryoutMethodState.Initial
    }
    fetchStoreAvailabilityByDate(storeId, selectedDate)
}
