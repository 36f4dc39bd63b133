package com.bralenor.domcart.presentation.viewModel

import androidx.lifecycle.a
import androidx.lifecycle.viewModelScope
import com.bralenor.domcart.navigation.CartNavigationEvent
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcart.presentation.state.OptInsState
import com.bralenor.domcart.presentation.state.utils.PresentationUtils
import com.bralenor.domcommons.domain.InstanceConfig
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.location.AddressInfoUseCase
import com.bralenor.domcommons.domain.location.UserLocationUseCase
import com.bralenor.domcommons.domain.models.ErrorExtensionsData
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.getExtensionsData
import com.bralenor.domcommons.presentation.notEmptyErrorMessage
import com.bralenor.domcommons.presentation.productUpsell.ViewWaterfallUpsellState
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CartViewModel(
    private val userLocationUseCase: UserLocationUseCase,
    internal val cartInteractor: CartInteractor,
    private val addressInfoUseCase: AddressInfoUseCase,
) : a(), CoroutineScope {

    /**
     * Delegating to viewModelScope lets bare `launch` calls in this class follow the view model's
     * lifecycle.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelScope.coroutineContext

    internal val _uiState: MutableStateFlow<CartUIState> = MutableStateFlow(CartUIState())
    internal val _dealUIState: MutableStateFlow<DealUIState> = MutableStateFlow(DealUIState())

    private val uiState: StateFlow<CartUIState> = _uiState.asStateFlow()
    private val _waterfallUpsellState: MutableStateFlow<ViewWaterfallUpsellState> =
        MutableStateFlow(ViewWaterfallUpsellState.Hide)
    private val _dealConflictUIState: MutableStateFlow<CartDealConflictUIState?> = MutableStateFlow(null)
    private val _cartNavigationsEvents: MutableStateFlow<CartNavigationEvent?> = MutableStateFlow(null)
    private val _showWaterfallOnInit: MutableStateFlow<Boolean> = MutableStateFlow(false)
    internal val _checkIntentResult: MutableSet<CheckIntent> = mutableSetOf()

    private fun dismissIncompleteOfferErrorDialog() {
        _uiState.update { it.copy(showIncompleteOfferError = null, incompleteOfferDeal = null) }
    }

    private fun defaultErrorMessage(): String {
        return PresentationUtils.defaultErrorMessage(
            restaurantPhoneNumber = uiState.value.storePhone
        )
    }

    /**
     * The event is held in a StateFlow, so collectors receive only the latest one, and sending an
     * equal event again is not re-emitted.
     */
    private fun dispatchEvent(cartNavigationEvent: CartNavigationEvent) =
        _cartNavigationsEvents.update { cartNavigationEvent }

    private fun <T> PresentationRequestState<T>.errorToast(
        messageText: String? = null,
        toastType: ToastType = ToastType.DANGER,
        condition: (PresentationRequestState<T>) -> Boolean,
    ) {
        // Nothing shows unless `condition` holds for this state; callers choose which states are
        // toast-worthy.
        if (condition(this)) {
            // The text comes from the Error's own non-empty message first, then the caller's
            // `messageText`, then the store-phone default, so a blank server message never yields
            // an empty toast.
            val errorMessage =
                (this as? PresentationRequestState.Error)
                    ?.run { this.handlingError.notEmptyErrorMessage() }
                    ?: messageText
                    ?: defaultErrorMessage()
            defaultToast(type = toastType, message = errorMessage)
        }
    }

    private fun fetchAddressInfo() {
        // `coroutineContext` is the viewModelScope context, so these collectors stop when the view
        // model is cleared.
        this.launch(coroutineContext) {
            addressInfoUseCase.getAddressInfoState()
                .collectLatest { addressInfo ->
                    _uiState.update { it.copy(addressInfo = addressInfo) }
                }
        }
    }


    private fun fetchCartInformation() {
        this.launch(coroutineContext) {
            // The try covers the whole collection; after any throw this collector stops and only a
            // default toast shows, so later cart states no longer reach `cartState`.
            try {
                cartInteractor
                    .getCartUpdatedFlow()
                    .collectLatest { cartState ->
                        _uiState.update { it.copy(cartState = cartState) }
                    }
            } catch (e: Throwable) {
                defaultToast()
            }
        }
        // A second collector on the same cart flow keeps only Success data, drops nulls and
        // repeats, so `cart` keeps the last good cart while loading or error states still reach
        // `cartState` above.
        this.launch(coroutineContext) {
            cartInteractor.getCartUpdatedFlow()
                .map { cartState -> if (cartState is PresentationRequestState.Success) cartState.data else null }
                .filterNotNull()
                .distinctUntilChanged()
                .collectLatest { cart ->
                    _uiState.update { it.copy(cart = cart) }
                }
        }
    }


    private fun fetchUserLocationState() {
        this.launch(coroutineContext) {
            userLocationUseCase.getUserLocationState()
                .collectLatest { userLocation ->
                    _uiState.update { it.copy(userLocation = userLocation) }
                }
        }
    }

    /**
     * A deal code absent from the cart, or a null `isBundle`, counts as false.
     */
    private fun getIsBundle(dealCode: String): Boolean =
        _uiState.value.cart.cartDeal.find { it.code == dealCode }?.isBundle.isTrue()

    // Only the first message is taken; a bad-request message gives no text.
    private fun getAddDealErrorMessage(
        requestState: PresentationRequestState.Error,
    ) = requestState.handlingError.messages.entries.firstNotNullOf { it }
        .let { (error, message) ->
            when (error) {
                DOMError.BAD_REQUEST -> null
                else -> message
            }
        }

    private fun goToCheckout() {
        _uiState.update { it.copy(buttonLoading = false) }
        // The intent set is copied to a list, so later changes to `_checkIntentResult` do not
        // alter the event already sent.
        dispatchEvent(CartNavigationEvent.GoToCheckout(_checkIntentResult.toList()))
    }

    private fun handleDealValidationError(error: DOMHandlingError, promoCode: String) {
        val errorMessage = error.notEmptyErrorMessage()
        val extensionsData: ErrorExtensionsData = error.getExtensionsData()
        // The conflict dialog needs both the "deal.conflict" code and a non-empty message; either
        // missing falls back to an inline promo-code error.
        if (extensionsData.code == "deal.conflict" && errorMessage != null) {
            _dealConflictUIState.value = CartDealConflictUIState.ShowDealConflictDialog(
                extensionsData.title,
                errorMessage,
                extensionsData.primary,
                extensionsData.secondary,
                promoCode,
            )
        } else {
            _dealUIState.update {
                it.copy(
                    promoCodeState = PresentationRequestState.Error(error),
                    promoCodeErrorMessage = errorMessage,
                    isPromoCodeLoading = false,
                    isPromoCodeValid = false,
                )
            }
        }
        // These run on both branches, so loading and the cart block are always released after a
        // validation error.
        checkDealConflictToast()
        setAddDealLoadingState(false)
        blockCartInteraction(false)
    }

    private suspend fun handleDealValidationSuccess(isValid: Boolean, promoCode: String) {
        // Only the invalid branch resets loading and unblocks here; the valid branch leaves both
        // to the deal-slot check that follows.
        if (isValid) {
            checkDealSlotAndNavigateToDDP(promoCode, autoRedirect = false)
        } else {
            defaultToast()
            setAddDealLoadingState(false)
            blockCartInteraction(false)
        }
    }

    private fun handlePromoCodeErrorOnError(requestState: PresentationRequestState<*>) {
        if (requestState is PresentationRequestState.Error) {
            handlePromoCodeError(requestState)
        }
    }

    private fun hideCartUpsellProductAfterAdding(state: PresentationRequestState<*>) {
        if (state is PresentationRequestState.Success) {
            // This flag is process-wide in InstanceConfig, not part of this screen's state, so it
            // outlives this view model.
            InstanceConfig.hideCartDealProduct = true
        }
    }

    /**
     * All three flags are cleared together so the upsell does not reappear on recomposition or on
     * init.
     */
    private fun hideWaterfallUpsell() {
        _waterfallUpsellState.value = ViewWaterfallUpsellState.Hide
        _uiState.update { it.copy(showWaterfallUpsell = false) }
        _showWaterfallOnInit.update { false }
    }

    companion object {

        /**
         * Only the opt-in error is cleared; every other field of the state is kept.
         */
        private fun dismissOptInAlertState(state: OptInsState): OptInsState {
            return state.copy(optInsError = null)
        }
    }

}
