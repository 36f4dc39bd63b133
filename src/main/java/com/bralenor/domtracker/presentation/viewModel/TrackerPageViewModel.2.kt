package com.bralenor.domtracker.presentation.viewModel

import androidx.lifecycle.ViewModel
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domcommons.extensions.filterCartNotEmpty
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domtracker.domain.featureFlag.BounceBackOfferFeatureUseCase
import com.bralenor.domtracker.domain.featureFlag.COT3OfferUseCase
import com.bralenor.domtracker.domain.featureFlag.CarProgressBarFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.CarsideDeliveryViewV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.DeliveryInsuranceGuaranteeFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.DigOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderNumberOnTrackerFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.OrderSummaryChargesFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.PushNotificationOcpTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RealTimeUpdateFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RecenterButtonFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ReviewTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StJudeTrackerTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StayConnectedTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.TextDriverFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ThirdPartyPhoneNumberFeatureFlagUseCase
import com.bralenor.domtracker.domain.usecase.BounceBackOfferTermsAndConditionsUseCase
import com.bralenor.domtracker.domain.usecase.CheckBounceBackOfferEligibilityUseCase
import com.bralenor.domtracker.domain.usecase.ClaimBounceBackOfferUseCase
import com.bralenor.domtracker.domain.usecase.EnrollRealTimeUpdatesUseCase
import com.bralenor.domtracker.domain.usecase.GetFallbackLocationUseCase
import com.bralenor.domtracker.domain.usecase.GetRatingQuestionsUseCase
import com.bralenor.domtracker.domain.usecase.NotifyStoreUseCase
import com.bralenor.domtracker.domain.usecase.ShouldShowMapOverlayUseCase
import com.bralenor.domtracker.domain.usecase.StJudeTrackerTileDataUseCase
import com.bralenor.domtracker.domain.usecase.SubmitRatingAnswerUseCase
import com.bralenor.domtracker.domain.usecase.SubscribePostOrderPushUseCase
import com.bralenor.domtracker.domain.usecase.SurveyInfoUseCase
import com.bralenor.domtracker.domain.usecase.releaseFlag.EAPacksTileFlagUseCase
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import com.bralenor.domtracker.session.TrackerSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext

/**
 * Holds the tracker screen state. The class is its own CoroutineScope over the injected context,
 * so tests can pass a test dispatcher and control when the init work runs.
 */
class TrackerPageViewModel(
    private val cartInteractor: CartInteractor,
    private val notifyStoreUseCase: NotifyStoreUseCase,
    private val trackerSession: TrackerSession,
    private val localOrderUseCase: LocalOrderUseCase,
    private val shouldShowMapOverlayUseCase: ShouldShowMapOverlayUseCase,
    private val cot3OfferUseCase: COT3OfferUseCase,
    private val storeProfileUseCase: StoreProfileUseCase,
    private val reviewTileFeatureFlagUseCase: ReviewTileFeatureFlagUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val bounceBackOfferFeatureUseCase: BounceBackOfferFeatureUseCase,
    private val checkBounceBackOfferEligibilityUseCase: CheckBounceBackOfferEligibilityUseCase,
    private val claimBounceBackOfferUseCase: ClaimBounceBackOfferUseCase,
    private val bounceBackOfferTermsAndConditionsUseCase: BounceBackOfferTermsAndConditionsUseCase,
    private val deliveryInsuranceGuaranteeFeatureFlagUseCase: DeliveryInsuranceGuaranteeFeatureFlagUseCase,
    private val carsideDeliveryViewV2FeatureFlagUseCase: CarsideDeliveryViewV2FeatureFlagUseCase,
    private val carProgressBarFeatureFlagUseCase: CarProgressBarFeatureFlagUseCase,
    private val stJudeTrackerTileFeatureFlagUseCase: StJudeTrackerTileFeatureFlagUseCase,
    private val stJudeTrackerTileDataUseCase: StJudeTrackerTileDataUseCase,
    private val ratingQuestionsUseCase: GetRatingQuestionsUseCase,
    private val submitRatingAnswerUseCase: SubmitRatingAnswerUseCase,
    private val realTimeUpdateUseCase: RealTimeUpdateFeatureFlagUseCase,
    private val recenterButtonUseCase: RecenterButtonFeatureFlagUseCase,
    private val stayConnectedTileFeatureFlagUseCase: StayConnectedTileFeatureFlagUseCase,
    private val enrollRealTimeUpdatesUseCase: EnrollRealTimeUpdatesUseCase,
    private val orderNumberOnTrackerFeatureFlagUseCase: OrderNumberOnTrackerFeatureFlagUseCase,
    private val orderSummaryChargesFeatureFlagUseCase: OrderSummaryChargesFeatureFlagUseCase,
    private val digOnTrackerFeatureFlagUseCase: DigOnTrackerFeatureFlagUseCase,
    private val resolveTrackerActiveThemeUseCase: ResolveTrackerActiveThemeUseCase,
    private val subscribePostOrderPushUseCase: SubscribePostOrderPushUseCase,
    private val pushNotificationOcpTileFeatureFlagUseCase: PushNotificationOcpTileFeatureFlagUseCase,
    private val notificationsPermissionUseCase: NotificationsPermissionUseCase,
    private val customerInfoInteractor: CustomerInfoInteractor,
    private val storageInteractor: StorageInteractor,
    private val marketSpecConfig: MarketSpecConfig,
    private val marketConfigRepository: MarketConfigRepository,
    private val eaPacksTileFlagUseCase: EAPacksTileFlagUseCase,
    private val getCampaignTilesByLocationUseCase: GetCampaignTilesByLocationUseCase,
    private val thirdPartyPhoneNumberFeatureFlagUseCase: ThirdPartyPhoneNumberFeatureFlagUseCase,
    private val textDriverFeatureFlagUseCase: TextDriverFeatureFlagUseCase,
    private val surveyInfoUseCase: SurveyInfoUseCase,
    private val techTestersExperimentUseCase: TechTesterFeatureFlagUseCase,
    private val cmsMarketImageUseCase : CMSMarketImageUseCase,
    override val coroutineContext: CoroutineContext,
    private val getFallbackLocationUseCase: GetFallbackLocationUseCase,
) : ViewModel(), CoroutineScope {

    // Starts from the default TrackerViewPageUIState, so the UI can render before any flag or
    // session data arrives; every field must therefore have a usable default.
    private val _uiState = MutableStateFlow(TrackerViewPageUIState())
    // Read-only view of the state; only this class writes to _uiState, and StateFlow replays the
    // latest value to each new collector, for example after a configuration change.
    val uiState: StateFlow<TrackerViewPageUIState> = _uiState.asStateFlow()

    // Construction starts all observation at once; a new instance subscribes again and starts
    // again from the default state.
    init {
        // Passing coroutineContext again just repeats the scope's own context; these jobs are tied
        // to the injected context, not to viewModelScope, so they stop only when that context's
        // job is cancelled, never by ViewModel clearing on its own.
        launch(coroutineContext) {
            // Empty carts are dropped before collection, so cartUpdateCollector only ever sees
            // carts with items and an emptied cart leaves the last non-empty state in place.
            cartInteractor.cartUpdatedFlow
                .filterCartNotEmpty()
                .collect(cartUpdateCollector())
        }

        // Runs in its own coroutine so reading the COT3 flag does not wait behind the cart
        // collector above, whose collect only returns when the cart flow completes; the two
        // launches have no ordering between them.
        launch(coroutineContext) {
            val cot3OfferEnabled = cot3OfferUseCase.cot3OfferFeatureEnabled()
            // update applies the copy atomically against the current value, so a concurrent change
            // to another field of the state from a different coroutine is not lost, as it could be
            // with a read-then-assign of _uiState.value.
            _uiState.update {
                it.copy(enableCOT3OfferButton = cot3OfferEnabled)
            }
        }
        // These four calls run after both launches are scheduled, so with a dispatcher that
        // executes immediately the cart collector may already be subscribed and the COT3 flag
        // already set before any of them runs; with a queued dispatcher the launched bodies run
        // later instead.
        loadEAPacksTileFlagAndContent()
        observeSessionDetails()
        observeSessionSummary()
        observeLoginStatus()
    }
}
