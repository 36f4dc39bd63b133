/*
 * Holds the order tracker page's state in one StateFlow of TrackerViewPageUIState and fills it
 * from a cart stream, feature-flag checks, use-case fetches and tracker polling. Public methods
 * either write fields directly or launch a coroutine that calls a use case and writes the result
 * back through private apply helpers. Some methods read the current state, so order matters:
 * setupOrderInformation should come before fetchAutoClaimedOfferTileIfNeeds and
 * showSignUpViewIfNeeds, and setupOrderTrackerDetails before startTrackerPolling. Polling results
 * arrive in the tracker generation of OrderTrackerDetails and are converted by the extension at
 * the end before they are stored.
 */
package com.bralenor.domcommons.presentation.tracker.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.common.pollingmanager.TrackerIdentifier
import com.bralenor.domcommons.common.pollingmanager.TrackerPollingData
import com.bralenor.domcommons.domain.models.DeliveryType
import com.bralenor.domcommons.common.pollingmanager.TrackerPollingManager
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.COTAutoClaimTiles
import com.bralenor.domcommons.domain.models.NotifyStore
import com.bralenor.domcommons.domain.models.NotifyStoreAction
import com.bralenor.domcommons.domain.models.OrderInformation
import com.bralenor.domcommons.domain.models.OrderTrackerDetails
import com.bralenor.domcommons.domain.models.StoreProfileInfo
import com.bralenor.domcommons.domain.models.tracker.TrackerOrderSummary
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.StoreProfileUseCase
import com.bralenor.domcommons.domain.usecase.checkout.COT3OfferUseCase
import com.bralenor.domcommons.domain.usecase.checkout.RewardsDelayedAccountCreationUseCase
import com.bralenor.domcommons.domain.usecase.tracker.NotifyStoreUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ShouldShowMapOverlayUseCase
import com.bralenor.domcommons.domain.usecase.tracker.TrackerOrderSummaryUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.tracker.state.TrackerViewPageUIState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Tracker screen state holder. Every mutation goes through _uiState.update, so concurrent
 * coroutines on the IO context do not lose each other's field changes. The endless cart collector
 * runs in viewModelScope, so it is cancelled when the ViewModel is cleared; the one-shot jobs run
 * in this CoroutineScope and are not.
 */
class TrackerPageViewModel(
    private val cartInteractor: CartInteractor,
    private val notifyStoreUseCase: NotifyStoreUseCase,
    private val trackerPollingManager: TrackerPollingManager,
    private val localOrderUseCase: LocalOrderUseCase,
    private val shouldShowMapOverlayUseCase: ShouldShowMapOverlayUseCase,
    private val cot3OfferUseCase: COT3OfferUseCase,
    private val trackerOrderSummaryUseCase: TrackerOrderSummaryUseCase,
    private val rewardsDelayedAccountCreationUseCase: RewardsDelayedAccountCreationUseCase,
    private val storeProfileUseCase: StoreProfileUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    /**
     * Only this class writes the state, and it always does so with update. uiState below is the
     * read-only view the screen collects.
     */
    private val _uiState = MutableStateFlow(TrackerViewPageUIState())
    val uiState = _uiState.asStateFlow()

    init {
        // Passing coroutineContext keeps the collector on the IO dispatcher inside viewModelScope.
        // Because null and empty carts are filtered out, an emptied cart never replaces the last
        // non-empty cart in state.
        viewModelScope.launch(coroutineContext) {
            cartInteractor.cartUpdatedFlow
                .filterNotNull().filter { it.productModelList.isNotEmpty() }
                .collect { cart ->
                    _uiState.update { it.copy(cart = cart) }
                }
        }
        launch(coroutineContext) {
            // This starts in parallel with any early setupOrderInformation call, so the offer
            // flag is recomputed here from whatever order information is already set.
            val isEnabled = cot3OfferUseCase.cot3OfferFeatureEnabled()
            // This uses the same offer formula as setupOrderInformation, and each side reads the
            // other's field inside update. Either order therefore ends consistent. For example, if
            // order information with a COT3 offer is set first, the flag is false because the
            // feature is not yet known; this job then sees isEnabled true and that order, and sets
            // the flag to true.
            _uiState.update {
                it.copy(
                    cot3OfferFeatureEnabled = isEnabled,
                    shouldShowCOT3Offer = isEnabled && it.orderInformation?.hasCOT3Offer().isTrue(),
                )
            }
        }
    }

    /**
     * requestState is written by handleNotificationCall. Clearing it here hides the toast until
     * the next notification call writes it again.
     */
    fun dismissErrorToast() {
        _uiState.update {
            it.copy(requestState = null)
        }
    }

    /**
     * The check reads the order information that is in state right now, so nothing is fetched
     * before setupOrderInformation has stored an order with a COT3 offer. A missing email is sent
     * as an empty string.
     */
    fun fetchAutoClaimedOfferTileIfNeeds() {
        if (uiState.value.orderInformation?.hasCOT3Offer().isTrue()) {
            fetchCOTAutoClaimTiles(uiState.value.orderInformation?.email.orEmpty())
        }
    }

    /**
     * Only the value handed to the lambda is applied. The state returned by toPresentationState is
     * discarded, so this fetch never changes requestState.
     */
    fun fetchStoreProfile(storeId: String) {
        launch(coroutineContext) {
            storeProfileUseCase.getStoreProfile(storeId).toPresentationState {
                applyStoreProfile(
                    info = it,
                )
            }
        }
    }

    fun cleanTrackerDetails() {
        _uiState.update {
            // This replaces the whole state except cot3OfferFeatureEnabled, which is only set once
            // by the init job. The cart is reset too and comes back with the next non-empty cart
            // update.
            TrackerViewPageUIState(
                cot3OfferFeatureEnabled = it.cot3OfferFeatureEnabled,
            )
        }
    }

    fun dismissSignUpBottomSheet() {
        _uiState.update {
            it.copy(
                showSignUpBottomSheet = false,
            )
        }
    }

    /**
     * The feature check runs inside the coroutine. When it is off, the job returns without
     * touching state. A null actionTrack is sent as an empty string.
     */
    fun fetchTrackerOrderSummaryIfNeeds(actionTrack: String?) {
        launch(coroutineContext) {
            if (trackerOrderSummaryUseCase.trackerOrderSummaryFeatureEnabled().not()) {
                return@launch
            }
            trackerOrderSummaryUseCase.getTrackerOrderSummary(actionTrack.orEmpty()).toPresentationState {
                applyTrackerOrderSummary(it)
            }
        }
    }

    /**
     * This follows the same flow as notifyPickUpWindow. The only differences are the action sent
     * and which loading flag is raised and cleared; both also toggle blockInteraction.
     */
    fun notifyIamHere(storeId: String, storeOrderId: String) {
        launch(coroutineContext) {
            val notifyStoreAction = NotifyStoreAction.DUC_CUSTOMER_ARRIVED
            handleNotificationCall(
                storeId = storeId,
                storeOrderId = storeOrderId,
                notifyStoreAction = notifyStoreAction,
                onStart = { setIamHereLoading() },
                onComplete = { resetIamHereState() },
            )
        }
    }

    fun notifyPickUpWindow(storeId: String, storeOrderId: String) {
        launch(coroutineContext) {
            val notifyStoreAction = NotifyStoreAction.PICKUP_WINDOW
            handleNotificationCall(
                storeId = storeId,
                storeOrderId = storeOrderId,
                notifyStoreAction = notifyStoreAction,
                onStart = { setPickUpWindowLoading() },
                onComplete = { resetPickUpWindowState() },
            )
        }
    }

    /**
     * The offer flag uses whatever cot3OfferFeatureEnabled holds when this runs. A null order, or
     * an order without a COT3 offer, always gives false.
     */
    fun setupOrderInformation(orderInformation: OrderInformation?) {
        _uiState.update {
            it.copy(
                orderInformation = orderInformation,
                shouldShowCOT3Offer = it.cot3OfferFeatureEnabled &&
                    orderInformation?.hasCOT3Offer().isTrue(),
            )
        }
    }

    /**
     * Unlike applyOrderTrackerDetails, this does not recompute shouldShowMapOverlay. That flag
     * keeps its previous value until the first polling result arrives.
     */
    fun setupOrderTrackerDetails(orderTrackerDetails: OrderTrackerDetails?) {
        _uiState.update {
            it.copy(
                orderTrackerDetails = orderTrackerDetails,
            )
        }
    }

    /**
     * The order information is read after the suspending feature check, so it reflects the latest
     * setupOrderInformation. The sheet is shown only when the feature is on, shouldPromptSignUp is
     * true and the loyalty isEnrolled value passes isFalse.
     */
    fun showSignUpViewIfNeeds() {
        launch(coroutineContext) {
            val isRewardsDelayedAccountCreationFeatureEnabled =
                rewardsDelayedAccountCreationUseCase.isFeatureEnabled()
            val isDeliveryInProgress = _uiState.value.orderInformation?.shouldPromptSignUp.isTrue()
            val isLoyaltyEnabled = _uiState.value.orderInformation?.loyalty?.isEnrolled.isFalse()
            val showSignUpView = isRewardsDelayedAccountCreationFeatureEnabled &&
                isDeliveryInProgress && isLoyaltyEnabled
            _uiState.update {
                it.copy(
                    showSignUpBottomSheet = showSignUpView,
                )
            }
        }
    }

    /**
     * DEFAULT_POLLING_INTERVAL (2000 ms) is passed positionally. Each onTrackerSuccess result is
     * converted with toOrderTrackerDetails and then applied, which also refreshes the map overlay
     * flag.
     */
    fun startTrackerPolling(storeOrderId: String, phoneNumber: String, phoneExtension: String) {
        launch(coroutineContext) {
            // The store phone number is passed as phoneNumber. actionTrack comes from whatever
            // orderTrackerDetails holds at this moment, so call setupOrderTrackerDetails first.
            trackerPollingManager.start(TrackerPollingData(
                phoneNumber = phoneNumber,
                phoneExtension = phoneExtension,
                storeOrderId = storeOrderId,
                actionTrack = uiState.value.orderTrackerDetails?.actionTrack,
                trackerIdentifier = TrackerIdentifier.TRACKER,
                DEFAULT_POLLING_INTERVAL,
                onTrackerSuccess = { applyOrderTrackerDetails(it.toOrderTrackerDetails()) },
            ))
        }
    }

    /**
     * This runs directly on the caller's thread, while start is sent to the IO context.
     */
    fun stopTrackerPolling() {
        trackerPollingManager.stop()
    }

    /**
     * The steps run in order: raise the loading flags, find the locally saved order to get its
     * cartId, call the store, then record the outcome. If no local order matches storeOrderId, an
     * empty cartId is sent.
     */
    private suspend fun handleNotificationCall(
        storeId: String,
        storeOrderId: String,
        notifyStoreAction: NotifyStoreAction,
        onStart: () -> Unit,
        onComplete: () -> Unit,
    ) {
        onStart()
        val localOrder = localOrderUseCase.getLocalOrderByStoreOrderId(storeOrderId)
        val cartId = localOrder?.cartId.orEmpty()
        val notifyStoreResponse = notifyStoreUseCase.notifyStore(
            storeId,
            cartId,
            notifyStoreAction,
        )
        // onSuccess and onError run inside toPresentationState, so both reset the loading flags
        // before requestState is written below.
        val notifyStoreState = notifyStoreResponse.toPresentationState(
            onSuccess = { onNotificationSuccess(onComplete, notifyStoreAction, it) },
            onError = { onNotificationError(onComplete, it) },
        )
        // requestState is written last, after the success or error callback has already run.
        // Example: on a successful call with notified true, notifyStoreAction is set first, then
        // the loading flags are reset, and only then is requestState replaced.
        _uiState.update {
            it.copy(
                requestState = notifyStoreState,
            )
        }
    }

    private fun onNotificationError(
        onComplete: () -> Unit,
        it: DOMHandlingError,
    ) {
        // The error itself is not stored here. It reaches the UI only through requestState,
        // which dismissErrorToast clears.
        onComplete()
    }

    /**
     * If the store reports notified false, notifyStoreAction is set to null, which also clears any
     * action recorded by an earlier call. onComplete runs after this update, so the loading flags
     * drop only once the action has been stored.
     */
    private fun onNotificationSuccess(
        onComplete: () -> Unit,
        notifyStoreAction: NotifyStoreAction,
        notificationStore: NotifyStore,
    ) {
        _uiState.update {
            it.copy(
                notifyStoreAction = if (notificationStore.notified) {
                    notifyStoreAction
                } else {
                    null
                },
            )
        }
        onComplete()
    }

    /**
     * Each loading helper sets its own flag together with blockInteraction, and its reset clears
     * both.
     */
    private fun setPickUpWindowLoading() {
        _uiState.update {
            it.copy(
                isPickUpWindowLoading = true,
                blockInteraction = true,
            )
        }
    }

    /**
     * blockInteraction is shared by both notification actions. Whichever reset runs last sets it
     * to false, even if the other action's loading flag is still true.
     */
    private fun resetPickUpWindowState() {
        _uiState.update {
            it.copy(
                isPickUpWindowLoading = false,
                blockInteraction = false,
            )
        }
    }

    private fun setIamHereLoading() {
        _uiState.update {
            it.copy(
                isIamHereLoading = true,
                blockInteraction = true,
            )
        }
    }

    private fun resetIamHereState() {
        _uiState.update {
            it.copy(
                isIamHereLoading = false,
                blockInteraction = false,
            )
        }
    }

    /**
     * This is reached only from fetchAutoClaimedOfferTileIfNeeds, after the COT3 offer check has
     * passed. The returned presentation state is discarded, just as in the other fetches.
     */
    private fun fetchCOTAutoClaimTiles(email: String) {
        launch(coroutineContext) {
            cot3OfferUseCase.fetchCOTAutoClaimTiles(email).toPresentationState {
                applyCOTAutoClaimTiles(it)
            }
        }
    }

    private fun applyCOTAutoClaimTiles(tiles: COTAutoClaimTiles) {
        _uiState.update {
            it.copy(
                cotAutoClaimTiles = tiles,
            )
        }
    }

    private fun applyStoreProfile(info: StoreProfileInfo) {
        _uiState.update {
            it.copy(
                storeProfileInfo = info,
            )
        }
    }

    /**
     * The summary and the enabled flag are set together, so trackerOrderSummaryEnabled becomes
     * true only once a summary has actually been loaded.
     */
    private fun applyTrackerOrderSummary(summary: TrackerOrderSummary) {
        _uiState.update {
            it.copy(
                trackerOrderSummary = summary,
                trackerOrderSummaryEnabled = true,
            )
        }
    }

    /**
     * shouldShowMapOverlay is derived from deliveryStatus on every polling update, so it follows
     * the latest status the polling manager reports.
     */
    private fun applyOrderTrackerDetails(details: OrderTrackerDetails) {
        _uiState.update {
            it.copy(
                orderTrackerDetails = details,
                shouldShowMapOverlay = shouldShowMapOverlayUseCase.invoke(details.deliveryStatus),
            )
        }
    }
}

/**
 * This fixed interval is passed to every polling start from this page. The
 * pollingIntervalMilliseconds value carried in the details is not used here.
 */
const val DEFAULT_POLLING_INTERVAL = 2000L // 2 seconds

/**
 * The polling manager reports the tracker generation of the details; this page keeps the
 * domain.models one, so the shared fields are carried over and the service method names the
 * delivery type (hand delivery when it has no delivery type of that name).
 */
private fun com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails.toOrderTrackerDetails() =
    OrderTrackerDetails(
        advancedOrderTime = advancedOrderTime, orderStatus = orderStatus, driverId = driverId,
        driverName = driverName, stopNumber = stopNumber, deliveryStatus = deliveryStatus,
        carsideOrder = carsideOrder, pollingIntervalMilliseconds = pollingIntervalMilliseconds,
        actionTrack = actionTrack, currentEstimatedWaitMinutesMessage = currentEstimatedWaitMinutesMessage,
        majorStatusMessage = majorStatusMessage, minorStatusMessage = minorStatusMessage,
        dispatchType = dispatchType,
        deliveryType = DeliveryType.entries.firstOrNull { it.name == serviceMethodType.name } ?: DeliveryType.HAND_DELIVER,
        phoneNumber = phoneNumber, storeOrderId = storeOrderId, currentLocation = currentLocation,
        previousLocation = previousLocation, deliveryLocation = deliveryLocation,
    )
