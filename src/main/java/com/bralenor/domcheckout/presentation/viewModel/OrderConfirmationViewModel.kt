/*
 * Holds the order confirmation screen's state in one MutableStateFlow and exposes it read-only.
 * The init block starts four independent coroutines that fold cart updates, store info,
 * pickup-window availability and the COT3 feature flag into that state. The screen then calls the
 * public methods. setupOrderInformation should run before fetchAutoClaimedOfferTileIfNeeds and
 * startTrackerPolling, because both read orderInformation from the current state. The two notify
 * methods share the loading overlay and error fields. Tracker polling keeps writing results into
 * the state until stopTrackerPolling or onCleared.
 */
package com.bralenor.domcheckout.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcheckout.domain.model.OrderInformation
import com.bralenor.domcheckout.domain.usecase.CheckoutDataUseCase
import com.bralenor.domcheckout.presentation.state.OrderConfirmationUIState
import com.bralenor.domcommons.common.collectLatestNotNull
import com.bralenor.domcommons.common.digitsOnly
import com.bralenor.domcommons.common.filterCartNotEmpty
import com.bralenor.domcommons.common.pollingmanager.TrackerPollingManager
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.checkout.COT3OfferUseCase
import com.bralenor.domcommons.domain.usecase.tracker.NotifyStoreUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ShouldShowMapOverlayUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself, so every launch here runs on the given context (IO by
 * default), not on viewModelScope; these coroutines are cancelled in onCleared.
 */
public class OrderConfirmationViewModel(
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val cartInteractor: CartInteractor,
    private val notifyStoreUseCase: NotifyStoreUseCase,
    private val trackerPollingManager: TrackerPollingManager,
    private val localOrderUseCase: LocalOrderUseCase,
    private val shouldShowMapOverlayUseCase: ShouldShowMapOverlayUseCase,
    private val cot3OfferUseCase: COT3OfferUseCase,
    private val checkoutDataUseCase: CheckoutDataUseCase,
    coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    /**
     * The SupervisorJob is parented to any Job in the given context, so a failure in one launched
     * coroutine does not cancel its siblings. If the context carries no Job, the supervisor is a
     * root job.
     */
    override val coroutineContext: CoroutineContext =
        coroutineContext + SupervisorJob(coroutineContext[Job])

    /**
     * Every write goes through update, which applies copy against the latest value, so coroutines
     * running in parallel on IO do not overwrite each other's fields.
     */
    private val _uiState = MutableStateFlow(OrderConfirmationUIState())
    public val uiState: StateFlow<OrderConfirmationUIState> = _uiState.asStateFlow()

    init {
        launch {
            // Only carts that pass filterCartNotEmpty reach the state; otherwise the previously
            // stored cart stays.
            cartInteractor.cartUpdatedFlow.filterCartNotEmpty().collect { cart ->
                _uiState.update {
                    it.copy(cart = cart)
                }
            }
        }
        launch {
            // Each new non-null store info replaces storeInfo, whose id the notify methods read
            // later.
            getInfoStoreUseCase.getStoreInfo().collectLatestNotNull { storeInfo ->
                _uiState.update {
                    it.copy(storeInfo = storeInfo)
                }
            }
        }
        launch {
            // Without store info or an id the availability check is skipped, and
            // canNotifyPickupWindow keeps the default from OrderConfirmationUIState.
            val storeInfo = getInfoStoreUseCase.get() ?: return@launch
            val storeId = storeInfo.id ?: return@launch

            val dataState = notifyStoreUseCase.checkPickUpWindowIsAvailable(storeId = storeId)
            // Only the success value is applied here; the returned error state is not stored, so a
            // failed check leaves errorState untouched.
            dataState.toPresentationState { isAvailable ->
                _uiState.update {
                    it.copy(canNotifyPickupWindow = isAvailable)
                }
            }
        }
        launch {
            val cot3OfferFeatureEnabled = cot3OfferUseCase.cot3OfferFeatureEnabled()
            // The tile flag needs both the feature flag and orderInformation, so it is computed
            // both here and in setupOrderInformation. For example, if setupOrderInformation stores
            // a COT3 order while the flag is still false, the tile stays hidden until this update
            // sets it to true.
            _uiState.update {
                it.copy(
                    cot3OfferFeatureEnabled = cot3OfferFeatureEnabled,
                    isShowCOT3OfferTile = cot3OfferFeatureEnabled && it.orderInformation.hasCOT3Offer()
                )
            }
        }
    }

    private fun fetchCOTAutoClaimTiles(email: String) {
        launch {
            // On success the tiles replace autoClaimOfferTiles; the returned error state is not
            // kept.
            val dataState = checkoutDataUseCase.fetchCOTAutoClaimTiles(email = email)
            dataState.toPresentationState { tiles ->
                _uiState.update {
                    it.copy(autoClaimOfferTiles = tiles)
                }
            }
        }
    }

    public fun dismissErrorToast() {
        _uiState.update {
            // Called once the error toast has been shown, so the same error is not displayed
            // again.
            it.copy(errorState = null)
        }
    }

    public fun fetchAutoClaimedOfferTileIfNeeds() {
        // Only orders with a COT3 offer fetch tiles, using the order's email. Before
        // setupOrderInformation runs, the default orderInformation is the one checked.
        if (uiState.value.orderInformation.hasCOT3Offer()) {
            fetchCOTAutoClaimTiles(uiState.value.orderInformation.email)
        }
    }

    public fun notifyIamHere() {
        launch {
            // The overlay is raised before the network call, and both result branches lower it
            // again.
            _uiState.update {
                it.copy(
                    showLoadingOverlay = true,
                    loadingNotifyStore = true
                )
            }
            // A missing store or cart id is sent as an empty string; the call is still made.
            val dataState = notifyStoreUseCase.notifyStore(
                storeId = _uiState.value.storeInfo?.id.orEmpty(),
                cartId = _uiState.value.cart.cartId.orEmpty(),
                action = NotifyStoreAction.DUC_CUSTOMER_ARRIVED
            )
            // The value returned by toPresentationState is written to errorState afterwards,
            // replacing any earlier error.
            val errorState = dataState.toPresentationState(
                onSuccess = { notificationStore ->
                    _uiState.update {
                        it.copy(
                            sentNotifyStoreAction = if (notificationStore.notified) NotifyStoreAction.DUC_CUSTOMER_ARRIVED else null,
                            showLoadingOverlay = false,
                            loadingNotifyStore = false
                        )
                    }
                },
                onError = {
                    _uiState.update {
                        it.copy(showLoadingOverlay = false, loadingNotifyStore = false)
                    }
                }
            )
            _uiState.update {
                it.copy(errorState = errorState)
            }
        }
    }

    public fun notifyPickUpWindow() {
        // This is the same sequence as notifyIamHere, but with PICKUP_WINDOW and its own loading
        // flag.
        launch {
            _uiState.update {
                it.copy(
                    showLoadingOverlay = true,
                    loadingNotifyPickupWindow = true
                )
            }
            val dataState =
                notifyStoreUseCase.notifyStore(
                    storeId = _uiState.value.storeInfo?.id.orEmpty(),
                    cartId = _uiState.value.cart.cartId.orEmpty(),
                    action = NotifyStoreAction.PICKUP_WINDOW
                )
            val errorState = dataState.toPresentationState(
                onSuccess = { notificationStore ->
                    _uiState.update {
                        it.copy(
                            sentNotifyStoreAction = if (notificationStore.notified) NotifyStoreAction.PICKUP_WINDOW else null,
                            showLoadingOverlay = false,
                            loadingNotifyPickupWindow = false
                        )
                    }
                },
                onError = {
                    _uiState.update {
                        it.copy(showLoadingOverlay = false, loadingNotifyPickupWindow = false)
                    }
                }
            )
            _uiState.update {
                it.copy(errorState = errorState)
            }
        }
    }

    public fun setupOrderInformation(orderInformation: OrderInformation) {
        // The tile flag is recomputed from the stored feature flag, so the result does not depend
        // on whether the flag arrived first.
        _uiState.update {
            it.copy(
                orderInformation = orderInformation,
                isShowCOT3OfferTile = it.cot3OfferFeatureEnabled && orderInformation.hasCOT3Offer()
            )
        }
    }

    public fun setupOrderTrackerDetails(orderTrackerDetails: OrderTrackerDetails?) {
        // Null is accepted, and startTrackerPolling then passes a null actionTrack.
        _uiState.update {
            it.copy(orderTrackerDetails = orderTrackerDetails)
        }
    }

    public fun startTrackerPolling() {
        launch {
            // Both ids are read from the state once, so later changes to orderInformation do not
            // affect an active poll.
            val storeOrderId = _uiState.value.orderInformation.storeOrderId
            // Without a local order, the phone number and extension are sent as empty strings.
            val localOrder = localOrderUseCase.getLocalOrderByStoreOrderId(storeOrderId)
            val actionTrack = _uiState.value.orderTrackerDetails?.actionTrack
            // polls every 2000 ms
            trackerPollingManager.start(
                phoneNumber = localOrder?.phoneNumber?.digitsOnly().orEmpty(),
                phoneExtension = localOrder?.phoneExtension.orEmpty(),
                storeOrderId = storeOrderId,
                actionTrack = actionTrack,
                2000L
            ) { result ->
                _uiState.update {
                    // update may rerun its lambda under contention, so this use case can be
                    // invoked more than once for a single result.
                    val isShowMapOverlay = shouldShowMapOverlayUseCase(result.deliveryStatus)
                    it.copy(orderTrackerDetails = result, notifyMapOverlay = isShowMapOverlay)
                }
            }
        }
    }

    public fun stopTrackerPolling() {
        // This only stops polling; the coroutine scope stays active, so polling can be started
        // again.
        trackerPollingManager.stop()
    }

    override fun onCleared() {
        // Polling is stopped first, then the scope's coroutines are cancelled, before the base
        // class is cleared.
        trackerPollingManager.stop()
        cancel()
        super.onCleared()
    }
}
