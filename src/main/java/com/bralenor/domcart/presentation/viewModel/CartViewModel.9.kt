package com.bralenor.domcart.presentation.viewModel

import androidx.lifecycle.a
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domcart.domain.usecase.SendCartSourceEventUseCase
import com.bralenor.domcart.presentation.model.sendCartSource.CartSourceEventTypeEnum
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcart.presentation.state.utils.PresentationUtils
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.deal.DealValidationsUseCase
import com.bralenor.domcommons.domain.usecase.deal.RemoveConflictingDealsFromCartUseCase
import com.bralenor.domcommons.extensions.isLastIndex
import com.bralenor.dompiecraftdsm.extensions.isFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CartViewModel(
    internal val cartInteractor: CartInteractor,
    private val analyticsInteractor: AnalyticsInteractor,
    private val dealValidationsUseCase: DealValidationsUseCase,
    private val removeConflictingDealsUseCase: RemoveConflictingDealsFromCartUseCase,
    private val sendCartSourceEventUseCase: SendCartSourceEventUseCase,
) : a(), CoroutineScope by MainScope() {

    private val _uiState = MutableStateFlow(CartUIState())
    val uiState: StateFlow<CartUIState> = _uiState
    private val _dealUIState = MutableStateFlow(DealUIState())
    private val _dealConflictUIState = MutableStateFlow<CartDealConflictUIState?>(null)

    /**
     * Starts as false and stops collecting SUBSCRIBED_TIMEOUT_MILLIS after the last subscriber
     * leaves, so brief resubscriptions keep the upstream alive.
     */
    val isOptInUpdateInProgress: StateFlow<Boolean> = _uiState.map { it.isOptInUpdatingInProgress }.stateIn(
        scope = this,
        initialValue = false,
        started = SharingStarted.WhileSubscribed(CartUtils.SUBSCRIBED_TIMEOUT_MILLIS)
    )

    private val showWaterfallOnInit: StateFlow<Boolean> =
        cartInteractor.showWaterfallOnInit.stateIn(
            scope = this,
            initialValue = false,
            started = SharingStarted.WhileSubscribed(CartUtils.SUBSCRIBED_TIMEOUT_MILLIS)
        )

    fun isNotLastItemOnRegularRenderedProduct(
        index: Int
    ): Boolean = if (uiState.value.cart.regularRenderedProductModels.size == 1) false
    else index < uiState.value.cart.regularRenderedProductModels.size - 1

    fun isMultipleDealsAndNotTheLast(index: Int) =
        uiState.value.cart.nonWholeCartDeal.isLastIndex(index).isFalse()

    /**
     * Because && binds tighter than ||, any non-empty list of regular products makes this true
     * regardless of the index.
     */
    fun isMultipleDealsOrSingleDealWithRegularProducts(index: Int) =
        isMultipleDealsAndIsLast(index) && uiState.value.cart.nonWholeCartDeal.isLastIndex(index) &&
                uiState.value.cart.regularRenderedProductModels.isEmpty() && uiState.value.cart.optIns.isEmpty()
                || uiState.value.cart.regularRenderedProductModels.isNotEmpty()

    fun isMultipleRewardsOrHasNonWholeCartDealOrRegularProducts(index: Int) =
        !uiState.value.cart.cartRewardsDeal.isLastIndex(index) ||
                uiState.value.isNonWholeCartDealNotEmpty() || uiState.value.isRegularRenderedProductsNotEmpty()

    fun isCartUpsellOrHasNonWholeCartDealOrRegularProducts() =
        uiState.value.cart.cartDeal.isEmpty() &&
                (uiState.value.isNonWholeCartDealNotEmpty() || uiState.value.isRegularRenderedProductsNotEmpty())


    fun onResume() {
        // Clears one-shot flags so a toast or welcome navigation is not repeated when the screen
        // resumes.
        _uiState.update { it.copy(shouldShowErrorToast = false, shouldNavigateToWelcome = null) }
    }

    fun notifyStoreSendCartSourceEvent() {
        launch(coroutineContext) {
            // Missing store or cart ids are sent as empty strings rather than skipping the event.
            sendCartSourceEventUseCase.sendCartSourceEvent(
                uiState.value.storeInfoUIState?.storeInfo?.id ?: "",
                uiState.value.cart.cartId ?: "",
                CartSourceEventTypeEnum.EditCart
            )
        }
    }

    fun onWaterfallError() {
        // Only when the waterfall was not shown on init does an error skip straight to checkout
        // with an error toast; in both cases the upsell is hidden.
        if (!showWaterfallOnInit.value) {
            _uiState.update { it.copy(shouldShowErrorToast = true) }
            goToCheckout()
        }
        hideWaterfallUpsell()
    }

    fun onWaterfallDismissed() {
        // If the waterfall should not be displayed on init, then it should automatically go to the checkout.
        if (!showWaterfallOnInit.value) goToCheckout()
        hideWaterfallUpsell()
    }


    // Deal
    fun onAddDealLinkClicked() = _dealUIState.update { it.copy(shouldOpenSubPageAfterAddDealClicked = true) }

    fun onSubmitPromoCode() {
        if (!uiState.value.isUserLocated) {
            _dealUIState.update { it.copy(submitPromoInfoMessage = PresentationUtils.selectAStoreErrorInfo()) }
            return
        }
        // When the code cannot be submitted yet, validation is triggered instead and nothing is
        // sent; a located store is checked first because the store error message takes priority.
        if (!_dealUIState.value.canSubmit) {
            triggerPromoCodeAsyncValidation()
            return
        }
        // The promo code is captured before launching so a later edit of the field does not change
        // what gets validated.
        val promoCode = _dealUIState.value.promoCode
        blockCartInteraction(true)
        setAddDealLoadingState()

        blockCheckoutWhileActive(
            launch(coroutineContext) {
                // The launched job is handed to blockCheckoutWhileActive so checkout stays blocked
                // until validation finishes; blockCartInteraction and the loading state are set
                // before launching so the UI locks before any network result can arrive.
                when (val response = dealValidationsUseCase.execute(promoCode)) {
                    is DomainResult.Success -> handleDealValidationSuccess(response.data.isValid, promoCode)
                    is DomainResult.Error -> handleDealValidationError(response.error, promoCode)
                }
            })

    }

    fun onDealConflictDialogPrimaryAction() {
        _dealConflictUIState.value = CartDealConflictUIState.ShowLoading

        launch {
            val promoCode = _dealUIState.value.promoCode
            when (removeConflictingDealsUseCase.execute(promoCode)) {
                is DomainResult.Success -> {
                    // The cart is refreshed after removing conflicting deals, and the promo code
                    // is read again afterwards because the refresh may have changed the deal
                    // state.
                    cartInteractor.updateCart()

                    val updatedPromoCode = _dealUIState.value.promoCode
                    checkDealSlotAndNavigateToDDP(updatedPromoCode, true)
                }

                else -> {
                    // On any non-success result the dialog is cleared and both the loading state
                    // and the cart lock are released, otherwise the cart would stay blocked.
                    _dealConflictUIState.value = null
                    defaultToast()
                    setAddDealLoadingState(loading = false)
                    blockCartInteraction(false)
                }
            }
        }
    }

    fun onDealConflictDialogSecondaryAction() {
        _dealConflictUIState.value = null
    }

    fun onCartUpsellDealAddProductClicked(productCode: String, quantity: Int?) {
        blockCheckoutWhileActive(
            launch(coroutineContext) {
                // The loading state is set inside the launched job, and the job blocks checkout
                // until the product is added.
                setCartUpsellDealAndSummaryLoadingState(isLoading = true, productCode)
                cartUpsellDealAddProduct(productCode, quantity)
            }
        )
    }

    fun onCartUpsellDealRedeemClicked(dealCode: String) {
        blockCheckoutWhileActive(
            launch(coroutineContext) {
                setCartUpsellDealAndSummaryLoadingState(isLoading = true, dealCode)
                redeemCartUpsell(dealCode)
            }
        )
    }

    // Error
    fun onIncompleteOfferDialogDisplayed(message: String) {
        analyticsInteractor.trackerErrorLevel3(message)
    }
}
