/*
 * Drives the deal details screen: the screen sends events to dispatch, which loads a deal (either
 * passed with the event or fetched by code), adds it to the cart with optional product and slot
 * upsells, removes items and reports analytics. Results go out through separate StateFlows. These
 * cover screen content (Initial, Loading, Success), one-shot toasts and dialogs, navigation
 * actions, upsell and waterfall state, a slot spinner index, and release-flag booleans read once
 * at creation. The deal code from the last fetch event is kept and reused by retry, refresh after
 * removal, the automatic deeplink add and quick add. Work runs in coroutines on viewModelScope, so
 * every result arrives asynchronously through those flows.
 */
package com.bralenor.domdeals.presentation.viewModel

import com.bralenor.domcommons.domain.state.successOrNull
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.AddPendingDealUpsellUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.CartNavBarFlagUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.MinSpendDealProgressReleaseFlagUseCase
import com.bralenor.domcommons.presentation.models.BundleInputUi
import com.bralenor.domcommons.presentation.navigation.ScreenTags
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.infrastructure.repository.MarketConfigRepository
import com.bralenor.domdeals.data.DealDetailsErrors
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.domain.releaseFlag.AddMoreItemsToDealFlagUseCase
import com.bralenor.domdeals.domain.releaseFlag.DealFulfillmentUseCase
import com.bralenor.domdeals.domain.releaseFlag.DealsCompletionNavigateToCartUseCase
import com.bralenor.domdeals.domain.releaseFlag.LavaCakeUpsellPendingSlotUseCase
import com.bralenor.domdeals.domain.releaseFlag.LavaCakeUpsellUseCase
import com.bralenor.domdeals.domain.releaseFlag.NationalDealsComponentImagesUseCase
import com.bralenor.domdeals.domain.usecase.GetDealDetailsErrorMessageUseCase
import com.bralenor.domdeals.domain.usecase.GetDealDetailsUseCase
import com.bralenor.domdeals.domain.usecase.GetProductUpsellUseCase
import com.bralenor.domdeals.domain.usecase.RemoveItemFromDealUseCase
import com.bralenor.domdeals.presentation.mappers.DealDetailsToSlotRedirectUIModelMapper
import com.bralenor.domdeals.presentation.mappers.DealDetailsToUIModelMapper
import com.bralenor.domdeals.presentation.mappers.ProductUpsellUIModelMapper
import com.bralenor.domdeals.presentation.state.DealDetailsActionState
import com.bralenor.domdeals.presentation.state.DealDetailsContentState
import com.bralenor.domdeals.presentation.state.DealDetailsNotificationState
import com.bralenor.domdeals.presentation.state.ProductUpsellState
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Implements DealDetailsContract and CoroutineScope; coroutineContext defaults to
 * Dispatchers.Default and is passed to every viewModelScope.launch in this class, so it sets the
 * dispatcher for all of its work.
 */
class DealDetailsViewModel(
    private val addDealToCartUseCase: AddDealToCartUseCase,
    private val getDealDetailsUseCase: GetDealDetailsUseCase,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val dealDetailsToUIModelMapper: DealDetailsToUIModelMapper,
    private val removeItemFromDealUseCase: RemoveItemFromDealUseCase,
    private val getErrorMessage: GetDealDetailsErrorMessageUseCase,
    internal val cartInteractor: CartInteractor,
    private val nationalDealsComponentImagesUseCase: NationalDealsComponentImagesUseCase,
    private val lavaCakeUpsellUseCase: LavaCakeUpsellUseCase,
    private val getProductUpsellUseCase: GetProductUpsellUseCase,
    private val productUpsellUIModelMapper: ProductUpsellUIModelMapper,
    private val analyticsInteractor: AnalyticsInteractor,
    private val dealDetailsToSlotRedirectUIModelMapper: DealDetailsToSlotRedirectUIModelMapper,
    private val dealFulfillmentUseCase: DealFulfillmentUseCase,
    private val addMoreItemsToDealFlagUseCase: AddMoreItemsToDealFlagUseCase,
    private val addPendingDealUpsellUseCase: AddPendingDealUpsellUseCase,
    private val lavaCakeUpsellPendingSlotUseCase: LavaCakeUpsellPendingSlotUseCase,
    private val dealsCompletionNavigateToCartUseCase: DealsCompletionNavigateToCartUseCase,
    private val cartNavBarUseCase: CartNavBarFlagUseCase,
    private val marketConfigRepository: MarketConfigRepository,
    private val minSpendDealProgressUseCase: MinSpendDealProgressReleaseFlagUseCase = object : MinSpendDealProgressReleaseFlagUseCase {
        // Default used when no flag use case is injected: the min-spend progress flag then always
        // reads as disabled.
        override suspend fun isReleaseFlagEnabled(): Boolean = false
    },
    override val coroutineContext: CoroutineContext = Dispatchers.Default
) : ViewModel(), DealDetailsContract, CoroutineScope {

    // Deal code from the latest FetchDealDetails event; retry, refresh after item removal, the
    // deeplink add and quick add read it, and it stays null until that event arrives.
    private var dealCode: String? = null
    // Screen content: Initial, then Loading while a fetch runs, then Success with the mapped UI
    // model; a failed first fetch leaves it in Loading and reports through notificationState
    // instead.
    private val _contentState = MutableStateFlow<DealDetailsContentState>(DealDetailsContentState.Initial)
    override val contentState = _contentState.asStateFlow()

    // One-shot messages such as toasts and the fetch error dialog; null means nothing to show, and
    // the screen resets it with ClearNotificationState.
    private val _notificationState = MutableStateFlow<DealDetailsNotificationState?>(null)
    val notificationState = _notificationState.asStateFlow()

    // Product upsell state
    private val _productUpsellState = MutableStateFlow<ProductUpsellState>(ProductUpsellState.Initial)
    val productUpsellState = _productUpsellState.asStateFlow()

    // Navigation actions such as back and the automatic slot redirect; internal so code in the
    // same module can set it, and null again once the screen sends ClearActionState.
    internal val _actionState = MutableStateFlow<DealDetailsActionState?>(null)
    val actionState = _actionState.asStateFlow()

    // Slot upsell bundle chosen by quick add; executeAddToCart appends it to every request and it
    // is cleared only when an add succeeds.
    private var slotUpsellToAdd: BundleInputUi? = null

    // This and every flag flow below starts false and is set once by init; until that coroutine
    // reaches a flag, readers see false.
    private val _nationalDealsComponentImagesEnabled = MutableStateFlow(false)
    val nationalDealsComponentImagesEnabled = _nationalDealsComponentImagesEnabled.asStateFlow()

    private val _upsellDealSlotEnabled = MutableStateFlow(false)
    val upsellDealSlotEnabled = _upsellDealSlotEnabled.asStateFlow()

    private val _upsellDealPendingSlotEnabled = MutableStateFlow(false)
    val upsellDealPendingSlotEnabled = _upsellDealPendingSlotEnabled.asStateFlow()

    // Index of the deal slot showing a spinner, null for none; set only by SetLoadingSlotIndex and
    // cleared by ClearState, ClearLoadingSlotIndex, ClearNotificationState and a refresh.
    private val _loadingSlotIndex = MutableStateFlow<Int?>(null)
    val loadingSlotIndex = _loadingSlotIndex.asStateFlow()

    private val _dealFulfillmentFlagEnabled = MutableStateFlow(false)
    val dealFulfillmentFlagEnabled = _dealFulfillmentFlagEnabled.asStateFlow()

    private val _dealsCompletionNavigateToCartFlagEnabled = MutableStateFlow(false)
    val dealsCompletionNavigateToCartFlagEnabled = _dealsCompletionNavigateToCartFlagEnabled.asStateFlow()

    private val _cartNavBarFlagEnabled = MutableStateFlow(false)
    val cartNavBarFlagEnabled = _cartNavBarFlagEnabled.asStateFlow()

    private val _isAddMoreItemsToDealEnabled = MutableStateFlow(false)
    val isAddMoreItemsToDealEnabled = _isAddMoreItemsToDealEnabled.asStateFlow()

    private val _shouldShowPriceRibbon = MutableStateFlow(false)
    val shouldShowPriceRibbon = _shouldShowPriceRibbon.asStateFlow()

    private val _minSpendDealProgressEnabled = MutableStateFlow(false)
    val minSpendDealProgressEnabled = _minSpendDealProgressEnabled.asStateFlow()

    // Starts hidden; only the ShowWaterfall and HideWaterfall events change it.
    private val _waterfallUpsellState = MutableStateFlow<ViewWaterfallUpsellState>(ViewWaterfallUpsellState.Hide)
    val waterfallUpsellState = _waterfallUpsellState.asStateFlow()

    init {
        // Flags are read one after another in a single coroutine, so a slow read delays those
        // after it, while construction itself does not wait for any of them.
        viewModelScope.launch(coroutineContext) {
            _nationalDealsComponentImagesEnabled.value = nationalDealsComponentImagesUseCase.isNationalDealsComponentImagesEnabled()
            _upsellDealSlotEnabled.value = lavaCakeUpsellUseCase.isFeatureEnabled()
            _upsellDealPendingSlotEnabled.value = lavaCakeUpsellPendingSlotUseCase.isFeatureEnabled()
            _dealFulfillmentFlagEnabled.value = dealFulfillmentUseCase.isFeatureEnabled()
            _isAddMoreItemsToDealEnabled.value = addMoreItemsToDealFlagUseCase.isFeatureEnabled()
            _dealsCompletionNavigateToCartFlagEnabled.value = dealsCompletionNavigateToCartUseCase.isFeatureEnabled()
            _cartNavBarFlagEnabled.value = cartNavBarUseCase.isFeatureFlagEnabled()
            _shouldShowPriceRibbon.value = marketConfigRepository.shouldShowPriceRibbon()
            _minSpendDealProgressEnabled.value = minSpendDealProgressUseCase.isReleaseFlagEnabled()
        }
    }
    // Single entry point for screen events; it returns at once and the work it starts reports back
    // through the state flows. ClearState resets content, upsell state and the slot spinner but
    // leaves notification and action state as they are.
    override fun dispatch(event: DealDetailsEvent) {
        when (event) {
            is DealDetailsEvent.FetchDealDetails -> {
                // Stored before branching so that TryAgainFetchDealDetails and later refreshes
                // reuse this code even when the deal came with the event.
                dealCode = event.dealCode
                val deal = event.deal
                if (deal != null) {
                    // A deal supplied with the event is used as is, skips the Loading state and is
                    // handled with the deeplink argument set to true, which may add it to the cart
                    // straight away.
                    onDealDetailsLoaded(deal, true)
                } else {
                    fetchDealDetails(event.dealCode)
                }
            }
            is DealDetailsEvent.RefreshDealDetails -> onRefreshDealDetails(event.message, event.dealCode)
            // Retries with the stored code; if no fetch event has set one, fetch hands null on and
            // the fetch error dialog appears.
            DealDetailsEvent.TryAgainFetchDealDetails -> fetchDealDetails(dealCode)
            is DealDetailsEvent.ClearState -> {
                _contentState.value = DealDetailsContentState.Initial
                _productUpsellState.value = ProductUpsellState.Initial
                _loadingSlotIndex.value = null
            }
            is DealDetailsEvent.NavigateBack -> _actionState.value = DealDetailsActionState.BackState
            is DealDetailsEvent.ClearActionState -> _actionState.value = null
            is DealDetailsEvent.ClearNotificationState -> clearNotificationState()
            is DealDetailsEvent.AddDealToCart -> addDealToCart(event.dealCode, event.productUpsellCode)
            is DealDetailsEvent.RemoveItemFromDeal -> removeDeal(event.productInstanceId, event.message)
            is DealDetailsEvent.OnProductUpsellAccept -> onProductUpsellAccept(event.dealCode, event.productUpsellCode, event.productsUpsellToAdd)
            is DealDetailsEvent.OnProductUpsellDeny -> onProductUpsellDeny(event.dealCode)
            is DealDetailsEvent.OnProductUpsellDismiss -> onProductUpsellDismiss(event.dealCode)
            is DealDetailsEvent.OnBottomSheetInteraction -> onBottomSheetInteraction(event.bottomSheetName, event.isBottomSheetVisible)
            is DealDetailsEvent.SetLoadingSlotIndex -> _loadingSlotIndex.value = event.index
            is DealDetailsEvent.ClearLoadingSlotIndex -> _loadingSlotIndex.value = null
            is DealDetailsEvent.OnUpsellQuickAdd -> onUpsellQuickAdd(event.productCode, event.slotDealCode)
            is DealDetailsEvent.OnAddPendingDealUpsell -> onAddPendingDealUpsell(event.dealCode, event.upsellCode, event.message)
            // The page view is logged only when the screen sends this event, using whatever
            // content state holds at that moment.
            DealDetailsEvent.OnSuccessfullyLoadDetails -> logPageView()
            DealDetailsEvent.HideWaterfall -> _waterfallUpsellState.value = ViewWaterfallUpsellState.Hide
            DealDetailsEvent.ShowWaterfall -> _waterfallUpsellState.value = ViewWaterfallUpsellState.Show
        }
    }

    // Clears the slot spinner together with the message, so dismissing a toast or error also ends
    // any slot loading indicator.
    private fun clearNotificationState() {
        _notificationState.value = null
        _loadingSlotIndex.value = null
    }

    private fun fetchDealDetails(dealCode: String?) {
        // Loading is set synchronously, before the coroutine started by fetch runs.
        _contentState.update { DealDetailsContentState.Loading }
        fetch(dealCode) { details ->
            onDealDetailsLoaded(details, false)
        }
    }

    // The second argument is false for fetched deals and true for a deal passed in the event; only
    // true permits the automatic add to cart.
    private fun onDealDetailsLoaded(dealDetails: DealDetails?, isFromDeeplink: Boolean) {
        viewModelScope.launch(coroutineContext) {
            // A null result from the use case shows the fetch error dialog, so the user can retry.
            val deal = dealDetails ?: run {
                processFetchDealDetailsError()
                return@launch
            }
            // Content is published first; the deeplink add and the slot redirect then run in order
            // in the same coroutine, so a slotless deal is added before any redirect is emitted.
            updateContentUIModelSuccess(deal)
            validateWholeCartDealFromDeeplink(deal, dealCode, isFromDeeplink)
            validateDealSlotRedirect(deal)
        }
    }

    // Used by the AddDealToCart event and by quick add; executeAddToCart does the actual work.
    private fun addDealToCart(dealCode: String, productUpsellCode: String?) {
        viewModelScope.launch(coroutineContext) { executeAddToCart(dealCode, productUpsellCode) }
    }

    private fun removeDeal(productInstanceId: String, message: String?) {
        viewModelScope.launch(coroutineContext) {
            // The result only selects a callback: on success the deal is refetched to show its
            // updated state, on failure a removal error toast is posted.
            removeItemFromDealUseCase
                .execute(productInstanceId)
                .toPresentationState(
                    onError = { _: DOMHandlingError -> processProductRemovingFail() },
                    onSuccess = { _: Any? -> processProductRemoved(message) }
                )
        }
    }

    // Skips the use case when dealCode is null and hands null to onSuccess; otherwise it passes
    // whatever successOrNull yields, so callers treat null as a failed load. The callback runs
    // inside the launched coroutine.
    private fun fetch(dealCode: String?, onSuccess: (DealDetails?) -> Unit): Job =
        viewModelScope.launch(coroutineContext) {
            onSuccess(dealCode?.let { getDealDetailsUseCase.execute(it).successOrNull() })
        }

    // Maps before the update, then builds a Success state whatever the previous state was; for a
    // delivery store the UI model gets the store's delivery fee notice, and with no store info or
    // a non-delivery store the mapped model is kept as is.
    private suspend fun updateContentUIModelSuccess(dealDetails: DealDetails) {
        val dealDetailsUIModel = dealDetailsToUIModelMapper.map(dealDetails)
        _contentState.update { currentState ->
            val uiModelAdjustedForDelivery = getInfoStoreUseCase.get()?.let {
                if (it.isDelivery) {
                    dealDetailsUIModel.copy(deliveryFeeNotice = getInfoStoreUseCase.get()?.deliveryFeeNotice)
                } else {
                    dealDetailsUIModel
                }
            } ?: dealDetailsUIModel
            DealDetailsContentState.Success(
                contentUiModel = uiModelAdjustedForDelivery
            )
        }
    }

    // Maps the deal again to read hasSlots; the add only happens when isFromDeeplink is true and
    // hasSlots is exactly false, so a null deal or UI model adds nothing. The code used is the
    // stored dealCode passed in by the caller.
    private suspend fun validateWholeCartDealFromDeeplink(dealDetails: DealDetails?, dealCode: String?, isFromDeeplink: Boolean?) {
        val dealDetailsUIModel = dealDetails?.let { dealDetailsToUIModelMapper.map(it) }
        if (isFromDeeplink == true && dealDetailsUIModel?.hasSlots == false) {
            executeAddToCart(dealCode)
        }
    }

    private suspend fun validateDealSlotRedirect(dealDetails: DealDetails) {
        // Without a redirection there is nothing to do; the mapper may still return null, which
        // also emits no action.
        if (dealDetails.dealSlotRedirection == null) return
        val uiModel = dealDetailsToSlotRedirectUIModelMapper.map(dealDetails)
        uiModel?.let { _actionState.value = DealDetailsActionState.AutoRedirect(it) }
    }

    // Each upsell answer first resets the upsell state and then adds the deal; accept also sends
    // the chosen upsell code and products.
    private fun onProductUpsellAccept(dealCode: String?, productUpsellCode: String?, productsUpsellToAdd: List<String>?) {
        _productUpsellState.value = ProductUpsellState.Initial
        viewModelScope.launch(coroutineContext) { executeAddToCart(dealCode, productUpsellCode, productsUpsellToAdd) }
    }

    private fun onProductUpsellDeny(dealCode: String?) {
        _productUpsellState.value = ProductUpsellState.Initial
        // Sets a shared InstanceConfig flag outside this view model's state, which dismiss does
        // not set; apart from that, deny and dismiss add the deal the same way.
        InstanceConfig.hideDealProductUpsell = true
        viewModelScope.launch(coroutineContext) { executeAddToCart(dealCode) }
    }

    private fun onProductUpsellDismiss(dealCode: String?) {
        _productUpsellState.value = ProductUpsellState.Initial
        viewModelScope.launch(coroutineContext) { executeAddToCart(dealCode) }
    }

    // Builds the upsell bundles: with productsUpsellToAdd = [P1], productUpsellCode = U and a
    // stored slot bundle S it sends [Bundle(U, [P1]), S]; with no products but S it sends [S];
    // with neither it sends null. A null product upsell code becomes an empty string in the
    // bundle.
    private suspend fun executeAddToCart(dealCode: String?, productUpsellCode: String? = null, productsUpsellToAdd: List<String>? = null) {
        val upsellBundles = productsUpsellToAdd?.let {
            listOfNotNull(
                BundleInputUi(productUpsellCode ?: "", it),
                slotUpsellToAdd
            )
        } ?: slotUpsellToAdd?.let { listOf(it) }

        // With a null dealCode nothing is sent and no state changes.
        dealCode?.let {
            addDealToCartUseCase
                .addDealToCart(
                    dealCode = it,
                    productUpsellCode = productUpsellCode,
                    productsUpsellToAdd = productsUpsellToAdd,
                    upsellsToAdd = upsellBundles
                )
                .toPresentationState(
                    onError = { _: DOMHandlingError -> proceedErrorAddDealToCart() },
                    onSuccess = { dealAdded: AddDealToCartResponse ->
                        slotUpsellToAdd = null
                        viewModelScope.launch(coroutineContext) {
                            // slotUpsellToAdd is reset once added, so a later add to cart does not
                            // send the same slot bundle again.
                            applyAddDealToCartResponse(dealAdded)
                        }
                    }
                )
        }
    }

    // Shows the toast, if any, before refetching; content stays Loading until a non-null result
    // replaces it, and a null result posts no error.
    private fun onRefreshDealDetails(message: String?, dealCode: String?) {
        _loadingSlotIndex.value = null
        _contentState.update { DealDetailsContentState.Loading }
        message?.let {
            _notificationState.value = DealDetailsNotificationState.ShowProductAddedToast(message = it)
        }
        fetch(dealCode) { details ->
            viewModelScope.launch(coroutineContext) {
                details?.let { updateContentUIModelSuccess(it) }
            }
        }
    }

    // Only forwards to analytics; no state changes here.
    private fun onBottomSheetInteraction(bottomSheetName: String, isBottomSheetVisible: Boolean) {
        analyticsInteractor.processBottomSheet(bottomSheetName = bottomSheetName, isBottomSheetVisible = isBottomSheetVisible)
    }

    // Marks the add button as loading, which also resets the upsell state, before storing the slot
    // bundle and adding the whole deal with the product upsell code from the current content when
    // it is loaded.
    private fun onUpsellQuickAdd(productCode: String, slotDealCode: String?) {
        updateLoadingButtonState(isLoading = true)
        viewModelScope.launch(coroutineContext) {
            // Stored on the view model rather than passed along, because executeAddToCart reads
            // slotUpsellToAdd for later adds until one succeeds, including deny and dismiss of the
            // product upsell.
            slotUpsellToAdd = BundleInputUi(
                dealCode = slotDealCode.orEmpty(),
                products = listOf(productCode)
            )
            // addDealToCart launches its own coroutine, so this returns before the add finishes;
            // an unset dealCode becomes an empty string, which is non-null and so is still sent to
            // the use case.
            addDealToCart(
                dealCode = dealCode.orEmpty(),
                productUpsellCode = (_contentState.value as? DealDetailsContentState.Success)?.contentUiModel?.productUpsellCode
            )
        }
    }

    // The refresh runs after the pending upsell call returns, whatever it returned, and uses the
    // event's dealCode rather than the stored one.
    private fun onAddPendingDealUpsell(dealCode: String, upsellCode: String?, message: String?) {
        viewModelScope.launch(coroutineContext) {
            addPendingDealUpsellUseCase.addPendingDealUpsell(dealCode, upsellCode.orEmpty())
            onRefreshDealDetails(message, dealCode)
        }
    }

    // Refetches with the stored code; on success it replaces the content and then shows the
    // message with the product-added toast type, and on null it shows the fetch error dialog.
    private fun processProductRemoved(message: String?) {
        fetch(dealCode) { details ->
            if (details != null) {
                viewModelScope.launch(coroutineContext) {
                    updateContentUIModelSuccess(details)
                    message?.let {
                        _notificationState.value = DealDetailsNotificationState.ShowProductAddedToast(message = it)
                    }
                }
            } else {
                processFetchDealDetailsError()
            }
        }
    }

    // The error message lookup is a suspend call, so each error path launches its own coroutine
    // before posting its notification.
    private fun processProductRemovingFail() {
        viewModelScope.launch(coroutineContext) {
            val message = getErrorMessage.getMessageFromError(DealDetailsErrors.GENERIC_ERROR)
            _notificationState.update { DealDetailsNotificationState.ShowProductRemovalErrorToast(message) }
        }
    }

    private fun processFetchDealDetailsError() {
        viewModelScope.launch(coroutineContext) {
            val message = getErrorMessage.getMessageFromError(DealDetailsErrors.GENERIC_ERROR)
            _notificationState.value = DealDetailsNotificationState.ShowFetchErrorDialog(message)
        }
    }

    // Resets the add button's loading flag before posting the error toast; internal so other code
    // in the module can call it.
    internal fun proceedErrorAddDealToCart() {
        viewModelScope.launch(coroutineContext) {
            updateLoadingButtonState(isLoading = false)
            val message = getErrorMessage.getMessageFromError(DealDetailsErrors.GENERIC_ERROR)
            _notificationState.update { DealDetailsNotificationState.ShowAddDealToCartErrorToast(message) }
        }
    }

    // Only a Success state is changed, any other content state is returned unchanged, and the
    // upsell state is reset to Initial in every case.
    internal fun updateLoadingButtonState(isLoading: Boolean) {
        _productUpsellState.value = ProductUpsellState.Initial
        _contentState.update { currentState ->
            (currentState as? DealDetailsContentState.Success)?.copy(
                contentUiModel = currentState.contentUiModel.copy(
                    isButtonLoading = isLoading
                )
            ) ?: currentState
        }
    }

    // Sends a screen-change event only when the content is Success and carries a deal name;
    // otherwise nothing is logged.
    private fun logPageView() {
        val currentState = _contentState.value
        if (currentState is DealDetailsContentState.Success) {
            val contentUiModel = currentState.contentUiModel
            val dealName = contentUiModel?.dealName
            dealName?.let {
                analyticsInteractor.processScreenChange(
                    route = ScreenTags.DealDetailsView.route,
                    bundle = bundleOf("dealName" to it),
                    isFullScreen = false
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_PRODUCT_NEW_VALUE = 1
        private const val DEFAULT_PRODUCT_OLD_VALUE = 0
    }
}
