package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.tracker.Surface
import com.bralenor.domcommons.common.tracker.TrackerSessionContext
import com.bralenor.domcommons.common.tracker.TrackerSessionId
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.state.NotificationPermissionState
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
import com.bralenor.domtracker.domain.usecase.SubmitRatingAnswerUseCase
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import com.bralenor.domtracker.presentation.state.updateClaimRewardsBanner
import com.bralenor.domtracker.session.TrackerSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

// One part of the TrackerPageViewModel class: the members that update the tracker UI state,
// start polling, submit ratings, and handle post-order push and banners.
// Used here, declared in other parts:
//   fun refreshTrackerTheme(orderInformation: OrderInformation? = ..., trackerOrderDetails: OrderTrackerDetails? = ...)
//   fun OrderTrackerDetails.resolveStoreOrderGuid(): String
//   override val coroutineContext: CoroutineContext
internal class TrackerPageViewModel(
    private val trackerSession: TrackerSession,
    internal val analyticsInteractor: AnalyticsInteractor,
    private val submitRatingAnswerUseCase: SubmitRatingAnswerUseCase,
    private val storageInteractor: StorageInteractor,
) : ViewModel(),
    CoroutineScope {

    internal val _uiState: MutableStateFlow<TrackerViewPageUIState> = MutableStateFlow(TrackerViewPageUIState())

    private val uiState: StateFlow<TrackerViewPageUIState> = _uiState.asStateFlow()

    // Guards against attaching the tracker observer more than once.
    @Volatile private var isTrackerObserving: Boolean = false

    fun setupOrderInformation(
        orderInformation: OrderInformation?,
        tip: Double?,
        giftCardAmount: Double?,
        remainderAmount: Double?
    ) {
        _uiState.update {
            it.copy(
                orderInformation = orderInformation,
                orderTip = tip,
                giftCardAmount = giftCardAmount,
                nonGiftCardAmount = remainderAmount,
                cot3OfferEnabled = _uiState.value.cot3OfferFeatureEnabled && orderInformation?.hasCOT3Offer().isTrue(),
                profileLinked = orderInformation?.loyalty?.isEnrolled.isTrue(),
            )
        }
        // The enrolment flag is persisted asynchronously; a null order or loyalty block stores
        // false.
        launch(coroutineContext) { storageInteractor.setLoyaltyEnrolled(orderInformation?.loyalty?.isEnrolled.isTrue()) }
        // The theme is refreshed from the new order information even when it is null.
        refreshTrackerTheme(orderInformation)
    }

    fun setupOrderTrackerDetails(orderTrackerDetails: OrderTrackerDetails?) {
        // The guid is resolved before storing, so both the UI state and the theme refresh see the
        // same resolved value; a null input clears trackerDetails.
        val details = orderTrackerDetails?.let { it.copy(storeOrderGuid = it.resolveStoreOrderGuid()) }
        _uiState.update {
            it.copy(
                trackerDetails = details
            )
        }
        refreshTrackerTheme(trackerOrderDetails = details)
    }

    fun setupTrackerOrderSummary(trackerOrderSummary: TrackerOrderSummary?) {
        _uiState.update {
            it.copy(
                trackerOrderSummary = trackerOrderSummary
            )
        }
    }

    fun showClaimRewardsBannerIfNeeds() {
        launch(coroutineContext) { _uiState.updateClaimRewardsBanner(trackerFeatureFlag) }
    }

    fun showOrderRatingBottomSheet() {
        _uiState.update {
            it.copy(
                showRatingBottomSheet = true
            )
        }
    }

    fun showPermissionDeniedDialog() {
        _uiState.update {
            it.copy(
                shouldShowNotificationPermissionState = NotificationPermissionState.ShowPermissionDenied,
            )
        }
    }

    fun showSignUpView() {
        launch(coroutineContext) {
            _uiState.update {
                it.copy(
                    shouldShowSignUpView = true
                )
            }
        }
    }

    fun showSignUpViewIfNeeds() {
        launch(coroutineContext) {
            // Both values are read from the current state inside the coroutine, so they reflect
            // any order information set before it runs.
            val shouldPromptSignUp = _uiState.value.orderInformation?.shouldPromptSignUp.isTrue()
            // A null order or loyalty block counts as not enrolled only if isFalse treats null
            // that way; the prompt also needs shouldPromptSignUp true.
            val isNotEnrolled = _uiState.value.orderInformation?.loyalty?.isEnrolled.isFalse()
            _uiState.update {
                it.copy(
                    shouldShowSignUpView = shouldPromptSignUp && isNotEnrolled
                )
            }
        }
    }

    fun startTrackerPolling(
        storeOrderId: String,
        storeOrderGuid: String,
        phoneNumber: String,
        phoneExtension: String,
        actionTrack: String,
    ) {
        // Without a guid, fall back to the last path segment of actionTrack.
        val resolvedGuid = storeOrderGuid.ifEmpty {
            actionTrack.substringAfterLast("/")
                .ifEmpty { null }
                ?: ""
        }
        // The session is keyed by store order id, so calling again for the same order updates its
        // context instead of opening another session.
        trackerSession.startOrUpdate(
            sessionId = TrackerSessionId(orderId = storeOrderId),
            context = TrackerSessionContext(
                phoneNumber = phoneNumber,
                phoneNumberExtension = phoneExtension,
                surface = Surface.TRACKER,
                trackActionPath = actionTrack,
                trackActionId = resolvedGuid,
            )
        )
        (trackerSession.summary.value as? DomainResult.Success)?.data?.let { summary ->
            _uiState.update { it.copy(trackerOrderSummary = summary) }
        }
        // The session observer is attached only on the first call; later calls still update the
        // session context and summary but never attach a second observer.
        if (!isTrackerObserving) {
            isTrackerObserving = true
            trackerSession.attachObserver(observerSurface = Surface.TRACKER)
        }
    }

    fun submitRatingAnswer(
        storeId: String,
        storeOrderId: String,
        questionId: String,
        feedbackResponse: String,
        phoneNumber: String,
        phoneExtension: String?,
    ) {
        // Fire-and-forget: the submission result is not reflected in the UI state.
        launch {
            submitRatingAnswerUseCase.submitRatingAnswer(
                storeId = storeId,
                storeOrderId = storeOrderId,
                questionId = questionId,
                feedbackResponse = feedbackResponse,
                phoneNumber = phoneNumber,
                phoneNumberExtension = phoneExtension,
            )
        }
    }

    /**
     * Subscribes the current device to post-order push notifications, unless already subscribed.
     */
    fun subscribePostOrderPush(
        storeOrderGuid: String,
        isFutureOrder: Boolean,
        userInitiated: Boolean,
    ) {
        // Returns before any state change once a subscription has succeeded, so a repeated call
        // never re-enters Loading or calls the use case again; failed attempts leave the flag
        // false and can be retried.
        if (uiState.value.postOrderPushSubscribed) return
        _uiState.update {
            it.copy(
                postOrderPushState = PresentationRequestState.Loading(),
                postOrderPushUserInitiated = userInitiated,
            )
        }
        launch(coroutineContext) {
            val state = storageInteractor.getPresentationInputs(trackerFeatureFlag)
            // Subscribing needs rewards enabled and a non-blank user id; otherwise the Loading set
            // above is rolled back to Idle and the user-initiated flag cleared, so the UI never
            // stays stuck loading.
            if (!state.isRewardsEnabled || state.userId.isBlank()) {
                _uiState.update {
                    it.copy(
                        postOrderPushState = PresentationRequestState.Idle,
                        postOrderPushUserInitiated = false,
                    )
                }
                return@launch
            }
            // Loading is set again after the suspend call to storage, restoring it and the
            // user-initiated flag in case another update replaced them while the inputs were read.
            _uiState.update {
                it.copy(
                    postOrderPushState = PresentationRequestState.Loading(),
                    postOrderPushUserInitiated = userInitiated,
                )
            }
            val result = submitRatingAnswerUseCase.subscribePostOrderPush(
                uid = state.userId,
                email = state.profileInformation.email,
                orderGuid = storeOrderGuid,
                occasionCode = storageInteractor.characteristic,
                lastFourCardDigit = state.walletInfo?.last4Digits ?: "",
            )
            // Only Success marks the push as subscribed; NoInternet and Wrong clear
            // postOrderPushUserInitiated so a later automatic attempt is not reported as user
            // initiated.
            when (result) {
                is DomainResult.Success -> _uiState.update {
                    it.copy(
                        postOrderPushState = PresentationRequestState.Success(result.data),
                        postOrderPushSubscribed = true,
                    )
                }

                is DomainResult.NoInternet -> _uiState.update {
                    it.copy(
                        postOrderPushState = PresentationRequestState.NoInternet,
                        postOrderPushUserInitiated = false,
                    )
                }

                is DomainResult.Wrong -> {
                    _uiState.update {
                        it.copy(
                            postOrderPushState = PresentationRequestState.Wrong(result.value),
                            postOrderPushUserInitiated = false,
                        )
                    }
                }
            }
        }
    }

    fun successProfilingBanner(congratulations: String, enroll: String) {
        // Only the banner's texts change; the rest of its state is kept through copy.
        _uiState.updateClaimRewardsBanner { bannerState ->
            bannerState.copy(
                congratulations = congratulations, enroll = enroll,
            )
        }
    }

    /**
     * Tracks a button click with the given label.
     */
    fun trackButtonClick(text: String) {
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, text)
    }
}
