/*
 * Declares a closed set of events: five data objects carry no payload, while the data classes
 * carry a nullable store, a later-selected flag, a nullable method string, or a FutureTimeState
 * paired with either a nullable date in milliseconds or a time string.
 */
package com.bralenor.domservicemethod.v2.data.confirmcarryouttype

import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState
import com.bralenor.domservicemethod.v2.data.choosecarryoutstore.StoreUiModel

/**
 * Because the class is sealed, a when over these events can be exhaustive without an else branch.
 */
sealed class ConfirmCarryoutTypeEvent {
    data object ClearAll : ConfirmCarryoutTypeEvent()
    data object OnConfirmCarryout : ConfirmCarryoutTypeEvent()
    data object OnConfirmChangeStore : ConfirmCarryoutTypeEvent()
    data object OnConfirmCarryoutRemovingDeal : ConfirmCarryoutTypeEvent()
    data object ClearNotification : ConfirmCarryoutTypeEvent()
    data class Initialize(val store: StoreUiModel?) : ConfirmCarryoutTypeEvent()
    data class OnNowLaterChanged(val isLaterSelected: Boolean) : ConfirmCarryoutTypeEvent()
    data class OnCarryoutMethodChanged(val selectedCarryoutMethod: String?) : ConfirmCarryoutTypeEvent()
    data class OnFutureTimeChangedDate(val futureTimeState: FutureTimeState, val dateInMilliSec: Long?) :
        ConfirmCarryoutTypeEvent()

    data class OnFutureTimeChangedTime(val futureTimeState: FutureTimeState, val time: String) :
        ConfirmCarryoutTypeEvent()
}
