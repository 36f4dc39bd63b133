/*
 * Drives a waterfall upsell prompt. Initialize reads two feature checks and the shared
 * InstanceConfig.hideWaterfallUpsell flag, fetches an upsell for the enabled types and maps the
 * reply into a product or StJude screen state; every other outcome signals dismissal. UI events
 * enter through dispatch. Add actions go to the cart interactor and report through actionState,
 * kept apart from uiState. Deny, dismiss or a successful add sets the global hide flag, so later
 * Initialize events dismiss at once without fetching.
 */
package com.bralenor.domcart.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcart.domain.data.UpsellForOrderType
import com.bralenor.domcart.domain.usecase.GetWaterfallUpsellUseCase
import com.bralenor.domcart.featureflag.WaterfallUpsellUseCase
import com.bralenor.domcart.presentation.actions.WaterfallUpsellActionState
import com.bralenor.domcart.presentation.data.StJudeWaterfallUpsellState
import com.bralenor.domcart.presentation.event.WaterfallUpsellEvent
import com.bralenor.domcart.presentation.mapper.OrderUpsellToProductUpsellDataMapper
import com.bralenor.domcart.presentation.mapper.OrderUpsellToStJudeDataMapper
import com.bralenor.domcart.presentation.state.WaterfallUpsellState
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext

/**
 * Each launch passes the injected coroutineContext to viewModelScope.launch. With the default
 * Dispatchers.IO, which carries no Job, the work runs on IO but stays a child of viewModelScope
 * and is cancelled when the ViewModel is cleared.
 */
class WaterfallUpsellViewModel(
    private val getWaterfallUpsellUseCase: GetWaterfallUpsellUseCase,
    private val productUpsellDataMapper: OrderUpsellToProductUpsellDataMapper,
    private val stJudeUpsellDataMapper: OrderUpsellToStJudeDataMapper,
    private val cartInteractor: CartInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val waterfallUpsellUseCase: WaterfallUpsellUseCase,
    override val coroutineContext: CoroutineContext = Dispatchers.IO,
) : ViewModel(), CoroutineScope {

    /**
     * Goes from Initial to Loading, then to ProductUpsell or StJudeUpsell. When the upsell is not
     * shown, uiState stays Loading and actionState carries Dismissed.
     */
    private val _uiState = MutableStateFlow<WaterfallUpsellState>(WaterfallUpsellState.Initial)
    val uiState = _uiState.asStateFlow()

    /**
     * Null means no pending one-shot action. StateFlow drops a value equal to the current one, so
     * the UI must send ResetActionState after handling Added, Error or Dismissed, or a repeat of
     * that same action is not delivered.
     */
    private val _actionState = MutableStateFlow<WaterfallUpsellActionState?>(null)
    val actionState = _actionState.asStateFlow()

    fun dispatch(event: WaterfallUpsellEvent) = when (event) {
        WaterfallUpsellEvent.Initialize -> initialize()
        is WaterfallUpsellEvent.OnAddProduct -> {
            addProduct(
                productCode = event.productCode,
                productName = event.productName,
                productId = event.productId
            )
        }
        // Deny and dismiss share one path, and both suppress the upsell for later Initialize
        // events.
        WaterfallUpsellEvent.OnDeny, WaterfallUpsellEvent.OnDismiss -> hideWaterfallUpsellAndDismiss()
        is WaterfallUpsellEvent.OnAddStJude -> addStJude(event.code, event.name)
        WaterfallUpsellEvent.ResetActionState -> resetActionState()
        is WaterfallUpsellEvent.OnBottomSheetInteraction -> onBottomSheetInteraction(
            event.bottomSheetName,
            event.isBottomSheetVisible
        )

        is WaterfallUpsellEvent.TrackDonationSelected -> {
            // Only records the click with the BUTTON category and the event's label; the view
            // model's state does not change.
            analyticsInteractor.trackElementClicked(
                AnalyticsCategory.BUTTON,
                event.label
            )
        }
    }

    private fun addProduct(productCode: String, productName: String, productId: String?) {
        viewModelScope.launch(coroutineContext) {
            // Moves the product quantity from 0 to 1 through the companion constants. A null
            // productId is sent as an empty string via orEmpty.
            cartInteractor.updateProductMenuQuantity(
                productCode = productCode,
                productId = productId.orEmpty(),
                newValue = DEFAULT_PRODUCT_NEW_VALUE,
                oldValue = DEFAULT_PRODUCT_OLD_VALUE
            )
                .toPresentationState(
                    onSuccess = { onAddProductSucceeded(productName) },
                    onError = { onAddProductFailed(it) }
                )
        }
    }

    private fun addStJude(code: String, name: String) {
        viewModelScope.launch(coroutineContext) {
            // Uses the same 0 to 1 quantity change as products, written here as literals.
            cartInteractor.updateStJudeQuantity(
                donationCode = code,
                newValue = 1,
                oldValue = 0
            )
                .toPresentationState(
                    onSuccess = { onAddStJudeSucceeded(name) },
                    onError = { onAddStJudeFailed(it) }
                )
        }
    }

    private fun initialize() {
        viewModelScope.launch(coroutineContext) {
            // Loading is set before the feature checks, so the UI shows progress even when the
            // result is an immediate dismissal.
            _uiState.value = WaterfallUpsellState.Loading
            val upsellTypeList = mutableListOf<UpsellForOrderType>()
            // Each enabled branch builds the list for a single request. For example, with both
            // features on, the list is [PRODUCT_WATERFALL, ST_JUDE_WATERFALL], and the type in the
            // reply picks the screen.
            handleFeature(
                onAllEnabled = {
                    upsellTypeList.apply {
                        add(UpsellForOrderType.PRODUCT_WATERFALL)
                        add(UpsellForOrderType.ST_JUDE_WATERFALL)
                    }
                    fetch(upsellTypeList)
                },
                onProductWaterfallEnabled = {
                    upsellTypeList.apply {
                        add(UpsellForOrderType.PRODUCT_WATERFALL)
                    }
                    fetch(upsellTypeList)
                },
                onStJudeWaterfallEnabled = {
                    upsellTypeList.apply {
                        add(UpsellForOrderType.ST_JUDE_WATERFALL)
                    }
                    fetch(upsellTypeList)
                },
                onAllDisabled = { successfullyDismiss() },
                onHide = { successfullyDismiss() }
            )
        }
    }

    private suspend fun fetch(upsellTypeList: List<UpsellForOrderType>) {
        // Any fetch error dismisses the prompt instead of showing an error state.
        getWaterfallUpsellUseCase.getWaterfallUpsell(upsellTypeList)
            .toPresentationStateSuspended(
                onSuccess = { onSuccess(it) },
                onError = { successfullyDismiss() }
            )
    }

    private suspend fun handleFeature(
        onAllEnabled: suspend () -> Unit,
        onProductWaterfallEnabled: suspend () -> Unit,
        onStJudeWaterfallEnabled: suspend () -> Unit,
        onAllDisabled: suspend () -> Unit,
        onHide: suspend () -> Unit

    ) {
        // Both feature checks run before the hide flag is read, so they are called even when the
        // upsell is hidden.
        val isProductWaterfallEnabled = waterfallUpsellUseCase.isProductWaterfallUpsellEnabled()
        val isStJudeWaterfallEnabled = waterfallUpsellUseCase.isStJudeWaterfallUpsellEnabled()
        if (!InstanceConfig.hideWaterfallUpsell) {
            when {
                // The when picks one lambda and invokes it, so exactly one of the five callbacks
                // runs. For example, product true and StJude false with the flag clear gives
                // onProductWaterfallEnabled.
                isProductWaterfallEnabled && isStJudeWaterfallEnabled -> onAllEnabled
                isProductWaterfallEnabled && !isStJudeWaterfallEnabled -> onProductWaterfallEnabled
                !isProductWaterfallEnabled && isStJudeWaterfallEnabled -> onStJudeWaterfallEnabled
                else -> onAllDisabled
            }.invoke()
        } else onHide.invoke()
    }

    private fun hideWaterfallUpsellAndDismiss() {
        // The flag is set before dismissing, so a later Initialize also dismisses instead of
        // fetching.
        InstanceConfig.hideWaterfallUpsell = true
        successfullyDismiss()
    }

    private fun onProductUpsellSuccess(data: OrderUpsell?) {
        val mappedData = productUpsellDataMapper.map(data)
        // A null mapping result means there is nothing displayable, so the prompt is dismissed.
        if (mappedData == null) {
            successfullyDismiss()
        } else {
            _uiState.tryEmit(WaterfallUpsellState.ProductUpsell(mappedData))
        }
    }

    private suspend fun onStJudeSuccess(data: OrderUpsell?) {
        val mappedData =
            stJudeUpsellDataMapper.map(data)

        if (mappedData != null) {
            // The FAB flag is read only when mapping succeeds, and it travels with the mapped data
            // in StJudeUpsell.
            val isStJudeFABWaterfallEnabled =
                waterfallUpsellUseCase.isStJudeFABWaterfallUpsellEnabled()
            val stJudeWaterfallUpsellState = StJudeWaterfallUpsellState(
                isStJudeFABWaterfallEnabled = isStJudeFABWaterfallEnabled
            )
            _uiState.tryEmit(WaterfallUpsellState.StJudeUpsell(mappedData, stJudeWaterfallUpsellState))
        } else {
            successfullyDismiss()
        }
    }

    private suspend fun onSuccess(data: OrderUpsell?) {
        // When data is null, fromString receives null. Any null result from fromString leads to
        // dismissal.
        when (UpsellForOrderType.fromString(data?.type)) {
            UpsellForOrderType.PRODUCT_WATERFALL -> onProductUpsellSuccess(data)
            UpsellForOrderType.ST_JUDE_WATERFALL -> onStJudeSuccess(data)
            null -> successfullyDismiss()
        }
    }

    private fun onAddProductSucceeded(productName: String) {
        // Setting the hide flag stops the upsell from being offered again. Added carries the
        // product name for the UI.
        InstanceConfig.hideWaterfallUpsell = true
        _actionState.tryEmit(WaterfallUpsellActionState.Added(productName))
    }

    private fun onAddProductFailed(error: DOMHandlingError) {
        // Every failure maps to the same Error, and the hide flag is left alone, so a later
        // Initialize can still fetch.
        _actionState.value = WaterfallUpsellActionState.Error
    }

    private fun onAddStJudeSucceeded(name: String) {
        InstanceConfig.hideWaterfallUpsell = true
        _actionState.tryEmit(WaterfallUpsellActionState.Added(name))
    }

    private fun onAddStJudeFailed(error: DOMHandlingError) {
        _actionState.value = WaterfallUpsellActionState.Error
    }

    private fun resetActionState() {
        // Clearing to null lets the next action be delivered even when it equals the previous one.
        _actionState.value = null
    }

    private fun onBottomSheetInteraction(bottomSheetName: String, isBottomSheetVisible: Boolean) {
        // Passes the sheet name and visibility straight to analytics.
        analyticsInteractor.processBottomSheet(bottomSheetName, isBottomSheetVisible)
    }

    private fun successfullyDismiss() {
        // Dismissal is signalled only through actionState; uiState is left as it was.
        _actionState.value = WaterfallUpsellActionState.Dismissed
    }

    companion object {
        /**
         * The old and new quantities sent for a product add, moving it from 0 to 1.
         */
        private const val DEFAULT_PRODUCT_NEW_VALUE = 1
        private const val DEFAULT_PRODUCT_OLD_VALUE = 0
    }

}
