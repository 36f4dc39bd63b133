package com.bralenor.domcart.presentation.viewModel

import androidx.lifecycle.a
import com.bralenor.domcart.navigation.IntentNavigation
import com.bralenor.domcart.presentation.model.CartToastState
import com.bralenor.domcart.presentation.model.DealRedirectDelegate
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcart.presentation.state.utils.updateOptIn
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.usecase.CartDataUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.TechTesterFeatureFlagUseCase
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.g

class CartViewModel(
    private val cartInteractor: CartInteractor,
    private val cartDataUseCase: CartDataUseCase,
    private val techTesterFeatureFlagUseCase: TechTesterFeatureFlagUseCase,
) : a(), CoroutineScope {
    override val coroutineContext: CoroutineContext

    /**
     * The initial state is built from whatever the interactor and use case hold when this view
     * model is constructed; later changes reach it only through fetchCart and the other update
     * calls.
     */
    private val _uiState: MutableStateFlow<CartUIState> = MutableStateFlow(
        CartUIState(
            cart = cartInteractor.getCart(),
            showSaltWarning = cartDataUseCase.saltSolution.isDisplayed,
            disclaimerMessages = cartDataUseCase.remoteConfigPieCraftStyle.cartDisclaimersOrEmpty(),
            shouldDuplicateLastProduct = cartDataUseCase.duplicateLastProductInCart,
            lastRemovedProductFromCart = cartDataUseCase.lastProductRemovedFromCart,
            waterfallUpsellUIState = pieCraftStyle.waterfallUpsellUIState,
        ),
    )

    val uiState: StateFlow<CartUIState> = _uiState

    private val _dealUIState: MutableStateFlow<DealUIState>

    val dealUIState: StateFlow<DealUIState>

    val waterfallUpsellState: StateFlow<*>

    val dealConflictUIState: StateFlow<*>

    val cartNavigationEvent: StateFlow<*>

    val showWaterfallOnInit: StateFlow<*>

    private val _toastQueue: Channel<CartToastState>

    val toastQueue: Flow<CartToastState>

    val showSaltWarning: Flow<*>

    val disclaimerMessages: Flow<*>

    val showMinimumDeliveryAmount: Flow<*>

    val customMinusPlusLabels: g<*>

    val customMinusPlusStateDescriptions: g<*>

    val customInnerDescriptions: g<*>

    fun checkTechTesterFeatureFlag() {
        launch(coroutineContext) {
            // The flag is read inside update, so the lookup can run again if another update to the
            // state lands at the same time.
            _uiState.update { currentState ->
                val techTesterFeatureFlagEnabled =
                    techTesterFeatureFlagUseCase.isFeatureFlagEnabled()

                currentState.copy(
                    techTesterFeatureFlagEnabled = techTesterFeatureFlagEnabled,
                )
            }
        }
    }

    fun cleanLastProductRemoved() {
        cartInteractor.cleanLastProductRemoved()
    }

    fun defaultToast(type: ToastType, message: String? = null) {
        launch(coroutineContext) {
            // Toasts go through a channel, so each one is delivered once and in order rather than
            // replayed to a new collector the way a StateFlow would.
            _toastQueue.send(
                CartToastState(
                    message = message ?: defaultErrorMessage(),
                    type = type,
                ),
            )
        }
    }

    fun delegateUserToRedirect(dealCode: String, shouldRedirect: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                dealRedirectDelegate = DealRedirectDelegate(
                    redirectToProductDetail = shouldRedirect,
                    productCode = dealCode,
                ),
            )
        }
    }

    fun dismissDealToast() {
        _uiState.update {
            it.copy(dealToast = null)
        }

    }

    fun dismissOptInAlert() {
        _uiState.updateOptIn { it.copy(showAlert = false) }
    }

    fun dismissShowDealConflictDialog() {
        // Resetting the loading flag and message together keeps a reopened conflict dialog from
        // showing a stale spinner or text.
        _dealUIState.update { current ->
            current.copy(
                showDealConflictDialog = false,
                isDealConflictLoading = false,
                dealConflictMessage = null,
            )
        }
    }

    fun dismissShowWarningNonCriticalLoyaltyErrorDialog() {
        _uiState.update { currentState ->
            currentState.copy(showWarningNonCriticalLoyaltyErrorDialog = false)
        }
    }

    fun fetchCart() {
        launch(coroutineContext) {
            // A null result from synchronize leaves the current cart in place; the error message
            // is cleared in both cases once the call returns.
            cartDataUseCase.synchronize()?.let { cart ->
                _uiState.update {
                    it.copy(cart = cart)
                }
            }
            _uiState.update {
                it.copy(errorMessage = null)
            }
        }
    }

    fun handleIncompleteOfferBrowseMenu(label: String) {
        // Blank labels are not tracked; the dialog is still dismissed.
        if (label.isNotBlank()) {
            trackButtonClicked(label)
        }
        // The dialog is closed before navigating, so it is not left showing over the menu screen.
        dismissIncompleteOfferErrorDialog()
        cartActions(IntentNavigation.NavigationToMenu)
    }

    fun handleIncompleteOfferClose(label: String) {
        if (label.isNotBlank()) {
            trackButtonClicked(label)
        }
        dismissIncompleteOfferErrorDialog()
    }

    fun handleIncompleteOfferRemoveDeal(label: String) {
        if (label.isNotBlank()) {
            trackButtonClicked(label)
        }
        // Without a usable incomplete offer code, the first deal in the cart is removed
        val dealCode = _uiState.value.incompleteOfferDealCode?.takeIf { it.isNotBlank() }
            ?: _uiState.value.cart.cartDeal.firstOrNull()?.code
        // The deal code is read before the dialog is dismissed, because dismissing it may clear
        // the incomplete offer state that holds the code.
        dismissIncompleteOfferErrorDialog()
        // If neither an offer code nor any cart deal exists, nothing is removed and only the
        // dialog is closed.
        dealCode?.let { removeDealFromCart(it) }
    }

    fun handlePromoCodeError(requestState: PresentationRequestState.Error) {
        // A CONFLICT entry in the error's messages means the promo code clashes with a deal
        // already applied, so the conflict toast and dialog are shown instead of an add-deal error
        // message.
        if (requestState.handlingError.messages[DOMError.CONFLICT] != null) {
            _dealUIState.update { currentState ->
                currentState.copy(
                    showDealConflictToast = true,
                    showDealConflictDialog = true,
                )
            }
        } else {
            // Only non-conflict errors produce an add-deal message; this branch also clears both
            // conflict flags so an earlier conflict does not stay visible.
            val addDealErrorMessage = getAddDealErrorMessage(requestState)
            _dealUIState.update { currentState ->
                currentState.copy(
                    addDealErrorMessage = addDealErrorMessage,
                    showDealConflictToast = false,
                    showDealConflictDialog = false,
                )
            }
        }
        // Runs after either branch, so the conflict toast check always sees the flags just written
        // above.
        checkDealConflictToast()
    }
}
