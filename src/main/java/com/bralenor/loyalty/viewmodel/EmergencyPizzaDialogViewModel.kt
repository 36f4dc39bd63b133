/*
 * Loads the emergency pizza dialog state on a background coroutine, reports it to analytics, then
 * publishes it through dialogState. The use case is built on each call from the given session by
 * the injected factory lambda, so both it and the analytics tracker can be replaced through the
 * constructor.
 */
package com.bralenor.loyalty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.common.BaseViewModel
import com.bralenor.digitalwallet.data.analytics.DigitalWalletAnalytics
import com.bralenor.digitalwallet.di.DigitalWalletDI
import com.bralenor.loyalty.domain.EmergencyPizzaDialogStateUseCase
import com.bralenor.loyalty.model.EmergencyPizzaDialogState
import kotlinx.coroutines.launch

class EmergencyPizzaDialogViewModel(
    private val useCase: (MobileAppSession) -> EmergencyPizzaDialogStateUseCase =
        { EmergencyPizzaDialogStateUseCase.instance(it) },
    private val analytics: DigitalWalletAnalytics = DigitalWalletDI.digitalWalletAnalytics()
) : BaseViewModel() {

    private val _dialogState = MutableLiveData<EmergencyPizzaDialogState>()
    val dialogState: LiveData<EmergencyPizzaDialogState> = _dialogState

   fun loadDialogState(session: MobileAppSession) {
        bgViewModelScope.launch {
            val useCace= useCase.invoke(session)
            val state =  useCace.fetchState()
            trackDialog(state)
            // postValue works from any thread, so the background coroutine can publish directly;
            // tracking runs first, before observers receive the state.
            _dialogState.postValue(state)

        }
    }

    private fun trackDialog(state: EmergencyPizzaDialogState) {
        analytics.track {
            configure("Order Confirmation") {
                custom("abtest_1", state.state)
            }
        }
    }
}
