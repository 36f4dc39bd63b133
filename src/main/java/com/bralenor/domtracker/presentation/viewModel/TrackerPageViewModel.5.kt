package com.bralenor.domtracker.presentation.viewModel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import com.bralenor.domtracker.session.TrackerSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrackerPageViewModel(
    private val localOrderUseCase: LocalOrderUseCase,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val storageInteractor: StorageInteractor,
    private val marketSpecConfig: MarketSpecConfig,
    private val trackerSession: TrackerSession,
) : ViewModel(), CoroutineScope {

    private val _uiState = MutableStateFlow(TrackerViewPageUIState())
    private fun observeLoginStatus() {
        viewModelScope.launch(coroutineContext) {
            _uiState.update {
                // Seeds the login and loyalty flags before collecting. Updates that arrive later
                // only overwrite them when the flow emits true.
                it.copy(isLoggedIn = customerInfoInteractor.isLoggedIn(),
                    isLoyaltyEnrolled = storageInteractor.isLoyaltyEnrolled())
            }
            customerInfoInteractor.customerInfoGotUpdatedFlow.collect { it ->
                if (it) {
                    val isLoggedIn = customerInfoInteractor.isLoggedIn()
                    val isLoyaltyEnrolled = storageInteractor.isLoyaltyEnrolled()
                    _uiState.update { currentState ->
                        currentState.copy(isLoggedIn = isLoggedIn, isLoyaltyEnrolled = isLoyaltyEnrolled)
                    }
                }
            }
        }
    }

    private fun observeSessionDetails() {
        launch(coroutineContext) {
            // collectLatest cancels the work still running for an older result when a newer one
            // arrives, so a stale result cannot finish after a fresh one.
            trackerSession.details.collectLatest { result ->
                when (result) {
                    is DataResult.Success -> {
                        with(result.data) {
                            // Details results load with isUpdate = true, while summary results
                            // load with isUpdate = false. Either stream can refresh the tracker.
                            loadOrderTacker(this, isUpdate = true)
                            persistTerminalStatus(this)
                            // The banner is only ever switched on here. A later result without
                            // show_dig_map does not hide it again.
                            if (results?.show_dig_map == true) {
                                _uiState.update {
                                    it.copy(showMapInfoBanner = true)
                                }
                            }
                        }
                    }

                    is DataResult.Failure -> {
                        // On failure, the locally stored tracker data for the current order is the
                        // fallback. When orderGuid is null the lookup uses an empty key. The error
                        // is surfaced only when no cached copy is found.
                        val cachedOrderTrackerResponse =
                            localOrderUseCase.getOrderTrackerDetails(_uiState.value.orderGuid ?: "")?.mapToOrderTrackerResponse()
                        if (cachedOrderTrackerResponse != null) {
                            _uiState.update { it.copy(lastCachedResponseData = cachedOrderTrackerResponse) }
                            TrackerWidgetManager.updateWidgetData(
                                cachedOrderTrackerResponse,
                                false
                            )
                        } else {
                            // Reached only when no cached response exists, so an error never
                            // replaces data the user can still see.
                            _uiState.update { it.copy(loadingError = result.cause) }
                        }
                    }
                }
            }
        }
    }

    private fun observeSessionSummary() {
        launch(coroutineContext) {
            trackerSession.summary.collectLatest { result ->
                when (result) {
                    is DataResult.Success -> {
                        with(result.data) {
                            loadOrderTacker(this, isUpdate = false)
                            persistTerminalStatus(this)
                        }
                        // A successful summary drops the cached fallback and any error shown with
                        // it. The check skips a state update when nothing was cached.
                        if (_uiState.value.lastCachedResponseData != null) {
                            _uiState.update {
                                it.copy(
                                    lastCachedResponseData = null,
                                    loadingError = null
                                )
                            }
                        }
                    }

                    is DataResult.Failure -> {
                        val cachedOrderTrackerResponse =
                            localOrderUseCase.getOrderTrackerDetails(_uiState.value.orderGuid ?: "")?.mapToOrderTrackerResponse()
                        if (cachedOrderTrackerResponse != null) {
                            // Only the widget gets the cached response; the UI keeps it as
                            // lastCachedResponseData. loadingError is left unchanged, so the
                            // summary failure stays silent whenever cached data exists.
                            _uiState.update { it.copy(lastCachedResponseData = cachedOrderTrackerResponse) }

                            TrackerWidgetManager.updateWidgetData(
                                cachedOrderTrackerResponse,
                                false
                            )
                        } else {
                            _uiState.update { it.copy(loadingError = result.cause) }
                        }
                    }
                }
            }
        }
    }


    private fun openDIGWebFlow(context: Context) {
        try {
            val guid = (_uiState.value.orderTrackerDetails?.storeOrderGuid) ?: ""
            val url = marketSpecConfig.getDIGUrl(guid)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // The context passed in may not be an Activity, and starting an activity from a
            // non-Activity context requires this flag.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure, such as a URL that cannot be built or no app to handle the view intent,
            // becomes an error flag in the UI state instead of a crash.
            _uiState.update { it.copy(showErrorFromDIG = true) }
        }
    }

    // Saves the order's final status locally once the order has stopped.
    private suspend fun persistTerminalStatus(details: OrderTrackerDetails) {
        // A missing order id or status skips persistence.
        val orderId = details.storeOrderId ?: return
        val status = details.orderStatus ?: return
        if (status.isStopped()) {
            localOrderUseCase.updateLocalOrder(orderId, status.name)
        }
    }
}
