/*
 * Drives the order tracker page: every action and every collector writes into one
 * TrackerViewPageUIState held in a MutableStateFlow, which the screen reads through uiState.
 * Construction starts collectors for the cart, the tracker session's details and summary and the
 * login status, and loads the COT3 and EA packs flags. fetchInitialData seeds the state from
 * either order information or tracker details and starts the dependent fetches.
 * startTrackerPolling starts or updates the shared tracker session and attaches the observer once,
 * and detachTrackerObserver undoes that. Helper objects built with this instance carry out many
 * actions and write back through the internal members.
 */
package com.bralenor.domtracker.presentation.viewModel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.constants.DpzConstants
import com.bralenor.domcommons.common.tracker.Surface
import com.bralenor.domcommons.common.tracker.TrackerSessionContext
import com.bralenor.domcommons.common.tracker.TrackerSessionId
import com.bralenor.domcommons.data.deal.CampaignTileTemplate
import com.bralenor.domcommons.data.deal.CampaignTilesLocation
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.interactor.CustomerInfoInteractor
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.SignUpClaimMessage
import com.bralenor.domcommons.domain.models.SignUpResult
import com.bralenor.domcommons.domain.models.toFormattedAddress
import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.extensions.filterCartNotEmpty
import com.bralenor.domcommons.extensions.openSms
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.state.NotificationPermissionState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.utils.ContactInfoValidationType
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.tracker.OrderStatus
import com.bralenor.dompiecraftdsm.extensions.isFalse
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.validations.GenericInputMask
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
import com.bralenor.domtracker.domain.featureFlag.TrackerViewV2FeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.RecenterButtonFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ReviewTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StJudeTrackerTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.StayConnectedTileFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.TextDriverFeatureFlagUseCase
import com.bralenor.domtracker.domain.featureFlag.ThirdPartyPhoneNumberFeatureFlagUseCase
import com.bralenor.domtracker.domain.model.BounceBackOfferEligibility
import com.bralenor.domtracker.domain.model.NotifyStoreAction
import com.bralenor.domtracker.domain.model.OcpProgramName
import com.bralenor.domtracker.domain.model.RatingQuestions
import com.bralenor.domtracker.domain.model.TrackerOrderSummary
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
import com.bralenor.domtracker.extension.contactInfoValidations
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ClaimRewardsBannerState
import com.bralenor.domtracker.presentation.components.claimrewardsbanner.ProfilingState
import com.bralenor.domtracker.presentation.components.redesign.realtime.PhoneInfoFormState
import com.bralenor.domtracker.presentation.state.TrackerViewPageUIState
import com.bralenor.domtracker.presentation.state.updateClaimRewardsBanner
import com.bralenor.domtracker.presentation.view.TrackerViewPageState
import com.bralenor.domtracker.session.TrackerSession
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Takes every use case, interactor and config as a constructor argument and exposes them as
 * internal so helper objects in the same module can call them. coroutineContext defaults to
 * Dispatchers.Default and is the context nearly every launch in this class passes, so work runs
 * off the main thread unless a caller injects another context, such as a test dispatcher.
 */
class TrackerPageViewModel(
    internal val cartInteractor: CartInteractor,
    internal val notifyStoreUseCase: NotifyStoreUseCase,
    internal val trackerSession: TrackerSession,
    internal val localOrderUseCase: LocalOrderUseCase,
    internal val shouldShowMapOverlayUseCase: ShouldShowMapOverlayUseCase,
    internal val cot3OfferUseCase: COT3OfferUseCase,
    internal val storeProfileUseCase: StoreProfileUseCase,
    internal val reviewTileFeatureFlagUseCase: ReviewTileFeatureFlagUseCase,
    internal val analyticsInteractor: AnalyticsInteractor,
    internal val bounceBackOfferFeatureUseCase: BounceBackOfferFeatureUseCase,
    internal val checkBounceBackOfferEligibilityUseCase: CheckBounceBackOfferEligibilityUseCase,
    internal val claimBounceBackOfferUseCase: ClaimBounceBackOfferUseCase,
    internal val bounceBackOfferTermsAndConditionsUseCase: BounceBackOfferTermsAndConditionsUseCase,
    internal val deliveryInsuranceGuaranteeFeatureFlagUseCase: DeliveryInsuranceGuaranteeFeatureFlagUseCase,
    internal val carsideDeliveryViewV2FeatureFlagUseCase: CarsideDeliveryViewV2FeatureFlagUseCase,
    internal val trackerViewV2FeatureFlagUseCase: TrackerViewV2FeatureFlagUseCase,
    internal val carProgressBarFeatureFlagUseCase: CarProgressBarFeatureFlagUseCase,
    internal val stJudeTrackerTileFeatureFlagUseCase: StJudeTrackerTileFeatureFlagUseCase,
    internal val stJudeTrackerTileDataUseCase: StJudeTrackerTileDataUseCase,
    internal val ratingQuestionsUseCase: GetRatingQuestionsUseCase,
    internal val submitRatingAnswerUseCase: SubmitRatingAnswerUseCase,
    internal val realTimeUpdateUseCase: RealTimeUpdateFeatureFlagUseCase,
    internal val recenterButtonUseCase: RecenterButtonFeatureFlagUseCase,
    internal val stayConnectedTileFeatureFlagUseCase: StayConnectedTileFeatureFlagUseCase,
    internal val enrollRealTimeUpdatesUseCase: EnrollRealTimeUpdatesUseCase,
    internal val orderNumberOnTrackerFeatureFlagUseCase: OrderNumberOnTrackerFeatureFlagUseCase,
    internal val orderSummaryChargesFeatureFlagUseCase: OrderSummaryChargesFeatureFlagUseCase,
    internal val digOnTrackerFeatureFlagUseCase: DigOnTrackerFeatureFlagUseCase,
    internal val resolveTrackerActiveThemeUseCase: ResolveTrackerActiveThemeUseCase,
    internal val subscribePostOrderPushUseCase: SubscribePostOrderPushUseCase,
    internal val pushNotificationOcpTileFeatureFlagUseCase: PushNotificationOcpTileFeatureFlagUseCase,
    internal val notificationsPermissionUseCase: NotificationsPermissionUseCase,
    internal val customerInfoInteractor: CustomerInfoInteractor,
    internal val storageInteractor: StorageInteractor,
    internal val marketSpecConfig: MarketSpecConfig,
    internal val marketConfigRepository: MarketConfigRepository,
    internal val eaPacksTileFlagUseCase: EAPacksTileFlagUseCase,
    internal val getCampaignTilesByLocationUseCase: GetCampaignTilesByLocationUseCase,
    internal val thirdPartyPhoneNumberFeatureFlagUseCase: ThirdPartyPhoneNumberFeatureFlagUseCase,
    internal val textDriverFeatureFlagUseCase: TextDriverFeatureFlagUseCase,
    internal val surveyInfoUseCase: SurveyInfoUseCase,
    internal val techTestersExperimentUseCase: TechTesterFeatureFlagUseCase,
    internal val cmsMarketImageUseCase: CMSMarketImageUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.Default,
    internal val getFallbackLocationUseCase: GetFallbackLocationUseCase
) : ViewModel(), CoroutineScope {

    // Single source of truth for the page; it is internal so helper objects given this instance
    // can update it. Every write goes through update with copy, so each change replaces the whole
    // immutable state at once.
    internal val _uiState = MutableStateFlow(TrackerViewPageUIState())
    // Read-only view of _uiState for the screen. Methods here also read uiState.value at call
    // time, so they see whatever the last update wrote, not a value captured earlier.
    val uiState: StateFlow<TrackerViewPageUIState> = _uiState.asStateFlow()

    // Records whether the TRACKER surface is attached as an observer on the tracker session. Only
    // startTrackerPolling sets it true and only detachTrackerObserver sets it false, so repeated
    // calls attach or detach at most once per change. @Volatile makes a write on one thread
    // visible to a read on another.
    @Volatile
    var isTrackerObserving: Boolean = false
        private set

    // Holds the latest phone validation job so a newer request can cancel it; it stays null until
    // the first validation is triggered.
    private var phoneNumberValidationJob: Job? = null

    // Bundles the four strings that identify an order for the eligibility check.
    data class EligibilityParams(
        val serviceMethod: String,
        val email: String,
        val storeOrderGuid: String,
        val orderId: String
    )

    // Runs once per instance. The cart collector, the COT3 flag load, the EA packs load and the
    // session and login collectors all start here, so the state begins filling before the screen
    // calls any action.
    init {
        // The long-running collectors run in viewModelScope with the injected context, so they
        // are cancelled when the ViewModel is cleared; the one-shot jobs launched through this
        // scope stop only when the injected context's job is cancelled.
        viewModelScope.launch(coroutineContext) {
            // Empty carts are dropped before collection, so an emptied cart leaves the last
            // non-empty state in place.
            cartInteractor.cartUpdatedFlow
                .filterCartNotEmpty()
                .collect { cart -> _uiState.update { it.copy(cart = cart) } }
        }

        /**
         * Reads the COT3 offer flag once. setupOrderInformation later combines this stored flag
         * with the order's own offer to set shouldShowCOT3Offer, so an order set up before this
         * finishes sees whatever flag value is stored at that moment.
         */
        launch(coroutineContext) {
            val cot3OfferEnabled = cot3OfferUseCase.cot3OfferFeatureEnabled()
            _uiState.update {
                it.copy(cot3OfferFeatureEnabled = cot3OfferEnabled)
            }
        }
        /**
         * Each call below only launches coroutines and returns, so their order here does not
         * decide which result reaches the state first.
         */
        loadEAPacksTileFlagAndContent()
        observeSessionDetails()
        observeSessionSummary()
        observeLoginStatus()
    }

    // ---- EA packs tile

    private fun loadEAPacksTileFlagAndContent() {
        // Runs on construction and again each time updateRedesignFeatureFlags is called, including
        // from cleanTrackerDetails. Any exception from the flag check counts as a disabled flag,
        // so a failure hides the tile rather than ending the coroutine with an error.
        launch(coroutineContext) {
            //Loads EA Packs Tile flag status
            val isFlagEnabled = runCatching {
                eaPacksTileFlagUseCase.isFlagEnabled()
            }.getOrDefault(false)

            //Updates isFlagEnabled
            _uiState.update { trackerViewPageUIState ->
                trackerViewPageUIState.copy(eaPacksTileEnabled = isFlagEnabled)
            }

            //If isFlagEnabled -> Loads EA Packs Tile Content
            if (isFlagEnabled){
                // Both tiles are marked loading and their errors are cleared before either fetch
                // starts, so the screen never shows an old error while the new requests run. Each
                // fetch below clears only its own loading flag, so the two can finish in any
                // order.
                _uiState.update { trackerViewPageUIState ->
                    trackerViewPageUIState.copy(
                        eaPacksOcpCampaignTileLoading = true,
                        eaPacksOcpCampaignTileError = false,
                        eaPacksPhoneCampaignTileLoading = true,
                        eaPacksPhoneCampaignTileError = false
                    )
                }
                //Loads OCP tile content
                launch(coroutineContext) {
                    // The OCP and phone tiles load in separate child coroutines, so one slow or
                    // failing request does not hold up the other.
                    LoadEAPacksTrackerOcpLambda(this@TrackerPageViewModel).invoke()
                }
                //Loads phone tile content
                launch(coroutineContext) {
                    LoadEAPacksTrackerPhoneLambda(this@TrackerPageViewModel).invoke()
                }
            }
        }
    }

    // Fetches campaign tiles for one location and keeps the first tile whose template parses to
    // TRACKER_TILE. The outcome sets three fields for that location: loading false, error true
    // only on DomainResult.Error, and the tile or null. For example, a successful response with no
    // tracker-template tile ends with loading false, error false and tile null.
    internal suspend fun loadEAPacksTrackerTile(eaPacksTileLocation: CampaignTilesLocation) {

        // An exception from the use case becomes DomainResult.Error, so it is reported through the
        // error flag instead of leaving the coroutine.
        val eaPacksTile = runCatching {
            getCampaignTilesByLocationUseCase.getCampaignTilesByLocation(eaPacksTileLocation)
        }.getOrElse {
            DomainResult.Error(DOMHandlingError())
        }

        // Only a Success result is searched; null data or a null tile list also yields no tile.
        val eaPacksFilteredTrackerTiles = if (eaPacksTile is DomainResult.Success){
            eaPacksTile.data?.tiles?.find { campaignTile ->
                CampaignTileTemplate.fromString(campaignTile.template) == CampaignTileTemplate.TRACKER_TILE
            }
        } else {
            null
        }

        // Any result other than Error, including Success with no matching tile, leaves the error
        // flag false.
        val isError = eaPacksTile is DomainResult.Error

        _uiState.update { trackerViewPageUIState ->
            when(eaPacksTileLocation) {
                CampaignTilesLocation.TRACKER_OCP -> {
                    trackerViewPageUIState.copy(
                        eaPacksOcpCampaignTileLoading = false,
                        eaPacksOcpCampaignTileError = isError,
                        eaPacksOcpCampaignTile = eaPacksFilteredTrackerTiles
                    )
                }
                CampaignTilesLocation.TRACKER_PHONE -> {
                    trackerViewPageUIState.copy(
                        eaPacksPhoneCampaignTileLoading = false,
                        eaPacksPhoneCampaignTileError = isError,
                        eaPacksPhoneCampaignTile = eaPacksFilteredTrackerTiles
                    )
                }
                else -> {
                    //TODO Other Tile Locations
                    trackerViewPageUIState
                }
            }

        }
    }

    // ---- session observation

    private fun observeLoginStatus() {
        // Seeds isUserLoggedIn and isLoyaltyEnrolled from their current values, then hands each
        // customer info change to ObserveLoginStatusCollector, which receives this instance. The
        // collection runs until viewModelScope is cancelled.
        viewModelScope.launch(coroutineContext) {
            _uiState.update {
                // Seeds the login and loyalty flags before collecting.
                it.copy(isUserLoggedIn = customerInfoInteractor.isLoggedIn(),
                    isLoyaltyEnrolled = storageInteractor.isLoyaltyEnrolled())
            }
            customerInfoInteractor.customerInfoGotUpdatedFlow.collect(ObserveLoginStatusCollector(this@TrackerPageViewModel))
        }
    }

    private fun observeSessionDetails() {
        // collectLatest cancels a still-running ObserveSessionDetailsTask when the session emits a
        // newer result, so only the newest details finish being applied.
        viewModelScope.launch(coroutineContext) {
            trackerSession.details.collectLatest { result ->
                ObserveSessionDetailsTask(this@TrackerPageViewModel)(result)
            }
        }
    }

    private fun observeSessionSummary() {
        // Same pattern as the details collector: each summary result starts a fresh
        // ObserveSessionSummaryTask, and a newer result cancels an unfinished one.
        viewModelScope.launch(coroutineContext) {
            trackerSession.summary.collectLatest { result ->
                ObserveSessionSummaryTask(this@TrackerPageViewModel)(result)
            }
        }
    }

    // Opens the DIG page for the current order in another app. With no tracker details or no guid,
    // an empty guid is passed to getDIGUrl.
    private fun openDIGWebFlow(context: Context) {
        try {
            val guid = (_uiState.value.orderTrackerDetails?.storeOrderGuid) ?: ""
            val url = marketSpecConfig.getDIGUrl(guid)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the given context is not an
            // Activity, such as the application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any exception, including no installed app able to open the URL, turns into the DIG
            // error toast instead of reaching the caller.
            _uiState.update { it.copy(showDIGErrorToast = true) }
        }
    }

    // Saves the order's final status locally once the order has stopped.
    internal suspend fun persistTerminalStatus(details: OrderTrackerDetails) {
        // Returns without saving when the order id or the status is missing. A status for which
        // isStopped is false is also skipped, so only a stopped status is saved, stored under the
        // status name.
        val orderId = details.storeOrderId ?: return
        val status = details.orderStatus ?: return
        if (status.isStopped()) {
            localOrderUseCase.updateLocalOrder(orderId, status.name)
        }
    }

    // ---- theme, eligibility, review tile, DIG card

    internal fun refreshTrackerTheme(
        orderInfo: OrderInformation? = uiState.value.orderInformation,
        details: OrderTrackerDetails? = uiState.value.orderTrackerDetails,
    ) {
        // Resolves the theme in a coroutine. A theme name on the tracker details wins over one on
        // the order information, and when neither has one, null is passed to the resolver. The
        // default arguments read uiState at call time, so setupOrderInformation's call pairs the
        // new order with the details already in state.
        launch(coroutineContext) {
            val backendName = details?.trackerThemeName
                ?: orderInfo?.trackerThemeName
            val theme = resolveTrackerActiveThemeUseCase.resolveForBackendTheme(backendName)
            _uiState.update {
                it.copy(themeOption = theme)
            }
        }

        // Also fetches survey info whenever the details carry a non-empty action track. This runs
        // alongside the theme coroutine, not after it.
        details?.actionTrack?.takeIf { it.isNotEmpty() }?.let {
            fetchSurveyInfo(details.actionTrack ?: "")
        }
    }

    // Builds the order identifiers from state. It prefers the order information, then falls back
    // to the tracker details, then to the customer info for the email, and finally to an empty
    // string. For example, an order with an empty email and a customer info email set yields the
    // customer email.
    internal suspend fun resolveEligibilityParams(): EligibilityParams {
        val order = uiState.value.orderInformation
        val details = uiState.value.orderTrackerDetails
        // The order's serviceMethod is used even when it is empty; only a null one falls back to
        // the details' service method type name.
        val serviceMethod = order?.serviceMethod
            ?: details?.serviceMethodType?.name
            ?: ""
        // An empty email from the order is treated like null here, unlike serviceMethod above.
        val email = order?.email?.takeIf { it.isNotEmpty() }
            ?: customerInfoInteractor.getCustomerInfo()?.email
            ?: ""
        val orderGuid = order?.storeOrderGuid?.takeIf { it.isNotEmpty() }
            ?: details?.storeOrderGuid
            ?: ""
        // The id comes from the order's orderId or, failing that, the details' storeOrderId, so it
        // can hold either kind of id depending on which data is present.
        val bundleId = order?.orderId?.takeIf { it.isNotEmpty() }
            ?: details?.storeOrderId
            ?: ""
        return EligibilityParams(serviceMethod, email, orderGuid, bundleId)
    }

    // Falls back to the last path segment of the action track when no guid is set.
    internal fun OrderTrackerDetails.resolveStoreOrderGuid(): String? {
        // An existing guid is returned unchanged, even if empty. Otherwise the text after the last
        // slash is used: 'a/b/G7' gives 'G7', a string with no slash is returned whole, and a
        // trailing slash yields null.
        storeOrderGuid?.let { return it }
        return actionTrack?.let { action ->
            val actionParam = action.substringAfterLast("/")
            actionParam.ifEmpty { null }
        }
    }


    // True when there is at least one question or a comment field, whether or not that comment is
    // empty. When both are absent, the tile stays hidden.
    internal fun shouldShowReviewTile(ratingQuestions: RatingQuestions): Boolean {
        return ratingQuestions.ratingQuestions.isNotEmpty() ||
            ratingQuestions.ratingComment != null
    }

    // Shows the DIG card only when the market config allows it, the feature flag is on and the
    // order is a delivery by either dispatch type or service method. For example, a CARRYOUT
    // dispatch with a DELIVERY service method still shows the card.
    private fun showDIGCardIfNeeds(
        dispatchType: DispatchType?,
        serviceMethod: ServiceMethod?
    ) {
        launch(coroutineContext) {
            val isFeatureFlagEnabled = deliveryInsuranceGuaranteeFeatureFlagUseCase
                .isFeatureEnabled()
            val shouldShowCard = marketConfigRepository.shouldShowDeliveryInsuranceGuarantee() && isFeatureFlagEnabled &&
                (dispatchType == DispatchType.DELIVERY || serviceMethod == ServiceMethod.DELIVERY)
            _uiState.update { state ->
                state.copy(showDIGCard = shouldShowCard)
            }
        }
    }

    // ---- profiling, fallback, tech tester, notify store

    internal fun getProfilingState(): ProfilingState {
        // When isEnrolled passes isTrue, the state carries the rewarded points passed through
        // orZero; otherwise it is NotProfiled.
        val rewardedPoints = uiState.value.orderInformation?.loyalty?.rewardedPoints.orZero()
        return if (uiState.value.orderInformation?.loyalty?.isEnrolled.isTrue())
            ProfilingState.SuccessPoints(rewardedPoints)
        else
            ProfilingState.NotProfiled
    }

    // Stores the fallback location from the use case. fetchInitialData calls this on every load,
    // and cleanTrackerDetails keeps the value.
    private fun fetchOrderTrackDetailFallback() {
        _uiState.update {
            it.copy(
                fallbackLocation = getFallbackLocationUseCase(),
            )
        }
    }

    // Starts the eligibility fetch in its own coroutine through
    // FetchTechTesterOfferEligibilityLambda, which receives this instance.
    private fun fetchTechTesterOfferEligibility() {
        launch(coroutineContext) {
            FetchTechTesterOfferEligibilityLambda(this@TrackerPageViewModel).invoke()
        }
    }

    // The eligibility fetch starts only after the tech tester flag reads as enabled; with the flag
    // off, nothing is fetched.
    private fun fetchTechTesterTileIfNeeds() {
        launch(coroutineContext) {
            if (techTestersExperimentUseCase.isFeatureFlagEnabled()) {
                fetchTechTesterOfferEligibility()
            }
        }
    }

    // Runs one notify-store request. onStart fires first. The cart id comes from the locally
    // stored order for storeOrderId, or is empty when none is stored. onComplete fires on both
    // success and error. The resulting request state is stored last, after the success callback
    // has already written notifyStoreAction.
    internal suspend fun handleNotificationCall(
            storeId: String,
            storeOrderId: String,
            notifyStoreAction: NotifyStoreAction,
            onStart: () -> Unit,
            onComplete: () -> Unit
    ) {
        onStart()
        val cartId = localOrderUseCase.getLocalOrderByStoreOrderId(storeOrderId)?.cartId ?: ""
        val notificationState = notifyStoreUseCase.notifyStore(storeId, cartId, notifyStoreAction)
                .toPresentationState(
                        onSuccess = { notificationStore ->
                            // The action is kept only when the store confirmed the notification
                            _uiState.update { state ->
                                state.copy(
                                        notifyStoreAction = if (notificationStore.notified) notifyStoreAction else null
                                )
                            }
                            onComplete()
                            notificationStore
                        },
                        onError = { onComplete() }
                )
        // Storing the request state lets dismissErrorToast clear it later by setting it back to
        // null.
        _uiState.update { ui ->
            ui.copy(requestState = notificationState)
        }
    }

    // Each banner helper returns a copy with only profilingState changed, to Loading, NotProfiled
    // or SuccessMessage, so all other banner fields carry over.
    internal fun loadingBannerState(state: ClaimRewardsBannerState): ClaimRewardsBannerState =
        state.setBannerLoading()
    private fun ClaimRewardsBannerState.setBannerLoading() =
        copy(profilingState = ProfilingState.Loading)

    private fun ClaimRewardsBannerState.setBannerNotProfiled() =
        copy(profilingState = ProfilingState.NotProfiled)

    // A null message gives SuccessMessage with two empty strings.
    private fun ClaimRewardsBannerState.setBannerSuccessMessage(msg: SignUpClaimMessage?) =
        copy(profilingState = ProfilingState.SuccessMessage(msg?.congratulations.orEmpty(), msg?.enroll.orEmpty()))

    internal fun notProfiledBannerState(state: ClaimRewardsBannerState): ClaimRewardsBannerState =
        state.setBannerNotProfiled()

    internal fun successMessageBannerState(msg: SignUpClaimMessage?, state: ClaimRewardsBannerState): ClaimRewardsBannerState =
        state.setBannerSuccessMessage(msg)

    internal fun updateIamHereLoading(isLoading: Boolean) {
        // The loading flag and the blocked interaction are always set together so they never
        // disagree.
        _uiState.update { state -> state.copy(isIamHereLoading = isLoading, blockInteraction = isLoading) }
    }

    // Shares blockInteraction with updateIamHereLoading, so that field holds whichever of the two
    // wrote it last.
    internal fun updatePickUpWindowLoading(isLoading: Boolean) {
        _uiState.update { state -> state.copy(isPickUpWindowLoading = isLoading, blockInteraction = isLoading) }
    }

    /**
     * Launches the async phone number validation job.
     */
    private fun triggerPhoneInfoAsyncValidation(delayTime: Long = DpzConstants.VALIDATION_DELAY) {
        // A newer request cancels the previous one.
        phoneNumberValidationJob?.cancel()
        // Runs on the injected context; awaitPhoneInfoAsyncValidation receives the delay, which
        // defaults to DpzConstants.VALIDATION_DELAY.
        phoneNumberValidationJob = launch(coroutineContext) {
            awaitPhoneInfoAsyncValidation(delayTime)
        }
    }

    /**
     * Starts the phone number validation and returns whether the current form state
     * allows enrolling in real-time updates.
     */
    private fun validatePhoneNumber(): Boolean {
        triggerPhoneInfoAsyncValidation()
        // The flag is read right after the launch, from the form state as it is now; the launched
        // validation writes its outcome later.
        return _uiState.value.phoneInfoFormState.canEnrollRealTimeUpdates
    }

    private fun enrollRealTimeUpdates(
            storeId: String,
            storeOrderId: String,
            orderId: String
    ) {
        // The phone is reduced to digits and captured before the launch, so edits to the form
        // after this call do not change the enrolled number.
        val phone = _uiState.value.phoneInfoFormState.phoneNumber.digitsOnly()
        launch(coroutineContext) {
            // The suspend overload takes the phone first and then the ids in the order orderId,
            // storeId, storeOrderId, which differs from this method's parameter order.
            enrollRealTimeUpdates(phone, orderId, storeId, storeOrderId)
        }
    }

    // ---- public actions

    /**
     * Subscribes to post-order push when the user already granted notification permission.
     * Requires a logged-in loyalty member, the OCP push tile, no existing subscription
     * and a non-blank storeOrderGuid.
     */
    fun autoSubscribePostOrderPushIfEligible(storeOrderGuid: String, isFutureOrder: Boolean) {
        // The permission check runs on every call and its result is stored before any eligibility
        // check, so the state reflects the permission even when no subscription follows.
        launch(coroutineContext) {
            val hasNotificationPermission = notificationsPermissionUseCase.isNotificationPermissionGranted()
            _uiState.update { it.copy(notificationPermissionGranted = hasNotificationPermission) }
            // The snapshot is taken after the permission update, so the checks below see the fresh
            // permission value.
            val state = uiState.value
            if (!hasNotificationPermission ||
                !state.isUserLoggedIn ||
                !state.isLoyaltyEnrolled ||
                state.postOrderPushSubscribed ||
                !state.pushNotificationOcpTileEnabled ||
                storeOrderGuid.isBlank()
            ) return@launch
            // Consumes the pending user-initiated marker. dismissPermissionDeniedDialog sets it
            // when the user chose to open settings, so the next subscription after that is
            // recorded as user-initiated and later ones are not.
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
        // Loading is set before the coroutine starts, so the screen shows the request at once.
        _uiState.update { previousState -> previousState.copy(bounceBackOfferTermsConditionsRequestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            // The offer id comes from the nested bounceBackOfferId, then from the eligibility's
            // own id, and is empty when there is no eligibility.
            val offerId = uiState.value.bounceBackOfferEligibility?.bounceBackOfferIdValue().orEmpty()
            val requestState = bounceBackOfferTermsAndConditionsUseCase.getBounceBackOfferTermsAndConditions(offerId)
                .toPresentationState { terms ->
                    _uiState.update { it.copy(bounceBackOfferTermsConditions = terms) }
                    terms
                }
            // The terms are stored in the success callback before the request state, so a Success
            // state always finds its terms already in place.
            _uiState.update { it.copy(bounceBackOfferTermsConditionsRequestState = requestState) }
        }
    }

    // Refreshes only the stored permission flag; unlike autoSubscribePostOrderPushIfEligible, it
    // never subscribes.
    fun checkNotificationPermission() {
        launch(coroutineContext) {
            val isPermissionGranted = notificationsPermissionUseCase.isNotificationPermissionGranted()
            _uiState.update { state -> state.copy(notificationPermissionGranted = isPermissionGranted) }
        }
    }

    fun claimBounceBackOffer() {
        // With no nested bounce-back offer id, the tech-tester promo claim is started as well, and
        // the bounce-back claim below still runs with the same eligibility.
        if (uiState.value.bounceBackOfferEligibility?.bounceBackOfferId == null) {
            claimTechTesterPromo()
        }
        _uiState.update { previousState -> previousState.copy(bounceBackOfferClaimRequestState = PresentationRequestState.Loading()) }
        launch(coroutineContext) {
            // The eligibility is read inside the coroutine, so the claim uses the eligibility in
            // state when it starts.
            val requestState = claimOffer(uiState.value.bounceBackOfferEligibility)
                .toPresentationState { claim ->
                    _uiState.update { it.copy(bounceBackOfferClaim = claim) }
                    claim
                }
            _uiState.update { it.copy(bounceBackOfferClaimRequestState = requestState) }
        }
    }

    /**
     * Tech-tester promo claim entry point.
     *
     * Skipped while a claim is already in flight or once the promo has been claimed.
     */
    fun claimTechTesterPromo() {
        val current = uiState.value
        // Returns early while a claim is running or after a successful one. A failed claim clears
        // only the claiming flag, so the user can try again.
        if (current.techTesterPromoClaiming || current.techTesterPromoClaimed) return

        // The click is tracked only after the guard, so repeated taps during a claim are not
        // counted.
        trackButtonClick(TECH_TESTER_PROMO_CLAIM_ACTION)
        _uiState.update { it.copy(techTesterPromoClaiming = true) }
        launch(coroutineContext) {
            // Success marks the promo as claimed and shows the success toast; any other result
            // leaves both false.
            val result = claimOffer(uiState.value.techTesterOfferEligibility)
            _uiState.update {
                it.copy(
                    techTesterPromoClaiming = false,
                    techTesterPromoClaimed = result is DomainResult.Success,
                    techTesterClaimShowSuccessToast = result is DomainResult.Success,
                )
            }
        }
    }

    // Claims the offer of the eligibility for the order's guid and the eligibility's email.
    private suspend fun claimOffer(eligibility: BounceBackOfferEligibility?) =
        claimBounceBackOfferUseCase.claimBounceBackOffer(
            bounceBackOfferId = eligibility?.bounceBackOfferIdValue().orEmpty(),
            email = eligibility?.email ?: resolveEligibilityParams().email,
            storeOrderGuid = resolveEligibilityParams().storeOrderGuid,
        )

    // The nested bounceBackOfferId's id wins over the eligibility's own id, and either may be
    // null.
    private fun BounceBackOfferEligibility.bounceBackOfferIdValue(): String? = bounceBackOfferId?.id ?: id

    /**
     * Resets the tracker state to its defaults, keeping only the user, notification,
     * post-order push, COT3 offer flag, EA packs and fallback location values.
     */
    fun cleanTrackerDetails() {
        // Builds a new default state instead of copying, so every field not listed here goes back
        // to its default. That includes the cart, order data, request states and the EA packs
        // loading and error flags. The cart stays at its default until the cart flow next emits a
        // non-empty cart.
        _uiState.update { state ->
            TrackerViewPageUIState(
                postOrderPushSubscribed = state.postOrderPushSubscribed,
                notificationPermissionGranted = state.notificationPermissionGranted,
                isUserLoggedIn = state.isUserLoggedIn,
                isLoyaltyEnrolled = state.isLoyaltyEnrolled,
                cot3OfferFeatureEnabled = state.cot3OfferFeatureEnabled,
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

    // Detaches only while attached, so calling it twice, or before startTrackerPolling, does
    // nothing.
    fun detachTrackerObserver() {
        if (isTrackerObserving) {
            isTrackerObserving = false
            trackerSession.detachObserver(Surface.TRACKER)
        }
    }

    fun dismissDIGDialog() {
        _uiState.update { state -> state.copy(showDIGDialog = false) }
    }

    fun dismissErrorToast() {
        // requestState holds the notify-store outcome, so clearing it hides that request's error
        // toast.
        _uiState.update { it.copy(requestState = null) }
    }

    fun dismissPermissionDeniedDialog(openSettings: Boolean) {
        // openSettings is stored as the pending user-initiated marker, which
        // autoSubscribePostOrderPushIfEligible later consumes.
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
        _uiState.update { it.copy(techTesterClaimShowSuccessToast = false) }
    }

    fun fetchAutoClaimedOfferTileIfNeeds() {
        // Requires the order to carry a COT3 offer. The email is read inside the coroutine and is
        // empty when the order has none.
        if (uiState.value.orderInformation?.hasCOT3Offer().isTrue()) {
            launch(coroutineContext) {
                fetchCOTAutoClaimTiles(uiState.value.orderInformation?.email.orEmpty())
            }
        }
    }

    fun fetchBounceBackOffer(programName: OcpProgramName) {
        launch(coroutineContext) {
            fetchBounceBackOfferTask(programName)
        }
    }

    // Entry point for a page load. Without order information, only the tracker details are set up,
    // along with the fetchStJudeTrackerTileIfNeeds and tech tester tiles. With it, the order is
    // set up and the COT3, sign-up, claim banner, bounce-back, tech tester and
    // fetchStJudeTrackerTileIfNeeds steps run. Both paths then load the fallback location, the
    // store profile and the DIG card. The tip, gift card and remainder amounts are used only on
    // the order path.
    fun fetchInitialData(
        orderInformation: OrderInformation?,
        tip: Double?,
        giftCardAmount: Double?,
        remainderAmount: Double?,
        actionTrack: String,
        orderTrackerDetails: OrderTrackerDetails?,
        storeId: String,
    ) {
        if (orderInformation == null) {
            setupOrderTrackerDetails(orderTrackerDetails)
            // This tile fetch gets the details' storeOrderId, or an empty string when the details
            // are null.
            fetchStJudeTrackerTileIfNeeds(storeId, orderTrackerDetails?.storeOrderId.orEmpty())
            fetchTechTesterTileIfNeeds()
        } else {
            setupOrderInformation(orderInformation, tip, giftCardAmount, remainderAmount)
            fetchAutoClaimedOfferTileIfNeeds()
            showSignUpViewIfNeeds()
            showClaimRewardsBannerIfNeeds()
            fetchBounceBackOffer(OcpProgramName.OCP)
            fetchTechTesterTileIfNeeds()
            fetchStJudeTrackerTileIfNeeds(storeId, orderInformation.storeOrderId)
        }

        fetchOrderTrackDetailFallback()
        fetchStoreProfile(storeId)
        // The service method is matched case-insensitively against each ServiceMethod rawValue.
        // With no order information nothing matches, so the card depends only on the details'
        // dispatch type.
        showDIGCardIfNeeds(
            dispatchType = orderTrackerDetails?.dispatchType,
            serviceMethod = ServiceMethod.entries.firstOrNull {
                it.rawValue.equals(orderInformation?.serviceMethod, true)
            },
        )
    }

    fun fetchStJudeTrackerTileIfNeeds(storeId: String, storeOrderId: String) {
        launch(coroutineContext) {
            FetchStJudeTrackerTileIfNeedsAction(this@TrackerPageViewModel, storeOrderId, storeId).fetch()
        }
    }

    fun fetchStoreProfile(storeId: String) {
        launch(coroutineContext) {
            FetchStoreProfileAction(this@TrackerPageViewModel, storeId).fetch()
        }
    }

    fun fetchSurveyInfo(actionTrack: String) {
        // Unlike the other actions, this uses viewModelScope's own context, so the survey fetch
        // runs on the main dispatcher and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            FetchSurveyInfoAction(this@TrackerPageViewModel, actionTrack).fetch()
        }
    }

    fun getAddressToShowOnTile(
        state: TrackerViewPageState,
        uiState: TrackerViewPageUIState,
    ): String {
        // Carryout shows the store profile's formatted address. Any other dispatch type shows the
        // order's delivery address when order information is set, or otherwise the tracker
        // details' address.
        val address = if (state.dispatchType == DispatchType.CARRYOUT) {
            uiState.storeProfileInfo?.toFormattedAddress.orEmpty()
        } else {
            (if (uiState.orderInformation != null) uiState.deliveryAddress else null)
                ?: uiState.orderTrackerDetails?.deliveryAddress
        }
        // Every match of ADDRESS_DELIMITER is removed together with its leading whitespace, and a
        // null address becomes empty; for example, 'Road 5 #12' becomes 'Road 5'.
        return ADDRESS_DELIMITER.replace(address.orEmpty(), "")
    }

    fun getRatingQuestions(storeId: String, storeOrderId: String,
                           phoneNumber: String, phoneExtension: String?) {
        // Does nothing while the review tile flag, which updateRedesignFeatureFlags loads, is off.
        // Loading is set before the coroutine starts, and a null extension is passed as an empty
        // string.
        if (uiState.value.reviewTileFeatureEnabled) {
            _uiState.update { it.copy(loadingRatingQuestions = true) }
            launch(coroutineContext) {
                GetRatingQuestionsLambda(
                    this@TrackerPageViewModel,
                    storeId,
                    storeOrderId,
                    phoneNumber,
                    phoneExtension.orEmpty()
                ).invoke()
            }
        }
    }

    fun handleSignUpRequest(
        signupRequestState: PresentationRequestState<SignUpResult>,
    ) {
        // An error leaves the banner not profiled; a success shows the claim message.
        when (signupRequestState) {
            is PresentationRequestState.Loading -> {
                _uiState.updateClaimRewardsBanner { loadingBannerState(it) }
            }
            is PresentationRequestState.Success -> {
                val signupClaimMessage = signupRequestState.data.signupClaimMessage
                _uiState.updateClaimRewardsBanner { successMessageBannerState(signupClaimMessage, it) }
            }
            is PresentationRequestState.Error -> {
                _uiState.updateClaimRewardsBanner { notProfiledBannerState(it) }
            }
        }
    }

    // Runs the notification in a new coroutine through NotifyIamHereLambda, built with this
    // instance and both ids. notifyIamHereV2 below takes the action track instead of the store
    // order id.
    fun notifyIamHere(storeId: String, storeOrderId: String) {
        launch(coroutineContext) {
            NotifyIamHereLambda(this@TrackerPageViewModel, storeId, storeOrderId).invoke()
        }
    }

    fun notifyIamHereV2(storeId: String, actionTrack: String) {
        launch(coroutineContext) {
            NotifyIamHereV2Task(this@TrackerPageViewModel, storeId, actionTrack).run()
        }
    }

    // Runs through NotifyPickUpWindowTask in its own coroutine, built with this instance and both
    // ids.
    fun notifyPickUpWindow(storeId: String, storeOrderId: String) {
        launch(coroutineContext) {
            NotifyPickUpWindowTask(this@TrackerPageViewModel, storeId, storeOrderId).run()
        }
    }

    fun onNotificationPermissionResult(granted: Boolean, storeOrderGuid: String, isFutureOrder: Boolean) {
        _uiState.update {
            it.copy(
                notificationPermissionState = NotificationPermissionState.Idle,
                notificationPermissionGranted = granted,
            )
        }
        // The post-order subscription is made only when permission was granted.
        if (granted) {
            // userInitiated keeps its default value of true here.
            subscribePostOrderPush(storeOrderGuid, isFutureOrder)
        }
    }

    fun onReportIssue(context: Context) {
        val orderStatus = _uiState.value.orderTrackerDetails?.orderStatus
        // A completed order opens the web flow; any other status, including an unknown one, shows
        // the DIG dialog.
        if (orderStatus == OrderStatus.COMPLETE) {
            openDIGWebFlow(context)
        }
        else {
            _uiState.update { it.copy(showDIGDialog = true) }
        }
    }

    fun onTextYourDriverClick(context: Context) {
        val phoneNumber = uiState.value.orderTrackerDetails?.driverPhoneNumber
        // A blank or missing number is ignored. When no app can handle the SMS intent,
        // ActivityNotFoundException is caught and the click has no effect.
        if (!phoneNumber.isNullOrBlank()) {
            try {
                context.openSms(phoneNumber)
            } catch (_: ActivityNotFoundException) {
            }
        }
    }

    fun openNotificationSettings() {
        notificationsPermissionUseCase.openNotificationSettings()
    }

    fun optInOffers(storeId: String, storeOrderId: String, orderId: String) {
        // Stops before any state change when validatePhoneNumber reports that the form cannot
        // enroll; that call also starts a new validation pass.
        if (!validatePhoneNumber()) return
        _uiState.update { it.copy(optInOffersRequestState = PresentationRequestState.Loading()) }
        enrollRealTimeUpdates(storeId, storeOrderId, orderId)
    }

    fun refreshNotificationPermissionState() {
        // Unlike checkNotificationPermission, this reads the permission on the calling thread
        // without a coroutine, so the state is updated before the method returns.
        _uiState.update {
            it.copy(
                notificationPermissionGranted = notificationsPermissionUseCase.isNotificationPermissionGranted(),
            )
        }
    }

    fun setupContactInfoValidations() {
        // A non-empty market mask becomes a custom mask; a null or empty one falls back to
        // PHONE_NUMBER.
        val phoneMask = marketConfigRepository.phoneMask()?.let {
            if (it.isNotEmpty()) {
                GenericInputMask.Custom(it)
            } else {
                GenericInputMask.PHONE_NUMBER
            }
        } ?: GenericInputMask.PHONE_NUMBER

        // The validations are built from the chosen mask's pattern and replace the old ones; an
        // absent PHONE_NUMBER entry gives an empty list.
        _uiState.update { state ->
            state.copy(
                phoneInfoFormState = state.phoneInfoFormState.copy(
                    phoneMask = phoneMask,
                    validations = contactInfoValidations(phoneMask.mask)[ContactInfoValidationType.PHONE_NUMBER].orEmpty()
                )
            )
        }
    }

    fun setupOrderInformation(
        orderInformation: OrderInformation?,
        tip: Double?,
        giftCardAmount: Double?,
        remainderAmount: Double?
    ) {
        // shouldShowCOT3Offer needs both the stored COT3 flag and the order's offer, so a null
        // order gives false; for example, flag true and hasCOT3Offer true gives true.
        _uiState.update {
            it.copy(
                orderInformation = orderInformation,
                tip = tip,
                giftCardAmount = giftCardAmount,
                remainderAmount = remainderAmount,
                shouldShowCOT3Offer = _uiState.value.cot3OfferFeatureEnabled && orderInformation?.hasCOT3Offer().isTrue(),
            )
        }
        // Saves the order's loyalty enrollment, as judged by isTrue, in its own coroutine; the
        // theme refresh below does not wait for it.
        launch(coroutineContext) { storageInteractor.setLoyaltyEnrolled(orderInformation?.loyalty?.isEnrolled.isTrue()) }
        // details is left at its default, so the theme uses the tracker details already in state
        // together with the new order.
        refreshTrackerTheme(orderInformation)
    }

    fun setupOrderTrackerDetails(orderTrackerDetails: OrderTrackerDetails?) {
        // The guid is resolved before storing, so both the UI state and the theme refresh see the
        // same resolved value; a null input clears orderTrackerDetails.
        val details = orderTrackerDetails?.let { it.copy(storeOrderGuid = it.resolveStoreOrderGuid()) }
        // The map overlay choice comes from the resolved details' delivery status; null details
        // pass null.
        _uiState.update {
            it.copy(
                orderTrackerDetails = details,
                shouldShowMapOverlay = shouldShowMapOverlayUseCase(details?.deliveryStatus),
            )
        }
        refreshTrackerTheme(details = details)
    }

    // Stores the summary as given, including null; startTrackerPolling also writes this field from
    // the session's current summary.
    fun setupTrackerOrderSummary(trackerOrderSummary: TrackerOrderSummary?) {
        _uiState.update {
            it.copy(
                trackerOrderSummary = trackerOrderSummary
            )
        }
    }

    fun showClaimRewardsBannerIfNeeds() {
        // Runs ShowClaimRewardsBannerTask, built with this instance, in its own coroutine.
        launch(coroutineContext) { ShowClaimRewardsBannerTask(this@TrackerPageViewModel).run() }
    }

    fun showOrderRatingBottomSheet() {
        _uiState.update {
            it.copy(
                showOrderRatingBottomSheet = true
            )
        }
    }

    fun showPermissionDeniedDialog() {
        _uiState.update {
            it.copy(
                notificationPermissionState = NotificationPermissionState.ShowPermissionDenied,
            )
        }
    }

    fun showSignUpView() {
        _uiState.update {
            it.copy(
                showSignUpBottomSheet = true
            )
        }
    }

    fun showSignUpViewIfNeeds() {
        launch(coroutineContext) {
            // The sign-up sheet shows only when the order asks to prompt sign-up and its loyalty
            // enrollment passes isFalse; in every other case this call hides it.
            val shouldPromptSignUp = _uiState.value.orderInformation?.shouldPromptSignUp.isTrue()
            val isNotEnrolled = _uiState.value.orderInformation?.loyalty?.isEnrolled.isFalse()
            _uiState.update {
                it.copy(
                    showSignUpBottomSheet = shouldPromptSignUp && isNotEnrolled
                )
            }
        }
    }

    // Starts or updates the shared tracker session for this order with the TRACKER surface, copies
    // any summary the session already holds as a Success, and attaches the observer once.
    fun startTrackerPolling(
        storeOrderId: String,
        storeOrderGuid: String,
        phoneNumber: String,
        phoneExtension: String,
        actionTrack: String,
    ) {
        // Without a guid, fall back to the last path segment of actionTrack.
        val resolvedGuid = storeOrderGuid.ifEmpty {
            // For example, 'x/y/G7' gives 'G7'. With no slash, the whole action track is used, and
            // a trailing slash gives an empty guid.
            actionTrack.substringAfterLast("/")
                .ifEmpty { null }
                ?: ""
        }
        trackerSession.startOrUpdate(
            TrackerSessionId(storeOrderId = storeOrderId),
            TrackerSessionContext(
                phoneNumber = phoneNumber,
                phoneExtension = phoneExtension,
                surface = Surface.TRACKER,
                latestActionTrack = actionTrack,
                storeOrderGuid = resolvedGuid,
            )
        )
        (trackerSession.summary.value as? DomainResult.Success)?.data?.let { summary ->
            _uiState.update { it.copy(trackerOrderSummary = summary) }
        }
        // Guarded by isTrackerObserving, so repeated polling starts, such as updates with a new
        // action track, update the session without attaching a second observer.
        if (!isTrackerObserving) {
            isTrackerObserving = true
            trackerSession.attachObserver(Surface.TRACKER)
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
        // Nothing here writes the result to the state or reports when the submission finishes.
        launch(coroutineContext) {
            submitRatingAnswerUseCase.submitRatingAnswer(
                storeId = storeId,
                storeOrderId = storeOrderId,
                questionId = questionId,
                feedbackResponse = feedbackResponse,
                phoneNumber = phoneNumber,
                phoneExtension = phoneExtension,
            )
        }
    }

    /**
     * Subscribes the current device to post-order push notifications, unless already subscribed.
     */
    fun subscribePostOrderPush(
        storeOrderGuid: String,
        isFutureOrder: Boolean,
        userInitiated: Boolean = true,
    ) {
        // Returns without touching state when already subscribed, so a repeat call does not reset
        // the request state to Loading.
        if (uiState.value.postOrderPushSubscribed) return
        // Loading and the user-initiated marker are written before the coroutine starts, so the
        // screen can tell a user tap from an automatic subscription while the request runs.
        _uiState.update {
            it.copy(
                postOrderPushRequestState = PresentationRequestState.Loading(),
                postOrderPushUserInitiated = userInitiated,
            )
        }
        launch(coroutineContext) {
            subscribePostOrderPushSuspend(storeOrderGuid, isFutureOrder)
        }
    }

    // Sets the banner straight to a success message from two plain strings, whereas
    // handleSignUpRequest takes them from a sign-up result.
    fun successProfilingBanner(congratulations: String, enroll: String) {
        _uiState.updateClaimRewardsBanner { bannerState ->
            bannerState.copy(
                profilingState = ProfilingState.SuccessMessage(congratulations, enroll),
            )
        }
    }

    /**
     * Tracks a button click with the given label.
     */
    fun trackButtonClick(text: String) {
        // Reports the label under the BUTTON analytics category; claimTechTesterPromo calls this
        // with TECH_TESTER_PROMO_CLAIM_ACTION.
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, text)
    }

    fun updatePhoneInfoFormState(phoneInfoFormState: PhoneInfoFormState) {
        _uiState.update {
            it.copy(
                phoneInfoFormState = phoneInfoFormState
            )
        }
    }

    // Reads every redesign flag one after another in one coroutine, then writes them all in a
    // single update, so the screen never sees a mix of old and new flags.
    fun updateRedesignFeatureFlags() {
        launch(coroutineContext) {
            val reviewTileEnabled = reviewTileFeatureFlagUseCase.isFeatureFlagEnabled()
            val carsideDeliveryViewV2Enabled = carsideDeliveryViewV2FeatureFlagUseCase.isFeatureFlagEnabled()
            val trackerViewV2Enabled = trackerViewV2FeatureFlagUseCase.isFeatureFlagEnabled()
            val carProgressBarEnabled = carProgressBarFeatureFlagUseCase.isFeatureFlagEnabled()
            val realTimeUpdateEnabled = realTimeUpdateUseCase.isFeatureFlagEnabled()
            val recenterButtonEnabled = recenterButtonUseCase.isFeatureFlagEnabled()
            val stayConnectedTileEnabled = stayConnectedTileFeatureFlagUseCase.isFeatureFlagEnabled()
            // This value comes from the order-number-on-tracker flag and is stored in
            // orderNumberTrackerEnabled.
            val deliveryReasonOutForDeliveryEnabled = orderNumberOnTrackerFeatureFlagUseCase.isFeatureFlagEnabled()
            val orderSummaryChargesEnabled = orderSummaryChargesFeatureFlagUseCase.isFeatureFlagEnabled()
            val digOnEnabled = digOnTrackerFeatureFlagUseCase.isFeatureFlagEnabled()
            val deliveryInsurance = marketConfigRepository.shouldShowDeliveryInsuranceGuarantee()
            val enableOCPTileFlag = pushNotificationOcpTileFeatureFlagUseCase.isFeatureFlagEnabled()
            val thirdPartyPhoneNumberEnabled = thirdPartyPhoneNumberFeatureFlagUseCase.isFeatureFlagEnabled()
            val textDriverEnabled = textDriverFeatureFlagUseCase.isFeatureFlagEnabled()
            val techTestersExperiment = techTestersExperimentUseCase.isFeatureFlagEnabled()
            _uiState.update {
                it.copy(
                    reviewTileFeatureEnabled = reviewTileEnabled,
                    carsideDeliveryViewV2FeatureEnabled = carsideDeliveryViewV2Enabled,
                    trackerViewV2Enabled = trackerViewV2Enabled,
                    carProgressBarEnabled = carProgressBarEnabled,
                    realTimeUpdateEnabled = realTimeUpdateEnabled,
                    recenterButtonEnabled = recenterButtonEnabled,
                    stayConnectedEnabled = stayConnectedTileEnabled,
                    orderNumberTrackerEnabled = deliveryReasonOutForDeliveryEnabled,
                    orderSummaryChargesEnabled = orderSummaryChargesEnabled,
                    digOnTrackerEnabled = digOnEnabled,
                    shouldShowDeliveryInsuranceGuarantee = deliveryInsurance,
                    pushNotificationOcpTileEnabled = enableOCPTileFlag,
                    thirdPartyPhoneNumberEnabled = thirdPartyPhoneNumberEnabled,
                    textDriverFeatureEnabled = textDriverEnabled,
                    techTesterTileEnabled = techTestersExperiment
                )
            }
        }
        // The EA packs flag and tiles reload in their own coroutine, alongside the flag coroutine
        // above rather than after it.
        loadEAPacksTileFlagAndContent()
    }
}

/**
 * Analytics label sent each time a tech-tester promo claim passes its guard.
 */
private const val TECH_TESTER_PROMO_CLAIM_ACTION: String = "Tech Tester Claim"
/**
 * Matches optional whitespace followed by '#' and one or more digits; getAddressToShowOnTile
 * removes every such match.
 */
internal val ADDRESS_DELIMITER = Regex("""\s*#\d+""")
