package com.bralenor.domservicemethod.v2.data.confirmcarryouttype

import com.bralenor.dompiecraftdsm.components.futureTime.FutureTimeState

// The state of confirm carryout type need future time
sealed class ConfirmCarryoutTypeFutureTimeState {
    /**
     * Initial and Loading carry no data, so only Success has a FutureTimeState to render.
     */
    data object Initial : ConfirmCarryoutTypeFutureTimeState()
    data object Loading : ConfirmCarryoutTypeFutureTimeState()
    data class Success(val futureTimeState: FutureTimeState) : ConfirmCarryoutTypeFutureTimeState()
}
