package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domtracker.domain.featureFlag.DeliveryInsuranceGuaranteeFeatureFlagUseCase
import com.bralenor.domtracker.domain.model.RatingQuestions
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class TrackerPageViewModel(
    private val getOrderDeliveryStatusUseCase: GetOrderDeliveryStatusUseCase,
    private val getMapTrackingUseCase: GetMapTrackingUseCase,
    private val heloMapBoundsCalculator: HeloMapBoundsCalculator,
    private val configurationRepository: ConfigurationRepository,
    private val aegisRepository: AegisRepository,
    private val orLinkingManager: OrLinkingManager,
    private val trackerConfigProvider: TrackerConfigProvider,
    private val ratingQuestionsUseCase: RatingQuestionsUseCase,
    private val feedbackFeedUseCase: FeedbackFeedUseCase,
    private val restartTrackerBusEvent: RestartBusEvent,
    private val trackerWarmUseCase: TrackerWarmUseCase,
    private val getEligibilitiesUseCase: GetEligibilitiesUseCase,
    private val orderTrackerBusEvent: OrderTrackerBusEvent,
    private val promoEligibilityBusEvent: PromoEligibilityBusEvent,
    private val eventStreamLogger: EventStreamLogger,
    private val trackerInfoUseCase: GetTrackerInfoUseCase,
    private val feedbackSurveyInfoUseCase: FeedbackSurveyInfoUseCase,
    private val marketExperienceFeatureFlagUseCase: MarketExperienceFeatureFlagUseCase,
    private val promoEligibilityClickStreamUseCase: PromoEligibilityClickStreamUseCase,
    private val updateGEO4ApiUseCase: UpdateGEO4ApiUseCase,
    private val trackerGeo4FeatureFlagUseCase: TrackerGeo4FeatureFlagUseCase,
    private val deliveryInsuranceGuaranteeFeatureFlagUseCase: DeliveryInsuranceGuaranteeFeatureFlagUseCase,
    private val resolveTrackerActiveThemeUseCase: ResolveTrackerActiveThemeUseCase,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val deliveryConfirmationEventBus: DeliveryConfirmationEventBus,
    private val marketConfigRepository: MarketConfigRepository,
) : ViewModel(), CoroutineScope {

    private val _uiState = MutableStateFlow(TrackerViewPageUIState())
    val uiState: StateFlow<TrackerViewPageUIState> = _uiState.asStateFlow()

    data class EligibilityParams(
        val serviceMethod: String,
        val email: String,
        val orderGuid: String,
        val bundleId: String,
    )

    private fun refreshTrackerTheme(
        orderInfo: OrderInformation? = uiState.value.orderInformation,
        details: OrderTrackerDetails? = uiState.value.orderTrackerDetails,
    ) {
        // Runs inside the launch so the state snapshot read by update is current; the survey fetch
        // below starts without waiting for this coroutine.
        launch(coroutineContext) {
            _uiState.update {
                // The details theme name wins over the order information one; when both are null,
                // the resolver gets null and picks its own theme.
                val backendName = details?.trackerThemeName
                    ?: orderInfo?.trackerThemeName
                val theme = resolveTrackerActiveThemeUseCase.resolveForBackendTheme(backendName)
                it.copy(activeTrackerTheme = theme)
            }
        }

        details?.actionTrack?.takeIf { it.isNotEmpty() }?.let {
            // Reads details.actionTrack again instead of the checked value, so the empty-string
            // fallback never applies here: this block only runs when actionTrack is non-empty.
            fetchSurveyInfo(details.actionTrack ?: "")
        }
    }

    private suspend fun resolveEligibilityParams(): EligibilityParams {
        val order = uiState.value.orderInformation
        val details = uiState.value.orderTrackerDetails
        val serviceMethod = order?.serviceMethod
            ?: details?.serviceMethodType?.serviceMethod?.name
            ?: ""
        // Only an empty order email reaches the customer info lookup, which is why this method
        // must be suspend.
        val email = order?.email?.takeIf { it.isNotEmpty() }
            ?: customerInfoInteractor.getCustomerInfo()?.email
            ?: ""
        // An empty guid or id on the order counts as absent, so the lookup falls through to the
        // tracker details rather than sending an empty value.
        val orderGuid = order?.storeOrderGuid?.takeIf { it.isNotEmpty() }
            ?: details?.storeOrderGuid
            ?: ""
        val bundleId = order?.orderId?.takeIf { it.isNotEmpty() }
            ?: details?.storeOrderId
            ?: ""
        // Each field ends up as an empty string, never null, when no source has it; callers must
        // treat "" as unknown.
        return EligibilityParams(serviceMethod, email, orderGuid, bundleId)
    }

    // Falls back to the last path segment of the action track when no guid is set.
    private fun OrderTrackerDetails.resolveStoreOrderGuid(): String? {
        // A set guid is returned as is, even when empty; only a null one falls back.
        storeOrderGuid?.let { return it }
        return actionTrack?.let { action ->
            val actionParam = action.substringAfterLast("/")
            actionParam.ifEmpty { null }
        }
    }

    private fun shouldShowReviewTile(ratingQuestions: RatingQuestions): Boolean {
        // A comment alone, with no questions, still shows the tile.
        return ratingQuestions.ratingQuestions.isNotEmpty() ||
            ratingQuestions.ratingComment != null
    }

    private fun showDIGCardIfNeeds(
        dispatchType: DispatchType?,
        serviceMethod: ServiceMethod?
    ) {
        launch(coroutineContext) {
            val isFeatureFlagEnabled = deliveryInsuranceGuaranteeFeatureFlagUseCase
                .isFeatureEnabled()
            // Both market config and the feature flag must allow it; then either a DELIVERY
            // dispatch type or a DELIVERY service method is enough.
            val shouldShowCard = marketConfigRepository.shouldShowDeliveryInsuranceGuarantee() && isFeatureFlagEnabled &&
                (dispatchType == DispatchType.DELIVERY || serviceMethod == ServiceMethod.DELIVERY)
            // Always writes the flag, so a later call can hide a card shown earlier.
            _uiState.update { state ->
                state.copy(showDeliveryInsuranceGuaranteeCard = shouldShowCard)
            }
        }
    }
}
