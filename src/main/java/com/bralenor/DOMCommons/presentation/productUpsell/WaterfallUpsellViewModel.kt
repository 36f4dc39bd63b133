/*
 * Drives a cart upsell sheet that offers either a product or a St. Jude donation. Events enter
 * through dispatch. Initialize checks a global hide flag and release flags, fetches one upsell
 * type and maps the response into uiState. Add events change the cart and report the outcome
 * through actionState. A successful add, a deny or a dismiss sets
 * InstanceConfig.hideWaterfallUpsell, and every later initialize then dismisses straight away
 * without fetching.
 */
package com.bralenor.domcommons.presentation.productUpsell

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.UpsellForOrderType
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.cart.OrderUpsell
import com.bralenor.domcommons.domain.usecase.productUpsell.GetWaterfallUpsellUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.WaterfallUpsellExperimentProvider
import com.bralenor.domcommons.domain.usecase.releaseFlag.WaterfallUpsellUseCase
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domcommons.presentation.toPresentationStateSuspended
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToProductUpsellDataMapper
import com.bralenor.domcommons.presentation.mappers.OrderUpsellToStJudeDataMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.coroutines.CoroutineContext

/**
 * Every launch passes coroutineContext, Dispatchers.IO by default, to viewModelScope, so the work
 * runs on that dispatcher but is still cancelled when the ViewModel is cleared.
 */
class WaterfallUpsellViewModel(
    private val getWaterfallUpsellUseCase: GetWaterfallUpsellUseCase,
    private val productUpsellDataMapper: OrderUpsellToProductUpsellDataMapper,
    private val stJudeUpsellDataMapper: OrderUpsellToStJudeDataMapper,
    internal val cartInteractor: CartInteractor,
    private val analyticAction: WaterfallUpsellAnalyticAction,
    private val waterfallUpsellUseCase: WaterfallUpsellUseCase,
    private val waterfallUpsellExperimentProvider: WaterfallUpsellExperimentProvider,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(), CoroutineScope {

    /**
     * Moves from Initial to Loading during initialize, then to ProductUpsell or StJudeUpsell, and
     * back to Initial on any dismiss or when the sheet is reported hidden.
     */
    private val _uiState = MutableStateFlow<WaterfallUpsellState?>(WaterfallUpsellState.Initial)
    val uiState: StateFlow<WaterfallUpsellState?> = _uiState.asStateFlow()

    /**
     * Holds one-shot outcomes, where null means none is pending. The UI should send
     * ResetActionState after handling one, because a StateFlow does not re-emit a value equal to
     * its current one, so a second identical outcome would go unseen.
     */
    internal val _actionState = MutableStateFlow<WaterfallUpsellActionState?>(null)
    val actionState: StateFlow<WaterfallUpsellActionState?> = _actionState.asStateFlow()

    fun dispatch(event: WaterfallUpsellEvent) {
        when (event) {
            is WaterfallUpsellEvent.Initialize -> initialize(event.isProductUpsell)
            is WaterfallUpsellEvent.OnAddProduct ->
                addProduct(event.productCode, event.productName, event.productId)
            is WaterfallUpsellEvent.OnAddStJude ->
                addStJude(event.code, event.name)

            is WaterfallUpsellEvent.OnBottomSheetInteraction -> {
                onBottomSheetInteraction(
                    event.bottomSheetName,
                    event.isBottomSheetVisible,
                    event.personalizedEventName
                )
            }

            is WaterfallUpsellEvent.TrackDonationSelected -> {
                analyticAction.onTrackElementClicked(event.label, event.pageName)
            }

            is WaterfallUpsellEvent.TrackProductAccepted -> {
                analyticAction.onTrackElementClicked(event.eventName, event.pageName)
            }
            // Deny and dismiss both set the global hide flag, so the upsell stays suppressed for
            // later initialize calls as well as closing now.
            WaterfallUpsellEvent.OnDeny,
            WaterfallUpsellEvent.OnDismiss -> hideWaterfallUpsellAndDismiss()

            WaterfallUpsellEvent.ResetActionState -> {
                resetActionState()
            }
        }
    }

    private fun onBottomSheetInteraction(
        bottomSheetName: String,
        isBottomSheetVisible: Boolean,
        personalizedEventName: String?
    ) {
        analyticAction.onProcessBottomSheet(bottomSheetName, isBottomSheetVisible)
        // Only when visible is personalization tracked, and only if a name was given; hiding
        // resets uiState but leaves actionState untouched.
        if (isBottomSheetVisible) {
            personalizedEventName?.let {
                analyticAction.onTrackPersonalizationShown(bottomSheetName, it)
            }
        } else
            _uiState.value = WaterfallUpsellState.Initial
    }

    private fun initialize(isProductUpsell: Boolean) {
        viewModelScope.launch(coroutineContext) {
            // Loading is set before the flags are read, so even a run that ends in an immediate
            // dismiss passes through Loading.
            _uiState.value = WaterfallUpsellState.Loading

            handleFeature(
                onProductWaterfallEnabled = { fetch(listOf(UpsellForOrderType.PRODUCT_WATERFALL)) },
                onStJudeWaterfallEnabled = { fetch(listOf(UpsellForOrderType.ST_JUDE_WATERFALL)) },
                onAllDisabled = { successfullyDismiss() },
                onHide = { successfullyDismiss() },
                isProductUpsell = isProductUpsell
            )
        }
    }

    private fun hideWaterfallUpsellAndDismiss() {
        InstanceConfig.hideWaterfallUpsell = true
        successfullyDismiss()
    }

    private suspend fun handleFeature(
        onProductWaterfallEnabled: suspend () -> Unit,
        onStJudeWaterfallEnabled: suspend () -> Unit,
        onAllDisabled: suspend () -> Unit,
        onHide: suspend () -> Unit,
        isProductUpsell: Boolean
    ) {
        // The hide flag wins over every release flag and the experiment.
        if (InstanceConfig.hideWaterfallUpsell) {
            onHide()
        } else {
            // The experiment is only consulted for product upsells with the product waterfall enabled
            val shouldShowWaterFallUpsell = waterfallUpsellUseCase.isProductWaterfallUpsellEnabled() &&
                isProductUpsell && waterfallUpsellExperimentProvider.shouldShowWaterfallUpsellExperience()

            // The St. Jude path needs isProductUpsell to be false, so one call can qualify for at
            // most one path. Example: isProductUpsell true, product flag on, experiment off gives
            // false for both values and a dismiss.
            val isStJudeWaterfallEnabled =
                waterfallUpsellUseCase.isStJudeWaterfallUpsellEnabled() && !isProductUpsell

            // The product check comes first, though the two conditions cannot both be true anyway.
            when {
                shouldShowWaterFallUpsell -> onProductWaterfallEnabled()
                isStJudeWaterfallEnabled -> onStJudeWaterfallEnabled()
                else -> onAllDisabled()
            }
        }
    }

    /**
     * A failed request is not shown to the user; it only dismisses the sheet.
     */
    private suspend fun fetch(allowedUpsell: List<UpsellForOrderType>) {
        getWaterfallUpsellUseCase.getWaterfallUpsell(allowedUpsell)
            .toPresentationStateSuspended(
                onSuccess = { onSuccess(it) },
                onError = { successfullyDismiss() }
            )
    }

    private suspend fun onSuccess(data: OrderUpsell?) {
        // The branch follows the type in the response, not the list that was requested. When the
        // type resolves to null, including when data is null, the sheet is dismissed.
        when (UpsellForOrderType.fromString(data?.type)) {
            UpsellForOrderType.PRODUCT_WATERFALL -> onProductUpsellSuccess(data)
            UpsellForOrderType.ST_JUDE_WATERFALL -> onStJudeSuccess(data)
            null -> successfullyDismiss()
        }
    }

    private fun onProductUpsellSuccess(data: OrderUpsell?) {
        val productUpsellData = productUpsellDataMapper.map(data)
        // A response the mapper cannot turn into display data is treated like an empty result and
        // dismisses the sheet.
        if (productUpsellData != null) {
            _uiState.value = WaterfallUpsellState.ProductUpsell(productUpsellData)
        } else {
            successfullyDismiss()
        }
    }

    private suspend fun onStJudeSuccess(data: OrderUpsell?) {
        val stJudeData = stJudeUpsellDataMapper.map(data)
        if (stJudeData == null) {
            successfullyDismiss()
        } else {
            // The FAB flag is read at display time, after the fetch, rather than during
            // handleFeature.
            val isStJudeFABWaterfallUpsellEnabled =
                waterfallUpsellUseCase.isStJudeFABWaterfallUpsellEnabled()
            val stJudeState = StJudeWaterfallUpsellState(isStJudeFABWaterfallUpsellEnabled)
            _uiState.value = WaterfallUpsellState.StJudeUpsell(stJudeData, stJudeState)
        }
    }

    /**
     * A null productId is sent as an empty string. The quantity goes from 0 to 1 through the
     * companion constants.
     */
    private fun addProduct(productCode: String, productName: String, productId: String?) {
        viewModelScope.launch(coroutineContext) {
            cartInteractor.updateProductMenuQuantity(
                productCode = productCode,
                productId = productId ?: "",
                newValue = DEFAULT_PRODUCT_NEW_VALUE,
                oldValue = DEFAULT_PRODUCT_OLD_VALUE,
            ).toPresentationState(
                onSuccess = {
                    InstanceConfig.hideWaterfallUpsell = true
                    _actionState.value = WaterfallUpsellActionState.Added(productName)
                },
                onError = { _actionState.value = WaterfallUpsellActionState.Error }
            )
        }
    }

    private fun addStJude(code: String, name: String) {
        viewModelScope.launch(coroutineContext) {
            // Uses the same 1-new, 0-old quantities as addProduct, but as literals.
            cartInteractor.updateStJudeQuantity(code, 1, 0).toPresentationState(
                onSuccess = {
                    InstanceConfig.hideWaterfallUpsell = true
                    _actionState.value = WaterfallUpsellActionState.Added(name)
                },
                onError = {
                    _actionState.value = WaterfallUpsellActionState.Error
                }
            )
        }
    }

    private fun resetActionState() {
        _actionState.value = null
    }

    /**
     * Sets both flows, so a caller sees Dismissed in actionState and Initial in uiState; the hide
     * flag is not touched here.
     */
    internal fun successfullyDismiss() {
        _actionState.value = WaterfallUpsellActionState.Dismissed
        _uiState.value = WaterfallUpsellState.Initial
    }

    companion object {
        private const val DEFAULT_PRODUCT_NEW_VALUE = 1
        private const val DEFAULT_PRODUCT_OLD_VALUE = 0
    }
}
