package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.common.tracker.Surface
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.state.NotificationPermissionState
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ProfilingState
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import com.bralenor.domtracker.session.TrackerSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrackerPageViewModel(
    private val trackerSession: TrackerSession,
    private val notificationsPermissionUseCase: NotificationsPermissionUseCase,
) : ViewModel(), CoroutineScope {

    /**
     * Volatile because detachTrackerObserver may read and write this flag from a thread other than
     * the one that set it.
     */
    @Volatile
    var isTrackerObserving: Boolean = false
        private set

    private var phoneNumberValidationJob: Job? = null

    private val _uiState = MutableStateFlow(TrackerViewPageUIState())
    val uiState: StateFlow<TrackerViewPageUIState> = _uiState.asStateFlow()

    private fun successProfilingBanner(
        message: String,
        title: String,
    ): (ClaimRewardsBannerState) -> ClaimRewardsBannerState = { bannerState ->
        bannerState.copy(
            profilingState = ProfilingState.SuccessMessage(
                successMessage = message,
                successTitle = title,
            ),
        )
    }

    private fun updateIamHereLoading(isLoading: Boolean) {
        // Both loading fields are always set together so they never disagree.
        _uiState.update { state -> state.copy(isIamHereLoading = isLoading, iamHereButtonLoading = isLoading) }
    }

    /**
     * Launches the async phone number validation job.
     */
    private fun triggerPhoneInfoAsyncValidation(delayTime: Long = 1000L) {
        // Each call replaces the stored job reference; an earlier job is not cancelled here.
        phoneNumberValidationJob = launch(coroutineContext) {
            phoneInfoAsyncValidation(delayTime)
        }
    }

    /**
     * Starts the phone number validation and returns whether the current form state
     * allows enrolling in real-time updates.
     */
    private fun validatePhoneNumber(): Boolean {
        triggerPhoneInfoAsyncValidation()
        // The async validation has only been launched at this point, so the returned value
        // reflects the form state before that validation completes.
        return _uiState.value.phoneInfoFormState.canEnrollRealTimeUpdates
    }

    /**
     * Subscribes to post-order push when the user already granted notification permission.
     * Requires a logged-in loyalty member, the OCP push tile, no existing subscription
     * and a non-blank storeOrderGuid.
     */
    fun autoSubscribePostOrderPushIfEligible(storeOrderGuid: String, isFutureOrder: Boolean) {
        launch(coroutineContext) {
            val hasNotificationPermission = notificationsPermissionUseCase.isNotificationPermissionGranted()
            // The permission result is stored before the eligibility check, so the UI reflects it
            // even when no subscription follows.
            _uiState.update { it.copy(notificationPermissionGranted = hasNotificationPermission) }
            val state = uiState.value
            // The conditions are checked against the state taken right after the permission result
            // is written, so a denied permission stops here even if the loyalty and tile flags are
            // set.
            if (!hasNotificationPermission ||
                !state.isUserLoggedIn ||
                !state.isLoyaltyEnrolled ||
                state.postOrderPushSubscribed ||
                !state.pushNotificationOcpTileEnabled ||
                storeOrderGuid.isBlank()
            ) return@launch
            // Read before the flag is cleared, so a subscribe that follows a permission-denied
            // dialog closed with openSettings = true still counts as user initiated. The flag is
            // consumed on the first eligible pass only.
            val userInitiated = state.pendingUserInitiatedPushSubscribe
            _uiState.update { it.copy(pendingUserInitiatedPushSubscribe = false) }
            subscribePostOrderPush(
                storeOrderGuid = storeOrderGuid,
                isFutureOrder = isFutureOrder,
                userInitiated = userInitiated,
            )
        }
    }

    fun bounceBackOfferTermsConditions() {
        // Loading is set before the job is launched, so the UI shows progress from the moment of
        // the call.
        _uiState.update { previousState -> previousState.copy(bounceBackOfferTermsConditionsRequestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            bounceBackOfferTermsConditionsJob(this@TrackerPageViewModel)
        }
    }

    fun checkNotificationPermission() {
        launch(coroutineContext) {
            val isPermissionGranted = notificationsPermissionUseCase.isNotificationPermissionGranted()
            _uiState.update { state -> state.copy(notificationPermissionGranted = isPermissionGranted) }
        }
    }

    fun claimBounceBackOffer() {
        // With no bounceBackOfferId, the tech-tester claim runs first; the bounce-back claim below
        // still runs afterwards in either case.
        if (uiState.value.bounceBackOfferEligibility?.bounceBackOfferId == null) {
            claimTechTesterPromo()
        }
        _uiState.update { previousState -> previousState.copy(claimBounceBackOfferRequestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            claimBounceBackOfferJob(this@TrackerPageViewModel)
        }
    }

    /**
     * Tech-tester promo claim entry point.
     *
     * Skipped while a claim is already in flight or once the promo has been claimed.
     */
    fun claimTechTesterPromo() {
        val current = uiState.value
        // A second tap while claiming, or after a successful claim, returns here without tracking
        // the click or starting another job.
        if (current.techTesterPromoClaiming || current.techTesterPromoClaimed) return

        trackButtonClick("Tech Tester Claim")
        // The claiming flag is set before the job is launched, so a repeat call made before the
        // job starts is already blocked by the check above.
        _uiState.update { it.copy(techTesterPromoClaiming = true) }
        launch(coroutineContext) {
            claimTechTesterPromoJob(this@TrackerPageViewModel)
        }
    }

    /**
     * Resets the tracker state to its defaults, keeping only the user, notification,
     * post-order push, EA packs and fallback location values.
     */
    fun cleanTrackerDetails() {
        // A new default state replaces the old one; any field not listed here, such as request
        // states and dialog flags, goes back to its default value.
        _uiState.update { state ->
            TrackerViewPageUIState(
                postOrderPushSubscribed = state.postOrderPushSubscribed,
                notificationPermissionGranted = state.notificationPermissionGranted,
                isUserLoggedIn = state.isUserLoggedIn,
                isLoyaltyEnrolled = state.isLoyaltyEnrolled,
                eaPacksTileEnabled = state.eaPacksTileEnabled,
                eaPacksOcpCampaignTile = state.eaPacksOcpCampaignTile,
                eaPacksPhoneCampaignTile = state.eaPacksPhoneCampaignTile,
                fallbackLocation = state.fallbackLocation,
            )
        }
        // Re-apply the redesign feature flags to the fresh state.
        updateRedesignFeatureFlags()
    }

    fun closeBounceBackOffer() {
        _uiState.update { state -> state.copy(showBounceBackOffer = false) }
    }

    fun closeOrderRatingBottomSheet() {
        _uiState.update { state -> state.copy(showOrderRatingBottomSheet = false) }
    }

    fun detachTrackerObserver() {
        // The check makes a second detach a no-op, so detachObserver is called at most once per
        // observing period.
        if (isTrackerObserving) {
            isTrackerObserving = false
            trackerSession.detachObserver(Surface.TRACKER)
        }
    }

    fun dismissDIGDialog() {
        _uiState.update { state -> state.copy(showDIGDialog = false) }
    }

    fun dismissErrorToast() {
        _uiState.update { it.copy(showErrorToast = null) }
    }

    fun dismissPermissionDeniedDialog(openSettings: Boolean) {
        // The flag records whether the user chose to open settings, so a later auto-subscribe can
        // pass it on as user initiated.
        _uiState.update { it.copy(notificationPermissionState = NotificationPermissionState.Idle, pendingUserInitiatedPushSubscribe = openSettings) }
        if (openSettings) openNotificationSettings()
    }

    fun dismissPostOrderPushRequestState() {
        _uiState.update { state -> state.copy(postOrderPushRequestState = null) }
    }

    /**
     * Dismisses the `SignUpBottomSheet` modal dialog.
     */
    fun dismissSignUpBottomSheet() {
        _uiState.update {
            it.copy(
                showSignUpBottomSheet = false,
            )
        }
    }

    fun dismissTechTesterSuccessToast() {
        _uiState.update { it.copy(showTechTesterSuccessToast = false) }
    }

}
