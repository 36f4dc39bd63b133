/*
 * Drives the dispatch-type choice screen: the UI sends events through dispatch, and the view model
 * publishes screen content in dispatchTypeState and navigation requests in actionState. Initialize
 * sets Loading, then on a background coroutine either jumps to the store's saved dispatch type,
 * when isSaveOrderSettingsEnabled returns true, or loads the list of types and maps each to a UI
 * model, ending in Success or Error. A navigation value stays set until the UI sends
 * ClearActionState.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.ContingencyPlanUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeData
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeEvent
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeState
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeToUiModelMapper
import com.bralenor.domservicemethod.domain.usecase.GetDispatchTypeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

class ChooseDispatchTypeViewModel(
    private val getDispatchTypeUseCase: GetDispatchTypeUseCase,
    private val dispatchTypeToUiModelMapper: DispatchTypeToUiModelMapper,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val contingencyPlanUseCase: ContingencyPlanUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {
    /** Contains the state of the Dispatch Type */
    private val _dispatchTypeState = MutableStateFlow<DispatchTypeState>(DispatchTypeState.Initial)
    val dispatchTypeState: StateFlow<DispatchTypeState> = _dispatchTypeState.asStateFlow()

    /**
     * Holds the pending navigation, or null when none. A StateFlow skips a value equal to its
     * current one, so the UI must clear it before the same navigation can fire again.
     */
    private val _actionState = MutableStateFlow<ChooseDispatchTypeActionState?>(null)
    val actionState: StateFlow<ChooseDispatchTypeActionState?> = _actionState.asStateFlow()

    private suspend fun autoChooseDispatchType(onFail: suspend () -> Unit) {
        // Falls back to onFail when the store info is null, its dispatch type is null, or the type
        // is neither DELIVERY nor CARRYOUT.
        when (getInfoStoreUseCase.get()?.dispatchType) {
            DispatchType.DELIVERY -> navigateToDelivery()
            DispatchType.CARRYOUT -> navigateToCarryout()
            else -> {
                onFail()
            }
        }
    }

    private suspend fun getDispatchTypeData() {
        // Both callbacks post their update through viewModelScope, giving Success with one mapped
        // UI model per list item or a plain Error whatever the handling error.
        getDispatchTypeUseCase.execute().toPresentationState({ dispatchList: List<DispatchTypeData> ->
            viewModelScope.launch {
                _dispatchTypeState.update {
                    DispatchTypeState.Success(dispatchList.map { dispatchTypeToUiModelMapper.map(it) })
                }
            }
        }, { _: DOMHandlingError ->
            viewModelScope.launch {
                _dispatchTypeState.update { DispatchTypeState.Error }
            }
        })
    }

    /** Shows loading, then either picks the store's dispatch type or loads the choices */
    private fun initialize() {
        _dispatchTypeState.update { DispatchTypeState.Loading }
        // Runs on the injected context, Dispatchers.IO by default, inside viewModelScope so the
        // work is cancelled when the view model is cleared.
        viewModelScope.launch(coroutineContext) {
            if (contingencyPlanUseCase.isSaveOrderSettingsEnabled()) {
                // Without a usable saved type, the list is loaded so the user can still choose.
                autoChooseDispatchType { getDispatchTypeData() }
            } else {
                getDispatchTypeData()
            }
        }
    }

    private fun navigateToCarryout() {
        _actionState.value = ChooseDispatchTypeActionState.NavigateToCarryoutForm
    }

    private fun navigateToDelivery() {
        _actionState.value = ChooseDispatchTypeActionState.NavigateToDeliveryForm
    }

    private fun onDispatchTypeSelected(dispatchType: DispatchType) {
        when (dispatchType) {
            DispatchType.DELIVERY -> navigateToDelivery()
            DispatchType.CARRYOUT -> navigateToCarryout()
        }
    }

    /** Function to call to do actions on the UI */
    fun dispatch(event: DispatchTypeEvent) {
        when (event) {
            is DispatchTypeEvent.Initialize -> {
                initialize()
            }

            is DispatchTypeEvent.OnDispatchTypeSelected -> {
                onDispatchTypeSelected(event.dispatchType)
            }

            is DispatchTypeEvent.ClearActionState -> {
                // Marks the navigation as handled so a later selection of the same type emits
                // again.
                _actionState.value = null
            }
        }
    }
}
