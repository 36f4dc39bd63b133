/*
 * Tracks which full-screen flow is open and publishes the response it leaves behind when it
 * closes, for screens that share this ViewModel. open and updateState replace the current
 * FullScreenState and can publish a response. dispatch handles the close and redirect events: it
 * builds a response from the current state's own response, clears childNavControllers, sets the
 * state to CLOSED and then publishes that response. The other events switch single fields of the
 * published response back off, and leave a null response as null. onCloseDDP runs a draft deal
 * check in viewModelScope and stores its job, so that clearDraftDeal can cancel it.
 */
package com.bralenor.domcommons.presentation.fullscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.bralenor.domcommons.common.dialoglistener.DialogListenerEvent
import com.bralenor.domcommons.common.dialoglistener.DialogListenerHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.state.toDomainResult
import com.bralenor.domcommons.domain.usecase.deal.CheckDraftDealUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.RemoveClearDraftDealFlagUseCase
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.CLOSED
import com.bralenor.domcommons.presentation.fullscreen.FullScreenState.SERVICE_METHOD
import com.bralenor.dompiecraftdsm.components.dialog.DialogActionsState
import com.bralenor.dompiecraftdsm.components.dialog.DialogData
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FullScreenDelegate : ViewModel(), KoinComponent {

    /**
     * Starts as CLOSED, and CLOSED is the value that open compares against to decide whether the
     * incoming state clears its stack.
     */
    private val state = MutableStateFlow(CLOSED)
    /**
     * Null means no response is pending, and ClearResponse sets it back to null.
     */
    private val _responseState: MutableStateFlow<FullScreenResponse?> = MutableStateFlow(null)
    val responseState = _responseState.asStateFlow()
    /**
     * Keyed by destination string, emptied on every close or redirect, and read by
     * hasPreviousNavigationOnStack.
     */
    val childNavControllers: MutableMap<String, NavController> = hashMapOf()

    private val checkDraftDealUseCase: CheckDraftDealUseCase by inject()
    private val dialogListenerHandler: DialogListenerHandler by inject()
    private val toastQueueHandler: ToastQueueHandler by inject()
    private val cartInteractor: CartInteractor by inject()
    private val removeClearDraftDealFeatureFlag: RemoveClearDraftDealFlagUseCase by inject()

    /**
     * Holds the job of the latest onCloseDDP check so clearDraftDeal can cancel it, and is null
     * when no job is held.
     */
    private var checkDraftDealJob: Job? = null

    /**
     * Returns the MutableStateFlow itself rather than a read-only view, so a caller can also write
     * the state.
     */
    fun observeState() = state

    fun open(state: FullScreenState, fullScreenResponse: FullScreenResponse? = null) {
        // Reads the current value before it is replaced. Opening from CLOSED gives true, while
        // moving from one open state to another gives false.
        state.setClearStack(this.state.value == CLOSED)
        this.state.value = state
        // A null argument keeps the response already published instead of clearing it.
        if (fullScreenResponse != null) _responseState.value = fullScreenResponse
    }

    fun updateState(state: FullScreenState, fullScreenResponse: FullScreenResponse? = null) = open(state, fullScreenResponse)

    fun dispatch(event: FullScreenEvent) {
        when (event) {
            is FullScreenEvent.CloseFullScreenFlow -> {
                childNavControllers.clear()
                // Copies the response held by the state that is still open, so it must run before
                // the state is set to CLOSED below. Fields that the event does not carry keep that
                // state's values.
                val responseState = state.value.response.copy(
                    successfullyClosed = event.successfullyClosed,
                    isMissingProducts = event.isMissingProducts,
                    isMissingDeals = event.isMissingDeals,
                    callbackMessage = event.callbackMessage,
                    shouldFetchNewData = event.shouldFetchNewData,
                    serviceMethodOnBackClosed = event.serviceMethodOnBackClosed,
                    shouldRedirectToCart = event.shouldRedirectToCart
                )
                state.value = CLOSED
                // The state becomes CLOSED first, and the response is published after it.
                _responseState.value = responseState
            }
            is FullScreenEvent.RedirectToScreenResponse -> {
                childNavControllers.clear()
                // Only the three redirect fields are replaced, and the rest come from the open
                // state's response.
                val responseState = state.value.response.copy(
                    routeName = event.routeName,
                    screenName = event.screenName,
                    redirectToScreen = event.redirectToScreen,
                )
                state.value = CLOSED
                _responseState.value = responseState
            }
            is FullScreenEvent.ResetSuccessfullyClosedResponse -> resetSuccessfullyClosed()
            is FullScreenEvent.ClearResponse -> clearResponse()
            is FullScreenEvent.ResetIsMissingProductsResponse -> resetIsMissingProductsResponse()
            is FullScreenEvent.ResetIsMissingDealsResponse -> resetIsMissingDealsResponse()
            is FullScreenEvent.ResetRedirectToCartResponse -> resetRedirectToCartResponse()
            is FullScreenEvent.ResetShouldFetchNewDataResponse -> resetShouldFetchNewData()
            is FullScreenEvent.ResetRedirectToScreenResponse -> resetRedirectToScreenResponse()
            is FullScreenEvent.ClearDraftDeal -> clearDraftDeal(event.dealCode)
            is FullScreenEvent.ResetServiceMethodOnBackClosed -> resetServiceMethodOnBackClosed()
            is FullScreenEvent.ResetRedirectToDealsResponse -> resetRedirectToDealsResponse()
        }
    }

    private fun clearResponse() {
        _responseState.value = null
    }

    private fun resetSuccessfullyClosed() {
        // The safe-call copy means a null response stays null rather than being created. The same
        // applies to every reset below.
        _responseState.update {
            it?.copy(
                successfullyClosed = false,
                callbackMessage = null
            )
        }
    }

    private fun resetIsMissingProductsResponse() {
        _responseState.update { it?.copy(isMissingProducts = false) }
    }

    private fun resetIsMissingDealsResponse() {
        _responseState.update { it?.copy(isMissingDeals = false) }
    }

    private fun resetRedirectToCartResponse() {
        _responseState.update { it?.copy(redirectToCart = false) }
    }

    private fun resetRedirectToDealsResponse() {
        _responseState.update { it?.copy(redirectToDealsList = false) }
    }

    private fun resetRedirectToScreenResponse() {
        _responseState.update { it?.copy(routeName = null, screenName = null, redirectToScreen = false) }
    }

    private fun resetShouldFetchNewData() {
        _responseState.update {
            // Besides the fetch flag, this also clears successfullyClosed and sets
            // isMissingCoupons to null.
            it?.copy(
                successfullyClosed = false,
                shouldFetchNewData = false,
                isMissingCoupons = null
            )
        }
    }

    private fun resetServiceMethodOnBackClosed() {
        // Puts the shared SERVICE_METHOD state back to its default args, so the next open of that
        // state starts the default flow.
        SERVICE_METHOD.setFullScreenArgs(FullScreenArgs.DefaultFlow)
        _responseState.update { it?.copy(serviceMethodOnBackClosed = false) }
    }

    /**
     * Both flags default to true, and every other close field takes the event's own default.
     */
    fun closeFullScreenFlow(successfullyClosed: Boolean = true, shouldFetchNewData: Boolean = true) {
        dispatch(
            FullScreenEvent.CloseFullScreenFlow(
                successfullyClosed = successfullyClosed,
                shouldFetchNewData = shouldFetchNewData,
            )
        )
    }

    fun async(execute: suspend FullScreenDelegate.() -> Unit) {
        // The block runs with this delegate as its receiver, inside viewModelScope, so it ends
        // when the ViewModel is cleared.
        viewModelScope.launch { execute(this@FullScreenDelegate) }
    }

    /**
     * Checks the draft deal after the DDP closes: updates the cart when the
     * deal was already added to it, or shows the deal's prompt dialog when a
     * draft deal is still pending.
     *
     * @param autoAddFulfilledDeal Passed on to the draft deal check.
     */
    fun onCloseDDP(successMessage: String, autoAddFulfilledDeal: Boolean?) {
        checkDraftDealJob = viewModelScope.launch {
            // The flag is read once before the check, and the close handler below uses this
            // captured value.
            val isRemoveClearDraftDealEnabled = removeClearDraftDealFeatureFlag.isFlagEnabled()
            // The mapFunction decides from the response. A deal already in the cart takes
            // priority, and the dialog is only considered otherwise.
            checkDraftDealUseCase.execute(autoAddFulfilledDeal).toDomainResult(mapFunction = { response ->
                /**
                 * If the draft deal was added to the cart, a cart update is triggered.
                 */
                if (response.isDealAddedToCart.isTrue()) {
                    viewModelScope.launch {
                        cartInteractor.updateCart()
                    }
                }

                /**
                 * If there is a draft deal, its message is shown as a dialog.
                 */
                else if (response.hasDraftDeal.isTrue()) {
                    viewModelScope.launch {
                        // With no message, no dialog is shown even though a draft deal exists.
                        response.message?.let {
                            dialogListenerHandler.dispatch(
                                DialogListenerEvent.ShowDialog(
                                    dialogData = DialogData(
                                        title = it.title.orEmpty(),
                                        text = it.text.orEmpty(),
                                        positiveText = it.primary,
                                        showCloseButton = true,
                                        dealCode = response.dealCode
                                    ),
                                    dialogActionsState = DialogActionsState(
                                        onPositiveClicked = { _ ->
                                            dialogListenerHandler.dispatch(DialogListenerEvent.RedirectToDDP(response.dealCode.orEmpty()))
                                        },
                                        onCloseClicked = {
                                            if (!isRemoveClearDraftDealEnabled) {
                                                // Cancels checkDraftDealJob. The closing coroutine
                                                // below is launched separately on viewModelScope, so
                                                // it still runs.
                                                clearDraftDeal(response.dealCode)
                                            }
                                            viewModelScope.launch {
                                                // The CloseDialog event is dispatched 100 ms after
                                                // the close click rather than immediately.
                                                delay(100)
                                                dialogListenerHandler.dispatch(DialogListenerEvent.CloseDialog)
                                            }
                                        },
                                    )
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    private fun clearDraftDeal(dealCode: String?) {
        // Cancelling and then nulling the job means a second call finds nothing to cancel, but it
        // still dispatches the event.
        checkDraftDealJob?.cancel()
        checkDraftDealJob = null
        dialogListenerHandler.dispatch(DialogListenerEvent.ClearDraftDeal(dealCode))
    }

    companion object {

        /**
         * Checks whether any child nav controller is stored under a destination
         * other than [actualDestination].
         *
         * @param actualDestination The top-most destination, excluded from the check.
         */
        fun FullScreenDelegate.hasPreviousNavigationOnStack(actualDestination: String): Boolean {
            // For example, with keys "a" and "b" and actualDestination "a", the result is true.
            // With only "a", or with no keys at all, it is false.
            return childNavControllers.filter { it.key != actualDestination }.isNotEmpty()
        }
    }
}
