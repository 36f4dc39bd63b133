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
import com.bralenor.domtracker.session.TrackerSession

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ViewModel that is also its own CoroutineScope. Its coroutineContext defaults to
 * Dispatchers.Default and carries no Job, so coroutines launched through this scope are not tied
 * to viewModelScope and are not cancelled by ViewModel clearing; any cancellation has to be done
 * explicitly. Because coroutineContext has a default and the parameter after it does not, callers
 * must pass getFallbackLocationUseCase by name when relying on that default.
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
    private val cmsMarketImageUseCase: CMSMarketImageUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
    private val getFallbackLocationUseCase: GetFallbackLocationUseCase
) : ViewModel(), CoroutineScope {

    // Starts in Loading so collectors of uiState always receive a value before any tracker data
    // arrives; every later state replaces the whole value rather than patching it.
    private val _uiState = MutableStateFlow<TrackerPageUiState>(TrackerPageUiState.Loading)
    // Exposed as the read-only StateFlow type so only this class can emit; StateFlow drops
    // consecutive equal values, so emitting an equal state does not notify collectors again.
    val uiState: StateFlow<TrackerPageUiState> = _uiState
    // Marked volatile because the default context is a multi-threaded dispatcher: a write from one
    // coroutine must be visible to checks on another thread. Volatile gives visibility only, so a
    // separate check followed by a set is not atomic and two callers could both see false.
    @Volatile
    private var isTrackerObserving: Boolean = false
    // Holds at most one phone number validation job so a newer request can cancel the previous
    // one; null means none is running.
    private var phoneNumberValidationJob: Job? = null
}
