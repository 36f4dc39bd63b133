/*
 * Drives a screen where the user picks delivery or carryout. An Initialize event clears any
 * pending navigation, shows Loading, then on a background coroutine either jumps straight to a
 * saved dispatch type or loads the list of dispatch types. Selection events turn a DispatchType
 * into a navigation action. Screen content and navigation are two separate read-only StateFlows,
 * and content stays Initial until Initialize is dispatched.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.ContingencyPlanUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeEvent
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeState
import com.bralenor.domservicemethod.v2.data.choosedispatchtype.DispatchTypeToUiModelMapper
import com.bralenor.domservicemethod.v2.usecase.GetDispatchTypeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

/**
 * The injected coroutineContext, IO by default, is used only for the initial load.
 */
class ChooseDispatchTypeViewModel(
    private val getDispatchTypeUseCase: GetDispatchTypeUseCase,
    private val dispatchTypeToUiModelMapper: DispatchTypeToUiModelMapper,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val contingencyPlanUseCase: ContingencyPlanUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO) : ViewModel(), CoroutineScope {

    private val _dispatchTypeState = MutableStateFlow<DispatchTypeState>(DispatchTypeState.Initial)

    val dispatchTypeState: StateFlow<DispatchTypeState> = _dispatchTypeState.asStateFlow()

    /**
     * Null means no pending navigation; because a StateFlow replays its latest value to new
     * collectors, a set action is seen again until it is cleared.
     */
    private val _actionState: MutableStateFlow<ChooseDispatchTypeActionState?> = MutableStateFlow(null)

    val actionState: StateFlow<ChooseDispatchTypeActionState?> = _actionState.asStateFlow()

    private fun initialize() {
        _actionState.value = null

        _dispatchTypeState.update {
            DispatchTypeState.Loading
        }

        // The dispatcher comes from the injected context, while the job still comes from
        // viewModelScope, so the load is cancelled when the ViewModel is cleared.
        viewModelScope.launch(coroutineContext) {
            // With the flag on, a saved dispatch type skips the list; if nothing usable is saved,
            // the list is loaded instead.
            if (contingencyPlanUseCase.isSaveOrderSettingsEnabled())
                autoChooseDispatchType { getDispatchTypeData() }
            else
                getDispatchTypeData()
        }
    }

    private suspend fun autoChooseDispatchType(onFail : suspend () -> Unit) {
        val savedStoreInfo = getInfoStoreUseCase.get()

        // A null store info or a null dispatch type falls to else; after an auto-navigation the
        // content state stays Loading.
        when(savedStoreInfo?.dispatchType) {
            DispatchType.DELIVERY -> {
                navigateToDelivery()
            }
            DispatchType.CARRYOUT -> navigateToCarryout()
            else -> onFail()
        }
    }

    private suspend fun getDispatchTypeData() {
        val domainResult = getDispatchTypeUseCase.execute()

        // Each callback starts a new coroutine on viewModelScope, so the state is written after
        // this function returns.
        domainResult.toPresentationState(
            onSuccess = {
                dispatchList ->
                viewModelScope.launch {
                    _dispatchTypeState.update {
                        // Items are mapped one by one in order; an empty result gives Success with
                        // an empty list.
                        DispatchTypeState.Success(dispatchList.map { value -> dispatchTypeToUiModelMapper.map(value) })
                    }
                }
            },
            onError = {
                _ ->
                viewModelScope.launch {
                    _dispatchTypeState.update {
                        DispatchTypeState.Error
                    }
                }
            }
        )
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

    /**
     * Single entry point for UI events.
     */
    fun dispatch(event: DispatchTypeEvent) {
        when (event) {
            is DispatchTypeEvent.Initialize -> initialize()
            is DispatchTypeEvent.OnDispatchTypeSelected -> onDispatchTypeSelected(event.dispatchType)
        }
    }
}
