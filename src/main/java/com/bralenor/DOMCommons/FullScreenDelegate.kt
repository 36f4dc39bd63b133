/*
 * Keeps track of which full-screen flow is open and the response it leaves for the screen
 * underneath. open and updateState place a FullScreenState in a state flow. In dispatch, a close
 * or redirect event clears the child nav controllers, copies the current state's response with the
 * event's values, sets the state to CLOSED and publishes that copy on responseState. The reset
 * events each clear flags on the published response after the caller has acted on them. onCloseDDP
 * is separate: it may queue a success toast once a deal flow ends.
 */
package com.bralenor.domcommons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.domain.models.tracker.TrackerInfo
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.deal.CheckDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.deal.featureFlag.AutoAddDealToCartFeatureFlagUseCase
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.HashMap

class FullScreenDelegate : ViewModel(), KoinComponent {
    /**
     * Starts as CLOSED. open compares against CLOSED to decide whether the incoming state clears
     * the navigation stack.
     */
    private val state = MutableStateFlow<FullScreenState>(FullScreenState.CLOSED)
    /**
     * Stays null until an open call passes a response, or until a close or redirect event runs.
     * The reset helpers use it?.copy, so they leave a null value as null.
     */
    private val _responseState = MutableStateFlow<FullScreenResponse?>(null)
    val responseState = _responseState.asStateFlow()
    /**
     * Keyed by destination. Both close and redirect events empty it, and
     * hasPreviousNavigationOnStack reads it.
     */
    val childNavControllers: MutableMap<String, NavHostController> = HashMap<String, NavHostController>()

    private val autoAddDealToCartFeatureFlagUseCase: AutoAddDealToCartFeatureFlagUseCase by inject()
    private val checkDraftDealUseCase: CheckDraftDealUseCase by inject()
    private val toastQueueHandler: ToastQueueHandler by inject()

    /**
     * Return [FullScreenState] model emitter.
     */
    fun observeState(): MutableStateFlow<FullScreenState> {
        // Hands out the mutable flow itself, so a caller could assign a state directly and skip
        // the clearStack handling in open.
        return state
    }

    fun open(state: FullScreenState, fullScreenResponse: FullScreenResponse? = null) {
        // This mutates the passed state object and must run before the assignment below, while
        // this.state still holds the old value. Opening from CLOSED gives clearStack = true, and
        // moving from one open state to another gives false.
        state.clearStack = this.state.value == FullScreenState.CLOSED
        this.state.value = state
        // A null response keeps the previously published response unchanged.
        fullScreenResponse?.let {
            _responseState.value = it
        }
    }

    fun updateState(state: FullScreenState, fullScreenResponse: FullScreenResponse? = null) {
        // Delegates fully to open, so clearStack is recomputed here too.
        open(state = state, fullScreenResponse = fullScreenResponse)
    }

    fun loadPushParams(trackerInfo: TrackerInfo?) {
        // Null tracker info does nothing. Otherwise its route and screen go through the same
        // redirect path as dispatch, which also closes the full screen.
        trackerInfo?.apply {
            dispatch(
                FullScreenEvent.RedirectToScreenResponse(
                    this.route, this.screen, redirectToScreen = true
                )
            )
        }
    }

    fun onCloseDDP(successMessage: String) {
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the ViewModel cancels the work. Nothing happens
            // when the flag is off.
            val isEnabled = autoAddDealToCartFeatureFlagUseCase.isFeatureFlagEnabled()
            if (isEnabled) {
                checkDraftDealUseCase.execute(true).toDomainResult {
                    // A toast is queued only when isDealAddedToCart is exactly true, so null and
                    // false both stay silent.
                    if (it.isDealAddedToCart == true) {
                        toastQueueHandler.dispatch(
                            ToastQueueEvent.AddToastNotification(
                                data = ToastQueueSourceData(
                                    toastData = ToastData(
                                        message = successMessage,
                                        type = ToastType.SUCCESS,
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    fun dispatch(event: FullScreenEvent) {
        when (event) {
            is FullScreenEvent.CloseFullScreenFlow -> {
                with(event) {
                    childNavControllers.clear()
                    // The response is taken from the current state, not from responseState. It
                    // must be read before state becomes CLOSED, or CLOSED's response would be
                    // copied instead.
                    val response = state.value.response
                    val newResponse = response.copy(
                        successfullyClosed = successfullyClosed,
                        isMissingProducts = isMissingProducts,
                        isMissingDeals = isMissingDeals,
                        callbackMessage = callbackMessage,
                        shouldFetchNewData = shouldFetchNewData
                    )
                    state.value = FullScreenState.CLOSED
                    // Replaces whatever response was published before, including null.
                    _responseState.update { newResponse }
                }
            }

            is FullScreenEvent.ResetSuccessfullyClosedResponse -> {
                resetSuccessfullyClosed()
            }

            is FullScreenEvent.ResetIsMissingProductsResponse -> {
                resetIsMissingProductsResponse()
            }

            is FullScreenEvent.ResetIsMissingDealsResponse -> {
                resetIsMissingDealsResponse()
            }

            is FullScreenEvent.ResetRedirectToCartResponse -> {
                resetRedirectToCartResponse()
            }

            is FullScreenEvent.ResetShouldFetchNewDataResponse -> {
                resetShouldFetchNewData()
            }

            is FullScreenEvent.RedirectToScreenResponse -> {
                with(event) {
                    childNavControllers.clear()
                    // Same ordering as the close branch: copy the open state's response first,
                    // then set CLOSED.
                    val response = state.value.response
                    val newResponse = response.copy(
                        routeName = routeName,
                        screenName = screenName,
                        redirectToScreen = redirectToScreen
                    )
                    state.value = FullScreenState.CLOSED
                    _responseState.update { newResponse }
                }
            }

            is FullScreenEvent.ResetRedirectToScreenResponse -> {
                resetRedirectToScreenResponse()
            }
        }
    }

    private fun resetSuccessfullyClosed() {
        // Clearing successfullyClosed also drops callbackMessage, so a message is not shown again
        // later.
        _responseState.update {
            it?.copy(
                successfullyClosed = false,
                callbackMessage = null
            )
        }
    }

    private fun resetIsMissingProductsResponse() {
        _responseState.update {
            it?.copy(
                isMissingProducts = false
            )
        }
    }

    private fun resetIsMissingDealsResponse() {
        _responseState.update {
            it?.copy(
                isMissingDeals = false
            )
        }
    }

    private fun resetRedirectToCartResponse() {
        _responseState.update {
            it?.copy(
                redirectToCart = false
            )
        }
    }

    /**
     * This reset also clears successfullyClosed, not only shouldFetchNewData.
     */
    private fun resetShouldFetchNewData() {
        _responseState.update {
            it?.copy(
                successfullyClosed = false,
                shouldFetchNewData = false
            )
        }
    }

    private fun resetRedirectToScreenResponse() {
        // The route and screen names are nulled along with the flag, so a later redirect starts
        // from empty values.
        _responseState.update {
            it?.copy(
                redirectToScreen = false,
                routeName = null,
                screenName = null
            )
        }
    }

    /**
     * The extension is true when any registered key differs from actualDestination. With keys
     * {"a","b"} and "a" it returns true; with {"a"} and "a", or with an empty map, it returns
     * false.
     */
    companion object {
        /**
         * Whether a child NavController is registered for any destination other than [actualDestination].
         */
        fun FullScreenDelegate.hasPreviousNavigationOnStack(actualDestination: String) =
            childNavControllers.filterNot { it.key == actualDestination }.isNotEmpty()
    }
}
