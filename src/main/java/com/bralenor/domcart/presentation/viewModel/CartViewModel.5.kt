package com.bralenor.domcart.presentation.viewModel

import android.app.Application
import androidx.lifecycle.a
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.domain.usecase.CartUpsellDealRedeemUseCase
import com.bralenor.domcart.navigation.IntentNavigation
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.models.cart.ProductModel
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.extensions.isLastIndex
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domnetworksdk.handler.DOMError
import com.bralenor.domnetworksdk.handler.DOMHandlingError
import com.bralenor.dompiecraftdsm.components.toast.ToastType
import com.bralenor.dompiecraftdsm.extensions.isTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CartViewModel(
    application: Application,
    private val cartInteractor: CartInteractor,
    private val cartUpsellRedeemUseCase: CartUpsellDealRedeemUseCase
) : a(application), CoroutineScope {

    //region Constants and Initial Fields
    companion object {
        private lateinit var SINGLE_DEAL_CHAR: Regex
        private lateinit var HTML_TAG_REGEX: Regex
    }

    //endregion

    //region Private Properties
    private val _uiState = MutableStateFlow(CartUIState())
    val uiState = _uiState.asStateFlow()
    private val _dealUIState = MutableStateFlow(
        DealUIState()
    )

    val dealUIState = _dealUIState.asStateFlow()
    val showMinimumDeliveryAmount = merge(
        analyticsInteractor.getViewAppearedForMinimumDeliveryAmount(),
        branchInteractor.getRetryMinimumDeliveryAmount()
    )

    // Returns the error message without HTML tags and non-breaking spaces, paired with the deal code.
    private fun DOMHandlingError.incompleteOfferMessageAndDealCode(): Pair<String, String?> {
        val dealCode = extensions?.get("dealCode") as? String
        // A BAD_REQUEST message is preferred, then any other message; with no messages the result
        // is an empty string after trimming.
        val rawMessage =
            messages[DOMError.BAD_REQUEST] ?: messages.values.firstOrNull() ?: ""
        // Tags are stripped before the non-breaking space entity is replaced, so an entity inside
        // a tag is removed along with the tag.
        val messageWithoutTags = rawMessage.replace(HTML_TAG_REGEX, "")
        val messageWithoutNbsp = messageWithoutTags.replace("&nbsp;", " ")
        val requireToBuyMessage = messageWithoutNbsp.trim()
        return requireToBuyMessage to dealCode
    }


    private fun <T> PresentationRequestState<out T>.infoToast(
        messageText: String? = null,
        condition: (T) -> Boolean
    ) {
        // Reuses the error toast path with the info type, so the toast shows only when the
        // condition holds for the value.
        errorToast(messageText, ToastType.INFO, condition)
    }

    /**
     * True only when the index is the last of the non-whole-cart deals and more than one reward
     * deal is present; a null last-index check counts as false.
     */
    private fun isMultipleDealsAndIsLast(index: Int) =
        this.uiState.value.cart.nonWholeCartDeal.isLastIndex(index).isTrue() && this.uiState.value.cart.cartRewardsDeal.size > 1

    //endregion

    fun navigateToLoyalty() {
        cartActions(IntentNavigation.NavigateToLoyalty)
    }

    private fun observeCartProgress() {
        launch(coroutineContext) {
            // collectLatest drops work for an older progress value once a newer one arrives.
            cartInteractor.cartJobInProgress().collectLatest {
                this@CartViewModel.cartProgressCollector(it)
            }
        }
    }

    private fun observeMinimumAmountAlert() {
        launch(coroutineContext) {
            showMinimumDeliveryAmount.collect {
                this@CartViewModel.minimumAmountAlertCollector(it)
            }
        }
    }

    private suspend fun redeemCartUpsell(dealCode: String) {
        val result = cartUpsellRedeemUseCase.redeemCartUpsellDeal(dealCode)

        // The order matters here: the cart is refreshed and loading and blocking flags are cleared
        // before any error or success feedback is shown, and the deal state is updated last with
        // the final request state.
        val state = result.toPresentationState { }
        updateCartOnSuccess(state)
        setAddDealLoadingState(false)
        blockCartInteraction(false)
        handlePromoCodeErrorOnError(state)
        setCartUpsellDealAndSummaryLoadingState(false)
        state.successToast(DOMCMSStrings.getValue(DOMCMSEnumKeys.DEAL_ADDED_TO_CART.key)) {
            it.isSuccess()
        }
        _dealUIState.update { it.copy(requestState = state) }
    }

    private suspend fun removeCartProductInternal(
        productModel: ProductModel,
        dealCode: String? = null,
        isReward: Boolean? = false
    ): DomainResult<Unit> {
        val result = cartInteractor
            .removeCartProduct(product = productModel)
        val state = result.toPresentationState { }
        if (state is PresentationRequestState.Error) {
            // A CONFLICT error is the only failure kept for a follow-up prompt; any other error
            // shows the default toast and returns at once, leaving the deal state unchanged.
            if (state.handlingError.messages[DOMError.CONFLICT] == null) {
                defaultToast()
                return result
            }
            // The deal state records which product and deal to ask about, so the removal can be
            // resumed or explained; a null deal code is stored as an empty string.
            _dealUIState.update {
                it.copy(
                    isRemoveBogofProduct = true,
                    dealProductToRemove = productModel,
                    requiredIncompleteOfferDealCode = dealCode ?: "",
                    isReward = isReward,
                    isBundle = getIsBundle(dealCode)
                )
            }
        }
        return result
    }

    private fun setAddDealLoadingState(loading: Boolean = true) {
        _dealUIState.update {
            it.copy(
                isLoading = loading
            )
        }
    }

    private fun setCartUpsellDealAndSummaryLoadingState(
        isLoading: Boolean,
        cartUpsellDealCode: String? = null,
    ) {
        _uiState.update {
            it.copy(
                orderSummaryRequest = if (isLoading) PresentationRequestState.Loading() else PresentationRequestState.Success(
                    it.cart.orderSummary
                ),
                applyingCartUpsellDealCode = cartUpsellDealCode
            )
        }
    }
}
