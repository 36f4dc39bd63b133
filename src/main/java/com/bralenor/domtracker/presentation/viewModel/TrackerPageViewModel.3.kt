package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.domain.models.SignUpClaimMessage
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.domain.usecase.GetFallbackLocationUseCase
import com.bralenor.domtracker.domain.usecase.NotifyStoreUseCase
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ProfilingState
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TrackerPageViewModel(
        private val notifyStoreUseCase: NotifyStoreUseCase,
        private val localOrderUseCase: LocalOrderUseCase,
        private val techTestersExperimentUseCase: TechTesterFeatureFlagUseCase,
        private val getFallbackLocationUseCase: GetFallbackLocationUseCase
) : ViewModel(), CoroutineScope {

    private val _uiState = MutableStateFlow(TrackerViewPageUIState())
    val uiState: StateFlow<TrackerViewPageUIState> = _uiState.asStateFlow()
    private var analyticsUseCaseRaw: AnalyticsUseCase? = null
    private var cotTileDataUseCase: CotTileDataUseCase? = null
    private var signUpLoyaltyUseCase: SignUpLoyaltyUseCase? = null

    /**
     * Each read of this getter builds a new Job, so coroutines launched here share no parent, are
     * not cancelled by the ViewModel's lifecycle, and cannot be cancelled as a group.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + Job()

    private fun enrollRealTimeUpdates(
            storeId: String,
            storeOrderId: String,
            orderId: String
    ) {
        // The phone is read on the caller's thread before launching, so later edits to the form do
        // not change the enrolled number.
        val phone = _uiState.value.phoneInfoFormState.phoneNumber.digitsOnly()
        launch(coroutineContext) {
            signUpLoyaltyUseCase?.enrollRealTimeUpdates(phone, orderId, storeId, storeOrderId)
        }
    }

    private fun fetchCOTAutoClaimTiles(email: String) {
        launch(coroutineContext) {
            // Nothing runs, not even the loading flag, when no tile use case is set; with one set,
            // isLoadingTile is cleared on every path that returns normally.
            cotTileDataUseCase?.let {
                _uiState.update { ui->
                    ui.copy(isLoadingTile = true)
                }
                val cotAutoClaimResult = it.fetchCOTAutoClaimTiles(email)
                val tile = cotTileDataUseCase?.getPromoTile()
                _uiState.update { ui->
                    ui.copy(
                            isLoadingTile = false,
                            cotTracker = ui.cotTracker?.copy(
                                    nowPoints = cotAutoClaimResult?.nowPoints ?: 0,
                                    totalPoints = cotAutoClaimResult?.limitPoints ?: 0,
                            ),
                            tile = tile
                    )
                }
                // The tile state is reported after the UI update, and only when both the tile and
                // analytics use cases are set.
                cotTileDataUseCase?.let { analyticsUseCaseRaw?.cotTileState(it.isArrivingOrder()) }
            }
        }
    }

    private fun getProfilingState(): ProfilingState {
        val rewardedPoints = uiState.value.orderInformation?.loyalty?.rewardedPoints.orZero()
        // Points are shown only for enrolled loyalty; a null enrollment flag counts as not
        // enrolled, and missing points become 0.
        return if (uiState.value.orderInformation?.loyalty?.isEnrolled.isTrue())
            ProfilingState.SuccessPoints(rewardedPoints)
        else
            ProfilingState.NotProfiled
    }

    private fun fetchOrderTrackDetailFallback() {
        _uiState.update {
            it.copy(
                    fallbackLocation = getFallbackLocationUseCase(),
            )
        }
    }

    private fun fetchTechTesterOfferEligibility() {
        launch(coroutineContext) {
            // A null element from the use case leaves every tech-tester field unchanged.
            techTestersExperimentUseCase.getTechTesterElementIfEligible()?.apply {
                _uiState.update {
                    it.copy(
                            showTechTesterDrawer = this.showMultiPromoTracker.isTrue(),
                            showTechTesterOfferSuccess = this.showMultiPromoTracker.isTrue(),
                            techTesterOffer = this.techTestersOffer,
                            isSoundPlaying = this.isAuthenticated,
                    )
                }
            }
        }
    }

    private fun fetchTechTesterTileIfNeeds() {
        launch(coroutineContext) {
            // The eligibility call launches its own coroutine, so this one finishes without
            // waiting for it.
            if (techTestersExperimentUseCase.isFeatureFlagEnabled()) {
                fetchTechTesterOfferEligibility()
            }
        }
    }

    private suspend fun handleNotificationCall(
            storeId: String,
            storeOrderId: String,
            notifyStoreAction: NotifyStoreAction,
            onStart: () -> Unit,
            onComplete: () -> Unit
    ) {
        // onStart runs before any lookup, so callers can show progress even when the local order
        // is missing; onComplete runs on both success and error.
        onStart()
        // With no local order for storeOrderId, the store is notified with an empty cart id rather
        // than skipping the call.
        val cartId = localOrderUseCase.getLocalOrderByStoreOrderId(storeOrderId)?.cartId ?: ""
        val notificationState = notifyStoreUseCase.notifyStore(storeId, cartId, notifyStoreAction)
                .toPresentationState(
                        onSuccess = { notificationStore ->
                            // The action is kept only when the store confirmed the notification
                            _uiState.update { state ->
                                state.copy(
                                        notifiedAction = if (notificationStore.notified) notifyStoreAction else null
                                )
                            }
                            onComplete()
                        },
                        onError = { onComplete() }
                )
        // notificationState is written only after toPresentationState returns, so onSuccess and
        // onError run before the state holding their result is published.
        _uiState.update { ui ->
            ui.copy(notificationState = notificationState)
        }
    }

    /**
     * These internal wrappers only replace profilingState on a copy; the passed state is not
     * modified.
     */
    internal fun loadingBannerState(state: ClaimRewardsBannerState): ClaimRewardsBannerState =
        state.setBannerLoading()
    private fun ClaimRewardsBannerState.setBannerLoading() =
        copy(profilingState = ProfilingState.Loading)

    private fun ClaimRewardsBannerState.setBannerNotProfiled() =
        copy(profilingState = ProfilingState.NotProfiled)

    /**
     * A null message or null fields yield empty strings, not a missing message.
     */
    private fun ClaimRewardsBannerState.setBannerSuccessMessage(msg: SignUpClaimMessage?) =
        copy(profilingState = ProfilingState.SuccessMessage(msg?.congratulations.orEmpty(), msg?.enroll.orEmpty()))

    internal fun notProfiledBannerState(state: ClaimRewardsBannerState): ClaimRewardsBannerState =
        state.setBannerNotProfiled()

    internal fun successMessageBannerState(msg: SignUpClaimMessage?, state: ClaimRewardsBannerState): ClaimRewardsBannerState =
        state.setBannerSuccessMessage(msg)

    internal fun successProfilingBannerState(successTitle: String, successDescription: String, state: ClaimRewardsBannerState): ClaimRewardsBannerState {
        return state.copy(profilingState = ProfilingState.SuccessProfiling(successTitle,successDescription))
    }
}
