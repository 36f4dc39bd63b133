/*
 * Loads the loyalty points balance, passes the vested balance to analytics and emits mapped points
 * as Success; on failure it shows a generic error toast and resets points state to Initial.
 */
package com.bralenor.loyalty.presentation.viewModel

import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.loyalty.presentation.states.LoyaltyNotificationState
import com.bralenor.loyalty.presentation.states.LoyaltyPointsState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun LoyaltyViewModel.fetchLoyaltyPoints() {
    val result = getLoyaltyPointsUseCase.execute()
    // A successful result carrying null points does nothing, leaving the points state unchanged.
    result.toPresentationState(
        { points -> points?.let { onPointsLoaded(it) } },
        this::onPointsError,
    )
}

private fun LoyaltyViewModel.onPointsLoaded(points: LoyaltyPoints) {
    analyticsInteractor.setLoyaltyPoints(points.vestedPointBalance)
    _loyaltyPointsState.tryEmit(LoyaltyPointsState.Success(loyaltyPointsUiMapper.map(points)))
}

/**
 * Launches in viewModelScope because notifyPointsError suspends while this error callback does
 * not.
 */
private fun LoyaltyViewModel.onPointsError(error: DOMHandlingError) = viewModelScope.launch {
    notifyPointsError()
}

private suspend fun LoyaltyViewModel.notifyPointsError() {
    // The toast replaces whatever notification was pending; the previous state is ignored.
    _notificationState.update { state ->
        LoyaltyNotificationState.ShowToast(listOf(genericErrorMessage))
    }
    _loyaltyPointsState.value = LoyaltyPointsState.Initial
}
