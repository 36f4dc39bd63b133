/*
 * Holds the state of a product customisation screen and turns UI events into product fetches,
 * option edits and cart requests. dispatch sends each ProductBuilderEvent to a handler. Most
 * handlers edit the Success UI model in _productBuilderState and then call updateProductBuilder,
 * which refetches the product with the stored codes and maps the response into a new Success
 * state. Add-to-cart, reward and cart-update requests wait while _fetchingBFF reports BUSY and
 * then run through the shared domSemaphore under their own acquirer names, so they wait for a
 * running fetch. Snapshots in _previousState and _initialState let error handling and restore
 * events put back an earlier model. The location state decides whether fetches and cart requests
 * run or a location request is raised instead.
 */
package com.bralenor.domproduct.productBuilder.presentation.viewModel

import androidx.core.os.bundleOf
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderError
import com.bralenor.domproduct.domain.AddToCartInputData
import com.bralenor.domproduct.extensions.currentQuantity
import com.bralenor.domproduct.extensions.selectedBase
import com.bralenor.domproduct.extensions.selectedSize
import com.bralenor.domproduct.extensions.selectedSideOption
import com.bralenor.domproduct.extensions.updateSelectedOption
import com.bralenor.domproduct.extensions.getSelectedOption
import com.bralenor.domproduct.extensions.getDefaultPart
import com.bralenor.domproduct.extensions.getDefaultPortion
import com.bralenor.domproduct.extensions.selectedSauceBy
import com.bralenor.domcommons.presentation.locator.LocatorOrigin
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcommons.common.toastqueue.ToastQueueEvent
import com.bralenor.domcommons.common.toastqueue.ToastQueueHandler
import com.bralenor.domcommons.common.toastqueue.ToastQueueSourceData
import com.bralenor.domcommons.data.builder.models.CookingOption
import com.bralenor.domcommons.data.builder.models.ProductBuilderInfo
import com.bralenor.domcommons.data.builder.models.SelectedOption
import com.bralenor.domcommons.data.builder.models.SelectedValueItem
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.location.UserLocationState
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.ErrorExtensionsData
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.releaseFlag.CAAllergenLinkReleaseFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.PremiumSeriesTagFeatureFlagUseCase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphore
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreAcquirerType
import com.bralenor.domcommons.infrastructure.semaphore.DOMSemaphoreStatus
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.toast.ToastData
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.extensions.capitalizeWords
import com.bralenor.dompiecraftdsm.extensions.isNotNullOrEmpty
import com.bralenor.dompiecraftdsm.extensions.isTrue
import com.bralenor.domproduct.domain.model.ProductBuilder
import com.bralenor.domproduct.domain.model.Value
import com.bralenor.domproduct.domain.usecase.releaseFlag.DipCupPscUpsellUseCase
import com.bralenor.domproduct.extensions.getDefaultPart
import com.bralenor.domproduct.extensions.getDefaultPortion
import com.bralenor.domproduct.extensions.getSectionList
import com.bralenor.domproduct.extensions.getSelectedOption
import com.bralenor.domproduct.extensions.isSauceMultiSelection
import com.bralenor.domproduct.extensions.selectedCookingInstructions
import com.bralenor.domproduct.extensions.selectedSauceBy
import com.bralenor.domproduct.extensions.selectedSideOption
import com.bralenor.domproduct.extensions.updateSelectedOption as updateUiModelSelectedOption
import com.bralenor.domproduct.presentation.toDomain
import com.bralenor.domproduct.presentation.data.ProductBuilderInfoParcelable
import com.bralenor.domproduct.presentation.navigation.ProductsRoutes
import com.bralenor.domproduct.presentation.states.LocationState
import com.bralenor.domproduct.productBuilder.domain.GetProductBuilderErrorMessageUseCase
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderOperationsUseCases
import com.bralenor.domproduct.productBuilder.domain.ProductBuilderOptionsUseCases
import com.bralenor.domproduct.productBuilder.presentation.mappers.ProductBuilderToUIModelMapper
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderActionState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderNotificationState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductBuilderState
import com.bralenor.domproduct.productBuilder.presentation.states.ProductButtonState
import com.bralenor.domproduct.productBuilder.presentation.states.UpsellOptionsState
import com.bralenor.domproduct.productBuilder.presentation.viewModel.models.ProductBuilderUIModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import kotlin.coroutines.CoroutineContext

/**
 * Launches use viewModelScope with this class's coroutineContext (Dispatchers.IO by default) as
 * the extra context. viewModelScope's job stays the parent, so the constructor argument only picks
 * the dispatcher, while cancellation still follows the ViewModel's lifetime.
 */
class ProductBuilderViewModel internal constructor(
    internal val productBuilderOperationsUseCases: ProductBuilderOperationsUseCases,
    internal val productBuilderOptionsUseCases: ProductBuilderOptionsUseCases,
    internal val productBuilderToUIModelMapper: ProductBuilderToUIModelMapper,
    private val userLocationUseCase: UserLocationUseCase,
    private val analyticsInteractor: AnalyticsInteractor,
    private val premiumSeriesTagFeatureFlagUseCase: PremiumSeriesTagFeatureFlagUseCase,
    internal val getProductBuilderErrorMessageUseCase: GetProductBuilderErrorMessageUseCase,
    private val toastQueueHandler: ToastQueueHandler,
    private val dipCupPscUpsellUseCase: DipCupPscUpsellUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), ProductBuilderContract, CoroutineScope, KoinComponent {

    companion object {
        /**
         * Passed as the Koin parameter when domSemaphore is injected at declaration time.
         */
        private const val PRODUCT_BUILDER_SEMAPHORE_PERMIT = 1
        /**
         * The acquirer names label each semaphore holder. Adding a product and adding a reward
         * share ADD_TO_CART_ACQUIRER_NAME, while fetches and cart updates each use their own name.
         */
        private const val FETCH_ACQUIRER_NAME = "FETCH_ACQUIRER_NAME"
        private const val ADD_TO_CART_ACQUIRER_NAME = "ADD_TO_CART_ACQUIRER_NAME"
        private const val UPDATE_TO_CART_ACQUIRER_NAME = "UPDATE_TO_CART_ACQUIRER_NAME"
        /**
         * Used both as the polling interval while a fetch holds _fetchingBFF at BUSY and as the
         * pause before a forced refetch in fetchProductBuilder.
         */
        const val SMALL_DELAY = 500L
        /**
         * Written as the customizations of every new sauce or cheese selection, so picking one
         * drops any customizations the previous item carried.
         */
        private val EMPTY_CUSTOMIZATIONS = null
        /**
         * These codes are compared with the "code" entry of the handling error's extensions. The
         * two limit codes are checked in processProductBuilderError, and the cart codes in
         * processAddToCartError and processRewardAddedToCartError.
         */
        private const val MAX_SAUCE_REACHED_ERROR_CODE = "max.sauce.reached"
        private const val MAX_TOPPINGS_REACHED_CODE = "max.options.reached"
        private const val CONFLICT_ON_DEALS_UPDATE_CODE = "conflict.on.deal.update"
        private const val ADD_REWARD_TO_CART_ERROR_CODE = "add.to.cart.error"
        /**
         * Matches its own branch in processAddToCartError, but that branch builds the same
         * ShowAddingProductError as the default branch.
         */
        private const val PRODUCT_NOT_FOUND_CODE = "product.not.found"

        const val OPTIONS_TYPE_SINGLE = "SINGLE"
        const val OPTIONS_TYPE_MULTIPLE = "MULTIPLE"
        /**
         * When the chosen cheese or sauce value equals one of these, the cheese and sauce handlers
         * store null part and portion instead of falling back to the model defaults.
         */
        const val NO_CHEESE = "NC"
        const val NO_SAUCE = "NS"
    }

    /**
     * Resolved lazily through Koin with one permit. The fetch, add-to-cart, reward and update
     * flows all run their network call inside acquireAndRun on this same instance.
     */
    internal val domSemaphore: DOMSemaphore by inject { parametersOf(PRODUCT_BUILDER_SEMAPHORE_PERMIT) }
    /**
     * Starts as BUSY and changes only through the status callback that fetchProductBuilder passes
     * to the semaphore. Until the first fetch reports a status, every cart request keeps polling
     * every SMALL_DELAY milliseconds.
     */
    internal val _fetchingBFF = MutableStateFlow<DOMSemaphoreStatus>(DOMSemaphoreStatus.BUSY)
    private val fetchingBFF = _fetchingBFF.asStateFlow()

    /**
     * These request codes are overwritten on every fetchProductBuilder call. updateProductBuilder,
     * switchProductBuilder and the cart requests read them back, so they always describe the last
     * product requested.
     */
    internal var productCode = ""
    /**
     * Null until a fetch response or a quantity change sets it, and reset to null by clearState.
     * It is sent as the quantity of the next fetch.
     */
    internal var quantity: Int? = null
    /**
     * A non-empty value means an existing cart line is being edited. isEditing checks it, and the
     * update request sends it as the cart product id, with null sent as an empty string.
     */
    private var productInstanceId: String? = null
    internal var dealCode: String? = null
    internal var virtualCode: String? = null
    internal var slotCode: String? = null
    /**
     * True only when the last fetch received a ProductBuilderInfoParcelable. addToCartClicked then
     * adds directly and skips the upsell lookup.
     */
    private var isFromRecentItems: Boolean = false

    /**
     * Stays Initial until the location collector in updateUserIsNotLocated emits, so isUserLocated
     * returns null before that.
     */
    internal val _locationState = MutableStateFlow<LocationState>(LocationState.Initial)
    override val locationState: StateFlow<LocationState> = _locationState.asStateFlow()

    internal val _upsellState = MutableStateFlow<UpsellOptionsState>(UpsellOptionsState.Initial)
    override val upsellState: StateFlow<UpsellOptionsState> = _upsellState.asStateFlow()

    private val _isNewGoldThemeTagEnabled = MutableStateFlow(false)
    val isNewGoldThemeTagEnabled = _isNewGoldThemeTagEnabled.asStateFlow()

    private val caAllergenLinkReleaseFlagUseCase by inject<CAAllergenLinkReleaseFlagUseCase>()
    /**
     * The raw release flag is kept apart from the exposed flow. Its value is copied into
     * _isAllergenDisclosureEnabled only after a successful fetch, so the disclosure changes only
     * when a product loads.
     */
    private val _isAllergenDisclosureFlagEnabled = MutableStateFlow(false)
    private val _isAllergenDisclosureEnabled = MutableStateFlow(false)
    val isAllergenDisclosureEnabled: StateFlow<Boolean> = _isAllergenDisclosureEnabled.asStateFlow()


    /**
     * Filled by backupPreviousUIState before each edit or cart request. It is read to revert after
     * a limit error and by RestoreState.Previous.
     */
    private val _previousState =
        MutableStateFlow<ProductBuilderState>(ProductBuilderState.Loading) // In case of error
    /**
     * Set once per product by backupInitialUIState while it is still Loading. clearState sets it
     * back to Loading, so the next fetch captures a new baseline.
     */
    private val _initialState =
        MutableStateFlow<ProductBuilderState>(ProductBuilderState.Loading) // In case we want to restore to initial state.

    /**
     * Loading until a fetch succeeds. Every option handler reads the current Success snapshot from
     * here and writes a modified copy back, and does nothing while the state is Loading or Error.
     */
    private val _productBuilderState =
        MutableStateFlow<ProductBuilderState>(ProductBuilderState.Loading)
    override val productBuilderState: StateFlow<ProductBuilderState> =
        _productBuilderState.asStateFlow()

    /**
     * Loading or ForcingUpdate while a cart request is pending, RemovingChanges after a restore to
     * the initial state, and back to Initial once a cart request finishes.
     */
    internal val _productButtonState =
        MutableStateFlow<ProductButtonState>(ProductButtonState.Initial)
    override val productButtonState: StateFlow<ProductButtonState> =
        _productButtonState.asStateFlow()

    /**
     * Holds one-off actions for the screen: ProductAdded, ProductForcedUpdated or RequestLocation.
     * tryAutoAddToCart reads RequestLocation's isAddToCartPressed flag after each successful
     * fetch.
     */
    internal val _actionState = MutableStateFlow<ProductBuilderActionState?>(null)
    override val actionState: StateFlow<ProductBuilderActionState?> = _actionState.asStateFlow()

    /**
     * Cleared by updateSuccessState on every successful model change, so a notification lasts only
     * until the next Success emission.
     */
    internal val _notificationState = MutableStateFlow<ProductBuilderNotificationState?>(null)
    internal val notificationState = _notificationState.asStateFlow()

    internal val _isDipCupPSCUpsellEnabled = MutableStateFlow(false)

    /**
     * The location collector starts first, because every fetch and cart gate reads the location
     * state it produces. The two flag reads run in their own coroutines and finish in no fixed
     * order.
     */
    init {
        updateUserIsNotLocated()
        initializeLDFlags()
        checkPremiumThemeTagFlag()
    }

    /**
     * The button goes to Loading and the model is re-emitted, which clears any notification,
     * before the request is queued. tryToAddToCart reads the Success model again when it runs.
     */
    internal fun addToCart(upSellIds: List<String>? = null) {
        // isUserLocated returns null before the first location emission. Only an explicit true
        // proceeds, so null and false both lead to requestLocation(true), which flags that
        // add-to-cart was pressed.
        if (isUserLocated() == true) {
            (productBuilderState.value as? ProductBuilderState.Success)?.uiModel?.let { uiModel ->
                _productButtonState.update { ProductButtonState.Loading }
                updateSuccessState(uiModel)
            }
            tryToAddToCart(upSellIds)
        } else {
            requestLocation(true)
        }
    }

    /**
     * Each BUSY check launches a new coroutine after SMALL_DELAY instead of looping, and every
     * attempt re-reads the flow. The request goes out once a status other than BUSY is seen.
     */
    private fun tryToAddToCart(upSellIds: List<String>? = null) {
        viewModelScope.launch(coroutineContext) {
            if (fetchingBFF.value == DOMSemaphoreStatus.BUSY) {
                delay(SMALL_DELAY)
                tryToAddToCart(upSellIds)
            } else {
                // coroutineContext.job here is the job of the coroutine just launched, because the
                // lambda's receiver scope comes before the class property. That job is what the
                // semaphore receives.
                domSemaphore.acquireAndRun(
                    semaphoreAcquirerType = DOMSemaphoreAcquirerType.SINGLE,
                    acquirerName = ADD_TO_CART_ACQUIRER_NAME,
                    currentJob = coroutineContext.job
                ) {
                    (productBuilderState.value as? ProductBuilderState.Success)?.uiModel?.let { uiModel ->
                        val requestState = productBuilderOperationsUseCases.addProductToCartUseCase
                            .execute(
                                dealCode = dealCode.orEmpty(),
                                quantity = uiModel.quantitySection?.quantity,
                                productCode = productCode,
                                sizeCode = uiModel.sizeSection?.selectedSize,
                                baseCode = uiModel.baseSection?.selectedBase,
                                selectedOptions = getSelectedOptions(false),
                                upSellIds = upSellIds,
                                selectedCookingInstructions = uiModel.selectedCookingInstructions().orEmpty(),
                                selectedSideOptions = uiModel.selectedSideOption(),
                            )
                            .toPresentationState { }
                        // Order matters. On error, processAddToCartError has already moved the
                        // state to Error, and processAddToCardSuccess(false) then only clears the
                        // action. On success, the error step does nothing and ProductAdded is
                        // emitted.
                        processAddToCartError(requestState, uiModel)
                        processAddToCardSuccess(requestState !is PresentationRequestState.Error, uiModel)
                    }
                }
                // Runs after acquireAndRun returns, whatever the outcome. It is also reached when
                // the state was no longer Success and nothing was sent.
                _productButtonState.update { ProductButtonState.Initial }
            }
        }
    }

    /**
     * Takes a flag rather than the request state so the reward flow, which handles its own errors,
     * can report a plain success.
     */
    internal fun processAddToCardSuccess(
        added: Boolean,
        uiModel: ProductBuilderUIModel
    ) {
        // The action is cleared first on every call, so a failed add leaves null and an earlier
        // ProductAdded is not replayed.
        _actionState.update { null }
        if (added) _actionState.update {
            ProductBuilderActionState.ProductAdded(
                productTitle = uiModel.title
            )
        }
    }

    internal fun processAddToCartError(
        requestState: PresentationRequestState<Unit>,
        uiModel: ProductBuilderUIModel
    ) {
        // Non-error states return without touching anything. On error, the current Success model
        // is kept as the previous state before the screen switches to Error(uiModel).
        if (requestState is PresentationRequestState.Error) {
            backupPreviousUIState(false)
            // The dialog choice depends on the backend "code" extension, and the shown text is the
            // first entry of the error's messages, or null if there are none.
            val errorCode = requestState.handlingError.extensions?.get("code")
            val errorMessage = requestState.handlingError.messages.map { it.value }.firstOrNull()
            _notificationState.update {
                // A deal conflict opens the conflict dialog. Every other code, including none,
                // shows the generic adding-product error with the same message.
                when (errorCode) {
                    CONFLICT_ON_DEALS_UPDATE_CODE ->
                        ProductBuilderNotificationState.ShowConflictDealsDialog(errorMessage)
                    PRODUCT_NOT_FOUND_CODE ->
                        ProductBuilderNotificationState.ShowAddingProductError(errorMessage)
                    else -> ProductBuilderNotificationState.ShowAddingProductError(errorMessage)
                }
            }
            // Error keeps the UI model, so the screen can still show the product that failed to
            // add.
            _productBuilderState.update { ProductBuilderState.Error(uiModel) }
        }
    }

    /**
     * Follows the same location gate and button handling as addToCart. A null couponCode sends no
     * request.
     */
    private fun addRewardToCart(couponCode: String?) {
        if (isUserLocated() == true) {
            (productBuilderState.value as? ProductBuilderState.Success)?.uiModel?.let { uiModel ->
                _productButtonState.update { ProductButtonState.Loading }
                updateSuccessState(uiModel)
            }
            // Runs even when the state was not Success. tryToAddRewardToCart then finds no model
            // and sends nothing.
            couponCode?.let(::tryToAddRewardToCart)
        } else {
            requestLocation(true)
        }
    }

    /**
     * Polls _fetchingBFF the same way tryToAddToCart does and holds the semaphore under the
     * add-to-cart acquirer name. The request carries the coupon plus the current selections built
     * by createAddToCartInput.
     */
    private fun tryToAddRewardToCart(couponCode: String) {
        viewModelScope.launch(coroutineContext) {
            if (fetchingBFF.value == DOMSemaphoreStatus.BUSY) {
                delay(SMALL_DELAY)
                tryToAddRewardToCart(couponCode)
            } else {
                domSemaphore.acquireAndRun(
                    semaphoreAcquirerType = DOMSemaphoreAcquirerType.SINGLE,
                    acquirerName = ADD_TO_CART_ACQUIRER_NAME,
                    currentJob = coroutineContext.job
                ) {
                    (productBuilderState.value as? ProductBuilderState.Success)?.uiModel?.let { uiModel ->
                        val requestState = productBuilderOperationsUseCases.addCouponToCartUseCase
                            .execute(couponCode = couponCode, addToCartInput = createAddToCartInput(uiModel))
                            .toPresentationState { }
                        // Reward failures do not set the Error state. They only back up the state
                        // and queue a notification, while a success emits ProductAdded through
                        // processAddToCardSuccess.
                        if (requestState is PresentationRequestState.Error) {
                            processRewardAddedToCartError(requestState.handlingError)
                        } else {
                            processAddToCardSuccess(true, uiModel)
                        }
                    }
                }
                _productButtonState.update { ProductButtonState.Initial }
            }
        }
    }

    /**
     * The reward add-to-cart code maps to a dedicated message; every other code maps to the
     * generic one. The message lookup runs in viewModelScope, so the notification arrives
     * asynchronously.
     */
    private fun processRewardAddedToCartError(error: DOMHandlingError) {
        backupPreviousUIState(false)
        val extensionsData: ErrorExtensionsData = error.getExtensionsData()
        viewModelScope.launch {
            val errorMessage = getProductBuilderErrorMessageUseCase.getErrorMessageFromError(
                if (extensionsData.code == ADD_REWARD_TO_CART_ERROR_CODE) ProductBuilderError.ADD_REWARD_TO_CART_CODE
                else ProductBuilderError.GENERIC_ERROR
            )
            _notificationState.update {
                ProductBuilderNotificationState.ShowAddingProductError(errorMessage)
            }
        }
    }

    /**
     * Records the dismissed upsell in InstanceConfig so shouldHide reports it as hidden later. A
     * null upsell is ignored.
     */
    private fun updateSingleProductUpsellHiddenFlag(upsell: String?) {
        upsell?.let {
            InstanceConfig.hideUpsell(it)
        }
    }

    /**
     * The button state is set before waiting, so the UI shows ForcingUpdate for a forced update or
     * Loading otherwise during the whole BUSY polling period.
     */
    private fun updateProductToCart(isForceUpdate: Boolean = false) {
        _productButtonState.update {
            if (isForceUpdate) ProductButtonState.ForcingUpdate else ProductButtonState.Loading
        }

        viewModelScope.launch(coroutineContext) {
            // While a fetch is running, this method is launched again after SMALL_DELAY, and the
            // button state is set again on each attempt.
            if (fetchingBFF.value == DOMSemaphoreStatus.BUSY) {
                delay(SMALL_DELAY)
                updateProductToCart(isForceUpdate)
            } else {
                tryToUpdateProductToCart(isForceUpdate)
            }
        }
    }

    /**
     * Needs a Success state with a model. Otherwise nothing is sent and the button keeps the
     * Loading or ForcingUpdate state set by updateProductToCart.
     */
    private fun tryToUpdateProductToCart(isForceUpdate: Boolean = false) {
        (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
            state.uiModel?.let { uiModel ->
                updateSuccessState(uiModel)
                // Plain launch without the class context, so this coroutine uses viewModelScope's
                // own dispatcher.
                viewModelScope.launch {
                    // Read once before the semaphore is taken. A null id becomes an empty cart
                    // product id.
                    val productInstanceId = productInstanceId.orEmpty()
                    domSemaphore.acquireAndRun(
                        semaphoreAcquirerType = DOMSemaphoreAcquirerType.SINGLE,
                        acquirerName = UPDATE_TO_CART_ACQUIRER_NAME,
                        currentJob = coroutineContext.job
                    ) {
                        // isForceUpdate becomes forceRemoveDeal, so the ForceUpdateProduct event
                        // repeats the update and asks the cart to drop the deal.
                        val requestState = productBuilderOperationsUseCases.updateCartProductUseCase
                            .execute(
                                cartProductId = productInstanceId,
                                addToCartInput = createAddToCartInput(uiModel),
                                forceRemoveDeal = isForceUpdate,
                                dealCode = dealCode,
                                slotCode = slotCode
                            )
                            .toPresentationState { }
                        processAddToCartError(requestState, uiModel)
                        // ProductForcedUpdated is emitted after any successful update, forced or
                        // not.
                        if (requestState !is PresentationRequestState.Error) {
                            _actionState.update { ProductBuilderActionState.ProductForcedUpdated }
                        }
                    }
                    // Runs after acquireAndRun returns, for both success and error.
                    _productButtonState.update { ProductButtonState.Initial }
                }
            }
        }
    }

    /**
     * Logs the click when the label is not blank, saves the current Success model for reverting,
     * and routes by group. Sauce groups go to the sauce handlers, cheese and included have their
     * own handlers, seasoning is single-select, and every other group is multi-select. All of them
     * refetch the product.
     */
    private fun onOptionSelectedChanged(
        value: String, part: String?,
        portion: String?,
        group: ProductBuilderOptions,
        analyticsLabel: String
    ) {
        notifyClick(analyticsLabel)
        backupPreviousUIState(false)

        // Membership in SAUCE_GROUP is checked first, so a group listed there never reaches the
        // cheese or seasoning branches.
        if (ProductBuilderOptions.SAUCE_GROUP.contains(group))
            onSelectedSauceGroupChanged(part, portion, value, group)
        else if (group == ProductBuilderOptions.CHEESE)
            onSelectedCheeseChanged(part, portion, value)
        else if (group == ProductBuilderOptions.INCLUDED)
            onIncludedSelected(value, part, portion)
        else if (group == ProductBuilderOptions.SEASONING) {
            onSelectedOptionChanged(
                value = value,
                part = part,
                portion = portion,
                optionGroup = group,
                shouldFetchProductBuilder = true,
                isSingleSelection = true
            )
        } else {
            onSelectedOptionChanged(
                value = value,
                part = part,
                portion = portion,
                optionGroup = group,
                shouldFetchProductBuilder = true
            )
        }
    }

    /**
     * The use case builds the new selection list for the group from the current model and the
     * chosen value. updateSelectedOption then writes it back and refetches when
     * shouldFetchProductBuilder is true.
     */
    private fun onSelectedOptionChanged(
        value: String?,
        part: String?,
        portion: String?,
        optionGroup: ProductBuilderOptions,
        shouldFetchProductBuilder: Boolean,
        isSingleSelection: Boolean = false,
    ) {
        updateSelectedOption(
            optionGroup = optionGroup,
            newSelections = productBuilderOptionsUseCases.changeSelectedOptionUseCase.execute(
                (productBuilderState.value as? ProductBuilderState.Success)?.uiModel,
                value, part, portion, optionGroup, shouldFetchProductBuilder, isSingleSelection
            ),
            shouldFetchProductBuilder = shouldFetchProductBuilder
        )
    }

    /**
     * The included list is updated without a fetch. A refetch happens only if
     * selectOrUnselectInAdditionalSections finds the value in a meat, veggie or add-on cheese
     * section; otherwise the change stays local until another event fetches.
     */
    private fun onIncludedSelected(value: String, part: String?, portion: String?) {
        onSelectedOptionChanged(value, part, portion, ProductBuilderOptions.INCLUDED, false)
        selectOrUnselectInAdditionalSections(value, part, portion)
    }

    /**
     * Function is controlling Sauce selection changes with "part" and "portion"
     **/
    private fun onSelectedSauceChanged(part: String?, portion: String?, value: String?) {
        // Picking the already selected sauce with no part and no portion does nothing at all: no
        // state change and no refetch.
        if (isSauceAlreadySelected(part, portion, value).not()) {
            // NO_SAUCE clears part and portion. Any other value keeps the given portion or part,
            // and falls back to the model's defaults only when that argument is null.
            val effectivePortion = if (value == NO_SAUCE) {
                null
            } else {
                portion ?: (productBuilderState.value as? ProductBuilderState.Success)?.uiModel?.let {
                    it.getDefaultPortion()
                }
            }
            val effectivePart = if (value == NO_SAUCE) {
                null
            } else {
                part ?: (productBuilderState.value as? ProductBuilderState.Success)?.uiModel?.let {
                    it.getDefaultPart()
                }
            }
            (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
                _productBuilderState.update {
                    // Replaces the whole selected sauce list with a single item. Any earlier
                    // sauces are dropped, which is the single-selection behaviour.
                    state.copy(
                        uiModel = state.uiModel.copy(
                            sauceSection = state.uiModel.sauceSection?.copy(
                                selectedSauces = listOf(
                                    SelectedValueItem(
                                        part = effectivePart,
                                        portion = effectivePortion,
                                        value = value,
                                        customizations = EMPTY_CUSTOMIZATIONS
                                    )
                                )
                            )
                        )
                    )
                }
            }

            // Refetches even when the state was not Success and nothing was written, as long as
            // the user is located.
            updateProductBuilder()
        }
    }

    /**
     * Returns true only when the model already holds a sauce with this value and both part and
     * portion are null or blank. For example, the selected value with an explicit portion returns
     * false, so the handler applies it.
     */
    private fun isSauceAlreadySelected(
        part: String?,
        portion: String?,
        value: String?,
    ): Boolean {
        val isDefaultSelected = (productBuilderState.value as? ProductBuilderState.Success)?.uiModel.selectedSauceBy(
            value = value
        ) != null

        val emptyParams = part.isNullOrBlank() && portion.isNullOrBlank()

        return isDefaultSelected && emptyParams
    }

    /**
     * isSauceMultiSelection decides the path. Multi-selection groups go through the generic option
     * use case, and single-selection groups replace the sauce list in onSelectedSauceChanged.
     */
    private fun onSelectedSauceGroupChanged(
        part: String?,
        portion: String?,
        value: String?,
        group: ProductBuilderOptions
    ) {
        if ((productBuilderState.value as? ProductBuilderState.Success)?.uiModel.isSauceMultiSelection(
                group
            )
        ) {
            onSelectedOptionChanged(value, part, portion, group, true)
        } else {
            onSelectedSauceChanged(part, portion, value)
        }
    }

    /**
     * Same defaulting as the sauce path: NO_CHEESE clears part and portion, and any other value
     * uses the given ones or the model defaults. Unlike sauce, there is no already-selected check,
     * so every call refetches.
     */
    private fun onSelectedCheeseChanged(
        part: String?,
        portion: String?,
        value: String?
    ) {
        val effectivePortion = if (value == NO_CHEESE) {
            null
        } else {
            portion ?: (productBuilderState.value as? ProductBuilderState.Success)?.uiModel?.let {
                it.getDefaultPortion()
            }
        }
        val effectivePart = if (value == NO_CHEESE) {
            null
        } else {
            part ?: (productBuilderState.value as? ProductBuilderState.Success)?.uiModel?.let {
                it.getDefaultPart()
            }
        }
        (productBuilderState.value as? ProductBuilderState.Success)?.let { success ->
            _productBuilderState.update {
                // isSelected follows whether a value was given. selectedCheese is only rewritten
                // when one already exists, so a model without a selected cheese keeps it null.
                success.copy(
                    uiModel = success.uiModel.copy(
                        cheeseSection = success.uiModel.cheeseSection?.copy(
                            isSelected = value != null,
                            selectedCheese = success.uiModel.cheeseSection?.selectedCheese?.copy(
                                value = value,
                                part = effectivePart,
                                portion = effectivePortion,
                                customizations = EMPTY_CUSTOMIZATIONS
                            )
                        )
                    )
                )
            }
        }

        updateProductBuilder()
    }

    /**
     * The use case returns the new instruction list, or null when nothing should change. A null
     * result skips both the state update and the refetch.
     */
    private fun onSelectedCookingInstructionChanged(value: String, group: String) {
        val cookingInstructions = productBuilderOptionsUseCases.changeCookingInstructionUseCase
            .execute(
                selectedCookingInstructions = (productBuilderState.value as? ProductBuilderState.Success)?.uiModel.selectedCookingInstructions(),
                value = value, group = group)
        cookingInstructions?.let { selectedInstructions ->
            (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
                _productBuilderState.update {
                    state.copy(
                        uiModel = state.uiModel.copy(
                            cookingInstructionSection = state.uiModel.cookingInstructionSection?.copy(
                                selectedCookingInstructions = selectedInstructions
                            )
                        )
                    )
                }
            }
            updateProductBuilder()
        }
    }

    /**
     * Writes newSelections into the named group of the current Success model through the model
     * extension. The refetch can be held back so callers can batch several groups into one fetch.
     */
    private fun updateSelectedOption(
        optionGroup: ProductBuilderOptions,
        newSelections: List<SelectedValueItem>,
        shouldFetchProductBuilder: Boolean
    ) {
        (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
            _productBuilderState.update {
                state.copy(
                    uiModel = state.uiModel.updateSelectedOption(
                        selection = newSelections,
                        optionGroup = optionGroup
                    )
                )
            }
        }

        if (shouldFetchProductBuilder)
            updateProductBuilder()
    }

    /**
     * Writes the new size code into the model and refetches. Unlike the base change, it does not
     * save a previous-state snapshot first.
     */
    private fun onSelectedSizeChange(sizeSelectedCode: String) {
        (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
            _productBuilderState.update {
                state.copy(
                    uiModel = state.uiModel.copy(
                        sizeSection = state.uiModel.sizeSection?.copy(
                            selectedSize = sizeSelectedCode
                        )
                    )
                )
            }
        }
        updateProductBuilder()
    }

    /**
     * A new base also empties the selected cooking instructions, so instructions tied to the old
     * base are not sent in the refetch.
     */
    private fun onSelectedBaseChange(selectedBase: String) {
        backupPreviousUIState(false)
        (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
            _productBuilderState.update {
                state.copy(
                    uiModel = state.uiModel.copy(
                        baseSection = state.uiModel.baseSection?.copy(
                            selectedBase = selectedBase
                        ),
                        cookingInstructionSection = state.uiModel.cookingInstructionSection?.copy(
                            selectedCookingInstructions = emptyList()
                        )
                    )
                )
            }
        }
        updateProductBuilder()
    }

    /**
     * The use case receives the current SIDES selection, the changed value, its new quantity and
     * its label. A null result means no update and no refetch.
     */
    private fun onSideOptionsQuantityChanged(value: String, newQuantity: Int, label: String) {
        backupPreviousUIState(false)

        val updatedSideOptions =
            productBuilderOptionsUseCases.updateSideOptionQuantityUseCase.execute(
                (productBuilderState.value as? ProductBuilderState.Success)?.uiModel.getSelectedOption(
                    ProductBuilderOptions.SIDES
                ),
                value, newQuantity, label
            )
        updatedSideOptions?.let {
            updateSelectedOption(
                optionGroup = ProductBuilderOptions.SIDES,
                newSelections = it,
                shouldFetchProductBuilder = true
            )
        }
    }

    /**
     * Analytics gets the old quantity (zero when there is no quantity section) and the new one,
     * for example 2 to 3, with the capitalised product title. The field is then updated because
     * fetchProductBuilder sends it.
     */
    private fun onQuantitySelectorValueChanged(value: Int) {
        (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
            analyticsInteractor.trackQuantityEdited(
                oldValue = state.uiModel.quantitySection?.quantity.orZero(),
                newValue = value,
                productName = state.uiModel.title.capitalizeWords()
            )
            _productBuilderState.update {
                state.copy(
                    uiModel = state.uiModel.copy(
                        quantitySection = state.uiModel.quantitySection?.copy(
                            quantity = value
                        )
                    )
                )
            }
            // The fetch reads this field rather than the model, so it must be set before
            // updateProductBuilder.
            quantity = value
            updateProductBuilder()
        }
    }

    /**
     * Refetches only when the user is known to be located, reusing the stored codes. Forced
     * fetches wait SMALL_DELAY first, and productInstanceId is not used as a cart filter here.
     */
    private fun updateProductBuilder() {
        if (isUserLocated() == true) {
            fetchProductBuilder(
                productCode = productCode,
                dealCode = dealCode,
                virtualCode = virtualCode,
                slotCode = slotCode,
                productInstanceId = productInstanceId,
                shouldForceFetch = true,
            )
        }
    }

    /**
     * Clears the notification before emitting, so every successful model change also dismisses any
     * error message shown.
     */
    internal fun updateSuccessState(uiModel: ProductBuilderUIModel) {
        clearNotification()
        _productBuilderState.update { ProductBuilderState.Success(uiModel) }
    }

    /**
     * The when statement handles every listed event, and then a shared location check runs for all
     * of them.
     */
    override fun dispatch(event: ProductBuilderEvent) {
        when (event) {
            is ProductBuilderEvent.FetchProductBuilder -> {
                clearState()
                initializeLDFlags()
                fetchProductBuilder(
                    productCode = event.productCode,
                    dealCode = event.dealCode,
                    virtualCode = event.virtualCode,
                    slotCode = event.slotCode,
                    productInstanceId = event.productInstanceId,
                    productBuilderInfoParcelable = event.productBuilderInfo,
                    shouldFetchUsingCartFilter = event.shouldFetchUsingCartFilter
                )
            }

            is ProductBuilderEvent.OnAddRewardClicked -> {
                addRewardToCart(event.couponCode)
            }

            is ProductBuilderEvent.OnMenuOptionsClicked -> {
                switchProductBuilder(event.productId, event.productName)
            }

            is ProductBuilderEvent.OnQuantityChanged -> {
                onQuantitySelectorValueChanged(event.quantity)
            }

            is ProductBuilderEvent.OnSelectedSizeChanged -> {
                onSelectedSizeChange(event.size)
            }

            is ProductBuilderEvent.OnSelectedBaseChanged -> {
                onSelectedBaseChange(event.base)
            }

            is ProductBuilderEvent.OnSideOptionQuantityChanged -> {
                onSideOptionsQuantityChanged(event.value.orEmpty(), event.quantity, event.label.orEmpty())
            }

            is ProductBuilderEvent.OnOptionSelectedChanged -> {
                onOptionSelectedChanged(event.value.orEmpty(), event.part, event.portion, event.group, event.analyticsLabel)
            }

            is ProductBuilderEvent.OnCookingInstructionChanged -> {
                onSelectedCookingInstructionChanged(event.value, event.group)
            }

            // Run inside a coroutine on the class context. addToCartClicked either adds directly
            // or starts the upsell lookup.
            ProductBuilderEvent.OnAddToCartClicked -> {
                viewModelScope.launch(coroutineContext) {
                    addToCartClicked(productCode)
                }
            }
            ProductBuilderEvent.OnUpdateProductClicked -> updateProductToCart()

            is ProductBuilderEvent.RestoreProductBuilder -> restoreToPreviousState(event)
            is ProductBuilderEvent.DismissSingleProductUpsellAndAddToCart -> {
                // Both upsell outcomes reset the upsell state before adding. Dismissing also marks
                // the upsell as hidden for later checks.
                _upsellState.update { UpsellOptionsState.Initial }
                addToCart()
                updateSingleProductUpsellHiddenFlag(upsell = event.upsell)
            }

            is ProductBuilderEvent.ConfirmSingleProductUpsellAndAddToCart -> {
                _upsellState.update { UpsellOptionsState.Initial }
                // Null ids are removed and the rest copied into an ArrayList. A null id list is
                // passed as null upsell ids.
                addToCart(event.upSellOptionIds?.filterNotNull()?.let { ArrayList(it) })
            }

            ProductBuilderEvent.ClearState -> clearState()
            ProductBuilderEvent.OnToastDismissed -> dismissToast()

            is ProductBuilderEvent.ForceUpdateProduct -> updateProductToCart(true)
            is ProductBuilderEvent.RestoreInitialProductBuilderEvent -> {
                restoreToInitialState(event)
            }

            is ProductBuilderEvent.ClearNotificationState -> {
                clearNotification()
            }

            is ProductBuilderEvent.ShowOrHideAddMoreToppings ->
                showOrHideAddMoreToppingsSection(event.status)

            is ProductBuilderEvent.OnConfirmToppingsClicked -> {
                setSelectedItemsFromAddMoreToppings(event.selectedItemBySection)
            }

            is ProductBuilderEvent.NotifyClick -> notifyClick(event.label)

            is ProductBuilderEvent.OnBottomSheetInteraction -> {
                onBottomSheetInteraction(event.bottomSheetName, event.isBottomSheetVisible)
            }

            is ProductBuilderEvent.ExpandOrCollapseCookingInstruction -> {
                handleExpandOrCollapseCookingInstruction(event.isExpanded)
            }

            is ProductBuilderEvent.OnFlightOptionSelected -> {
                notifyClick(event.label.orEmpty())
            }
        }

        // Runs after every event unless skipSpecificIteration says otherwise. Only an explicit
        // false triggers it, so nothing happens before the first location emission. The flag is
        // true only for OnAddToCartClicked, which lets tryAutoAddToCart finish the add after a
        // later successful fetch.
        if (isUserLocated() == false && event.skipSpecificIteration().not()) {
            requestLocation(event == ProductBuilderEvent.OnAddToCartClicked)
        }
    }

    /**
     * Looks for the included value among the meat, veggie and add-on cheese sections and applies
     * it to the matching group with a refetch. When the value appears in more than one, the last
     * in list order wins; for example, a match in both MEAT and ADDONCHEESES selects ADDONCHEESES.
     */
    private fun selectOrUnselectInAdditionalSections(value: String, part: String?, portion: String?) {
        var selectedGroup: ProductBuilderOptions? = null

        listOf(
            ProductBuilderOptions.MEAT,
            ProductBuilderOptions.VEGEMORE,
            ProductBuilderOptions.ADDONCHEESES
        ).forEach { group ->
            val includedSectionValues = (productBuilderState.value as? ProductBuilderState.Success)
                ?.uiModel.getSectionList(group)

            // An empty section list is skipped. A null list falls through to orEmpty and matches
            // nothing.
            if (includedSectionValues?.isEmpty() == true) return@forEach

            includedSectionValues.orEmpty().forEach { section: Value ->
                if (section.value == value) selectedGroup = group
            }
        }

        selectedGroup?.let { group ->
            onSelectedOptionChanged(
                value = value,
                part = part,
                portion = portion,
                optionGroup = group,
                shouldFetchProductBuilder = true
            )
        }
    }

    /**
     * Each section's picks are written without a fetch. Their union then becomes the INCLUDED
     * selection with one refetch; for example, 2 meat items and 1 veggie item give 3 included
     * items and a single fetch. The bottom sheet is closed afterwards.
     */
    private fun setSelectedItemsFromAddMoreToppings(selectedItemBySection: List<Pair<ProductBuilderOptions, List<SelectedValueItem>>>) {
        backupPreviousUIState(false)
        val selectedGroupItems: MutableList<SelectedValueItem> = mutableListOf()
        selectedItemBySection.forEach { item ->
            updateSelectedOption(
                optionGroup = item.first,
                newSelections = item.second,
                shouldFetchProductBuilder = false
            )
            selectedGroupItems.addAll(item.second)
        }

        updateSelectedOption(
            optionGroup = ProductBuilderOptions.INCLUDED,
            newSelections = selectedGroupItems,
            shouldFetchProductBuilder = true
        )

        showOrHideAddMoreToppingsSection(false)
    }

    /**
     * Only a Success snapshot can be restored. A Loading snapshot, for example before any backup
     * or after clearState, does nothing and starts no fetch.
     */
    private fun restore(
        restoreTo: RestoreState,
        productCode: String,
        dealCode: String?,
        virtualCode: String?,
        slotCode: String?,
        productInstanceId: String?
    ) {
        val currentState = when (restoreTo) {
            RestoreState.Initial -> _initialState.value
            RestoreState.Previous -> _previousState.value
        }
        (currentState as? ProductBuilderState.Success)?.let { state ->
            _productBuilderState.update { state }
            // Restoring to the initial state refetches with the cart filter, so productInstanceId
            // is sent. Restoring to the previous state refetches without it.
            val shouldFetchUsingCartFilter = restoreTo == RestoreState.Initial
            updateToRemovingChanges(restoreTo, state)
            fetchProductBuilder(
                productCode = productCode,
                dealCode = dealCode,
                virtualCode = virtualCode,
                slotCode = slotCode,
                productInstanceId = productInstanceId,
                shouldFetchUsingCartFilter = shouldFetchUsingCartFilter
            )
        }
    }

    /**
     * Only a restore to the initial state re-emits the snapshot, clearing notifications, and sets
     * the button to RemovingChanges. A restore to the previous state only resets the main state.
     */
    private fun updateToRemovingChanges(
        restoreState: RestoreState,
        state: ProductBuilderState.Success
    ) {
        if (restoreState == RestoreState.Initial) {
            updateSuccessState(state.uiModel)
            _productButtonState.update { ProductButtonState.RemovingChanges }
        }
    }

    /**
     * Uses the codes carried by the event rather than the stored fields. fetchProductBuilder then
     * overwrites the stored fields with them.
     */
    private fun restoreToPreviousState(event: ProductBuilderEvent.RestoreProductBuilder) {
        event.run {
            restore(
                restoreTo = RestoreState.Previous,
                productCode = productCode,
                dealCode = dealCode,
                virtualCode = virtualCode,
                slotCode = slotCode,
                productInstanceId = productInstanceId
            )
        }
    }

    private fun restoreToInitialState(event: ProductBuilderEvent.RestoreInitialProductBuilderEvent) {
        event.run {
            restore(
                restoreTo = RestoreState.Initial,
                productCode = productCode,
                dealCode = dealCode,
                virtualCode = virtualCode,
                slotCode = slotCode,
                productInstanceId = productInstanceId
            )
        }
    }

    /**
     * Picks which snapshot restore reads: _initialState or _previousState.
     */
    sealed class RestoreState {
        object Initial : RestoreState()
        object Previous : RestoreState()
    }

    /**
     * The failure view and an Error state without a model are used when no earlier model can be
     * put back.
     */
    internal fun showUnknownOrGenericError() {
        _notificationState.update { ProductBuilderNotificationState.ShowFailureView(null) }
        _productBuilderState.update { ProductBuilderState.Error(null) }
    }

    /**
     * The limit codes revert to the previous Success model when there is one. Any other error code
     * shows the failure view. A result that is not an error at all, which reaches here when a
     * success carried no data, shows a generic error.
     */
    internal fun processProductBuilderError(response: DomainResult<ProductBuilder>) {
        val requestState = response.toPresentationState { }
        if (requestState is PresentationRequestState.Error) {
            val errorCode = requestState.handlingError.extensions?.get("code")
            // Too many toppings: the toppings error is shown when a previous model can be put
            // back, and the generic error otherwise. In the generic case the current state stays
            // unchanged.
            if (errorCode == MAX_TOPPINGS_REACHED_CODE) {
                val errorMessage = requestState.handlingError.messages.map { it.value }.firstOrNull()
                val previousUIModel = (_previousState.value as? ProductBuilderState.Success)?.uiModel
                _notificationState.update {
                    if (previousUIModel != null) {
                        ProductBuilderNotificationState.ShowAddingToppingsError(errorMessage)
                    } else {
                        ProductBuilderNotificationState.ShowGenericError(errorMessage)
                    }
                }
                // Reverts the screen to the model saved before the edit that exceeded the limit.
                previousUIModel?.let { uiModel ->
                    _productBuilderState.update { ProductBuilderState.Success(uiModel) }
                }
            } else if (errorCode == MAX_SAUCE_REACHED_ERROR_CODE) {
                // Too many sauces: the message goes to the shared toast queue as a danger toast
                // instead of the notification state, and the screen reverts to the previous model
                // when one exists.
                val errorMessage = requestState.handlingError.messages.map { it.value }.firstOrNull()
                val previousUIModel = (_previousState.value as? ProductBuilderState.Success)?.uiModel
                toastQueueHandler.dispatch(
                    ToastQueueEvent.AddToastNotification(
                        toastQueueSourceData = ToastQueueSourceData(
                            toastData = ToastData(
                                text = errorMessage.orEmpty(),
                                toastType = ToastType.DANGER
                            )
                        )
                    )
                )
                previousUIModel?.let { uiModel ->
                    _productBuilderState.update { ProductBuilderState.Success(uiModel) }
                }
            } else {
                showUnknownOrGenericError()
            }
        } else {
            // Unlike showUnknownOrGenericError, this path shows ShowGenericError rather than the
            // failure view.
            _notificationState.update { ProductBuilderNotificationState.ShowGenericError(null) }
            _productBuilderState.update { ProductBuilderState.Error(null) }
        }
    }

    /**
     * Writes back a copy of the Success state with the same UI model. Nothing changes while the
     * state is not Success.
     */
    private fun dismissToast() {
        (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
            _productBuilderState.update { state.copy(uiModel = state.uiModel) }
        }
    }

    /**
     * Resets the screen and both snapshots to Loading, so the next successful fetch becomes the
     * new initial baseline. The notification, upsell and location states are left as they are.
     */
    private fun clearState() {
        _productBuilderState.update { ProductBuilderState.Loading }
        _previousState.update { ProductBuilderState.Loading }
        _initialState.update { ProductBuilderState.Loading }
        _actionState.update { null }
        _productButtonState.update { ProductButtonState.Initial }
        quantity = null
    }

    /**
     * Launched on the class context. The work is passed to getUpsellProductOptionsLaunch together
     * with the launched coroutine's scope.
     */
    private fun getUpsellProductOptions(productCode: String) {
        viewModelScope.launch(coroutineContext) {
            getUpsellProductOptionsLaunch(productCode, this)
        }
    }

    /**
     * Returns true only for a non-null upsell that InstanceConfig reports as hidden; a null upsell
     * returns false.
     */
    internal fun shouldHide(upsell: String?): Boolean {
        return upsell?.let { InstanceConfig.isUpsellHidden(it) }.isTrue()
    }

    /**
     * Any non-null, non-empty productInstanceId counts as editing, which also hides the menu
     * options after each fetch.
     */
    private fun isEditing(): Boolean {
        return productInstanceId.isNullOrEmpty().not()
    }

    /**
     * A product opened with preset info adds straight to the cart; otherwise the upsell options
     * are requested first.
     */
    private fun addToCartClicked(productCode: String) {
        if (isFromRecentItems) {
            addToCart()
        } else {
            getUpsellProductOptions(productCode)
        }
    }

    /**
     * Opening the sheet tracks the add-more-toppings screen, and closing it tracks the product
     * page again. In both cases only the sheet flag changes in the model, and nothing happens
     * while the state is not Success.
     */
    private fun showOrHideAddMoreToppingsSection(status: Boolean) {
        (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
            if (status.isTrue()) {
                trackAddMoreToppingsPageView()
            } else {
                trackPageView(productCode, state.uiModel.title)
            }

            _productBuilderState.update {
                state.copy(
                    uiModel = state.uiModel.copy(
                        meatsSection = state.uiModel.meatsSection,
                        veggiesSection = state.uiModel.veggiesSection,
                        addOnCheesesSection = state.uiModel.addOnCheesesSection,
                        addMoreToppingsBottomSheet = status
                    )
                )
            }
        }
    }

    private fun trackAddMoreToppingsPageView() {
        analyticsInteractor.processScreenChange(ScreenTags.AddMoreToppings.route, null, false)
    }

    /**
     * Reads both release flags in one coroutine, one after the other. The call from dispatch reads
     * them again for every new product fetch.
     */
    private fun initializeLDFlags() {
        viewModelScope.launch {
            _isDipCupPSCUpsellEnabled.value = dipCupPscUpsellUseCase.isFeatureEnabled()
            _isAllergenDisclosureFlagEnabled.value = caAllergenLinkReleaseFlagUseCase.isReleaseFlagEnabled()
        }
    }

    /**
     * Stores the request codes first, so later refreshes and cart requests reuse them. It then
     * runs the fetch inside the semaphore, and on success maps the response into the Success state
     * and snapshots it.
     */
    private fun fetchProductBuilder(
        productCode: String,
        dealCode: String?,
        virtualCode: String?,
        slotCode: String?,
        productInstanceId: String?,
        productBuilderInfoParcelable: ProductBuilderInfoParcelable? = null,
        shouldForceFetch: Boolean = false,
        shouldFetchUsingCartFilter: Boolean = false,
    ) {
        this.productCode = productCode
        this.dealCode = dealCode
        this.virtualCode = virtualCode
        this.slotCode = slotCode
        this.productInstanceId = productInstanceId

        val productBuilderInfo = productBuilderInfoParcelable?.toDomain()
        // A null parcelable resets this flag, so only fetches with preset info skip the upsell
        // step.
        this.isFromRecentItems = productBuilderInfo != null

        // The status callback keeps _fetchingBFF in step with the semaphore, which is what the
        // polling cart requests read.
        viewModelScope.launch(coroutineContext) {
            val currentFetchJob = coroutineContext.job
            // The semaphore reports its status so that cart operations wait until the fetch is done.
            domSemaphore.acquireAndRun(
                DOMSemaphoreAcquirerType.SINGLE,
                FETCH_ACQUIRER_NAME,
                currentFetchJob,
                { status: DOMSemaphoreStatus -> _fetchingBFF.update { status } }
            ) {
                // The current model is read inside the semaphore, after any earlier fetch has
                // finished, so selections come from the latest model unless preset info overrides
                // them.
                val currentUIModel = (productBuilderState.value as? ProductBuilderState.Success)?.uiModel
                val (sideOptionGroup, sideOptions) = getSelectedSideOptions(productBuilderInfo, currentUIModel)
                // Forced fetches come from option edits. The pause gives quick successive edits
                // time to settle before the request is sent.
                if (shouldForceFetch) {
                    delay(SMALL_DELAY)
                }
                val response = productBuilderOperationsUseCases.getProductBuilderUseCase.builder(
                    productCode = productCode,
                    quantity = quantity,
                    sizeCode = getSizeCode(productBuilderInfoParcelable, currentUIModel),
                    baseCode = getBaseCode(productBuilderInfoParcelable, currentUIModel),
                    selectedOptions = getSelectedOptions(productBuilderInfo),
                    selectedCookingInstructions = getSelectedCookingInstructions(productBuilderInfo, currentUIModel),
                    selectedSideOptions = sideOptionGroup to sideOptions.orEmpty(),
                    productInstanceId = if (shouldFetchUsingCartFilter) productInstanceId else null,
                    dealCode = dealCode,
                    slotCode = slotCode,
                )
                // A Success with null data goes to the error path, where
                // processProductBuilderError treats it as a generic error.
                val productBuilder = (response as? DomainResult.Success)?.data
                if (productBuilder != null) {
                    // Menu options are removed when editing a cart item before the model is
                    // published.
                    val uiModel = productBuilderToUIModelMapper.map(productBuilder).hideMenuOptionsWhenEditing()
                    // The server's quantity replaces the local field, so the next fetch sends the
                    // quantity the server returned.
                    quantity = productBuilder.quantity
                    // A non-empty unavailable sizes message makes the semaphore cancel jobs,
                    // passing this fetch's job. The state is still updated below.
                    checkUnavailableSizesMessageAndCancelJobs(productBuilder.unavailableSizesMessage, currentFetchJob)
                    _isAllergenDisclosureEnabled.update { _isAllergenDisclosureFlagEnabled.value }
                    updateSuccessState(uiModel)
                    // Only the first successful fetch after clearState fills _initialState,
                    // because later calls find it no longer Loading.
                    backupInitialUIState()
                    // Completes an add-to-cart that was waiting for location once the product has
                    // loaded.
                    tryAutoAddToCart()
                } else {
                    processProductBuilderError(response)
                }
            }
        }
    }

    /**
     * Preset options from the parcelable info win. Without them, the options come from the current
     * model, including the included ones.
     */
    internal fun getSelectedOptions(productBuilderInfo: ProductBuilderInfo?): List<SelectedOption> {
        return productBuilderInfo?.selectedOptions ?: getSelectedOptions(true)
    }

    /**
     * Fetches pass true so included options are sent. Cart requests pass false. A null use case
     * result becomes an empty list.
     */
    internal fun getSelectedOptions(shouldGetSelectedIncludedOptions: Boolean): List<SelectedOption> {
        return productBuilderOptionsUseCases.getSelectedOptionsUseCase.execute(
            (productBuilderState.value as? ProductBuilderState.Success)?.uiModel,
            shouldGetSelectedIncludedOptions
        ).orEmpty()
    }

    /**
     * Runs after every successful fetch. It repeats the add-to-cart click only while the last
     * action is a location request made by pressing add-to-cart.
     */
    internal fun tryAutoAddToCart() {
        if ((actionState.value as? ProductBuilderActionState.RequestLocation)?.isAddToCartPressed == true) {
            addToCartClicked(productCode = productCode)
        }
    }

    private fun ProductBuilderUIModel.hideMenuOptionsWhenEditing(): ProductBuilderUIModel {
        return if (isEditing()) {
            copy(
                menuOptionsSection = null
            )
        } else {
            this
        }
    }

    /**
     * Saves the current model first, and when the request came from the add-to-cart button, also
     * sets the button to Loading.
     */
    private fun requestLocation(isCTAClicked: Boolean) {
        backupPreviousUIState(isCTAClicked)
        _actionState.update { ProductBuilderActionState.RequestLocation(isAddToCartPressed = isCTAClicked) }
    }

    private fun clearNotification() {
        _notificationState.value = null
    }

    /**
     * Copies the current Success state only while no baseline exists. Loading and Error states are
     * never stored as the initial state.
     */
    internal fun backupInitialUIState() {
        if (_initialState.value is ProductBuilderState.Loading) {
            (_productBuilderState.value as? ProductBuilderState.Success)?.also {
                _initialState.value = it
            }
        }
    }

    /**
     * Does nothing unless the state is Success. The Loading button state is set only when a
     * product is being added.
     */
    internal fun backupPreviousUIState(isAddingProduct: Boolean) {
        (productBuilderState.value as? ProductBuilderState.Success)?.let { state ->
            _previousState.update { state }
            if (isAddingProduct) {
                _productButtonState.update { ProductButtonState.Loading }
            }
        }
    }

    /**
     * Blank labels are not tracked, so events without a label send no analytics.
     */
    private fun notifyClick(label: String) {
        if (label.isNotBlank())
            analyticsInteractor.trackElementClicked(
                category = AnalyticsCategory.BUTTON,
                name = label
            )
    }

    private fun onBottomSheetInteraction(
        bottomSheetName: String,
        isBottomSheetVisible: Boolean
    ) {
        analyticsInteractor.processBottomSheet(
            bottomSheetName = bottomSheetName,
            isBottomSheetVisible = isBottomSheetVisible
        )
    }

    /**
     * Only the element name differs between expanding and collapsing.
     */
    private fun handleExpandOrCollapseCookingInstruction(isExpanded: Boolean) {
        if (isExpanded)
            analyticsInteractor.trackElementClicked(
                category = AnalyticsCategory.BUTTON,
                name = "Special Instructions- Expanded"
            )
        else
            analyticsInteractor.trackElementClicked(
                category = AnalyticsCategory.BUTTON,
                name = "Special Instructions- Collapsed"
            )
    }

    /**
     * Resets everything and loads another product, keeping the deal, virtual, slot and instance
     * codes from the last fetch. The page view uses the new id and name.
     */
    private fun switchProductBuilder(productId: String, productName: String) {
        clearState()
        fetchProductBuilder(
            productCode = productId,
            dealCode = dealCode,
            virtualCode = virtualCode,
            slotCode = slotCode,
            productInstanceId = productInstanceId
        )
        trackPageView(productId, productName)
    }

    /**
     * The screen name is the product builder route followed by the id and name, and the name is
     * also sent as productTitle in the bundle.
     */
    private fun trackPageView(productId: String, productName: String) {
        analyticsInteractor.processScreenChange(
            "${ProductsRoutes.ProductBuilderView.route}/$productId/$productName",
            bundleOf("productTitle" to productName),
            false
        )
    }

    /**
     * Collects for the ViewModel's lifetime, turning each location state into Success with
     * isUserLocated true only for Located. collectLatest keeps only the newest emission.
     */
    fun updateUserIsNotLocated() {
        viewModelScope.launch {
            userLocationUseCase.getUserLocationState().collectLatest { userLocationState ->
                _locationState.update {
                    LocationState.Success(isUserLocated = userLocationState is UserLocationState.Located, from = LocatorOrigin.ProductBuilder)
                }
            }
        }
    }

    /**
     * Returns null while the location state is not Success, so callers compare with true or false
     * explicitly.
     */
    private fun isUserLocated(): Boolean? {
        return (locationState.value as? LocationState.Success)?.isUserLocated
    }

    private fun checkPremiumThemeTagFlag() {
        viewModelScope.launch {
            _isNewGoldThemeTagEnabled.update { premiumSeriesTagFeatureFlagUseCase.isTagFeatureEnabled() }
        }
    }

    /**
     * Only a non-null, non-empty message triggers cancelAndCleanJobs.
     */
    private suspend fun checkUnavailableSizesMessageAndCancelJobs(unavailableMessage: String?, currentFetchJob: Job) {
        if (!unavailableMessage.isNullOrEmpty()) {
            domSemaphore.cancelAndCleanJobs(currentFetchJob)
        }
    }

    /**
     * Preset info wins over the model, so a preset fetch keeps its own base even if the model
     * already has one selected.
     */
    internal fun getBaseCode(
        productBuilderInfo: ProductBuilderInfoParcelable?,
        currentUIModel: ProductBuilderUIModel?
    ): String? {
        return productBuilderInfo?.baseCode ?: currentUIModel?.baseSection?.selectedBase
    }

    /**
     * Preset instructions, when present, replace the ones selected in the model.
     */
    internal fun getSelectedCookingInstructions(
        productBuilderInfo: ProductBuilderInfo?, currentUIModel: ProductBuilderUIModel?
    ): List<CookingOption>? {
        return productBuilderInfo?.selectedCookingInstructions ?: currentUIModel.selectedCookingInstructions()
    }

    /**
     * With preset side options, the group comes from the first entry and the values from the first
     * entry whose group is the dipping cup or sides id, with null values dropped. Otherwise the
     * model's own side selection is returned.
     */
    internal fun getSelectedSideOptions(
        productBuilderInfo: ProductBuilderInfo?, currentUIModel: ProductBuilderUIModel?
    ): Pair<String?, List<SelectedValueItem>?> {
        return if (productBuilderInfo?.selectedSideOptions.isNotNullOrEmpty()) {
            val sideOptionsGroup = productBuilderInfo?.selectedSideOptions?.firstOrNull()?.optionGroup
            val sideOptions = productBuilderInfo?.selectedSideOptions?.find { selectedOption ->
                selectedOption.optionGroup in listOf(ProductBuilderSideOptions.DIPPING_CUP.id, ProductBuilderSideOptions.SIDES.id)
            }?.values?.mapNotNull { it?.value }
            // An empty value list becomes null, so the fetch sends an empty list through orEmpty.
            sideOptionsGroup to sideOptions?.takeIf { it.isNotEmpty() }
        } else {
            currentUIModel.selectedSideOption()
        }
    }

    /**
     * Builds the payload for the reward and update requests from the model's selections and the
     * stored product and deal codes. Included options are left out, and only the value list of the
     * side option pair is sent.
     */
    internal fun createAddToCartInput(uiModel: ProductBuilderUIModel): AddToCartInputData =
        AddToCartInputData(
            baseCode = uiModel.selectedBase(),
            productCode = productCode,
            quantity = uiModel.currentQuantity(),
            sizeCode = uiModel.selectedSize(),
            dealCode = dealCode,
            selectedOptions = getSelectedOptions(false),
            selectedCookingInstructions = uiModel.selectedCookingInstructions(),
            selectedSideOptions = uiModel.selectedSideOption().second,
        )

    /**
     * Like getBaseCode, the preset size wins over the size currently selected in the model.
     */
    internal fun getSizeCode(
        productBuilderInfo: ProductBuilderInfoParcelable?, currentUIModel: ProductBuilderUIModel?
    ): String? {
        return productBuilderInfo?.sizeCode ?: currentUIModel?.sizeSection?.selectedSize
    }
}
