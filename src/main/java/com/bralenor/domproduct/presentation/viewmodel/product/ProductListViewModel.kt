/*
 * Drives a product listing screen: each ProductEvent sent to dispatch is routed to a private
 * handler that updates one of several MutableStateFlows, which are exposed read-only for the view
 * to observe. Initialize starts a collector on the cart quantity for the checkout button, loads
 * location and store data, and reads three feature flags. FetchProducts stores its category and
 * deal codes in fields, loads the products, and then loads the other categories; later silent
 * refreshes and retries reuse those stored fields, so FetchProducts should come before
 * RetryAnyActionExecuted. Quantity changes update the list at once, call the cart, and roll back
 * on error. A change made while the user is not located is parked in notLocatedQuantity and
 * replayed by a retry.
 */
package com.bralenor.domproduct.presentation.viewmodel.product

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.AddressInfo
import com.bralenor.domcommons.domain.models.DispatchType
import com.bralenor.domcommons.domain.models.FullAddressData
import com.bralenor.domcommons.domain.models.StoreInfo
import com.bralenor.domcommons.domain.models.getAddress
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.GetDeliveryFeeUseCase
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetStoredTimeUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.OrderSettingsFeatureFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.PremiumSeriesTagFeatureFlagUseCase
import com.bralenor.domcommons.presentation.locator.LocatorOrigin
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.stringFromCMS
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.DOMCMSEnumKeys
import com.bralenor.domproduct.domain.model.Product
import com.bralenor.domproduct.domain.usecase.QuickAddCouponToCartUseCase
import com.bralenor.domproduct.presentation.states.CartState
import com.bralenor.domproduct.presentation.states.CategoryListState
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.presentation.states.SAMLocationState
import com.bralenor.domproduct.presentation.states.common.CheckoutCTAState
import com.bralenor.domproduct.presentation.states.product.ProductActionState
import com.bralenor.domproduct.presentation.states.product.ProductListState
import com.bralenor.domproduct.presentation.states.product.ProductNotificationState
import com.bralenor.domproduct.presentation.states.product.ProductUIState
import com.bralenor.domproduct.presentation.usecase.BuildYourOwnMatcherUseCase
import com.bralenor.domproduct.productBuilder.data.product.GetProductListUseCase
import com.bralenor.domproduct.productBuilder.domain.category.GetCategoryListUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import kotlin.coroutines.CoroutineContext

/**
 * Work runs either on viewModelScope or on this class's own CoroutineScope through
 * launch(coroutineContext). The coroutineContext parameter is both that scope's context and the
 * context added to viewModelScope launches, so passing another context changes where both kinds of
 * work run.
 */
class ProductListViewModel(
    private val userLocationUseCase: UserLocationUseCase,
    private val getProductListUseCase: GetProductListUseCase,
    private val getCategoryListUseCase: GetCategoryListUseCase,
    private val quickAddCouponToCartUseCase: QuickAddCouponToCartUseCase,
    private val cartInteractor: CartInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val getStoredTimeUseCase: GetStoredTimeUseCase,
    private val orderSettingsFeatureFlagUseCase: OrderSettingsFeatureFlagUseCase,
    private val premiumSeriesTagFeatureFlagUseCase: PremiumSeriesTagFeatureFlagUseCase,
    private val cartNavBarFlagUseCase: CartNavBarFlagUseCase,
    private val getDeliveryFeeUseCase: GetDeliveryFeeUseCase,
    private val buildYourOwnMatcherUseCase: BuildYourOwnMatcherUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), ProductContract, CoroutineScope, KoinComponent {

    /**
     * Holds screen-wide values such as the order settings flag and showLoadingIntoProduct, the id
     * of the product tile showing a spinner. Fields change only through copy inside update, so
     * concurrent writers keep each other's fields.
     */
    private val _state: MutableStateFlow<ProductUIState> = MutableStateFlow(ProductUIState())
    override val state: StateFlow<ProductUIState> = _state.asStateFlow()

    /**
     * Null means no toast or dialog is shown. Errors, added-to-cart toasts and the failure view
     * are all written here.
     */
    private val _notificationState: MutableStateFlow<ProductNotificationState?> =
        MutableStateFlow(null)
    val notificationState: StateFlow<ProductNotificationState?> = _notificationState.asStateFlow()

    /**
     * One-shot navigation requests; a value stays set until ClearActionState resets it to null.
     */
    private val _actionState: MutableStateFlow<ProductActionState?> = MutableStateFlow(null)
    val actionState: StateFlow<ProductActionState?> = _actionState.asStateFlow()

    private val _cartState: MutableStateFlow<CartState> = MutableStateFlow(CartState.Initial)
    override val cartState: StateFlow<CartState> = _cartState.asStateFlow()

    private val _categoryListState = MutableStateFlow<CategoryListState>(CategoryListState.Initial)
    override val categoryListState: StateFlow<CategoryListState> = _categoryListState.asStateFlow()

    private val _locationState = MutableStateFlow<LocationState>(LocationState.Initial)
    override val locationState: StateFlow<LocationState> = _locationState.asStateFlow()

    private val _productListState = MutableStateFlow<ProductListState>(ProductListState.Initial)
    override val productListState: StateFlow<ProductListState> = _productListState.asStateFlow()

    /**
     * Success shows the checkout button, Initial hides it, and Loading is set while the cart is
     * being opened.
     */
    private val _checkoutCTAState = MutableStateFlow<CheckoutCTAState>(CheckoutCTAState.Initial)
    override val checkoutCTAState: StateFlow<CheckoutCTAState> = _checkoutCTAState.asStateFlow()

    private val _samLocationState = MutableStateFlow<SAMLocationState>(SAMLocationState.Initial)
    override val samLocationState: StateFlow<SAMLocationState> = _samLocationState.asStateFlow()

    private val _isCartNavBarEnabledState = MutableStateFlow(false)
    val isCartNavBarEnabledState: StateFlow<Boolean> = _isCartNavBarEnabledState.asStateFlow()

    private val _isNewGoldThemeEnabled = MutableStateFlow(false)
    val isNewGoldThemeEnabled: StateFlow<Boolean> = _isNewGoldThemeEnabled.asStateFlow()

    private val _waterfallUpsellState = MutableStateFlow<ViewWaterfallUpsellState>(ViewWaterfallUpsellState.Hide)
    val waterfallUpsellState: StateFlow<ViewWaterfallUpsellState> = _waterfallUpsellState.asStateFlow()

    /**
     * True after OnCheckoutClicked or OnCartClicked and false again after OnCartClosed.
     */
    private val _cartWasOpened: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val cartWasOpened = _cartWasOpened.asStateFlow()

    /**
     * Caches the store from the last fetchUserLocationState run. handleEditServiceMethodNavigation
     * reads this cache, so while it is still null the order settings navigation emits nothing.
     */
    private val _storeInfoState = MutableStateFlow<StoreInfo?>(null)

    /**
     * Maps a cart key to the quantity before its first unconfirmed change. putIfAbsent keeps the
     * oldest value, so taps going 0 to 1 to 2 still roll back to 0 if the call fails. Access is
     * synchronized because coroutines on the IO dispatcher can touch it at the same time.
     */
    private val unconfirmedQuantityChanged = HashMap<String, Int>()

    /**
     * Job of the coroutine that writes an added-to-cart toast. It is cancelled or joined before
     * another notification write, so an older toast cannot overwrite a newer state.
     */
    private var removeNotificationJob: Job? = null

    private var fetchCartJob: Job? = null

    /**
     * Set only by FetchProducts and read by silent refreshes and retries; it stays empty until the
     * first FetchProducts.
     */
    private var categoryId: String = ""
    private var dealCode: String? = null
    private var slotCode: String? = null

    /**
     * A quantity change that was blocked because the user was not located: the product with its
     * (oldValue, newValue) pair.
     */
    private var notLocatedQuantity: Pair<Product, Pair<Int, Int>>? = null

    private fun checkCartNavBarFlag() {
        viewModelScope.launch {
            val isFeatureEnabled = cartNavBarFlagUseCase.isFeatureFlagEnabled()
            _isCartNavBarEnabledState.update { isFeatureEnabled }
        }
    }

    /**
     * For example, quantity 1 with no deal codes gives Success, quantity 0 gives Initial, and
     * quantity 3 with both a deal code and a slot code gives Initial.
     */
    private fun checkIfShouldShowCheckoutCTA(quantity: Int, dealCode: String?, slotCode: String?) {
        // Skip showing Checkout CTA when navigating from Deals
        val shouldShowCheckoutCTA = (quantity >= MIN_ITEMS_FOR_CHECKOUT_CTA) && !isDealsFlow(dealCode, slotCode)
        if (shouldShowCheckoutCTA) {
            updateCheckoutCTAState(CheckoutCTAState.Success)
        } else {
            updateCheckoutCTAState(CheckoutCTAState.Initial)
        }
    }

    private fun checkOrderSettingsFeatureFlag() {
        viewModelScope.launch {
            val isEnabled = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            _state.update { currentState ->
                currentState.copy(
                    isOrderSettingsFeatureFatEnabled = isEnabled
                )
            }
        }
    }


    private fun checkPremiumThemeTagFlag() {
        viewModelScope.launch {
            val isFeatureEnabled = premiumSeriesTagFeatureFlagUseCase.isTagFeatureEnabled()
            _isNewGoldThemeEnabled.update { isFeatureEnabled }
        }
    }

    /**
     * Cancelling first stops a pending toast write from landing after the null and showing a toast
     * again.
     */
    private fun clearNotificationState() {
        removeNotificationJob?.cancel()
        launch(coroutineContext) {
            _notificationState.value = null
        }
    }

    /**
     * Resets the list, the categories and the notification synchronously, and cancels any pending
     * toast write.
     */
    private fun clearUIState() {
        _productListState.value = ProductListState.Initial
        _categoryListState.value = CategoryListState.Initial
        removeNotificationJob?.cancel()
        _notificationState.value = null
    }

    /**
     * The checkout button follows the live cart count, and each collector keeps the deal and slot
     * codes it was started with.
     */
    private fun fetchCart(dealCode: String?, slotCode: String?) {
        // Without this cancel, older collectors with stale codes would keep writing the checkout
        // state.
        fetchCartJob?.cancel()
        fetchCartJob = viewModelScope.launch(coroutineContext) {
            // collectLatest follows the cart count while the view model lives; each FetchCart
            // replaces the previous collector.
            cartInteractor.cartQuantityFlow.collectLatest { quantity ->
                checkIfShouldShowCheckoutCTA(quantity, dealCode, slotCode)
            }
        }
    }

    /**
     * A silent fetch skips Loading, so the current list stays on screen while it refreshes.
     */
    private fun fetchProducts(categoryId: String, dealCode: String?, slotCode: String?, shouldSilenceFetch: Boolean = false) {
        if (!shouldSilenceFetch) _productListState.value = ProductListState.Loading
        launch(coroutineContext) {
            when (val result = getProductListUseCase.get(categoryId, dealCode, slotCode)) {
                is DomainResult.Success -> {
                    // The disclaimers come from the first product only; an empty list gives null.
                    _productListState.update { ProductListState.Success(productList = result.data, disclaimerMessages = result.data.firstOrNull()?.disclaimerDescriptions) }
                    // The category list is loaded only after the products succeed, so on error it
                    // is reset instead.
                    filterCategory(categoryId, dealCode, slotCode)
                }

                is DomainResult.Error -> handleProductListError(dealCode, slotCode, categoryId)

                else -> Unit
            }
        }
    }

    /**
     * Refreshes the located flag first so the check below reads the fresh value. It then fills
     * samLocationState only when the user is located and an address street exists.
     */
    private suspend fun fetchUserLocationState() {
        updateUserLocationState()
        val storeInfo = getInfoStoreUseCase.get()
        val isUserLocated = with(LocationState.Initial) { _locationState.value.asSuccess() }?.isUserLocated.isTrue()
        val addressInfo = addressInfoUseCase.getAddressInfo()
        val addressData = getAddressData(storeInfo, addressInfo)

        // Cached even when null, so a later store loss clears the order settings target.
        _storeInfoState.update { storeInfo }

        if (isUserLocated && !addressData.street.isNullOrEmpty()) {
            val openingHours = getStoredTimeUseCase.execute()
            val deliveryFee = getDeliveryFeeUseCase.getFee()
            _samLocationState.update {
                SAMLocationState.Success(
                    storedTimeInfo = openingHours,
                    address = addressData.street.orEmpty(),
                    storeCity = addressData.city,
                    storeState = addressData.state,
                    storeZipCode = addressData.zipCode,
                    deliveryFee = deliveryFee,
                    dispatchType = storeInfo?.dispatchType ?: DispatchType.CARRYOUT
                )
            }
        } else {
            _samLocationState.update { SAMLocationState.Initial }
        }
    }

    /**
     * Drops the category being shown from the list of other categories. For example, viewing
     * category A out of A, B and C leaves B and C. The title for deals is always turned off here.
     */
    private fun filterCategory(categoryId: String, dealCode: String?, slotCode: String?) {
        launch(coroutineContext) {
            getCategoryListUseCase.get(dealCode, slotCode).toPresentationState {
                it.filter { category ->
                    category.id != categoryId
                }.apply {
                    _categoryListState.update {
                        CategoryListState.Success(this, showDealsTitle = false)
                    }
                }
            }
        }
    }

    /**
     * Delivery orders show the customer's saved address; anything else shows the store's address,
     * including a null store or a null dispatch type. With a null store every field is null, so
     * the street check in fetchUserLocationState sets SAM to Initial.
     */
    private fun getAddressData(
        storeInfo: StoreInfo?,
        addressInfo: AddressInfo?
    ): FullAddressData {
        val addressData = if (storeInfo != null && storeInfo.dispatchType?.isDelivery() == true) {
            FullAddressData(
                street = addressInfo?.getAddress(),
                city = addressInfo?.city,
                state = addressInfo?.state,
                zipCode = addressInfo?.zipCode
            )

        } else {
            FullAddressData(
                street = storeInfo?.street,
                city = storeInfo?.city,
                state = storeInfo?.region,
                zipCode = storeInfo?.postalCode
            )
        }
        return addressData
    }

    /**
     * With the flag off, the view goes to the plain service method screen. With it on, it goes to
     * order settings for the cached store.
     */
    private fun handleEditServiceMethodNavigation() {
        launch(coroutineContext) {
            val isFeatureEnabled = orderSettingsFeatureFlagUseCase.isFeatureFlagEnabled()
            if (!isFeatureEnabled) {
                _actionState.update { ProductActionState.NavigateToServiceMethod }
                return@launch
            }

            _storeInfoState.value?.let { storeInfo ->
                _actionState.update { ProductActionState.NavigateToOrderSettings(storeInfo) }
            }
        }
    }

    /**
     * The codes travel with the failure view so the view can ask for the same fetch again.
     */
    private fun handleProductListError(
        dealCode: String?,
        slotCode: String?,
        categoryId: String?
    ) {
        _productListState.value = ProductListState.Error
        _categoryListState.value = CategoryListState.Initial
        _notificationState.value =
            ProductNotificationState.ShowFailureView(dealCode, slotCode, categoryId)
    }

    /**
     * These start independently and in no fixed order relative to each other; only
     * fetchUserLocationState does its steps in sequence.
     */
    private fun initialize(dealCode: String?, slotCode: String?) {
        fetchCart(dealCode, slotCode)
        viewModelScope.launch(coroutineContext) {
            fetchUserLocationState()
        }
        checkCartNavBarFlag()
        checkOrderSettingsFeatureFlag()
        checkPremiumThemeTagFlag()
    }

    /**
     * Counts as a deals flow only when both codes are non-blank; one code alone is false.
     */
    private fun isDealsFlow(dealCode: String?, slotCode: String?): Boolean =
        !dealCode.isNullOrBlank() && !slotCode.isNullOrBlank()

    /**
     * Sets the checkout button to Loading while the view opens the cart.
     */
    private fun openCart() {
        updateCheckoutCTAState(CheckoutCTAState.Loading)
        _actionState.value = ProductActionState.NavigateToCart
        _cartWasOpened.value = true
    }

    /**
     * Null inputs are sent as empty strings. On success a toast offers navigation to the cart; on
     * error the first server message is shown, or the generic message if there is none.
     */
    private fun quickAddCouponToCart(couponCode: String?, slotCode: String?, product: Product?) {
        launch(coroutineContext) {
            when (val result = quickAddCouponToCartUseCase.execute(couponCode.orEmpty(), slotCode.orEmpty(), product?.code.orEmpty())) {
                is DomainResult.Success -> successAddProduct(
                    navigateToCart = true,
                    productAddedTitle = product?.name,
                    showNotification = true
                )

                is DomainResult.Error -> showErrorAddProduct(result.error.messages.values.firstOrNull())

                else -> Unit
            }
        }
    }

    /**
     * Reloads location first so a replayed change sees the new located state. A parked change is
     * replayed with a list refresh; otherwise the products are fetched again.
     */
    private fun retryAnyActionExecuted(categoryId: String, dealCode: String?, slotCode: String?) {
        viewModelScope.launch(coroutineContext) {
            fetchUserLocationState()
            notLocatedQuantity?.let {
                updateProductMenuQuantity(product = it.first, oldValue = it.second.first, newValue = it.second.second, shouldRefreshProductList = true)
            } ?: fetchProducts(categoryId, dealCode, slotCode)
            this@ProductListViewModel.notLocatedQuantity = null
        }
    }

    /**
     * A null or blank server message falls back to the generic error text from CMS.
     */
    private fun showErrorAddProduct(errorMessage: String? = null) {
        val message = errorMessage?.ifBlank { null } ?: stringFromCMS(DOMCMSEnumKeys.PRODUCT_GENERIC_ERROR_MESSAGE)
        removeNotificationJob?.cancel()
        launch(coroutineContext) {
            _notificationState.value = ProductNotificationState.ShowDialogErrorAddProduct(message)
        }
    }

    /**
     * The default empty id clears the spinner; a product id puts the spinner on that tile.
     */
    private fun showLoadingIntoProduct(productId: String = "") {
        launch(coroutineContext) {
            _state.update { currentState ->
                currentState.copy(showLoadingIntoProduct = productId)
            }
        }
    }

    private fun silenceFetchProducts() {
        fetchProducts(categoryId, dealCode, slotCode, true)
    }

    /**
     * Always clears the tile spinner, because callers here pass no productId. Joining the previous
     * toast job keeps notification writes in order.
     */
    private suspend fun successAddProduct(
        navigateToCart: Boolean,
        productId: String = "",
        productAddedTitle: String? = null,
        showNotification: Boolean = false
    ) {
        showLoadingIntoProduct(productId)
        if (!showNotification) return
        removeNotificationJob?.join()
        removeNotificationJob = viewModelScope.launch {
            _notificationState.value =
                ProductNotificationState.ShowToastProductAdded(
                    navigateToCart, productAddedTitle
                )
        }
    }

    private fun trackOnCartButtonClicked(label: String) {
        analyticsInteractor.trackElementClicked(AnalyticsCategory.BUTTON, label)
    }

    private fun updateCheckoutCTAState(state: CheckoutCTAState) {
        viewModelScope.launch(coroutineContext) {
            _checkoutCTAState.update {
                state
            }
        }
    }

    /**
     * The new quantity is shown at once and rolled back if the cart call fails. For example, a
     * product going from 0 to 1 shows 1 and records 0 as its old value. On success the entry is
     * removed and a toast appears because 0 < 1; on error the quantity returns to 0.
     */
    private fun updateProductMenuQuantity(
        product: Product,
        oldValue: Int,
        newValue: Int,
        dealCode: String? = null,
        slotCode: String? = null,
        shouldRefreshProductList: Boolean = false
    ) {
        // When the user is not located, the change is parked and nothing is shown;
        // RetryAnyActionExecuted replays it later.
        val isUserLocated = with(LocationState.Initial) { _locationState.value.asSuccess() }?.isUserLocated == true
        if (!isUserLocated) {
            this@ProductListViewModel.notLocatedQuantity = Pair(product, Pair(oldValue, newValue))
            _actionState.value = ProductActionState.ShowServiceMethodFlow
            return
        }

        updateProductQuantityState(productId = product.id, quantity = newValue)

        // The cart key is the cart product id or else the product code, while the displayed list
        // is matched by product.id.
        val productId = product.cartProductId ?: product.code
        showLoadingIntoProduct(product.id)
        synchronized(unconfirmedQuantityChanged) { unconfirmedQuantityChanged.putIfAbsent(productId, oldValue) }

        launch(coroutineContext) {
            val currentStoreInfo = getInfoStoreUseCase.get()
            // Without a store, the optimistic change is undone and the change is parked. Location
            // is then refreshed before the service method flow is requested.
            if (currentStoreInfo == null) {
                val finalQuantity = synchronized(unconfirmedQuantityChanged) { unconfirmedQuantityChanged.remove(productId) } ?: oldValue
                showLoadingIntoProduct()
                updateProductQuantityState(productId = product.id, quantity = finalQuantity)
                this@ProductListViewModel.notLocatedQuantity =
                    Pair(product, Pair(oldValue, newValue))
                fetchUserLocationState()
                _actionState.value = ProductActionState.ShowServiceMethodFlow

                return@launch
            }

            val result = cartInteractor.updateProductMenuQuantity(
                productCode = product.code,
                productId = productId,
                newValue = newValue,
                oldValue = oldValue,
                dealCode = dealCode,
                slotCode = slotCode
            )
            // This refresh runs after the cart call returns, whatever its result.
            if (shouldRefreshProductList) silenceFetchProducts()

            // retrieve the oldValue for a failed update or remove quantity if success
            val finalQuantity = synchronized(unconfirmedQuantityChanged) { unconfirmedQuantityChanged.remove(productId) } ?: oldValue

            when (result) {
                is DomainResult.Success -> {
                    successAddProduct(
                        navigateToCart = true,
                        productAddedTitle = product.name,
                        showNotification = oldValue < 1
                    )
                }

                is DomainResult.Error -> {
                    showErrorAddProduct(result.error.messages.values.firstOrNull())
                    showLoadingIntoProduct()
                    updateProductQuantityState(productId = product.id, quantity = finalQuantity)
                }

                else -> Unit
            }
        }
    }

    /**
     * Only a Success list is changed; any other state is returned as it is. Every product with the
     * matching id gets the new quantity.
     */
    private fun updateProductQuantityState(productId: String, quantity: Int) {
        _productListState.update { currentState ->
            when (currentState) {
                is ProductListState.Success -> {
                    val updatedList = currentState.productList.map { product ->
                        if (product.id == productId) {
                            product.copy(
                                quantity = quantity
                            )
                        } else {
                            product
                        }
                    }
                    currentState.copy(productList = updatedList)
                }

                else -> currentState
            }
        }
    }

    /**
     * Emits Loading while the query runs, then Success tagged with the product list as origin.
     */
    private suspend fun updateUserLocationState() {
        _locationState.value = LocationState.Loading
        val isUserLocated = userLocationUseCase.userIsLocated()
        _locationState.value = LocationState.Success(isUserLocated, LocatorOrigin.ProductList)
    }

    /**
     * Single entry point for view events; each branch either changes state directly or hands off
     * to a private handler.
     */
    override fun dispatch(event: ProductEvent) {
        when (event) {
            is ProductEvent.Initialize -> initialize(event.dealCode, event.slotCode)
            is ProductEvent.FetchCart -> fetchCart(event.dealCode, event.slotCode)
            is ProductEvent.FetchProducts -> {
                categoryId = event.categoryId
                dealCode = event.dealCode
                slotCode = event.slotCode
                fetchProducts(event.categoryId, event.dealCode, event.slotCode)
            }
            is ProductEvent.UpdateProductMenuQuantity ->
                launch(coroutineContext) {
                    // Launched so the location check and state writes run off the caller's thread
                    // on this class's scope.
                    updateProductMenuQuantity(
                        event.product,
                        event.oldValue,
                        event.newValue,
                        event.dealCode,
                        event.slotCode
                    )
                }
            ProductEvent.ClearUIState -> clearUIState()
            ProductEvent.ClearNotificationState -> clearNotificationState()
            // Cancels any pending toast write, then shows the added-to-cart toast with
            // successAddProduct set to false.
            ProductEvent.UpdateProductAddDispatched -> {
                removeNotificationJob?.cancel()
                _notificationState.value =
                    ProductNotificationState.ShowToastProductAdded(
                        successAddProduct = false
                    )
            }

            ProductEvent.ClearActionState -> _actionState.value = null
            // Uses the category and codes stored by the last FetchProducts.
            ProductEvent.RetryAnyActionExecuted ->
                retryAnyActionExecuted(categoryId, dealCode, slotCode)

            is ProductEvent.OnTileClicked -> _actionState.value =
                ProductActionState.NavigateToProductBuilder(event.productCode, event.productTitle)
            is ProductEvent.QuickAddCouponToCart ->
                quickAddCouponToCart(event.couponCode, event.slotCode, event.product)
            ProductEvent.OnCheckoutClicked -> openCart()
            // Unlike OnCheckoutClicked, this leaves the checkout button state unchanged.
            ProductEvent.OnCartClicked -> {
                _actionState.value = ProductActionState.NavigateToCart
                _cartWasOpened.value = true
            }

            ProductEvent.OnCartClosed -> _cartWasOpened.value = false
            is ProductEvent.TrackOnCartButtonClicked -> trackOnCartButtonClicked(event.label)
            is ProductEvent.OnAddressBarClicked -> {
                // The address bar is tracked through the same button-click event, with a fixed
                // label.
                trackOnCartButtonClicked("Service Method Address Bar")
                handleEditServiceMethodNavigation()
            }
            ProductEvent.HideWaterfall -> _waterfallUpsellState.update { ViewWaterfallUpsellState.Hide }
            ProductEvent.ShowWaterfall -> _waterfallUpsellState.update { ViewWaterfallUpsellState.Show }
        }
    }

    /**
     * Determines if the given category ID is a build your own category.
     */
    fun isAnyBuildYourOwnCategory(categoryId: String): Boolean =
        buildYourOwnMatcherUseCase.isAnyBuildYourOwnCategory(categoryId)

    /**
     * Get category Id of Build Your Own Pizza.
     * @return String? category Id of byop.
     */
    fun getBuildYourOwnPizzaCategoryId(): String? =
        buildYourOwnMatcherUseCase.buildYourOwnPizzaCategoryId()

    /**
     * Get category Id of Build Your Own Domino.
     * @return String? category Id of byod.
     */
    fun getBuildYourOwnDominoCategoryId(): String? =
        buildYourOwnMatcherUseCase.buildYourOwnDominoCategoryId()

    /**
     * Track analytics event when product quantity is changed.
     */
    fun trackQuantityEdited(
        oldValue: Int,
        newValue: Int,
        productName: String
    ) {
        analyticsInteractor.trackQuantityEdited(oldValue, newValue, productName)
    }

    /**
     * Coroutines on viewModelScope are cancelled by the framework; the toast job is also cancelled
     * here explicitly.
     */
    override fun onCleared() {
        super.onCleared()
        removeNotificationJob?.cancel()
    }

    companion object {
        /**
         * One item in the cart is enough to show the checkout button.
         */
        private const val MIN_ITEMS_FOR_CHECKOUT_CTA = 1
    }
}
