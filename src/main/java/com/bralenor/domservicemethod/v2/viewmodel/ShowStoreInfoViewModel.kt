/*
 * Loads one store by id and exposes the result through two state flows: a screen state (Initial,
 * Loading, Success) and a separate notification state for error toasts. The UI sends events to
 * dispatch. Initialize starts a fetch that sets Loading first, then either maps the store data
 * into a UI model or resets the screen state and raises a toast. The UI sends ClearNotification
 * after showing a toast, which returns the notification flow to Initial.
 */
package com.bralenor.domservicemethod.v2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoContract
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoEvent
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoNotificationState
import com.bralenor.domservicemethod.v2.data.showstoreinfo.ShowStoreInfoState
import com.bralenor.domservicemethod.v2.mapper.StoreUiModelMapper
import com.bralenor.domservicemethod.v2.usecase.GetStoreUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ShowStoreInfoViewModel(
    private val getStoreUseCase: GetStoreUseCase,
    private val storeUiModelMapper: StoreUiModelMapper,
) : ViewModel(), ShowStoreInfoContract {

    /**
     * Notifications are kept apart from the screen state, so clearing a toast leaves the loaded or
     * initial screen untouched.
     */
    private val _notificationState: MutableStateFlow<ShowStoreInfoNotificationState> =
        MutableStateFlow(value = ShowStoreInfoNotificationState.Initial)
    override val notificationState: StateFlow<ShowStoreInfoNotificationState> =
        _notificationState.asStateFlow()

    private val _state: MutableStateFlow<ShowStoreInfoState> = MutableStateFlow(value = ShowStoreInfoState.Initial)
    override val state: StateFlow<ShowStoreInfoState> = _state.asStateFlow()

    /**
     * Each call launches its own coroutine, so repeated Initialize events each set Loading and
     * then write their own outcome.
     */
    private fun fetchStore(storeId: String) {
        viewModelScope.launch {
            _state.update { ShowStoreInfoState.Loading }
            getStoreUseCase.execute(storeId)
                .toPresentationState(
                    onSuccess = { data ->
                        viewModelScope.launch {
                            _state.update {
                                ShowStoreInfoState.Success(
                                    storeUiModel = storeUiModelMapper.map(
                                        storeData = data,
                                    ),
                                )
                            }
                        }
                    },
                    onError = { error ->
                        viewModelScope.launch {
                            // An error raises a notification and moves the state back out of Loading.
                            _state.update { ShowStoreInfoState.Initial }
                            _notificationState.update {
                                ShowStoreInfoNotificationState.ShowToastGenericError(
                                    errorMessage(
                                        error,
                                    ).toString(),
                                )
                            }
                        }
                    },
                )
        }
    }

    override fun dispatch(event: ShowStoreInfoEvent) {
        when (event) {
            is ShowStoreInfoEvent.Initialize -> fetchStore(event.storeId)
            // StateFlow skips a value equal to the current one, so resetting to Initial lets an
            // equal error notification be emitted again later.
            ShowStoreInfoEvent.ClearNotification -> _notificationState.update { ShowStoreInfoNotificationState.Initial }
        }
    }
}
