/*
 * Drives the menu's category screen: it loads the category list, cart count, user location and
 * store details, an optional featured campaign tile and release flags, and exposes each as its own
 * StateFlow. UI events enter through dispatch and become values on actionState (navigation) or
 * notificationState (dialogs), which the screen resets with ClearActionState or
 * ClearNotificationState. A non-blank dealCode or slotCode puts the screen in a deals flow, which
 * skips the highlight tile, the featured deal and the checkout button and changes the locator
 * origin. Initialize must run first, because it stores dealCode for later build-your-own
 * navigation and starts every load.
 */
package com.bralenor.domproduct.presentation.viewmodel.category

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.data.deal.CampaignTilesLocation
import com.bralenor.domcommons.data.deal.RemoveConflictingDealsFromCartResponse
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.FullAddressData
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.deal.DealValidationResponse
import com.bralenor.domcommons.domain.models.getAddress
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.state.asDomainSuccess
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.GetCampaignTilesByLocationUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.PremiumSeriesTagFeatureFlagUseCase
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.locator.LocatorOrigin
import com.bralenor.domcommons.presentation.mappers.CampaignTileUIModelMapper
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domcommons.presentation.rePizza.RePizzaViewData
import com.bralenor.domcommons.presentation.successOrNull
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.domain.model.Category
import com.bralenor.domproduct.domain.model.PreviousOrderPizzaModal
import com.bralenor.domproduct.domain.usecase.PreviousOrderPizzaModalUseCase
import com.bralenor.domproduct.presentation.mappers.RePizzaViewDataMapper
import com.bralenor.domproduct.presentation.states.CartState
import com.bralenor.domproduct.presentation.states.CategoryListState
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.presentation.states.LocationState.Initial.asSuccess
import com.bralenor.domproduct.presentation.states.SAMLocationState
import com.bralenor.domproduct.presentation.states.category.CategoryActionState
import com.bralenor.domproduct.presentation.states.category.CategoryFeaturedDealState
import com.bralenor.domproduct.presentation.states.category.CategoryHighlightItemState
import com.bralenor.domproduct.presentation.states.category.CategoryNotificationState
import com.bralenor.domproduct.presentation.states.common.CheckoutCTAState
import com.bralenor.domproduct.presentation.toRePizzaViewDataParcelable
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetCategoryListUseCase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Acts as both a ViewModel and its own CoroutineScope: viewModelScope.launch ties work to the
 * ViewModel, while bare launch(...) calls run in this class's scope, whose context is the
 * coroutineContext parameter (Dispatchers.IO unless another context is injected).
 */
class CategoryListViewModel(
    private val userLocationUseCase: UserLocationUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val getCategoryListUseCase: GetCategoryListUseCase,
    private val cartInteractor: CartInteractor,
    private val dealValidationsUseCase: DealValidationsUseCase,
    private val removeConflictingDealsFromCartUseCase: RemoveConflictingDealsFromCartUseCase,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val previousOrderPizzaModalUseCase: PreviousOrderPizzaModalUseCase,
    private val rePizzaViewDataMapper: RePizzaViewDataMapper,
    private val analyticsInteractor: AnalyticsInteractor,
    private val getCampaignTilesByLocationUseCase: GetCampaignTilesByLocationUseCase,
    private val campaignTileUIModelMapper: CampaignTileUIModelMapper,
    private val getStoredTimeUseCase: GetStoredTimeUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val cartNavBarFlagUseCase: CartNavBarFlagUseCase,
    private val premiumSeriesTagFeatureFlagUseCase: PremiumSeriesTagFeatureFlagUseCase,
    private val getDeliveryFeeUseCase: GetDeliveryFeeUseCase,
    private val buildYourOwnMatcherUseCase: BuildYourOwnMatcherUseCase,

    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CategoryContract, CoroutineScope {

    /**
     * Deal code from the last Initialize. navigateToBYOP reads it later to choose between the
     * deals and menu re-pizza flows. The slot code is not kept.
     */
    private var dealCode: String? = null

    /**
     * Current cart-quantity collector; each fetchCartQuantity cancels and replaces it.
     */
    private var cartQuantityJob: Job? = null

    private val _categoryListState = MutableStateFlow<CategoryListState>(CategoryListState.Initial)
    override val categoryListState: StateFlow<CategoryListState> = _categoryListState.asStateFlow()

    private val _categoryFeaturedDealState =
        MutableStateFlow<CategoryFeaturedDealState>(CategoryFeaturedDealState.Initial)
    override val featuredDealState: StateFlow<CategoryFeaturedDealState> =
        _categoryFeaturedDealState.asStateFlow()

    /**
     * Checkout button state, written only through updateCheckoutCTAState.
     */
    private val _checkoutCTAState = MutableStateFlow<CheckoutCTAState>(CheckoutCTAState.Initial)
    override val checkoutCTAState: StateFlow<CheckoutCTAState> = _checkoutCTAState.asStateFlow()

    private val _isNewGoldThemeEnabled = MutableStateFlow(false)
    val isNewGoldThemeEnabled: StateFlow<Boolean> = _isNewGoldThemeEnabled.asStateFlow()

    private val _highlightItemState =
        MutableStateFlow<CategoryHighlightItemState>(CategoryHighlightItemState.Initial)
    override val highlightItemState: StateFlow<CategoryHighlightItemState> =
        _highlightItemState.asStateFlow()

    private val _cartState = MutableStateFlow<CartState>(CartState.Initial)
    override val cartState: StateFlow<CartState> = _cartState.asStateFlow()

    private val _locationState = MutableStateFlow<LocationState>(LocationState.Initial)
    override val locationState: StateFlow<LocationState> = _locationState.asStateFlow()

    /**
     * Dialog requests for the screen; null means nothing to show. A value stays until it is
     * cleared. Because StateFlow drops an equal consecutive value, the same request is only
     * delivered again after ClearNotificationState resets it to null.
     */
    private val _notificationState = MutableStateFlow<CategoryNotificationState?>(null)
    val notificationState: StateFlow<CategoryNotificationState?> = _notificationState.asStateFlow()

    /**
     * Navigation requests, one at a time, under the same clearing rule as notificationState.
     */
    private val _actionState = MutableStateFlow<CategoryActionState?>(null)
    val actionState: StateFlow<CategoryActionState?> = _actionState.asStateFlow()

    /**
     * Delivery fee notice text. It is filled only for delivery stores, after the user's location
     * has been resolved.
     */
    private val _deliveryFeeNotice = MutableStateFlow<String?>(null)
    val deliveryFeeNotice: StateFlow<String?> = _deliveryFeeNotice.asStateFlow()

    private val _samLocationState =
        MutableStateFlow<SAMLocationState>(SAMLocationState.Initial)
    override val samLocationState: StateFlow<SAMLocationState> = _samLocationState.asStateFlow()

    /**
     * True while fetchRePizza decides where build-your-own pizza leads.
     */
    private val _loadingBYOP = MutableStateFlow(false)
    val loadingBYOP: StateFlow<Boolean> = _loadingBYOP.asStateFlow()

    /**
     * True from a featured-deal click until validation returns a success or an error.
     */
    private val _isAddingFeaturedDeal = MutableStateFlow(false)
    val isAddingFeaturedDeal: StateFlow<Boolean> = _isAddingFeaturedDeal.asStateFlow()

    private val _cartNavBarFeatureFlagEnabled = MutableStateFlow(false)
    val cartNavBarFeatureFlagEnabled = _cartNavBarFeatureFlagEnabled.asStateFlow()

    /**
     * Waterfall upsell visibility, changed only by the ShowWaterfall and HideWaterfall events.
     */
    private val _waterfallUpsellState =
        MutableStateFlow<ViewWaterfallUpsellState>(ViewWaterfallUpsellState.Hide)
    val waterfallUpsellState: StateFlow<ViewWaterfallUpsellState> =
        _waterfallUpsellState.asStateFlow()

    /**
     * Store info cached by fetchUserLocationState. handleEditServiceMethodNavigation needs it to
     * open order settings, and it stays null until that fetch has run.
     */
    private val _storeInfoState = MutableStateFlow<StoreInfo?>(null)

    /**
     * Resolved once at construction and reused by every generic error dialog.
     */
    private val genericErrorMessage = stringFromCMS(DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE)

    /**
     * These four getters query the matcher on every read and turn a null code or id into an empty
     * string.
     */
    val buildYourOwnPizzaProductCode: String
        get() = buildYourOwnMatcherUseCase.buildYourOwnPizzaProductCode().orEmpty()
    val buildYourOwnDominoProductCode: String
        get() = buildYourOwnMatcherUseCase.buildYourOwnDominoProductCode().orEmpty()
    val buildYourOwnPizzaCategoryId: String
        get() = buildYourOwnMatcherUseCase.buildYourOwnPizzaCategoryId().orEmpty()
    val buildYourOwnDominoCategoryId: String
        get() = buildYourOwnMatcherUseCase.buildYourOwnDominoCategoryId().orEmpty()

    fun isAnyBuildYourOwnCategory(categoryId: String): Boolean =
        buildYourOwnMatcherUseCase.isAnyBuildYourOwnCategory(categoryId)

    fun isBuildYourOwnDominoCategory(categoryId: String): Boolean =
        buildYourOwnMatcherUseCase.isBuildYourOwnDominoCategory(categoryId)

    fun isBuildYourOwnPizzaCategory(categoryId: String): Boolean =
        buildYourOwnMatcherUseCase.isBuildYourOwnPizzaCategory(categoryId)

    /**
     * Build-your-own needs a known location. Unless asSuccess() gives isUserLocated == true, the
     * service method flow is requested instead. A located user whose category matches neither the
     * pizza matcher nor the domino matcher gets no action.
     */
    private fun buildYourOwnCategoryClicked(category: Category) {
        if (locationState.value.asSuccess()?.isUserLocated != true) {
            _actionState.update { CategoryActionState.ShowServiceMethodFlow }
        } else {
            when {
                isBuildYourOwnPizzaCategory(category.id) -> navigateToBYOP(category.title)
                isBuildYourOwnDominoCategory(category.id) -> updateActionStateToBuildYourOwnDomino(
                    category.title,
                )
            }
        }
    }

    private fun checkIfShouldShowCheckoutCTA(
        quantity: Int,
        dealCode: String? = null,
        slotCode: String? = null,
    ) {
        // The CTA shows only for at least MIN_ITEMS_FOR_CHECKOUT_CTA items outside a deals flow.
        // For example, quantity 2 with no codes gives Success, quantity 2 with slotCode "S1" gives
        // Initial, and quantity 0 gives Initial.
        val shouldShowCTA = quantity >= MIN_ITEMS_FOR_CHECKOUT_CTA && !isDealsFlow(dealCode, slotCode)
        if (shouldShowCTA) {
            updateCheckoutCTAState(CheckoutCTAState.Success)
        } else {
            updateCheckoutCTAState(CheckoutCTAState.Initial)
        }
    }

    /**
     * Single entry point for UI events. Each branch forwards to one private handler, so the event
     * type alone decides what runs.
     */
    override fun dispatch(event: CategoryEvent) {
        when (event) {
            is CategoryEvent.Initialize -> initialize(event.dealCode, event.slotCode)
            is CategoryEvent.OnResume -> onResume(event.dealCode, event.slotCode)
            is CategoryEvent.FetchUserLocationState -> fetchUserLocationState()
            CategoryEvent.ClearNotificationState -> clearNotification()
            CategoryEvent.ClearActionState -> clearAction()

            is CategoryEvent.OnFeaturedDealClicked -> onFeaturedDealClicked(event.dealCode)
            is CategoryEvent.RemoveFeaturedDealFromCart -> removeFeaturedDealFromCart(event.dealCode)
            is CategoryEvent.CategoryTileClicked -> onCategoryTileClicked(event.category)
            // Browse deals and the local deal banner both lead to the same deals navigation.
            CategoryEvent.OnBrowseDealsClicked -> openLocalDeal()
            CategoryEvent.OnLocalDealBannerClicked -> openLocalDeal()
            is CategoryEvent.OnCheckoutClicked -> openCart()
            is CategoryEvent.TrackOnCartButtonClicked -> trackOnCartButtonClicked(event.label)
            is CategoryEvent.OnAddressBarClicked -> {
                // The click is tracked before navigation is decided, so it is recorded even when
                // no action follows.
                trackOnAddressBarClicked()
                handleEditServiceMethodNavigation()
            }

            CategoryEvent.HideWaterfall -> _waterfallUpsellState.value =
                ViewWaterfallUpsellState.Hide

            CategoryEvent.ShowWaterfall -> _waterfallUpsellState.value =
                ViewWaterfallUpsellState.Show
        }
    }

    /**
     * With the order settings flag off, the service method screen opens. With the flag on, order
     * settings open only if fetchUserLocationState has already stored a StoreInfo; otherwise no
     * action is emitted.
     */
    private fun handleEditServiceMethodNavigation() {
        launch(coroutineContext) {
            if (!orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()) {
                _actionState.update { CategoryActionState.NavigateToServiceMethod }
                return@launch
            }

            _storeInfoState.value?.let { storeInfo ->
                _actionState.update { CategoryActionState.NavigateToOrderSettings(storeInfo) }
            }
        }
    }

    private fun trackOnCartButtonClicked(label: String) {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = label
        )
    }

    private fun trackOnAddressBarClicked() {
        analyticsInteractor.trackElementClicked(
            category = AnalyticsCategory.BUTTON,
            name = "Service Method Address Bar"
        )
    }

    /**
     * Resetting to null lets the next navigation request register even when it equals the previous
     * one.
     */
    private fun clearAction() {
        _actionState.value = null
    }

    private fun clearNotification() {
        _notificationState.value = null
    }

    private fun fetchCartQuantity(dealCode: String? = null, slotCode: String? = null) {
        // Every call replaces the previous collector, and onResume calls this again. collectLatest only
        // cancels stale work inside this one collector.
        cartQuantityJob?.cancel()
        // Each emitted quantity updates cartState and rechecks the checkout CTA using the codes
        // passed to this call, not the stored dealCode field.
        cartQuantityJob = viewModelScope.launch(coroutineContext) {
            cartInteractor.cartQuantityFlow
                .collectLatest { cartQuantity ->
                    _cartState.update {
                        CartState.Success(
                            cartQuantity = cartQuantity
                        )
                    }
                    checkIfShouldShowCheckoutCTA(cartQuantity, dealCode, slotCode)
                }
        }
    }

    /**
     * Loading states are set synchronously before the request starts, so the UI shows progress at
     * once. The highlight enters Loading only outside a deals flow, because setHighLightCategory
     * never fills it inside one.
     */
    private fun fetchCategoryList(dealCode: String? = null, slotCode: String? = null) {
        _categoryListState.update { CategoryListState.Loading }
        if (!isDealsFlow(dealCode, slotCode)) {
            _highlightItemState.update { CategoryHighlightItemState.Loading }
        }

        launch(coroutineContext) {
            loadCategoryList(dealCode, slotCode)
        }
    }

    /**
     * True when either code has non-whitespace text. For example, ("D1", null) is true, while ("",
     * " ") and (null, null) are false.
     */
    private fun isDealsFlow(dealCode: String?, slotCode: String?): Boolean {
        return !dealCode.isNullOrBlank() || !slotCode.isNullOrBlank()
    }

    private fun setHighLightCategory(
        dealCode: String?,
        slotCode: String?,
        categoryList: List<Category>,
    ) {
        if (isDealsFlow(dealCode, slotCode)) return

        // Highlights the first category that the build-your-own pizza matcher accepts. When no
        // category matches, the highlight resets to Initial; in a deals flow the earlier return
        // leaves it untouched.
        categoryList.find { isBuildYourOwnPizzaCategory(it.id) }
            ?.let { category ->
                _highlightItemState.update {
                    CategoryHighlightItemState.Success(category)
                }
            }
            ?: run {
                _highlightItemState.update {
                    CategoryHighlightItemState.Initial
                }
            }
    }

    /**
     * Only the first tile of the menu featured location, after mapping, is shown. A null or empty
     * mapped list and any error both leave the state at Initial.
     */
    private suspend fun fetchFeatured() {
        val result =
            getCampaignTilesByLocationUseCase.getCampaignTilesByLocation(CampaignTilesLocation.MENU_PAGE_FEATURED)
        result.toPresentationStateSuspended(
            onSuccess = {
                campaignTileUIModelMapper.map(it.tiles)?.firstOrNull()?.let {
                    _categoryFeaturedDealState.value = CategoryFeaturedDealState.Success(it)
                } ?: run {
                    _categoryFeaturedDealState.value = CategoryFeaturedDealState.Initial
                }
            },
            onError = { _categoryFeaturedDealState.value = CategoryFeaturedDealState.Initial },
        )
    }

    private fun fetchFeaturedDeal() {
        // Loading is set synchronously, and the fetch then runs on viewModelScope.
        _categoryFeaturedDealState.value = CategoryFeaturedDealState.Loading
        viewModelScope.launch {
            fetchFeatured()
        }
    }

    /**
     * Without a located user, the deals variant of the service method flow is requested. Otherwise
     * the adding flag is raised and validation runs; handleValidationResponse or
     * handleValidationError lowers the flag again.
     */
    private fun onFeaturedDealClicked(dealCode: String) {
        if (locationState.value.asSuccess()?.isUserLocated != true) {
            _actionState.update { CategoryActionState.ShowServiceMethodFlowForDeals }
        } else {
            _isAddingFeaturedDeal.value = true
            viewModelScope.launch {
                validateFeaturedDeal(dealCode)
            }
        }
    }

    /**
     * A null dealCode is sent as an empty string. If the modal use case gives no success data, the
     * user goes straight to the build-your-own pizza builder; otherwise the re-pizza flow is
     * shown. The loading flag covers the whole decision.
     */
    private suspend fun fetchRePizza(dealCode: String? = null, categoryTitle: String) {
        _loadingBYOP.value = true
        val rePizzaViewData = previousOrderPizzaModalUseCase.execute(dealCode.orEmpty())
            .toPresentationState { modalData: PreviousOrderPizzaModal -> rePizzaViewDataMapper.map(modalData) }
            .successOrNull()
        if (rePizzaViewData?.asDomainSuccess()?.data == null) {
            updateActionStateToBuildYourOwnPizza(categoryTitle)
        } else {
            showRePizza(
                rePizzaViewData = rePizzaViewData,
                categoryTitle = categoryTitle,
                dealCode = dealCode,
            )
        }
        _loadingBYOP.value = false
    }

    private fun fetchReleaseFlags() {
        // Both flags are read in one coroutine, one after the other.
        viewModelScope.launch {
            _cartNavBarFeatureFlagEnabled.update { cartNavBarFlagUseCase.isFeatureFlagEnabled() }
            _isNewGoldThemeEnabled.update { premiumSeriesTagFeatureFlagUseCase.isTagFeatureEnabled() }
        }
    }

    /**
     * Store info is cached and location Success is published before any address work, so address
     * bar clicks and order settings can proceed early. The FetchUserLocationState event calls this
     * without codes, so its origin is always CategoryList; only initialize can pass codes and get
     * Deals.
     */
    private fun fetchUserLocationState(dealCode: String? = null, slotCode: String? = null) {
        _locationState.update { LocationState.Loading }
        launch(coroutineContext) {
            val isUserLocated = userLocationUseCase.userIsLocated()
            val storeInfo = getInfoStoreUseCase.get()
            _storeInfoState.update { storeInfo }
            val origin = if (isDealsFlow(dealCode, slotCode)) {
                LocatorOrigin.Deals
            } else {
                LocatorOrigin.CategoryList
            }
            _locationState.update { LocationState.Success(isUserLocated, origin) }

            // An unlocated user gets SAM Initial and skips the address, stored time and fee
            // lookups.
            if (!isUserLocated) {
                _samLocationState.update { SAMLocationState.Initial }
                return@launch
            }

            val addressInfo = addressInfoUseCase.getAddressInfo()
            val addressData = getAddressData(storeInfo, addressInfo)
            val storedTime = getStoredTimeUseCase.execute()
            val deliveryFee = getDeliveryFeeUseCase.getFee()
            // A missing street becomes an empty string, and a missing storeInfo falls back to
            // CARRYOUT.
            _samLocationState.update {
                SAMLocationState.Success(
                    storedTimeInfo = storedTime,
                    address = addressData.street ?: "",
                    storeCity = addressData.city,
                    storeState = addressData.state,
                    storeZipCode = addressData.zipCode,
                    deliveryFee = deliveryFee,
                    dispatchType = storeInfo?.dispatchType ?: DispatchType.CARRYOUT,
                )
            }
            // Set back to null unless isDelivery holds, so a later switch to carryout removes an
            // earlier notice.
            _deliveryFeeNotice.value = if (storeInfo?.isDelivery.isTrue()) storeInfo?.deliveryFeeNotice else null
        }
    }

    /**
     * Delivery uses the customer's saved address. Any other dispatch type, or a null storeInfo,
     * uses the store's own street, city, region and postal code; for example, carryout shows the
     * chosen store's address.
     */
    private fun getAddressData(storeInfo: StoreInfo?, addressInfo: AddressInfo?): FullAddressData {
        return if (storeInfo?.dispatchType?.isDelivery() == true) {
            FullAddressData(
                addressInfo?.getAddress(),
                addressInfo?.city,
                addressInfo?.state,
                addressInfo?.zipCode
            )
        } else {
            FullAddressData(
                storeInfo?.street,
                storeInfo?.city,
                storeInfo?.region,
                storeInfo?.postalCode
            )
        }
    }

    /**
     * dealCode is stored first because BYOP navigation reads the field later. The cart collector,
     * category load and location fetch start independently, so their states can arrive in any
     * order. The featured deal loads only outside a deals flow.
     */
    private fun initialize(dealCode: String? = null, slotCode: String? = null) {
        this.dealCode = dealCode
        fetchReleaseFlags()
        fetchCartQuantity(
            dealCode = dealCode,
            slotCode = slotCode,
        )
        fetchCategoryList(
            dealCode = dealCode,
            slotCode = slotCode,
        )
        fetchUserLocationState(dealCode, slotCode)
        if (!isDealsFlow(dealCode, slotCode)) {
            fetchFeaturedDeal()
        }
    }

    private fun navigateToBYOP(categoryTitle: String) {
        // Uses the dealCode stored by initialize, because tile clicks carry no deal code.
        viewModelScope.launch {
            fetchRePizza(dealCode, categoryTitle)
        }
    }

    private fun onCategoryTileClicked(category: Category) {
        // Build-your-own categories go through the location check. Every other category navigates
        // straight to its product list with its id and title.
        if (isAnyBuildYourOwnCategory(category.id)) {
            buildYourOwnCategoryClicked(category)
        } else {
            _actionState.update {
                CategoryActionState.NavigateToProductList(
                    category.id,
                    category.title,
                )
            }
        }
    }

    private fun onResume(dealCode: String? = null, slotCode: String? = null) {
        // Only the cart collector restarts on resume. Categories, location and the featured deal
        // keep their earlier state.
        fetchCartQuantity(dealCode, slotCode)
    }

    private fun openCart() {
        // The CTA stays at Loading while the cart opens. It changes again only when
        // checkIfShouldShowCheckoutCTA runs for a later quantity.
        updateCheckoutCTAState(CheckoutCTAState.Loading)
        _actionState.update {
            CategoryActionState.NavigateToCart
        }
    }

    private fun openLocalDeal() {
        _actionState.value = CategoryActionState.NavigateToDeals
    }

    private fun removeFeaturedDealFromCart(dealCode: String) {
        viewModelScope.launch {
            removeFeaturedDeal(dealCode)
        }
    }

    private fun showRePizza(
        rePizzaViewData: RePizzaViewData,
        categoryTitle: String,
        dealCode: String?,
    ) {
        // Only the deal code chooses the variant. With a deal code, the deals flow gets the
        // parcelable form of the data; without one, the menu flow gets the raw data plus the
        // build-your-own pizza product code and the title.
        if (isDealsFlow(dealCode, null)) {
            _actionState.value = CategoryActionState.ShowDealsRePizzaFlow(
                dataParcelable = rePizzaViewData.toRePizzaViewDataParcelable(),
            )
        } else {
            _actionState.value = CategoryActionState.ShowMenuRePizzaFlow(
                data = rePizzaViewData,
                productCode = buildYourOwnPizzaProductCode,
                title = categoryTitle,
            )
        }
    }

    /**
     * Both builder helpers emit the same action and differ only in which build-your-own product
     * code they pass.
     */
    private fun updateActionStateToBuildYourOwnDomino(categoryTitle: String) {
        _actionState.update {
            CategoryActionState.NavigateToProductBuilder(
                productCode = buildYourOwnDominoProductCode,
                title = categoryTitle,
            )
        }
    }

    private fun updateActionStateToBuildYourOwnPizza(categoryTitle: String) {
        _actionState.update {
            CategoryActionState.NavigateToProductBuilder(
                productCode = buildYourOwnPizzaProductCode,
                title = categoryTitle,
            )
        }
    }

    private fun updateCheckoutCTAState(state: CheckoutCTAState) {
        // The new state is written inside a coroutine launched on coroutineContext, so it takes
        // effect after this call returns rather than at once.
        viewModelScope.launch(coroutineContext) {
            _checkoutCTAState.update { state }
        }
    }

    /**
     * Returns the error callback for loadCategoryList. It drops categories, location and highlight
     * back to Initial and shows the failure view with both codes.
     */
    fun handleFetchError(dealCode: String?, slotCode: String?) =
        { _: DOMHandlingError ->
            _categoryListState.update { CategoryListState.Initial }
            _notificationState.update { CategoryNotificationState.ShowFailureView(dealCode, slotCode) }

            _locationState.update { LocationState.Initial }
            _highlightItemState.update { CategoryHighlightItemState.Initial }
        }

    /**
     * Returns the success callback for deal validation. It lowers the adding flag first; a valid
     * deal then emits NavigateToDDP with its code, and an invalid deal shows the generic dialog.
     */
    fun handleValidationResponse(dealCode: String) = { isValid: DealValidationResponse ->
        _isAddingFeaturedDeal.update { false }
        if (isValid.isValid) {
            _actionState.value = CategoryActionState.NavigateToDDP(dealCode)
        } else {
            _notificationState.value = CategoryNotificationState.ShowGenericDialog(genericErrorMessage)
        }
    }

    /**
     * Only an error whose extensions code is exactly "deal.conflict" and that has a message gets
     * the conflict alert, which carries the title, message, both button labels and the deal code.
     * Every other error shows the generic dialog. The adding flag is lowered in both cases.
     */
    fun handleValidationError(dealCode: String) = { error: DOMHandlingError ->
        val message = error.errorMessage()
        val extensionsData = error.getExtensionsData()
        _isAddingFeaturedDeal.update { false }
        if (extensionsData.code == "deal.conflict" && message != null) {
            _notificationState.value = CategoryNotificationState.ShowDialogDealConflictAlert(
                extensionsData.title,
                message,
                extensionsData.primary,
                extensionsData.secondary,
                dealCode
            )
        } else {
            _notificationState.value = CategoryNotificationState.ShowGenericDialog(genericErrorMessage)
        }
    }

    /**
     * After a conflict removal, isRemoving true continues to NavigateToDDP for the same deal, and
     * false shows the generic dialog.
     */
    fun handleRemoveResponse(dealCode: String) = { response: RemoveConflictingDealsFromCartResponse ->
        if (response.isRemoving) {
            _actionState.value = CategoryActionState.NavigateToDDP(dealCode)
        } else {
            _notificationState.value = CategoryNotificationState.ShowGenericDialog(genericErrorMessage)
        }
    }

    /**
     * Any removal error shows the generic dialog, and the error's details are ignored.
     */
    fun handleRemoveError() =
        { _: DOMHandlingError ->
            _notificationState.value = CategoryNotificationState.ShowGenericDialog(genericErrorMessage)
        }

    /**
     * Public counterpart of the collector body in fetchCartQuantity: it publishes the quantity and
     * reruns the CTA check with the given codes.
     */
    fun handleCartQuantity(quantity: Int, dealCode: String?, slotCode: String?) {
        _cartState.update { CartState.Success(quantity) }
        checkIfShouldShowCheckoutCTA(quantity, dealCode, slotCode)
    }

    //region api
    suspend fun loadCategoryList(dealCode: String?, slotCode: String?) {
        // On success, the list is published with its deals flag, the highlight is chosen from it
        // and any pending notification is cleared, including an earlier failure view. Errors go to
        // handleFetchError.
        getCategoryListUseCase.get(dealCode, slotCode).toPresentationState(
            onSuccess = { data ->
                _categoryListState.update {
                    CategoryListState.Success(data, isDealsFlow(dealCode, slotCode))
                }
                setHighLightCategory(dealCode, slotCode, data)

                _notificationState.value = null
            },
            onError = handleFetchError(dealCode, slotCode)
        )
    }

    suspend fun validateFeaturedDeal(dealCode: String) {
        // Suspends until validation returns, then passes the result to the matching callback.
        dealValidationsUseCase.execute(dealCode).toPresentationState(
            onSuccess = handleValidationResponse(dealCode),
            onError = handleValidationError(dealCode)
        )
    }

    suspend fun removeFeaturedDeal(dealCode: String) {
        removeConflictingDealsFromCartUseCase.execute(dealCode).toPresentationState(
            onSuccess = handleRemoveResponse(dealCode),
            onError = handleRemoveError()
        )
        // The cart is refreshed after the response has been handled, whether the removal succeeded
        // or failed.
        cartInteractor.updateCart()
    }

    companion object {
        /**
         * With a value of 1, a single item is enough to show the checkout CTA outside a deals
         * flow.
         */
        private const val MIN_ITEMS_FOR_CHECKOUT_CTA = 1
    }
}
