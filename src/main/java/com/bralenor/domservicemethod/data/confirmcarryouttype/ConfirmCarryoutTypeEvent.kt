/*
 * Declares the closed set of inputs for confirming a carry-out order: store setup, method and
 * timing choices, future date and time picks, and confirm or clear actions. Because the class is
 * sealed, a `when` over it can be exhaustive.
 */
package com.bralenor.domservicemethod.data.confirmcarryouttype

import com.bralenor.domservicemethod.data.futureTime.FutureTimeState
import com.bralenor.domservicemethod.data.models.StoreUiModel

sealed class ConfirmCarryoutTypeEvent {

    data class Initialize(val storeUiModel: StoreUiModel?) : ConfirmCarryoutTypeEvent()
    data class OnCarryoutMethodChanged(val selectedCarryoutMethod: String?) : ConfirmCarryoutTypeEvent()
    data class OnOrderTimingChanged(
        val eventNameForAnalytics: String,
        val isLaterSelected: Boolean,
    ) : ConfirmCarryoutTypeEvent()

    /**
     * Date changes carry a nullable millisecond value plus the store id and the current
     * FutureTimeState.
     */
    data class OnFutureTimeChangedDate(
        val futureTimeState: FutureTimeState,
        val dateInMilliSec: Long?,
        val storeId: String,
    ) :
        ConfirmCarryoutTypeEvent()

    data class OnFutureTimeChangedTime(
        val futureTimeState: FutureTimeState,
        val time: String,
    ) :
        ConfirmCarryoutTypeEvent()

    data object OnConfirmCarryout : ConfirmCarryoutTypeEvent()
    data object ClearNotification : ConfirmCarryoutTypeEvent()
    data object ClearAll : ConfirmCarryoutTypeEvent()
    data object OnConfirmCarryoutRemovingDeal : ConfirmCarryoutTypeEvent()

}
