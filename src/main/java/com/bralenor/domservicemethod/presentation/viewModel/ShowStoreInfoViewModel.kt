/*
 * Drives the show-store-info screen through two state flows: state for the screen content and
 * notificationState for one-off toasts. The screen sends events to dispatch. Initialize starts
 * fetchStore, which sets Loading and calls the store use case on coroutineContext. It then either
 * sets Success with the mapped store, or resets state to Initial and raises an error toast.
 * ClearNotification sets the toast flow back to Initial.
 */
package com.bralenor.domservicemethod.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoContract
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoEvent
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoNotificationState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoState
import com.bralenor.domservicemethod.domain.model.StoreData
import com.bralenor.domservicemethod.domain.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.presentation.mapper.StoreUiModelMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * ViewModel for the show-store-info screen. Loads the store on
 * [ShowStoreInfoEvent.Initialize] and maps it to the UI model on success.
 */
class ShowStoreInfoViewModel(
    private val getStoreUseCase: GetStoreUseCase,
    private val storeUiModelMapper: StoreUiModelMapper,
    val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), ShowStoreInfoContract {

    /**
     * Toasts live in a separate flow, so raising or clearing one leaves the screen state as it is.
     */
    private val _notificationState = MutableStateFlow<ShowStoreInfoNotificationState>(ShowStoreInfoNotificationState.Initial)
    override val notificationState: StateFlow<ShowStoreInfoNotificationState> = _notificationState.asStateFlow()

    /**
     * Goes Initial, then Loading, then Success. A failure moves the state back to Initial and
     * raises a notification.
     */
    private val _state = MutableStateFlow<ShowStoreInfoState>(ShowStoreInfoState.Initial)
    override val state: StateFlow<ShowStoreInfoState> = _state.asStateFlow()

    private fun fetchStore(storeId: String) {
        // With the default Dispatchers.IO, the Loading update and the use-case call run off the
        // main thread, and clearing the ViewModel cancels them with viewModelScope.
        viewModelScope.launch(coroutineContext) {
            _state.update {
                ShowStoreInfoState.Loading
            }
            getStoreUseCase.execute(storeId).toPresentationState(
                onSuccess = { store: StoreData ->
                    viewModelScope.launch {
                        _state.update {
                            ShowStoreInfoState.Success(storeUiModelMapper.map(store))
                        }
                    }
                },
                onError = { domError: DOMHandlingError ->
                    _state.update { ShowStoreInfoState.Initial }
                    _notificationState.update {
                        // The error message is turned into a String before it goes into the toast
                        // state.
                        ShowStoreInfoNotificationState.ShowToastGenericError(domError.errorMessage().toString())
                    }
                },
            )
        }
    }

    override fun dispatch(event: ShowStoreInfoEvent) {
        when (event) {
            is ShowStoreInfoEvent.Initialize -> fetchStore(event.storeId)
            // Going back to Initial lets a later error emit a new value, since StateFlow skips a
            // value equal to its current one.
            ShowStoreInfoEvent.ClearNotification -> {
                _notificationState.update { ShowStoreInfoNotificationState.Initial }
            }
        }
    }
}
