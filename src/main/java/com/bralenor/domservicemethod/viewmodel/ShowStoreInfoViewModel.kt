/*
 * Loads one store's details for display and reports failures as a separate, clearable toast
 * notification. The screen sends events through dispatch. Initialize starts a fetch that moves
 * state to Loading, then either to Success with the mapped store, or back to Initial with an error
 * message placed in notificationState. The two flows change independently, so a toast stays set
 * until ClearNotification is dispatched.
 */
package com.bralenor.domservicemethod.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoContract
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoEvent
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoNotificationState
import com.bralenor.domservicemethod.data.showstoreinfo.ShowStoreInfoState
import com.bralenor.domservicemethod.domain.usecase.GetStoreUseCase
import com.bralenor.domservicemethod.mapper.StoreUiModelMapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ShowStoreInfoViewModel(
    private val getStoreUseCase: GetStoreUseCase,
    private val storeUiModelMapper: StoreUiModelMapper
) : ViewModel(), ShowStoreInfoContract {

    private val _notificationState =
        MutableStateFlow<ShowStoreInfoNotificationState>(ShowStoreInfoNotificationState.Initial)
    override val notificationState =
        _notificationState.asStateFlow()

    private val _state = MutableStateFlow<ShowStoreInfoState>(ShowStoreInfoState.Initial)
    override val state = _state.asStateFlow()

    private fun fetchStore(storeId: String) {
        viewModelScope.launch {
            // Loading is set before the use case runs, so the UI can show progress for the whole
            // call.
            _state.update { ShowStoreInfoState.Loading }
            // On error a toast notification is set and the state moves back out of Loading.
            getStoreUseCase.execute(storeId).toPresentationState(
                onSuccess = {
                    viewModelScope.launch {
                        _state.update { ShowStoreInfoState.Success(storeUiModelMapper.map(it)) }
                    }
                },
                onError = {
                    viewModelScope.launch {
                        _state.update { ShowStoreInfoState.Initial }
                        _notificationState.update {
                            // The toast text is whatever errorMessage() returns, converted with
                            // toString().
                            ShowStoreInfoNotificationState.ShowToastGenericError(it.errorMessage().toString())
                        }
                    }
                }
            )
        }
    }

    override fun dispatch(event: ShowStoreInfoEvent) {
        when (event) {
            is ShowStoreInfoEvent.Initialize -> fetchStore(event.storeId)
            // A StateFlow skips an update to an equal value, so resetting to Initial lets an equal
            // error notification be emitted again later.
            ShowStoreInfoEvent.ClearNotification -> _notificationState.update { ShowStoreInfoNotificationState.Initial }
        }
    }
}
