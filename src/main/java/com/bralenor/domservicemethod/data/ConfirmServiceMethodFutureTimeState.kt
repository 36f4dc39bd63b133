package com.bralenor.domservicemethod.data

import com.bralenor.domservicemethod.data.futureTime.FutureTimeState

/**
 *  ConfirmServiceMethodFutureTimeState is a sealed class that represents the state of the future time section.
 */
sealed class ConfirmServiceMethodFutureTimeState {

    /**
     *  Initial is the initial state of the future time section.
     */
    data object Initial : ConfirmServiceMethodFutureTimeState()

    /**
     *  Loading is the state when the future time section is loading.
     */
    data object Loading : ConfirmServiceMethodFutureTimeState()

    /**
     *  Success is the state when the future time section has successfully loaded
     */
    data class Success(
        val futureTimeState: FutureTimeState,
        val showNoFutureOrdersMessage: Boolean = false
    ) : ConfirmServiceMethodFutureTimeState()

    /**
     *  futureTime returns the futureTime state variable for a specific state
     */
    fun getFutureTime(): FutureTimeState = if (this is Success) futureTimeState else FutureTimeState()
}
