/*
 * Decides whether the user is sent to a delivery or a carryout form. Events enter through
 * dispatch. Initialize first shows loading, then tries a deeplink type, then the stored type, and
 * only when neither resolves does it fetch the list of dispatch options into dispatchTypeState.
 * Navigation is published on actionState, which keeps its value until ClearActionState sets it
 * back to null.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.choosedispatchtype.ChooseDispatchTypeActionState
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeEvent
import com.bralenor.domservicemethod.data.choosedispatchtype.DispatchTypeState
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
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {
    private val _dispatchTypeState = MutableStateFlow<DispatchTypeState>(DispatchTypeState.Initial)
    val dispatchTypeState: StateFlow<DispatchTypeState> = _dispatchTypeState.asStateFlow()

    private val _actionState = MutableStateFlow<ChooseDispatchTypeActionState?>(null)
    val actionState: StateFlow<ChooseDispatchTypeActionState?> = _actionState.asStateFlow()

    // Uses the stored dispatch type when no deeplink type is given; calls onFail when none can be resolved.
    private suspend fun autoChooseDispatchType(
        deeplinkDispatchType: DispatchType? = null,
        onFail: suspend () -> Unit,
    ) {
        (deeplinkDispatchType ?: getInfoStoreUseCase.get()?.dispatchType).let {
            // Falls through to onFail when both sources give null or a type other than these two.
            when (it) {
                DispatchType.DELIVERY -> navigateToDelivery()
                DispatchType.CARRYOUT -> navigateToCarryout()
                else -> {
                    onFail()
                }
            }
        }
    }

    private suspend fun getDispatchTypeData() {
        getDispatchTypeUseCase.execute().toPresentationState({ dispatchList ->
            viewModelScope.launch {
                _dispatchTypeState.update {
                    DispatchTypeState.Success(dispatchList)
                }
            }
        }, { _: DOMHandlingError ->
            _dispatchTypeState.update {
                DispatchTypeState.Error
            }
        })
    }

    private fun initialize(deeplinkDispatchType: DispatchType? = null) {
        _dispatchTypeState.update {
            DispatchTypeState.Loading
        }
        // Passing coroutineContext to viewModelScope.launch changes the dispatcher but keeps the
        // job tied to the ViewModel, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(coroutineContext) {
            autoChooseDispatchType(deeplinkDispatchType) { getDispatchTypeData() }
        }
    }

    private fun navigateToDelivery() {
        // A StateFlow does not emit a value equal to its current one, so repeating the same
        // navigation needs clearActionState to run in between.
        _actionState.value = ChooseDispatchTypeActionState.NavigateToDeliveryForm
    }

    private fun navigateToCarryout() {
        _actionState.value = ChooseDispatchTypeActionState.NavigateToCarryoutForm
    }

    private fun clearActionState() {
        _actionState.value = null
    }

    private fun onDispatchTypeSelected(dispatchType: DispatchType) {
        // Covers only DELIVERY and CARRYOUT. If this is used as an expression, the when must be
        // exhaustive, so a new DispatchType value would fail to compile here.
        when (dispatchType) {
            DispatchType.DELIVERY -> navigateToDelivery()
            DispatchType.CARRYOUT -> navigateToCarryout()
        }
    }

    fun dispatch(event: DispatchTypeEvent) {
        when (event) {
            is DispatchTypeEvent.Initialize -> initialize(event.deeplinkDispatchType)
            is DispatchTypeEvent.OnDispatchTypeSelected -> onDispatchTypeSelected(event.dispatchType)
            is DispatchTypeEvent.ClearActionState -> clearActionState()
        }
    }
}
