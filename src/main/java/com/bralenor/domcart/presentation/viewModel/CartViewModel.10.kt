package com.bralenor.domcart.presentation.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.bralenor.domanalyticssdk.domain.interactor.AnalyticsInteractor
import com.bralenor.domanalyticssdk.domain.model.analytics.AnalyticsCategory
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.navigation.CartNavigationEvent
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.cart.CartOptIn
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.dompiecraftdsm.validations.Validation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.HashMap

class CartViewModel(
    application: Application,
) : AndroidViewModel(application), CoroutineScope {
    private val cartInteractor = CartInteractor()

    private val analyticsInteractor = AnalyticsInteractor()

    private val _uiState: MutableStateFlow<CartUIState> = MutableStateFlow(CartUIState())
    val uiState: StateFlow<CartUIState> = _uiState.asStateFlow()

    private val _dealUIState: MutableStateFlow<DealUIState> = MutableStateFlow(DealUIState())

    private val unconfirmedQuantityChanged: HashMap<String, Int> = hashMapOf()

    private val _cartNavigationsEvents: MutableStateFlow<CartNavigationEvent?> = MutableStateFlow(null)

    private val _showWaterfallOnInit: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val showWaterfallOnInit = _showWaterfallOnInit.asStateFlow()

    /**
     * Unless the waterfall was shown on init, records the added product and goes to checkout.
     * The waterfall upsell is hidden in either case.
     */
    fun onWaterfallProductAdded(productName: String) {
        // When the waterfall was opened on init, adding a product neither records it nor goes to
        // checkout.
        if (!showWaterfallOnInit.value) {
            _uiState.update {
                it.copy(
                    lastAddedProductId = productName,
                )
            }

            goToCheckout()
        }

        hideWaterfallUpsell()
    }

    fun removeCartProduct(
        productModel: ProductModel,
        oldValue: Int,
        updateQuantityError: (i: Int) -> Unit,
        dealCode: String? = null,
        isReward: Boolean? = null,
        onFinished: () -> Unit,
    ) {
        val productInstanceId = productModel.id.orEmpty()
        // putIfAbsent keeps the earliest old quantity when removals repeat before one completes.
        // This entry is keyed by the instance id alone, with no quantity appended. A missing id is
        // stored under the empty string.
        unconfirmedQuantityChanged.putIfAbsent(productInstanceId, oldValue)

        _uiState.update { it.copy(cartProductRequestState = PresentationRequestState.Loading()) }

        launch(coroutineContext) {
            removeCartProductBlock(
                productToRemove = productModel,
                upsellDealCode = dealCode,
                isRewardProduct = isReward,
                productInstanceId = productInstanceId,
                quantityToRevertTo = oldValue,
                onQuantityChangedFailed = updateQuantityError,
                onFinish = onFinished,
            )
        }.blockCheckoutWhileActive()
    }

    fun updateCartProductQuantity(
        productModel: ProductModel,
        oldValue: Int,
        newValue: Int,
        updateQuantityError: (i: Int) -> Unit,
        dealCode: String? = null,
        onFinished: () -> Unit,
    ) {
        val productInstanceId = productModel.id.orEmpty()
        // The pending entry is keyed by instance id plus old quantity, so id "a1" at quantity 2
        // becomes "a12". Each step of a quick run of taps gets its own entry instead of
        // overwriting the last.
        val unconfirmedQuantity = "$productInstanceId$oldValue"
        unconfirmedQuantityChanged[unconfirmedQuantity] = oldValue

        trackQuantityEdited(
            oldValue = oldValue,
            newValue = newValue,
            productName = productModel.name.orEmpty()
        )

        _uiState.update {
            it.copy(
                cartProductRequestState = PresentationRequestState.Loading(),
            )
        }
        launch(coroutineContext) {
            // The entry is removed only after wait() returns. While this job waits, the map still
            // shows the change as unconfirmed, and that decides the branch below.
            wait()

            val productInstanceOldQuantity = "$productInstanceId$oldValue"

            // If no entry is found under this key, the old value passed in is used for any revert.
            val oldQuantityForProduct =
                unconfirmedQuantityChanged.remove(
                    productInstanceOldQuantity,
                ) ?: oldValue

            // The product is removed only when the new quantity is 0 and no other changes are
            // pending. The update is skipped when the old quantity was 0 and other changes are
            // still pending. Every other case sends a normal quantity update.
            val updateException =
                if (newValue != 0 ||
                    unconfirmedQuantityChanged.isNotEmpty()
                ) {
                    if (oldValue != 0 || unconfirmedQuantityChanged.isEmpty()) {
                        cartInteractor.updateProductCartQuantity(
                            productId = productInstanceId,
                            newQuantity = newValue,
                            quantityToRevertTo = oldValue,
                        )
                    } else {
                        // no need to update the product quantity
                        null
                    }
                } else {
                    removeCartProductInternal(
                        productToRemove = productModel,
                        upsellDealCode = dealCode,
                    )
                }

            if (updateException is DomainResult.Error) {
                val state = updateException.toPresentationState { it }
                if (state is PresentationRequestState.Error) {
                    // A CONFLICT message means the change clashes with a deal. The deal, the
                    // product and the requested quantity are kept in deal state so the deal can be
                    // refreshed and the update applied later.
                    val forcedDealRefresh =
                        state.handlingError.messages[DOMError.CONFLICT] != null
                    if (forcedDealRefresh) {
                        _dealUIState.update {
                            it.copy(
                                dealCodeToRemove = dealCode.orEmpty(),
                                isRewardToRemove = false,
                                isBundle = getIsBundle(dealCode),
                                forceRefreshDeal = true,
                                productToRemoveIfRefreshDeal = productModel,
                                pendingQuantityUpdate = newValue,
                            )
                        }

                        // On conflict the quantity reverts and loading is cleared. The early
                        // return means no Success state is published.
                        updateQuantityError(oldQuantityForProduct)
                        _uiState.update { it.copy(cartProductRequestState = null) }
                        onFinished()

                        return@launch
                    }

                    // For other errors, a change from a non-zero quantity is reverted and a toast
                    // is shown. A change from 0 only updates the menu quantity.
                    if (oldValue != 0) {
                        updateQuantityError(oldQuantityForProduct)
                        defaultToast()
                    } else {
                        cartInteractor.updateProductMenuQuantity(
                            productCode = productModel.productCode,
                            productId = productInstanceId,
                            newQuantity = newValue,
                            quantityToRevertTo = oldValue,
                        )
                    }
                }
            }

            // This Success is also published after a non-conflict error, so loading always ends on
            // this path.
            _uiState.update {
                it.copy(
                    cartProductRequestState = PresentationRequestState.Success(it.cart.orderSummary),
                )
            }

            onFinished()
        }.blockCheckoutWhileActive()
    }

    fun removeDealFromCart(dealCode: String) {
        _uiState.update {
            it.copy(
                dealRequestState = PresentationRequestState.Loading(),
                cartProductRequestState = PresentationRequestState.Loading(),
            )
        }
        launch(coroutineContext) {
            removeDealFromCartBlock(dealCode)
        }.blockCheckoutWhileActive()
    }

    fun removeDealWithProduct(
        shouldRedirect: Boolean,
        productId: String,
        oldValue: Int,
        updateQuantityError: (i: Int) -> Unit,
    ) {
        // Deal state is read before launching, so the job works with the values set by the last
        // conflict, even if deal state changes later.
        val pendingQuantityUpdate =
            _dealUIState.value.pendingQuantityUpdate

        val dealCodeToRemove = _dealUIState.value.dealCodeToRemove
        val isRewardToRemove = _dealUIState.value.isRewardToRemove

        // The entry uses the plain product id, the same form as in removeCartProduct.
        unconfirmedQuantityChanged.putIfAbsent(productId, oldValue)

        _uiState.update {
            it.copy(
                dealWithProductRequestState = PresentationRequestState.Loading(),
            )
        }
        launch(coroutineContext) {
            removeDealWithProductBlock(
                productId = productId,
                pendingQuantityUpdate = pendingQuantityUpdate,
                quantityToRevertTo = oldValue,
                dealCodeToRemove = dealCodeToRemove,
                refreshDeal = shouldRedirect,
                isRewardToRemove = isRewardToRemove,
                onQuantityChangedFailed = updateQuantityError,
            )
        }.blockCheckoutWhileActive()
    }

    fun removeRewardFromCart(dealCode: String) {
        _uiState.update {
            it.copy(
                rewardRequestState = PresentationRequestState.Loading(),
                cartProductRequestState = PresentationRequestState.Loading(),
            )
        }
        launch(coroutineContext) {
            removeRewardFromCartBlock(dealCode)
        }.blockCheckoutWhileActive()
    }

    fun resetCartNavEvents() {
        _cartNavigationsEvents.update { null }
    }

    fun resolveNonCriticalLoyaltyError(removeRedemptionOnly: Boolean): Job =
        launch(coroutineContext) {
            resolveNonCriticalLoyaltyErrorBlock(removeRedemptionOnly)
        }

    fun selectOptIn(
        cartOptIn: CartOptIn,
        optedIn: Boolean,
    ) {
        trackButtonClicked(cartOptIn.control.orEmpty())
        // This job runs in viewModelScope, while the other actions launch in this class's own
        // coroutine context.
        viewModelScope.launch {
            selectOptInBlock(optedIn, cartOptIn)
        }.blockCheckoutWhileActive()
    }

    fun setPromoCode(value: String) {
        // Surrounding whitespace is dropped, so " ABC " is stored as "ABC".
        _dealUIState.update { it.copy(promoCode = value.trim()) }
    }

    fun setWaterfallOnInit() {
        // The flag is set before showing, so a product added from this waterfall stays in the cart
        // view.
        _showWaterfallOnInit.update { true }
        showWaterfall()
    }

    fun setupPromoCodeValidations(newValidations: List<Validation>) {
        _dealUIState.update { it.copy(promoCodeValidations = newValidations) }
    }

    fun triggerPromoCodeAsyncValidation(delayTime: Long) {
        launch(coroutineContext) {
            triggerPromoCodeAsyncValidationBlock(delayTime)
        }
    }

    fun trackMinimumAmountError() {
        val errorMessage =
            DOMCMSStrings.getValue(
                DOMCMSEnumKeys.YOUR_ORDER_DOESNT_MEET_MINIMUM_AMOUNT.key,
                uiState.value.storeInfo?.minimumDeliveryOrderAmountFormated.orEmpty(),
            )
        trackerErrorLevel1(errorMessage)
    }

    fun trackerErrorLevel1(errorMessage: String) {
        analyticsInteractor.trackerErrorLevel1(errorMessage)
    }

    fun trackQuantityEdited(
        oldValue: Int,
        newValue: Int,
        productName: String,
    ) {
        analyticsInteractor.trackQuantityEdited(OldValue = oldValue, NewValue = newValue, ItemName = productName)
    }

    fun trackInteraction(
        category: AnalyticsCategory,
        name: String,
    ) {
        analyticsInteractor.trackElementClicked(category = category, action = name)
    }

    fun trackButtonClicked(label: String) {
        trackInteraction(AnalyticsCategory.BUTTON, label)
    }
}
