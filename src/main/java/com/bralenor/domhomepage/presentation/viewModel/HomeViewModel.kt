/*
 * Keeps the home screen's state as StateFlows: header, card pager, background media, notification
 * prompt, waterfall upsell and one-shot navigation actions. The UI sends HomeEvent values to
 * dispatch, which either sets a state at once or launches a coroutine on coroutineContext that
 * asks the use cases and writes the result back. The init block starts the long-lived work:
 * resolving the background video, listening to auth changes, collecting store info to rebuild the
 * order-online header, and watching tracker session details. Tracker work shares trackerCardJob
 * and the observing flag: fetching a card with an order attaches the home surface to the session,
 * and the session's later details then replace the tracker pill. cleanObservableData cancels the
 * tracker job and removes the video flag listener.
 */
package com.bralenor.domhomepage.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.debug
import com.bralenor.domcommons.common.tracker.Surface
import com.bralenor.domcommons.common.tracker.TrackerSession
import com.bralenor.domcommons.common.tracker.TrackerSessionContext
import com.bralenor.domcommons.common.tracker.TrackerSessionId
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.loyalty.LoyaltyPoints
import com.bralenor.domcommons.domain.models.tracker.OrderTrackerDetails
import com.bralenor.domcommons.domain.state.AuthState
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.AuthStateUseCase
import com.bralenor.domcommons.domain.usecase.GetCartQuantityUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.LocalOrderUseCase
import com.bralenor.domcommons.domain.usecase.NotificationsPermissionUseCase
import com.bralenor.domcommons.domain.usecase.VerifyUserIsProfiledUseCase
import com.bralenor.domcommons.domain.usecase.cmsImages.CMSMarketImageUseCase
import com.bralenor.domcommons.domain.usecase.loyalty.GetLoyaltyPointsUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.tracker.ResolveTrackerActiveThemeUseCase
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domcommons.presentation.state.NotificationPermissionState
import com.bralenor.domconfiguration.infrastructure.config.MarketSpecConfig
import com.bralenor.domhomepage.domain.model.TrackerDetailsCard
import com.bralenor.domhomepage.domain.usecase.HomeCardsUseCase
import com.bralenor.domhomepage.domain.usecase.featureFlag.HomeVideoToggleUseCase
import com.bralenor.domhomepage.domain.usecase.featureFlag.NewHomeCardButtonsToggleUseCase
import com.bralenor.domhomepage.presentation.viewModel.extensions.getHomeNonProfiledHeaderUIModel
import com.bralenor.domhomepage.presentation.viewModel.extensions.getOrderOnlineHeaderUIModel
import com.bralenor.domhomepage.presentation.viewModel.extensions.toHomeProfiledHeaderUIModel
import com.bralenor.domhomepage.presentation.viewModel.models.BackgroundMediaType
import com.bralenor.domhomepage.presentation.viewModel.models.CardUIModel
import com.bralenor.domhomepage.presentation.viewModel.states.HomeActionState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeBackgroundState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeCardState
import com.bralenor.domhomepage.presentation.viewModel.states.HomeHeaderState
import com.bralenor.domhomepage.presentation.viewModel.states.asVideo
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.dompiecraftdsm.theme.tracker.TrackerThemeOptions
import com.bralenor.domtogglesdk.data.FeatureConfigEnum
import com.bralenor.domtogglesdk.domain.provider.FeatureFlagProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * coroutineContext defaults to Dispatchers.IO, and nearly every launch below passes it, so use
 * case calls run off the main thread. Another context can be passed in to change where that work
 * runs.
 */
class HomeViewModel(
    internal val homeCardsUseCase: HomeCardsUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val getLoyaltyPointsUseCase: GetLoyaltyPointsUseCase,
    private val verifyUserIsProfiledUseCase: VerifyUserIsProfiledUseCase,
    private val getCartQuantityUseCase: GetCartQuantityUseCase,
    private val trackerSession: TrackerSession,
    private val localOrderUseCase: LocalOrderUseCase,
    private val notificationsPermissionUseCase: NotificationsPermissionUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val newHomeCardButtonsToggleUseCase: NewHomeCardButtonsToggleUseCase,
    private val authStateUseCase: AuthStateUseCase,
    private val cartNavBarFlagUseCase: CartNavBarFlagUseCase,
    private val resolveTrackerActiveThemeUseCase: ResolveTrackerActiveThemeUseCase,
    private val homeVideoToggleUseCase: HomeVideoToggleUseCase,
    private val featureFlagProvider: FeatureFlagProvider,
    private val marketSpecConfig: MarketSpecConfig,
    private val cmsMarketImageUseCase: CMSMarketImageUseCase,
    private val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), HomeContract {

    // Data Cards Part
    private var homeDataJob: Job? = null
    /**
     * Holds the running tracker card fetch. It is cancelled before each new fetch, on every auth
     * change except RefreshingToken, and in cleanObservableData, so a late tracker result cannot
     * overwrite the cards.
     */
    private var trackerCardJob: Job? = null

    /**
     * Carries one navigation request at a time. The UI answers with OnNavigationHandled, which
     * puts it back to Initial so the same action is not handled twice.
     */
    internal val _actionState: MutableStateFlow<HomeActionState> =
        MutableStateFlow(HomeActionState.Initial)
    override val actionState: StateFlow<HomeActionState> = _actionState.asStateFlow()

    /**
     * Starts on the primary video. Because init calls updateVideoState, this can be swapped for
     * the secondary resource once the video toggle has been read.
     */
    private val _backgroundState: MutableStateFlow<HomeBackgroundState> =
        MutableStateFlow(HomeBackgroundState.Video(marketSpecConfig.homeVideoPrimaryRes))
    override val backgroundState: StateFlow<HomeBackgroundState> = _backgroundState.asStateFlow()

    private val _headerState: MutableStateFlow<HomeHeaderState> =
        MutableStateFlow(HomeHeaderState.Initial)
    override val headerState: StateFlow<HomeHeaderState> = _headerState.asStateFlow()

    /**
     * Starts as Loading. Tracker handlers keep the non-pill cards only from a Success state, so
     * from Loading they build a list that holds just the pill, or in the no-orders case leave the
     * state alone.
     */
    internal val _cardState: MutableStateFlow<HomeCardState> =
        MutableStateFlow(HomeCardState.Loading)
    override val cardState: StateFlow<HomeCardState> = _cardState.asStateFlow()

    private val _notificationPermissionState: MutableStateFlow<NotificationPermissionState> =
        MutableStateFlow(NotificationPermissionState.Idle)
    override val notificationPermissionState: StateFlow<NotificationPermissionState> =
        _notificationPermissionState.asStateFlow()

    /**
     * This flag and the two flags below stay false until updateRedesignFeatureFlags, or for the
     * cart flag updateCarNavBarState, reads the real values.
     */
    private val _newHomeCardButtonsEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val newHomeCardButtonsEnabledState: StateFlow<Boolean> =
        _newHomeCardButtonsEnabledState.asStateFlow()

    private val _isCartNavBarEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isCartNavBarEnabledState: StateFlow<Boolean> =
        _isCartNavBarEnabledState.asStateFlow()

    private val _orderSettingsEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val orderSettingsEnabledState: StateFlow<Boolean> = _orderSettingsEnabledState.asStateFlow()

    /**
     * Shown by onIconClicked when the cart nav bar is off. It is hidden again by HideWaterfall,
     * which also opens the cart.
     */
    private val _waterfallUpsellState = MutableStateFlow<ViewWaterfallUpsellState>(
        ViewWaterfallUpsellState.Hide
    )
    val waterfallUpsellState = _waterfallUpsellState.asStateFlow()

    /**
     * Last known store, or null when none is known. The address bar needs it to open order
     * settings, and the location collector and fetchOrderOnline keep it up to date.
     */
    internal val _storeInfoState = MutableStateFlow<StoreInfo?>(null)

    // True while the home surface is attached as an observer of the tracker session.
    private val _isTrackerObserving: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isTrackerObserving: StateFlow<Boolean> = _isTrackerObserving.asStateFlow()

    /**
     * Runs after every property above has been set up, because each call reads or writes those
     * flows. Each call starts its own coroutine, so none of them blocks construction.
     */
    init {
        updateVideoState()
        listenAuthState()
        fetchUserLocationState()
        observeSessionDetails()
    }

    override fun dispatch(event: HomeEvent) {
        when (event) {
            is HomeEvent.FetchHomeData -> {
                // The cart flag is refreshed even while a token refresh blocks the data fetch
                // below.
                updateCarNavBarState(event.isCartNavBarEnabled)
                // While the token is refreshing, the fetch is skipped. listenAuthState runs the
                // same two fetches when TokenRefreshed arrives, so the home still loads once.
                if (authStateUseCase.authState !is AuthState.RefreshingToken) {
                    fetchHomeHeaderData()
                    getHomeCards()
                }
            }
            is HomeEvent.OnCardChanged -> onCardChanged(event.backgroundMediaType)
            HomeEvent.OnOrderOnlineAddressBarClick -> onOrderOnlineAddressBarClick()
            is HomeEvent.OnOrderOnlineCTAClick -> onOrderOnlineCTAClick(event.isLocated)
            HomeEvent.OnServiceMethodSuccess -> onServiceMethodSuccess()
            HomeEvent.OnOrderSettingsSuccess -> onOrderSettingsSuccess()
            HomeEvent.OnNavigationHandled -> resetNavigation()
            HomeEvent.OnIconClicked -> onIconClicked()
            HomeEvent.OnJoinNowClicked -> onJoinNowClicked()
            HomeEvent.OnProfiledCTAClicked -> onProfiledCTAClicked()
            HomeEvent.OnSignInClicked -> onSignInClicked()
            HomeEvent.OnTrackerPillMultiClicked -> getOrderAndOpenTrackerForMultipleOrders()
            HomeEvent.onTurnNotificationsClicked -> onTurnOnNotificationsClicked()
            is HomeEvent.OnTrackerPillSingleClicked -> getOrderAndOpenTrackerForSingleOrder(event.actionTrack)
            is HomeEvent.TrackButtonClicked -> trackButtonClicked(event.clickLabel)
            is HomeEvent.OnNotificationPermissionDialogDismissed ->
                onAllowNotificationPermissionDialogDismissed(event.openSettings)
            is HomeEvent.OnNotificationPermissionRequested ->
                onNotificationPermissionRequested(event.granted)
            HomeEvent.CheckNotificationPermission -> checkNotificationsPermission()
            is HomeEvent.OnTrackDialogDisplayed -> trackDialogDisplayed(event.message)
            is HomeEvent.OnFindADealCTAClick -> onFindADealCTAClick(event.isLocated)
            HomeEvent.OnViewInitialize -> handleOnViewInitialize()
            HomeEvent.HideWaterfall -> {
                // Uses the cart nav bar flag as it stands now, then closes the upsell sheet.
                _actionState.value = HomeActionState.OpenCart(isCartNavBarEnabledState.value)
                _waterfallUpsellState.value = ViewWaterfallUpsellState.Hide
            }
        }
    }

    private fun onJoinNowClicked() {
        _actionState.value = HomeActionState.OpenJoinNow
    }

    private fun onProfiledCTAClicked() {
        _actionState.value = HomeActionState.OpenProfiledCTA
    }

    private fun onSignInClicked() {
        _actionState.value = HomeActionState.OpenSignIn
    }

    /**
     * A located customer goes straight to the menu. Otherwise the service method has to be picked
     * first, and onServiceMethodSuccess later leads to the menu.
     */
    private fun onOrderOnlineCTAClick(isLocated: Boolean) {
        if (isLocated) {
            _actionState.value = HomeActionState.OpenMenu
        } else {
            _actionState.value = HomeActionState.OpenServiceMethod
        }
    }

    /**
     * Emits the navigation first and then starts the async permission check, so both can happen
     * for one click.
     */
    private fun onTurnOnNotificationsClicked() {
        _actionState.value = HomeActionState.OpenNotification
        checkNotificationIsAllowed()
    }

    private fun onServiceMethodSuccess() {
        _actionState.value = HomeActionState.OpenMenu
    }

    private fun onOrderSettingsSuccess() {
        _actionState.value = HomeActionState.OpenMenu
    }

    /**
     * The click is always tracked. With order settings on but no store info known yet, no action
     * is emitted at all.
     */
    private fun onOrderOnlineAddressBarClick() {
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, "Service Method Address Bar")
        if (!orderSettingsEnabledState.value) {
            _actionState.value = HomeActionState.OpenServiceMethod
        } else {
            _storeInfoState.value?.let {
                _actionState.value = HomeActionState.OpenOrderSettings(it)
            }
        }
    }

    private fun onFindADealCTAClick(isLocated: Boolean) {
        if (isLocated) {
            _actionState.value = HomeActionState.OpenDeals
        } else {
            _actionState.value = HomeActionState.OpenServiceMethodToDeals
        }
    }

    /**
     * With the cart nav bar on, the icon opens More. Otherwise it shows the waterfall upsell in
     * place of navigation.
     */
    private fun onIconClicked() {
        if (isCartNavBarEnabledState.value) {
            _actionState.value = HomeActionState.OpenMore
        } else {
            _waterfallUpsellState.value = ViewWaterfallUpsellState.Show
        }
    }

    private fun trackButtonClicked(clickLabel: String) {
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, clickLabel)
    }

    /**
     * When no last local order exists, nothing is emitted and the click has no effect.
     */
    private fun getOrderAndOpenTrackerForMultipleOrders() {
        viewModelScope.launch(coroutineContext) {
            homeCardsUseCase.getLastLocalOrder()?.let {
                _actionState.value = HomeActionState.OpenTrackerForMultipleOrders(
                    phoneNumber = it.phoneNumber,
                    phoneExtension = it.phoneExtension
                )
            }
        }
    }

    /**
     * Reads the three flags one after another in a single coroutine. Each update replaces the
     * stored value with whatever the use case returns.
     */
    fun updateRedesignFeatureFlags() {
        viewModelScope.launch(coroutineContext) {
            _orderSettingsEnabledState.update {
                orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            }
            _newHomeCardButtonsEnabledState.update {
                newHomeCardButtonsToggleUseCase.isFeatureFlagEnabled()
            }
            _isCartNavBarEnabledState.update {
                cartNavBarFlagUseCase.isFeatureFlagEnabled()
            }
        }
    }

    private fun getOrderAndOpenTrackerForSingleOrder(actionTrack: String) {
        viewModelScope.launch(coroutineContext) {
            homeCardsUseCase.getLastLocalOrder()?.let {
                _actionState.value = HomeActionState.OpenTrackerForSingleOrder(it, actionTrack)
            }
        }
    }

    /**
     * The previous fetch is cancelled first, so only the latest request can write the tracker
     * pill.
     */
    private fun fetchTrackerDetailsCard() {
        trackerCardJob?.cancel()
        trackerCardJob = viewModelScope.launch(coroutineContext) {
            val domainResult: DomainResult<TrackerDetailsCard> = homeCardsUseCase.fetchTrackerDetailsCard()
            // Only a successful OrderAvailable result gives a non-null value here. Errors and the
            // other card types leave cached and options null.
            val available = domainResult.successOrNull() as? TrackerDetailsCard.OrderAvailable
            // Reuse the live session details when they belong to the same active order.
            val cached = available?.let { card ->
                val activeId = trackerSession.activeOrder.value?.storeOrderId
                // If the card's order is "A" and the session's active order is also "A", the
                // session's Success details are used. If the session has no active order, null is
                // compared with a non-null string, so the card's own details are used.
                if (activeId == card.trackerDetails.storeOrderId.orEmpty()) {
                    (trackerSession.details.value as? DomainResult.Success)?.data
                } else {
                    null
                }
            }
            // Prefers the theme of the live session details, then the card's theme. If neither has
            // one, options stays null and DEFAULT is used further down.
            val cachedTheme = cached?.trackerThemeName
                ?: available?.trackerDetails?.trackerThemeName
            val options = cachedTheme?.let {
                resolveTrackerActiveThemeUseCase.resolveForBackendTheme(it)
            }
            domainResult.toPresentationState { result ->
                val cards = (_cardState.value as? HomeCardState.Success)?.cards
                when (result) {
                    TrackerDetailsCard.MultipleOrdersAvailable -> {
                        Timber.debug(
                            "HomeViewModelTag",
                            "fetchTrackerDetailsCard:MultipleOrdersAvailable-${this@HomeViewModel}"
                        )
                        // With several orders, no single session is followed, so the home surface
                        // stops observing before the multi-order pill is shown.
                        detachTrackerObserver()
                        _cardState.update {
                            HomeCardState.Success(
                                buildList {
                                    add(CardUIModel.toTrackerPillMultipleOrders())
                                    cards?.forEach { cardUIModel ->
                                        if (cardUIModel !is CardUIModel.TrackerPill) add(cardUIModel)
                                    }
                                },
                            )
                        }
                    }

                    TrackerDetailsCard.NoOrdersAvailable -> {
                        detachTrackerObserver()
                        // When the cards are still loading or in error, nothing is removed and the
                        // state stays as it is.
                        if (cards == null) return@toPresentationState
                        _cardState.update {
                            HomeCardState.Success(
                                cards.filter { it !is CardUIModel.TrackerPill },
                            )
                        }
                    }

                    is TrackerDetailsCard.OrderAvailable -> {
                        Timber.debug(
                            "HomeViewModelTag",
                            "fetchTrackerDetailsCard:OrderAvailable - ${this@HomeViewModel}"
                        )
                        // Starting the session before writing the card lets observeSessionDetails
                        // replace this pill once newer details arrive.
                        startTrackerSession(result)
                        // Live session details win over the card's snapshot when both are for the
                        // same order, so the pill does not jump back to older data.
                        val display = cached ?: result.trackerDetails
                        _cardState.update {
                            HomeCardState.Success(
                                buildList {
                                    add(
                                        CardUIModel.toTrackerPill(
                                            details = display,
                                            themeOptions = options ?: TrackerThemeOptions.DEFAULT,
                                        )
                                    )
                                    cards?.forEach { cardUIModel ->
                                        if (cardUIModel !is CardUIModel.TrackerPill) add(cardUIModel)
                                    }
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the order with the shared tracker session under the home surface. A missing order
     * id, action or guid becomes an empty string, and the phone keeps only its digits, or is empty
     * when there is none.
     */
    private fun startTrackerSession(card: TrackerDetailsCard.OrderAvailable) {
        val details = card.trackerDetails
        val storeOrderId = details.storeOrderId.orEmpty()
        val phone = details.phoneNumber?.digitsOnly().orEmpty()
        val surface = Surface.HOME

        trackerSession.startOrUpdate(
            TrackerSessionId(storeOrderId),
            TrackerSessionContext(
                phoneNumber = phone,
                phoneExtension = card.phoneExtension,
                surface = surface,
                latestActionTrack = details.actionTrack.orEmpty(),
                storeOrderGuid = details.storeOrderGuid.orEmpty()
            ),
        )

        // Attaches only once per observing period. Setting the flag also starts
        // observeSessionDetails handling details, and detachTrackerObserver clears it.
        if (!_isTrackerObserving.value) {
            _isTrackerObserving.value = true
            trackerSession.attachObserver(surface)
        }
    }

    /**
     * Video backgrounds pick the primary or secondary resource from the video toggle each time the
     * pager card changes.
     */
    private fun onCardChanged(backgroundMediaType: BackgroundMediaType) {
        viewModelScope.launch(coroutineContext) {
            when (backgroundMediaType) {
                BackgroundMediaType.Image -> _backgroundState.value = HomeBackgroundState.Image
                BackgroundMediaType.Video -> _backgroundState.value =
                    HomeBackgroundState.Video(getHomeVideoPath())
            }
        }
    }

    /**
     * The prompt is offered only when it was never requested and permission is not granted. It
     * then marks it requested, so later checks skip it while that stored flag stays set.
     */
    private fun checkNotificationsPermission() {
        viewModelScope.launch(coroutineContext) {
            if (!notificationsPermissionUseCase.isPermissionRequested() &&
                !notificationsPermissionUseCase.isNotificationPermissionGranted()
            ) {
                _notificationPermissionState.update {
                    NotificationPermissionState.CanCheckPermission
                }
                notificationsPermissionUseCase.setPermissionRequested(true)
            }
        }
    }

    /**
     * The state returns to Idle whether or not settings are opened, which closes the dialog.
     */
    private fun onAllowNotificationPermissionDialogDismissed(openSettings: Boolean) {
        if (openSettings) {
            notificationsPermissionUseCase.openNotificationSettings()
        }
        _notificationPermissionState.value = NotificationPermissionState.Idle
    }

    /**
     * A grant is tracked as push opt-in and clears the state. A denial moves the state to
     * ShowPermissionDenied so the UI can explain it.
     */
    private fun onNotificationPermissionRequested(granted: Boolean) {
        if (granted) {
            analyticsInteractor.trackPushOptIn()
        }
        _notificationPermissionState.value = if (granted) {
            NotificationPermissionState.Idle
        } else {
            NotificationPermissionState.ShowPermissionDenied
        }
    }

    /**
     * The shown dialog's message is sent as a level-3 error event.
     */
    private fun trackDialogDisplayed(message: String) {
        analyticsInteractor.trackerErrorLevel3(message)
    }

    /** Full home hydrate: cart quantity + loyalty → header. */
    internal fun fetchHomeHeaderData() {
        // Skip if an earlier header fetch from this view model is still running.
        if (homeDataJob?.isActive == true) {
            // Leaves the running job alone, so a second FetchHomeData during a fetch does not
            // start a second loyalty request.
            Timber.debug("HomeViewModelTag", "fetchHomeHeaderData: Job is already active - $this")
            return
        }

        // Profiled users get the loyalty header. Anyone else, including a failed or null profile
        // check, gets the non-profiled header.
        homeDataJob = viewModelScope.launch(coroutineContext) {
            if (isUserProfiled()) {
                fetchLoyaltyPoints()
            } else {
                updateHeaderStateToNonProfiled()
            }
        }
    }

    /**
     * Reads the flag and the cart quantity before the loyalty call, so the header can be built
     * from all three. A success with null points leaves the header unchanged.
     */
    private suspend fun HomeViewModel.fetchLoyaltyPoints() {
        val isCartNavBarEnabled = cartNavBarFlagUseCase.isFeatureFlagEnabled()
        val cartQuantity = getCartQuantity() // always returns a non-null value
        getLoyaltyPointsUseCase.execute().toPresentationState(
            onSuccess = { points ->
                points?.let { loyaltyPoints ->
                analyticsInteractor.setLoyaltyPoints(loyaltyPoints.vestedPointBalance)
                updateHeaderStateToProfiled(
                    loyaltyPoints = loyaltyPoints,
                    cartQuantity = cartQuantity,
                    isCartNavBarEnabled = isCartNavBarEnabled,
                )
                }
            },
            onError = { error ->
                handleLoyaltyPointsError(error)
            }
        )
    }

    /**
     * Unauthorized shows the non-profiled header built with that builder's defaults, without cart
     * quantity or logo. After 500 ms it reloads the cards. Any other error sets the header to
     * Error.
     */
    private fun handleLoyaltyPointsError(error: DOMHandlingError) {
        if (error.getExtensionsData().code == DOMError.Unauthorized.code) {
            _headerState.value =
                HomeHeaderState.ShowHeader(getHomeNonProfiledHeaderUIModel())
            viewModelScope.launch(coroutineContext) {
                delay(500L)
                getHomeCards()
            }
            return
        }

        _headerState.value = HomeHeaderState.Error
    }

    /**
     * Returns false for a failed result as well as for a null success.
     */
    private suspend fun isUserProfiled(): Boolean =
        verifyUserIsProfiledUseCase.execute().successOrNull().isTrue()

    /** Cart quantity, or 0 when it could not be read. */
    private suspend fun getCartQuantity(): Int =
        getCartQuantityUseCase.execute().successOrNull() ?: 0

    /**
     * Builds the header for a non-profiled user from the builder, then copies in the cart nav bar
     * flag, because the builder is not given that flag.
     */
    private suspend fun updateHeaderStateToNonProfiled() {
        val isCartNavBarEnabled = cartNavBarFlagUseCase.isFeatureFlagEnabled()
        val cartQuantity = getCartQuantity()
        _headerState.value = HomeHeaderState.ShowHeader(
            getHomeNonProfiledHeaderUIModel(
                totalCartQuantity = cartQuantity,
                imageUrl = cmsMarketImageUseCase.rewardLogoWhite()
            ).copy(
                isCartNavBarEnabled = isCartNavBarEnabled
            )
        )
    }

    /**
     * Maps the points to the profiled header model, with the cart count and reward logo, then
     * copies in the nav bar flag.
     */
    private fun updateHeaderStateToProfiled(
        loyaltyPoints: LoyaltyPoints,
        cartQuantity: Int,
        isCartNavBarEnabled: Boolean,
    ) {
        _headerState.value = HomeHeaderState.ShowHeader(
            homeHeaderUIModel = loyaltyPoints.toHomeProfiledHeaderUIModel(
                totalCartQuantity = cartQuantity,
                imageUrl = cmsMarketImageUseCase.rewardLogoWhite()
            ).copy(isCartNavBarEnabled = isCartNavBarEnabled)
        )
    }

    /**
     * Rebuilds the header as the order-online variant. The store info is read again here, and the
     * cart nav bar flag is turned on only for profiled users; everyone else gets false.
     */
    internal fun fetchOrderOnline() {
        viewModelScope.launch(coroutineContext) {
            val isLocated = homeCardsUseCase.isCustomerLocated()
            _storeInfoState.value = getInfoStoreUseCase.get()

            val cartQuantity = getCartQuantity()
            var isCartNavBarEnabled = false
            if (isUserProfiled()) {
                isCartNavBarEnabled = cartNavBarFlagUseCase.isFeatureFlagEnabled()
            }
            val locatedOrderTypeLabel =
                homeCardsUseCase.getLocatedOrderTypeLabel()

            // isSignInCard comes from the header that is shown before this update, so the
            // order-online model keeps the sign-in variant when it was there.
            _headerState.update { headerState ->
                val homeHeaderUIModel = (headerState as? HomeHeaderState.ShowHeader)?.homeHeaderUIModel
                return@update HomeHeaderState.ShowHeader(
                    getOrderOnlineHeaderUIModel(
                        isLocated = isLocated,
                        isSignInCard = homeHeaderUIModel?.cardUIModel is CardUIModel.SignInHeader,
                        totalCartQuantity = cartQuantity,
                        isCartNavBarEnabled = isCartNavBarEnabled,
                        orderLabel = locatedOrderTypeLabel
                    )
                )
            }
            // The order-online card of the pager follows the header.
            FetchOrderOnlineCoroutine(this@HomeViewModel)()
        }
    }

    /**
     * Each store info emission, null or not, refreshes the order-online header. Null is also
     * tracked as an error. fetchOrderOnline starts its own coroutine, so collectLatest does not
     * cancel work it has already launched.
     */
    private fun fetchUserLocationState() {
        viewModelScope.launch(coroutineContext) {
            getInfoStoreUseCase.storeInfo.collectLatest { result ->
                result?.let {
                    _storeInfoState.value = it
                    fetchOrderOnline()
                } ?: run {
                    analyticsInteractor.trackerErrorLevel3(
                        errorText = StoreInfoErrorTracker
                    )
                    _storeInfoState.value = null
                    fetchOrderOnline()
                }
            }
        }
        // Fills the store state from a direct read, so it has a value even before the flow above
        // emits.
        viewModelScope.launch(coroutineContext) {
            _storeInfoState.update { getInfoStoreUseCase.get() }
        }
    }

    /**
     * Shows the value the caller passed right away, then replaces it with the flag use case
     * result. This coroutine runs on viewModelScope's own dispatcher, not on coroutineContext.
     */
    private fun updateCarNavBarState(cartNavBarEnabled: Boolean) {
        viewModelScope.launch {
            _isCartNavBarEnabledState.update {
                cartNavBarEnabled
            }
            _isCartNavBarEnabledState.update {
                cartNavBarFlagUseCase.isFeatureFlagEnabled()
            }
        }
    }

    /**
     * collectLatest drops the handling of an older auth state when a newer one arrives.
     */
    private fun listenAuthState() {
        viewModelScope.launch(coroutineContext) {
            authStateUseCase.authStateFlow.collectLatest { authState ->
                when (authState) {
                    is AuthState.TokenRefreshed -> {
                        // Cancels the old tracker fetch before getHomeCards starts a new one for
                        // the refreshed session.
                        trackerCardJob?.cancel()

                        // Pending navigation is cleared on refresh only while order settings are
                        // off.
                        if (!orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()) {
                            resetNavigation()
                        }

                        fetchHomeHeaderData()
                        getHomeCards()
                    }

                    is AuthState.RefreshingToken -> {
                        // Loading
                    }

                    else -> {
                        // Any other auth state only stops tracker fetching and does not reload
                        // anything.
                        trackerCardJob?.cancel()
                    }
                }
            }
        }
    }

    /**
     * Combines session details with the observing flag, so details are used only while the home
     * surface is attached. Only Success details update the pill and persist a terminal status, and
     * a newer value cancels an update still running.
     */
    private fun observeSessionDetails() {
        viewModelScope.launch(coroutineContext) {
            combine(
                trackerSession.details,
                _isTrackerObserving,
                ::Pair
            )
                .collectLatest { (domainResult, isObserving) ->
                    if (!isObserving) return@collectLatest
                    val details = (domainResult as? DomainResult.Success)?.data
                        ?: return@collectLatest
                    updateOrderTrackerDetail(details)
                    persistTerminalStatus(details)
                }
        }
    }

    /**
     * When the id or the status is missing, nothing is saved. Only a stopped status is written to
     * the local order, using the status name.
     */
    internal suspend fun persistTerminalStatus(details: OrderTrackerDetails) {
        val orderGuid = details.storeOrderId ?: return
        val compiledStatus = details.orderStatus ?: return
        if (compiledStatus.isStopped()) {
            localOrderUseCase.updateLocalOrder(orderGuid, compiledStatus.name)
        }
    }

    /**
     * When the video toggle is on, the secondary resource is used; otherwise the primary one.
     */
    private suspend fun getHomeVideoPath(): Int {
        return if (homeVideoToggleUseCase.isEnabled()) {
            marketSpecConfig.homeVideoSecondaryRes
        } else {
            marketSpecConfig.homeVideoPrimaryRes
        }
    }

    /**
     * Only a video background is refreshed, so a flag change while an image is shown does not
     * switch the background to video.
     */
    private fun updateVideoState() {
        if (_backgroundState.value.asVideo() != null) {
            viewModelScope.launch(coroutineContext) {
                _backgroundState.value = HomeBackgroundState.Video(getHomeVideoPath())
            }
        }
    }

    /**
     * Runs the check in its own coroutine on coroutineContext and returns at once.
     */
    internal fun checkNotificationIsAllowed() {
        viewModelScope.launch(coroutineContext) {
            CheckNotificationIsAllowedCoroutine(this@HomeViewModel)()
        }
    }

    /**
     * The tracker card and the store auto-assign check run in two separate coroutines with no set
     * order between them.
     */
    internal fun getHomeCards() {
        fetchTrackerDetailsCard()
        verifyAutoAssignStoreOnCustomer()
    }

    /**
     * Starts the auto-assign check in its own coroutine and returns without waiting.
     */
    private fun verifyAutoAssignStoreOnCustomer() {
        viewModelScope.launch(coroutineContext) {
            VerifyAutoAssignStoreOnCustomerCoroutine(this@HomeViewModel)()
        }
    }

    /**
     * Each OnViewInitialize registers one more listener for the home video flag.
     * cleanObservableData removes every listener registered for that key.
     */
    private fun handleOnViewInitialize() {
        featureFlagProvider.registerFlagOnChangeListener(
            featureFlag = FeatureConfigEnum.HOME_VIDEO_DOMINO.key
        ) {
            updateVideoState()
        }
    }

    /**
     * Stops tracker fetching and removes the video flag listeners. It does not detach the tracker
     * observer, which is done by detachTrackerObserver.
     */
    fun cleanObservableData() {
        Timber.debug("HomeViewModelTag", "cleanObservableData - $this")
        trackerCardJob?.cancel()
        trackerCardJob = null
        featureFlagProvider.unRegisterAllFlagListener(
            featureFlag = FeatureConfigEnum.HOME_VIDEO_DOMINO.key
        )
    }

    /**
     * Unlike the card fetch, this always uses the resolver's theme with no fallback to DEFAULT.
     * The card list is read inside update, so the newest cards are kept behind the new pill.
     */
    internal suspend fun updateOrderTrackerDetail(orderTrackerDetails: OrderTrackerDetails) {
        val options = resolveTrackerActiveThemeUseCase.resolveForBackendTheme(
            orderTrackerDetails.trackerThemeName
        )
        val updatedTrackerCard =
            CardUIModel.toTrackerPill(
                details = orderTrackerDetails,
                themeOptions = options
            )
        Timber.debug("HomeViewModelTag", "updateOrderTrackerDetail: status=${orderTrackerDetails.orderStatus}")

        _cardState.update { currentCardState ->
            val cards = (currentCardState as? HomeCardState.Success)?.cards

            HomeCardState.Success(
                buildList {
                    // The pill goes first, and every older pill is left out, so this update leaves
                    // one tracker pill at the head of the list.
                    add(updatedTrackerCard)
                    cards?.forEach { cardUIModel ->
                        if (cardUIModel !is CardUIModel.TrackerPill) add(
                            cardUIModel
                        )
                    }
                }
            )
        }
    }

    /**
     * Clears the pending navigation so the UI does not act on it again.
     */
    private fun resetNavigation() {
        _actionState.value = HomeActionState.Initial
    }

    /**
     * False once permission is granted. Otherwise the card is shown only when at least one local
     * order exists.
     */
    internal suspend fun shouldShowNotificationCard(): Boolean {
        if (notificationsPermissionUseCase.isNotificationPermissionGranted()) return false
        return localOrderUseCase.getAllLocalOrders().isNotNullOrEmpty()
    }

    /**
     * Stops observing tracker session updates for the home surface.
     */
    fun detachTrackerObserver() {
        // The flag guards the detach, so repeated calls detach only once, and
        // observeSessionDetails stops applying details after this.
        if (_isTrackerObserving.value) {
            _isTrackerObserving.value = false
            trackerSession.detachObserver(Surface.HOME)
        }
    }
}
