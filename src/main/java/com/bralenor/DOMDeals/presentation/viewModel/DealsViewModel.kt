/*
 * Drives the deals screen: dispatch turns each DealsEvent into coroutine work, and the results are
 * published as StateFlows for the list, one-shot toasts, navigation actions, location, the
 * National/Local segment, cart quantity, feature flags and upsell visibility. The list loads
 * through fetchDealsList, then fetchCampaigns, then the mapper into DealsState.Success. A tapped
 * deal goes through validateDealNextStep, then a validation call, then either a direct cart add or
 * navigation to the DDP. Deeplinks are stored in _deeplinkState and routed by validateDeeplink.
 * When the user is not located, the openedDeeplinkServiceMethod flag marks the deeplink as pending
 * so that handleOpenedServiceMethodDeeplink can reload the list later. Bare launch calls run in
 * the class's own CoroutineScope, whose context defaults to Dispatchers.IO, while
 * viewModelScope.launch calls are tied to the view model's lifetime.
 */
package com.bralenor.domdeals.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.data.deal.CampaignTile
import com.bralenor.domcommons.data.deal.CampaignTilesLocation
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.FullAddressData
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.getAddress
import com.bralenor.domcommons.domain.models.deal.Deals
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.store.StoreProfileUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.deepLink.DeepLinkParams
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.domain.model.DealType
import com.bralenor.domdeals.domain.releaseFlag.DealsPageRevampUseCase
import com.bralenor.domdeals.domain.usecase.AddDealWithProductsUseCase
import com.bralenor.domdeals.domain.usecase.CartUseCase
import com.bralenor.domdeals.domain.usecase.GetDealDetailsUseCase
import com.bralenor.domdeals.domain.usecase.GetDealsErrorMessageUseCase
import com.bralenor.domdeals.presentation.components.dealsSegmentedControl.DealsSegmentedControlType
import com.bralenor.domdeals.presentation.mappers.DealsToUIModelMapper
import com.bralenor.domdeals.presentation.state.DealsActionState
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domdeals.presentation.state.DealsState
import com.bralenor.domdeals.presentation.state.DeeplinkState
import com.bralenor.domdeals.presentation.state.LocationState
import com.bralenor.domdeals.presentation.state.SAMLocationState
import com.bralenor.domnetworksdk.graphql.model.type.ServiceMethod
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.DOMCMSEnumKeys
import com.bralenor.dompiecraftdsm.extensions.isTrue

import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * Holds all screen state in private or internal MutableStateFlows and exposes read-only views.
 * Fields marked internal can be read and written by other code in the same module that is given
 * this instance, such as FetchUserLocationCoroutine.
 */
@Suppress("LongParameterList")
class DealsViewModel(
    internal val dealsOperationsUseCases: DealsOperationsUseCases,
    internal val getInfoStoreUseCase: GetInfoStoreUseCase,
    internal val addressInfoUseCase: AddressInfoUseCase,
    private val userLocationUseCase: UserLocationUseCase,
    private val storeProfileUseCase: StoreProfileUseCase,
    private val dealsToUIModelMapper: DealsToUIModelMapper,
    internal val cartInteractor: CartInteractor,
    private val cartUseCase: CartUseCase,
    internal val getDealsErrorMessageUseCase: GetDealsErrorMessageUseCase,
    private val getDealDetailsUseCase: GetDealDetailsUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val addDealWithProductsUseCase: AddDealWithProductsUseCase,
    internal val getStoredTimeUseCase: GetStoredTimeUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
    private val getCampaignTilesByLocationUseCase: GetCampaignTilesByLocationUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val dealsPageRevampUseCase: DealsPageRevampUseCase,
    private val cartNavBarFlagUseCase: CartNavBarFlagUseCase,
    internal val getDeliveryFeeUseCase: GetDeliveryFeeUseCase,
) : ViewModel(), CoroutineScope, DealsContract {

    /**
     * Starts as Initial. Fetches and deeplink handling set it to Loading, processDealsAndCampaign
     * sets it to Success, and processDealsError puts it back to Initial.
     */
    internal val _state = MutableStateFlow<DealsState>(DealsState.Initial)
    override val state: StateFlow<DealsState> = _state.asStateFlow()

    /**
     * Holds one-shot toasts and the failure view, where null means nothing to show. It is cleared
     * by ClearNotification and before each TryAgainFetchDeals refetch.
     */
    internal val _notificationState = MutableStateFlow<DealsNotificationState?>(null)
    override val notificationState: StateFlow<DealsNotificationState?> =
        _notificationState.asStateFlow()

    /**
     * Holds one-shot navigation and blocking requests, where null means none.
     * BlockIterationWhileAddingDeal carries the code of the deal being worked on, and an empty
     * code is written whenever an add attempt ends in error or moves on.
     */
    internal val _actionState = MutableStateFlow<DealsActionState?>(null)
    override val actionState: StateFlow<DealsActionState?> = _actionState.asStateFlow()

    /**
     * Reset to Initial together with the other location state when loading the deals fails.
     */
    internal val _samLocationState = MutableStateFlow<SAMLocationState>(SAMLocationState.Initial)
    override val samLocationState: StateFlow<SAMLocationState> = _samLocationState.asStateFlow()

    /**
     * Read to decide whether picking the Local segment, or closing the service method flow, must
     * fall back to the service method flow or to National.
     */
    internal val _locationState = MutableStateFlow<LocationState>(LocationState.Initial)
    override val locationState: StateFlow<LocationState> = _locationState.asStateFlow()

    /**
     * Success holds the deeplink parameters and whether the service method flow was opened for
     * them. Initial means no deeplink is pending.
     */
    private val _deeplinkState = MutableStateFlow<DeeplinkState>(DeeplinkState.Initial)

    /**
     * Starts as true and is read only by validateDealNextStep to decide whether a tapped deal
     * first needs the service method flow.
     */
    internal val _isUserLocated = MutableStateFlow(true)

    /**
     * Starts on NATIONAL. It is only changed through updateSegmentedControl, so every change is
     * also reported as a screen change.
     */
    private val _segmentedControlState =
        MutableStateFlow(DealsSegmentedControlType.NATIONAL)
    override val segmentedControlState: StateFlow<DealsSegmentedControlType> =
        _segmentedControlState.asStateFlow()

    private val _cartQuantity = MutableStateFlow(0)
    val cartQuantity: StateFlow<Int> = _cartQuantity.asStateFlow()

    /**
     * Kept so that a repeated FetchCartQuantity cancels the previous collector instead of adding a
     * second one.
     */
    private var cartQuantityJob: Job? = null

    /**
     * Set to true by the deeplink paths as they put the state into Loading, and reset to false by
     * fetchDealsList. While it is not false, FetchDealsList is allowed to run even though the
     * state is already Loading.
     */
    private var isLoadingDeeplink: Boolean? = false

    /**
     * This and the next two flags default to false and are re-read on every dispatch by
     * loadLDFlags.
     */
    private val _isOrderSettingsFeatureFlagEnabled = MutableStateFlow(false)
    val isOrderSettingsFeatureFlagEnabled = _isOrderSettingsFeatureFlagEnabled.asStateFlow()

    private val _dealsPageRevampFeatureFlagEnabled = MutableStateFlow(false)
    val dealsPageRevampFeatureFlagEnabled = _dealsPageRevampFeatureFlagEnabled.asStateFlow()

    private val _cartNavBarFeatureFlagEnabled = MutableStateFlow(false)
    val cartNavBarFeatureFlagEnabled = _cartNavBarFeatureFlagEnabled.asStateFlow()

    private val _waterfallUpsellState = MutableStateFlow<ViewWaterfallUpsellState>(
        ViewWaterfallUpsellState.Hide,
    )
    val waterfallUpsellState = _waterfallUpsellState.asStateFlow()

    /**
     * When order settings is enabled, the address bar needs a stored store here to navigate. If it
     * is null, the tap does nothing.
     */
    internal val _storeInfoState = MutableStateFlow<StoreInfo?>(null)

    /**
     * Read once when the view model is built and used as the fallback text for every error toast.
     */
    internal val genericErrorMessage = stringFromCMS(
        DOMCMSEnumKeys.TECHNICAL_PROBLEM_TRY_AGAIN,
    )

    /**
     * Remembers the segment that was open when navigating to the DDP. While it is set, later list
     * loads reuse it instead of choosing a segment from the user's location.
     */
    private var currentSegmentedControlSelected: DealsSegmentedControlType? = null

    /**
     * The last deal the user tapped. The validation, try-again and change-service-method paths
     * reuse it, and it stays set after those paths finish.
     */
    internal var currentSelectedDeal: SelectableDeal? = null

    /**
     * Every event first launches loadLDFlags, so the flags are refreshed asynchronously. A branch
     * that reads a flag may still see the previous value.
     */
    override fun dispatch(event: DealsEvent) {
        loadLDFlags()
        when (event) {
            is DealsEvent.Initialize -> {
                // Stores the parameters as Success even when they are null, so a later try-again
                // or service method return can find them.
                viewModelScope.launch {
                    _deeplinkState.value =
                        DeeplinkState.Success(
                            deepLinkParams = event.deepLinkParams,
                        )

                    // Only a coupon code or an order type starts deeplink handling. For example,
                    // parameters with only product codes fall through to the normal list load.
                    if (event.deepLinkParams?.couponCode != null ||
                        event.deepLinkParams?.orderType != null
                    ) {
                        validateDeeplink(event.deepLinkParams)
                    } else {
                        initializeDealList()
                    }
                }
            }

            is DealsEvent.ClearNotification -> _notificationState.value = null
            is DealsEvent.ClearActionState -> _actionState.value = null
            is DealsEvent.TryAgainFetchDeals -> {
                // Hides the failure view before reloading, so it does not stay on screen over the
                // new Loading state.
                _notificationState.value = null
                fetchDealsList()
            }

            // Skipped while a load that was not started by a deeplink is still running
            is DealsEvent.FetchDealsList -> if (state.value !is DealsState.Loading || isLoadingDeeplink != false) fetchDealsList()
            is DealsEvent.FetchCartQuantity -> fetchCartQuantity()
            is DealsEvent.RemoveDealFromCart -> launch { removeDealFromCart(event.deeplinkDealCode) }
            is DealsEvent.FetchDealValidations -> fetchDealValidations()
            is DealsEvent.TrackOnCartButtonClicked -> trackOnCartButtonClicked(event.label)
            is DealsEvent.OnDealSelected -> validateDealNextStep(event.deal)
            is DealsEvent.TryAgainOnDealTileClicked -> handleTryAgainOnDealTileClicked()
            is DealsEvent.ChangeServiceMethodOnCart -> onChangeServiceMethodOnCart(
                event.alternateServiceMethod,
                event.deeplinkDealCode,
            )

            is DealsEvent.ClearDeeplinkState -> clearDeeplinkState()
            is DealsEvent.HandleOpenedServiceMethodDeeplink -> handleOpenedServiceMethodDeeplink()
            is DealsEvent.ShowServiceMethodFlow -> showServiceMethodFlow()
            is DealsEvent.FetchUserLocation -> fetchUserLocation()
            is DealsEvent.OnSelectedSegmentChanged -> onSelectedSegmentChanged(event.dealsSegmentedControlType)
            is DealsEvent.OnServiceMethodClosed -> onServiceMethodClosed()
            DealsEvent.HideWaterfall -> _waterfallUpsellState.value =
                ViewWaterfallUpsellState.Hide

            DealsEvent.ShowWaterfall -> _waterfallUpsellState.value =
                ViewWaterfallUpsellState.Show

            is DealsEvent.OnAddressBarClicked -> {
                // The click is tracked before navigation, so it is recorded even when no
                // navigation follows because no store info is stored.
                analyticsInteractor.trackElementClicked(
                    AnalyticsCategory.BUTTON,
                    "Service Method Address Bar",
                )
                handleEditServiceMethodNavigation()
            }
        }
    }

    /**
     * The three checks run one after another in a single coroutine, and each flag is published as
     * soon as its own check returns.
     */
    private fun loadLDFlags() {
        viewModelScope.launch {
            _isOrderSettingsFeatureFlagEnabled.value =
                orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()

            _dealsPageRevampFeatureFlagEnabled.value =
                dealsPageRevampUseCase.isFeatureEnabled()

            _cartNavBarFeatureFlagEnabled.value =
                cartNavBarFlagUseCase.isFeatureFlagEnabled()
        }
    }
    /**
     * With the revamp flag on and Local selected, closing the service method flow while the user
     * is still not located switches back to National. In every other case nothing changes.
     */
    private fun onServiceMethodClosed() {
        when (_dealsPageRevampFeatureFlagEnabled.value) {
            true -> {
                if (_segmentedControlState.value == DealsSegmentedControlType.LOCAL) {
                    when (_locationState.value) {
                        is LocationState.NonLocated -> updateSegmentedControl(DealsSegmentedControlType.NATIONAL)
                        else -> Unit
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * These go through dispatch, so each one also triggers a flag reload. FetchDealsList is still
     * subject to its Loading guard.
     */
    internal fun initializeDealList() {
        dispatch(DealsEvent.FetchDealsList)
        dispatch(DealsEvent.FetchUserLocation)
        dispatch(DealsEvent.FetchCartQuantity)
    }

    /**
     * Clearing isLoadingDeeplink before setting Loading makes a later FetchDealsList skip itself
     * while this load is running.
     */
    private fun fetchDealsList() {
        viewModelScope.launch {
            if (isLoadingDeeplink == true) {
                isLoadingDeeplink = false
            }

            _state.value = DealsState.Loading

            // An empty id is passed when no store is stored, and the deals use case receives it as
            // is.
            val storeId = getInfoStoreUseCase.get()?.id ?: ""
            fetchCampaigns(storeId)
        }
    }

    /**
     * collectLatest cancels the handling of the previous location state as soon as a new one
     * arrives. The coroutine runs in viewModelScope but on the injected context.
     */
    private fun fetchUserLocation() {
        viewModelScope.launch(coroutineContext) {
            userLocationUseCase.getUserLocationState().collectLatest { userLocationState ->
                FetchUserLocationCoroutine(this@DealsViewModel).run(userLocationState)
            }
        }
    }

    /**
     * The screen change is reported before the new segment is published. NATIONAL maps to the
     * national deals route and LOCAL to the local one.
     */
    private fun updateSegmentedControl(segment: DealsSegmentedControlType) {
        val screenName = when (segment) {
            DealsSegmentedControlType.NATIONAL -> ScreenTags.NationalDealsView.route
            DealsSegmentedControlType.LOCAL -> ScreenTags.LocalDealsView.route
        }

        analyticsInteractor.processScreenChange(
            screenName,
            null,
            false,
        )

        _segmentedControlState.value = segment
    }

    /**
     * Refreshes the location and clears the pending-deeplink flag, then retries the most specific
     * action available: a coupon with products, then a coupon alone, then the last tapped deal,
     * and otherwise the plain list.
     */
    private fun handleTryAgainOnDealTileClicked() {
        val successState = _deeplinkState.value as? DeeplinkState.Success
        val deeplinkParams = successState?.deepLinkParams

        dispatch(DealsEvent.FetchUserLocation)
        updateOpenedDeeplinkServiceMethod(false)

        val deeplinkDealCode = deeplinkParams?.couponCode
        val deeplinkProductCode = deeplinkParams?.productCodes ?: emptyList()
        val selectedDeal = currentSelectedDeal

        launch {
            when {
                deeplinkDealCode != null && deeplinkProductCode.isNotEmpty() ->
                    handleFulfilledDealDeeplink(deeplinkDealCode, deeplinkProductCode)

                deeplinkDealCode != null -> validateDeeplinkDealCode(deeplinkDealCode)

                selectedDeal != null -> validateDealNextStep(selectedDeal)

                else -> fetchDealsList()
            }
        }
    }

    /**
     * Any type other than REGULAR opens the loyalty page. Only REGULAR deals go to the DDP, and
     * both carry the fetched details.
     */
    private fun validateDealTypeFromDeeplink(deal: DealDetails) {
        if (deal.dealType != DealType.REGULAR) {
            _actionState.value =
                DealsActionState.NavigateToLoyalty(
                    deal.code,
                    deal,
                )
        } else {
            _actionState.value =
                DealsActionState.NavigateToDDP(
                    deal.code,
                    deal,
                )
        }
    }
    /**
     * Picking Local while not located opens the service method flow and leaves the segment
     * unchanged, so it only switches once a location exists.
     */
    private fun onSelectedSegmentChanged(dealsSegmentedControlType: DealsSegmentedControlType) {
        val isNonLocated = _locationState.value is LocationState.NonLocated

        if (dealsSegmentedControlType == DealsSegmentedControlType.LOCAL && isNonLocated) {
            showServiceMethodFlow()
            return
        }
        updateSegmentedControl(dealsSegmentedControlType)
    }
    /**
     * Unlike the other callers, this one passes true to ShowServiceMethodFlow.
     */
    private fun showServiceMethodFlow() {
        _actionState.value =
            DealsActionState.ShowServiceMethodFlow(
                true,
            )
    }
    /**
     * Routes a deeplink in this order. A coupon with products and a null or empty order type adds
     * the fulfilled deal. Any non-null order type, even an empty one, goes to the order-type
     * check. Everything else is treated as a coupon alone. For example, coupon "X" with products
     * and orderType "" takes the first branch, while coupon "X" with orderType "" and no products
     * takes the second.
     */
    private suspend fun validateDeeplink(deepLinkParams: DeepLinkParams?) {
        val deeplinkDealCode = deepLinkParams?.couponCode
        val deeplinkOrderType = deepLinkParams?.orderType
        val deeplinkProductCode = deepLinkParams?.productCodes ?: emptyList()

        when {
            deeplinkDealCode != null &&
                deeplinkProductCode.isNotEmpty() &&
                deeplinkOrderType.isNullOrEmpty()
            -> handleFulfilledDealDeeplink(deeplinkDealCode, deeplinkProductCode)

            deeplinkOrderType != null -> {
                validateDeeplinkOrderType(deeplinkOrderType, deeplinkDealCode, deeplinkProductCode)
            }

            else -> validateDeeplinkDealCode(deeplinkDealCode)
        }
    }

    /**
     * Does nothing without a tapped deal. Otherwise it blocks that deal's tile, validates it, and
     * on a valid result adds it or opens the DDP. An error result and an invalid result both show
     * the generic toast and unblock.
     */
    private fun fetchDealValidations() {
        viewModelScope.launch(coroutineContext) {
            val selectedDeal = currentSelectedDeal ?: return@launch
            _actionState.value = DealsActionState.BlockIterationWhileAddingDeal(selectedDeal.code)

            val validationResult =
                dealsOperationsUseCases.dealValidationsUseCase.execute(selectedDeal.code)

            if (validationResult is DomainResult.Success && validationResult.data.isValid) {
                addDealToCartOrOpenDDP(selectedDeal)
            } else {
                _notificationState.value =
                    DealsNotificationState.ShowToastDealsValidation(genericErrorMessage)
                _actionState.value = DealsActionState.BlockIterationWhileAddingDeal("")
            }
        }
    }

    /**
     * Mirrors the cart interactor's quantity into this view model's own flow for the screen to
     * collect.
     */
    private fun fetchCartQuantity() {
        cartQuantityJob?.cancel()
        cartQuantityJob = viewModelScope.launch(coroutineContext) {
            cartInteractor.cartQuantityFlow
                .collectLatest { quantity ->
                    _cartQuantity.value = quantity
                }
        }
    }

    /**
     * Only a carryout switch is handled. The text is matched to a ServiceMethod rawValue ignoring
     * case, and a null or unmatched value, any other method, or a missing store id shows the
     * generic toast before the cart is touched.
     */
    private fun onChangeServiceMethodOnCart(
        alternateServiceMethod: String?,
        deeplinkDealCode: String? = null,
    ) = viewModelScope.launch {
        val storeId = getInfoStoreUseCase.get()?.id

        val serviceMethod = ServiceMethod.entries.find {
            it.rawValue.equals(alternateServiceMethod, ignoreCase = true)
        }

        if (storeId.isNullOrBlank() || serviceMethod != ServiceMethod.CARRYOUT) {
            _notificationState.value =
                DealsNotificationState.ShowToastDealsValidation(genericErrorMessage)
            return@launch
        }

        // Blocks the tapped deal's tile, or with no tapped deal writes an empty code, while the
        // cart switch runs.
        _actionState.value =
            DealsActionState.BlockIterationWhileAddingDeal(
                currentSelectedDeal?.code ?: "",
            )

        val result =
            cartUseCase.updateCart(
                storeId,
                serviceMethod,
            )

        when (result) {
            is DomainResult.Success -> {
                // After the switch, a deeplink code is validated again through the deeplink path.
                // Without one, the tapped deal's validation is re-run.
                if (deeplinkDealCode == null) {
                    fetchDealValidations()
                } else {
                    validateDeeplinkDealCode(deeplinkDealCode)
                }
            }
            is DomainResult.Error -> {
                _notificationState.value =
                    DealsNotificationState.ShowToastDealsValidation(genericErrorMessage)
                _actionState.value = DealsActionState.BlockIterationWhileAddingDeal("")
            }
        }
    }

    /**
     * The success callback starts launchDealAddition. The cart is refreshed after the add in both
     * outcomes, and only an error shows a toast and unblocks the tile, using the error's own
     * message when it has one.
     */
    private fun addDealToCard(dealCode: String) {
            viewModelScope.launch {
                val addDealToCartResponse = dealsOperationsUseCases
                    .addDealToCartUseCase
                    .addDealToCart(dealCode)
                    .toPresentationState { addDealToCartResponse ->
                        launchDealAddition(addDealToCartResponse)
                    }
                cartInteractor.updateCart()

                if (addDealToCartResponse is PresentationRequestState.Error) {
                    _notificationState.value = DealsNotificationState.ShowToastDealsCart(
                        message = addDealToCartResponse.errorMessage() ?: genericErrorMessage
                    )
                    _actionState.value = DealsActionState.BlockIterationWhileAddingDeal(currentSelectedDealCode = "")
                }
            }
        }

    /**
     * Writes the unblocking value and then DealAdded as two separate updates. StateFlow keeps only
     * the latest value, so the pause lets collectors observe the first one before the second
     * replaces it.
     */
    private fun launchDealAddition(addDealToCartResponse: AddDealToCartResponse): Job {
        return viewModelScope.launch {
            _actionState.value = DealsActionState.BlockIterationWhileAddingDeal(currentSelectedDealCode = "")
            delay(DELAY)
            _actionState.value = DealsActionState.DealAdded
        }
    }


    /**
     * hasSlots decides the route: a deal without slots is added to the cart directly, and one with
     * slots opens the DDP so its choices can be made.
     */
    data class SelectableDeal(
        val code: String,
        val hasSlots: Boolean,
    )

    /**
     * For a deal with slots, the segment is remembered after navigating, so that returning to the
     * list restores the same tab.
     */
    private suspend fun addDealToCartOrOpenDDP(deal: SelectableDeal) {
        if (!deal.hasSlots) {
            addDealToCard(dealCode = deal.code)
            return
        }

        _actionState.value =
            DealsActionState.BlockIterationWhileAddingDeal(
                "",
            )

        // Lets collectors see the blocking state before navigating
        yield()

        _actionState.value = DealsActionState.NavigateToDDP(deal.code)
        currentSegmentedControlSelected = _segmentedControlState.value
    }

    private fun trackOnCartButtonClicked(label: String) {
        analyticsInteractor.trackElementClicked(
            AnalyticsCategory.BUTTON,
            label,
        )
    }

    /**
     * The national campaign tiles are requested whatever segment is selected, then the deals for
     * the store. The two calls run one after another, and an error from either shows the failure
     * view. Both must succeed for the list to be built.
     */
    private suspend fun fetchCampaigns(storeId: String) {
        val campaigns =
            getCampaignTilesByLocationUseCase.getCampaignTilesByLocation(
                CampaignTilesLocation.DEALS_PAGE_NATIONAL,
            )

        val deals = dealsOperationsUseCases.getDealsListUseCase.execute(storeId)

        when (campaigns) {
            is DomainResult.Success -> {
                when (deals) {
                    is DomainResult.Success ->
                        processDealsAndCampaign(
                            deals = deals.data,
                            campaigns = campaigns.data.tiles,
                        )

                    is DomainResult.Error -> processDealsError()
                }
            }

            is DomainResult.Error -> processDealsError()
        }
    }

    /**
     * Returns the launched Job. The callbacks run when the presentation state is resolved inside
     * that coroutine.
     */
    private fun fetchDealDetails(
        dealCode: String,
        onSuccess: (dealDetails: DealDetails?) -> Unit,
        onError: (error: DOMHandlingError) -> Unit,
    ) = viewModelScope.launch {
        getDealDetailsUseCase.execute(dealCode).toPresentationState(onSuccess, onError)
    }

    /**
     * A remembered segment wins. Otherwise a located user gets LOCAL and everyone else gets
     * NATIONAL.
     */
    private suspend fun updateSegmentedControlState() {
        val isUserLocated = userLocationUseCase.userIsLocated()
        val selectedSegment =
            currentSegmentedControlSelected
                ?: if (isUserLocated) {
                    DealsSegmentedControlType.LOCAL
                } else {
                    DealsSegmentedControlType.NATIONAL
                }
        updateSegmentedControl(selectedSegment)
    }

    /**
     * The segment is set before Success is published, so the list first appears on the right tab.
     */
    private suspend fun processDealsAndCampaign(
        deals: List<Deals>?,
        campaigns: List<CampaignTile>,
    ) {
        updateSegmentedControlState()
        val listUIModel =
            dealsToUIModelMapper.map(
                deals,
                campaigns,
            )
        _state.value = DealsState.Success(listUIModel)
    }

    /**
     * Drops the screen back to Initial and resets both location states, leaving only the failure
     * view and its try-again action.
     */
    private fun processDealsError() {
        _state.value = DealsState.Initial
        _notificationState.value = DealsNotificationState.ShowFailureView
        _locationState.value = LocationState.Initial
        _samLocationState.value = SAMLocationState.Initial
    }

    private fun clearDeeplinkState() {
        _deeplinkState.value = DeeplinkState.Initial
    }

    /**
     * Both outcomes go on to fetch the deal details and navigate. The success value is passed
     * through as the flag that decides whether the added toast is shown.
     */
    private fun addDealWithProducts(dealCode: String, products: List<String>) {

                viewModelScope.launch {
                    addDealWithProductsUseCase(dealCode = dealCode, products = products)
                        .toPresentationState(
                            onSuccess = { fetchDealDetailsForDeeplink(dealCode,showToast = it)
                                        },
                            onError = {
                                fetchDealDetailsOnError(dealCode, it)
                            }
                        )
                }
            }

            /**
             * The toast is only shown once the details have loaded and are not null, right before
             * navigation.
             */
            private fun fetchDealDetailsForDeeplink(dealCode: String,showToast: Boolean) {
                getDealsDetailsForDeeplinkAndNavigateIfSuccess({
                    if(showToast)
                    {
                        _notificationState.value =
                            DealsNotificationState.ShowToastFulfilledDealDeeplinkAdded
                    }
                }

                    , dealCode)
            }
            /**
             * The add failed, but the deal page still opens. The failure message is shown only if
             * the details load.
             */
            private fun fetchDealDetailsOnError(dealCode: String, error: DOMHandlingError) {
                getDealsDetailsForDeeplinkAndNavigateIfSuccess({
                        showValidationError(error)
                }, dealCode)
            }

            /**
             * Uses the error's own message when it has one, and the generic CMS text otherwise.
             */
            private fun showValidationError(error: DOMHandlingError) {
                _notificationState.value = DealsNotificationState.ShowToastDealsValidation(
                    error.errorMessage() ?: genericErrorMessage
                )
            }

            private suspend fun updateCartQuantity(quantity: Int) {
               _cartQuantity.value = quantity
            }


            /**
             * Runs the same add-or-DDP decision in a new viewModelScope coroutine and returns its
             * Job.
             */
            private fun addPreviousDealToCart(previousDeal: SelectableDeal): Job {
                return viewModelScope.launch {
                    addDealToCartOrOpenDDP(previousDeal)
                }
            }

    /**
     * A loyalty deal needs a signed-in customer: the deal opens on the loyalty page, which offers
     * the sign in.
     */
    internal fun onUnauthenticatedDeal(dealCode: String) {
        _actionState.value = DealsActionState.NavigateToLoyalty(dealCode)
    }

    /**
     * Only a Success state is copied with the new flag. Initial is written back unchanged, so the
     * flag cannot be set before a deeplink exists.
     */
    private fun updateOpenedDeeplinkServiceMethod(openedDeeplinkServiceMethod: Boolean?) {
        val currentState = _deeplinkState.value
        _deeplinkState.value =
            (_deeplinkState.value as? DeeplinkState.Success)?.copy(
                openedDeeplinkServiceMethod = openedDeeplinkServiceMethod,
            ) ?: currentState
    }

    /**
     * Not located means the service method flow opens and the deeplink is marked pending. Located
     * means the deal is blocked and validated, and then added with its products, or rejected with
     * a toast and a normal reload.
     */
    private suspend fun handleFulfilledDealDeeplink(
        dealCode: String,
        productCodes: List<String>,
    ) {
        _state.value = DealsState.Loading
        // Marks the Loading state as deeplink-driven, so a FetchDealsList arriving meanwhile is
        // not skipped.
        isLoadingDeeplink = true

        val isUserLocated = userLocationUseCase.userIsLocated()

        if (!isUserLocated) {
            _actionState.value = DealsActionState.ShowServiceMethodFlow()
            updateOpenedDeeplinkServiceMethod(true)
        } else {
            _actionState.value = DealsActionState.BlockIterationWhileAddingDeal(dealCode)

            val validationResult =
                dealsOperationsUseCases.dealValidationsUseCase
                    .execute(dealCode)

            // Validation errors go to processDealValidationsError in a new coroutine. The true
            // argument is the same one every deeplink path passes.
            validationResult.toPresentationState(
                { validation ->
                    if (validation.isValid) {
                        addDealWithProducts(dealCode, productCodes)
                    } else {
                        _notificationState.value =
                            DealsNotificationState.ShowToastDealsValidation(genericErrorMessage)
                        _actionState.value = DealsActionState.BlockIterationWhileAddingDeal("")
                        fetchDealsList()
                    }
                },
                { domainError -> viewModelScope.launch { processDealValidationsError(domainError, true, dealCode) } },
            )
        }
    }

    /**
     * Loading and the deeplink flag are set before the null check. With a null code the method
     * returns there, so the state stays Loading until another load replaces it.
     */
    internal suspend fun validateDeeplinkDealCode(dealCode: String?) {
        _state.value = DealsState.Loading
        isLoadingDeeplink = true

        if (dealCode == null) return

        val isUserLocated = userLocationUseCase.userIsLocated()

        if (!isUserLocated) {
            _actionState.value = DealsActionState.ShowServiceMethodFlow()
            updateOpenedDeeplinkServiceMethod(true)
        } else {
            _actionState.value = DealsActionState.BlockIterationWhileAddingDeal(dealCode)

            val validationResult =
                dealsOperationsUseCases.dealValidationsUseCase
                    .execute(dealCode)

            validationResult.toPresentationState(
                { validation ->
                    if (validation.isValid) {
                        // A valid code fetches the details and navigates by deal type, with no
                        // extra action on success.
                        getDealsDetailsForDeeplinkAndNavigateIfSuccess(dealCode = dealCode)
                    } else {
                        _notificationState.value =
                            DealsNotificationState.ShowToastDealsValidation(genericErrorMessage)
                        _actionState.value = DealsActionState.BlockIterationWhileAddingDeal("")
                        fetchDealsList()
                    }
                },
                { domainError -> viewModelScope.launch { processDealValidationsError(domainError, true, dealCode) } },
            )
        }
    }

    /**
     * Null details trigger neither the callback nor navigation. A fetch error goes to
     * processDealValidationsError.
     */
    private fun getDealsDetailsForDeeplinkAndNavigateIfSuccess(
        onSuccess: (dealDetails: DealDetails) -> Unit = {},
        dealCode: String,
    ) {
        fetchDealDetails(
            dealCode = dealCode,
            onSuccess = { dealDetails ->
                if (dealDetails != null) {
                    onSuccess(dealDetails)
                    validateDealTypeFromDeeplink(dealDetails)
                }
            },
            onError = { error ->
                viewModelScope.launch { processDealValidationsError(error, true, dealCode) }
            },
        )
    }

    /**
     * The deal is remembered first, so after the service method flow the try-again or carryout
     * paths can resume it.
     */
    internal fun validateDealNextStep(selectedDeal: SelectableDeal) {
        currentSelectedDeal = selectedDeal

        val isUserLocated = _isUserLocated.value
        if (!isUserLocated) {
            _actionState.value =
                DealsActionState.ShowServiceMethodFlow()
            return
        }

        dispatch(DealsEvent.FetchDealValidations)
    }

    /**
     * For delivery, the customer's address fields are used. Otherwise, and also when storeInfo or
     * its dispatch type is null, the store's street, city, region and postal code are used, any of
     * which may be null.
     */
    internal fun getAddressData(
        storeInfo: StoreInfo?,
        addressInfo: AddressInfo?,
    ): FullAddressData {
        val data =
            if (storeInfo?.dispatchType?.isDelivery() == true) {
                FullAddressData(
                    addressInfo?.getAddress(),
                    addressInfo?.city,
                    addressInfo?.state,
                    addressInfo?.zipCode,
                )
            } else {
                FullAddressData(
                    storeInfo?.street,
                    storeInfo?.city,
                    storeInfo?.region,
                    storeInfo?.postalCode,
                )
            }

        return data
    }

    /**
     * Acts only on a pending deeplink. The list is reloaded and the location re-fetched when the
     * user is still not located, or when the deeplink carried a non-blank order type. For example,
     * pending true, located, and orderType "" means nothing happens.
     */
    private fun handleOpenedServiceMethodDeeplink() {
        viewModelScope.launch {
            val deeplinkState = _deeplinkState.value as? DeeplinkState.Success ?: return@launch
            val pendingDeeplink = deeplinkState.openedDeeplinkServiceMethod
            val isUserLocated = userLocationUseCase.userIsLocated()

            val hasOrderType =
                deeplinkState.deepLinkParams
                    ?.orderType
                    ?.isBlank()
                    ?.not() ?: false

            // A null flag counts as not pending.
            val shouldReloadDealsList = pendingDeeplink == true && (!isUserLocated || hasOrderType)
            if (shouldReloadDealsList) {
                clearDeeplinkState()
                fetchDealsList()
                fetchUserLocation()
            }
        }
    }

    /**
     * A user who is not located is sent straight to the service method flow for the requested
     * order type, and the deeplink is marked pending.
     */
    @Suppress("LongParameterList")
    private suspend fun validateDeeplinkOrderType(
        orderType: String,
        deeplinkDealCode: String?,
        deeplinkProductCode: List<String>,
    ) {
        _state.value = DealsState.Loading
        isLoadingDeeplink = true

        val isUserLocated: Boolean = userLocationUseCase.userIsLocated()

        if (!isUserLocated) {
            updateOpenedDeeplinkServiceMethod(true)
            _actionState.value = DealsActionState.OpenDeeplinkServiceMethod(orderType)
            return
        }

        // Takes only the current location state instead of collecting further updates.
        val currentLocationState = userLocationUseCase.getUserLocationState().first()

        val currentStoreInfo = currentLocationState?.successOrNull()

        // Compares the dispatch type's enum name to the raw order type text exactly, so the case
        // must match.
        val isSameServiceMethod =
            currentStoreInfo?.dispatchType?.name == orderType

        // The store is only asked whether it is open when the located store has an id. Otherwise
        // the deeplink counts as not servable.
        val isStoreOpenForDeeplinkService =
            if (currentStoreInfo != null && currentStoreInfo.id != null) {
                storeProfileUseCase.isStoreOpen(currentStoreInfo.id!!).successOrNull().isTrue()
            } else {
                false
            }

        val hasDeeplinkDealCode = deeplinkDealCode != null
        val hasDeeplinkProductCode = deeplinkProductCode.isNotEmpty()

        // When the service method matches and the store is open, a coupon with products adds the
        // fulfilled deal, a coupon alone is validated, and no coupon opens the menu. Any mismatch
        // or a closed store reopens the service method flow for the requested order type.
        when {
            isSameServiceMethod && isStoreOpenForDeeplinkService &&
                hasDeeplinkDealCode &&
                hasDeeplinkProductCode
            -> {
                handleFulfilledDealDeeplink(deeplinkDealCode!!, deeplinkProductCode)
            }

            isSameServiceMethod && isStoreOpenForDeeplinkService && hasDeeplinkDealCode -> {
                validateDeeplinkDealCode(deeplinkDealCode)
            }

            isSameServiceMethod && isStoreOpenForDeeplinkService -> {
                _actionState.value = DealsActionState.NavigateToMenu
            }

            else -> {
                // Marks the deeplink as pending so that returning from the service method flow
                // reloads the list.
                updateOpenedDeeplinkServiceMethod(true)
                val serviceMethod = orderType
                _actionState.value = DealsActionState.OpenDeeplinkServiceMethod(serviceMethod)
            }
        }
    }

    /**
     * Reads the order settings flag again instead of using the cached flow. With the flag off, the
     * service method screen opens. With it on, order settings open only if store info is stored.
     */
    private fun handleEditServiceMethodNavigation() {
        launch {
            val orderSettingFF = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            if (!orderSettingFF) {
                _actionState.value = DealsActionState.NavigateToServiceMethod
                return@launch
            }
            val storeInfo = _storeInfoState.value
            if (storeInfo != null) {
                _actionState.value = DealsActionState.NavigateToOrderSettings(storeInfo)
            }
        }
    }
}

/**
 * The pause, in milliseconds, between unblocking a tile and reporting that the deal was added.
 */
private const val DELAY = 10L
