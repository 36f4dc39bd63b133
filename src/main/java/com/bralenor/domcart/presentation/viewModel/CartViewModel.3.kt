package com.bralenor.domcart.presentation.viewModel

import androidx.lifecycle.a
import com.bralenor.domcart.DOMCMSEnumKeys
import com.bralenor.domcart.presentation.state.CartUIState
import com.bralenor.domcart.presentation.state.DealUIState
import com.bralenor.domcommons.domain.interactor.CartInteractor
import com.bralenor.domcommons.domain.state.DomainResult
import com.bralenor.domcommons.domain.usecase.deal.AddDealToCartUseCase
import com.bralenor.domcommons.domain.usecase.deal.DealSlotsUseCase
import com.bralenor.domcommons.domain.usecase.releaseFlag.EstimatedWaitMinutesFlagUseCase
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.isError
import com.bralenor.domcommons.presentation.isSuccess
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domconfiguration.cms.DOMCMSStrings
import com.bralenor.domconfiguration.cms.stringFromCMS
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CartViewModel: a(), CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.Main
    private val cartInteractor = CartInteractor
    private val _uiState: MutableStateFlow<CartUIState> = MutableStateFlow(CartUIState())
    val uiState = _uiState.asStateFlow()

    private val _dealUIState = MutableStateFlow(DealUIState())
    val dealUIState = _dealUIState.asStateFlow()

    private val addDealToCartUseCase = AddDealToCartUseCase()

    private val checkDealSlotUseCase = DealSlotsUseCase()

    private val estimatedWaitMinutesFlagUseCase = EstimatedWaitMinutesFlagUseCase()

    private val _dealConflictUIState = MutableStateFlow<PresentationRequestState<*>?>(null)

    private suspend fun cartUpsellDealAddProduct(productCode: String, quantity: Int?) {
        // oldQuantity is 0 because this adds an upsell product; a null quantity becomes 0.
        val requestState = cartInteractor.updateProductMenuQuantity(
            productCode = productCode,
            quantity = quantity.orZero(),
            oldQuantity = 0
        ).toPresentationState { }
        // Loading and interaction flags are cleared after the cart and upsell updates, whatever
        // the result.
        updateCartOnSuccess(requestState)
        hideCartUpsellProductAfterAdding(requestState)
        setAddDealLoadingState(false)
        blockCartInteraction(false)
        handlePromoCodeErrorOnError(requestState)
        setCartUpsellDealAndSummaryLoadingState(false)
    }

    private suspend fun checkDealSlotAndNavigateToDDP(promoCode: String, autoRedirect: Boolean) {
        // The slot check uses the promo code held in dealUIState, while the promoCode parameter is
        // only passed on when redirecting.
        val requestState = checkDealSlotUseCase.execute(_dealUIState.value.promoCode)
        // Clears any earlier conflict state before this result is handled.
        _dealConflictUIState.value = null
        if (requestState is DomainResult.Success) {
            // Redirect only when asked to and the deal has slots to fill; otherwise add the deal directly
            if (!autoRedirect || !requestState.data.hasSlots) {
                addDealToCart()
                return
            }
            delegateUserToRedirect(promoCode, true)
            setAddDealLoadingState(false)
            blockCartInteraction(false)
        } else if (requestState is DomainResult.Error) {
            // On error the deal cannot be added and no redirect happens; the error message is kept
            // for display.
            _dealUIState.update { state ->
                val errorMessage = requestState.error.errorMessage()
                state.copy(
                    addDealRequestState = requestState.toPresentationState(::toDealSlotErrorState),
                    errorMessage = errorMessage,
                    canUserAddDeal = false,
                    shouldRedirect = false
                )
            }
            // Runs after the state update above, because the toast reads the updated
            // addDealRequestState.
            checkDealConflictToast()
            setAddDealLoadingState(false)
            blockCartInteraction(false)
        }
    }

    private fun checkDealConflictToast() {
        val value = _dealUIState.value
        // Shows the error toast only when the state reports a deals conflict and the request state
        // is an error.
        if (value.shouldShowDealsConflict()) {
            value.addDealRequestState?.errorToast(
                stringFromCMS(DOMCMSEnumKeys.UNKNOWN_PLEASE_TRY_AGAIN_ERROR_MESSAGE)
            ) { it.isError() }
        }
    }

    private suspend fun addDealToCart() {
        // The add request finishes before the cart state is set to Loading below, so Loading is
        // set only after the result is known.
        val requestState = addDealToCartUseCase.addDealToCart(_dealUIState.value.promoCode).toPresentationState { }
        _uiState.update { it.copy(addDealRequestState = PresentationRequestState.Loading()) }
        // The cart is refreshed only when the deal was added.
        if (requestState is PresentationRequestState.Success) {
            cartInteractor.updateCart()
        }
        // Reset the loading state
        setAddDealLoadingState(false)
        blockCartInteraction(false)
        if (requestState is PresentationRequestState.Error) {
            // Error handling runs before the summary update and the toast below.
            handlePromoCodeError(requestState)
        }
        // Runs on both success and error, setting addDealRequestState to Success with the current
        // order summary.
        _uiState.update { state -> state.copy(addDealRequestState = PresentationRequestState.Success(state.cart.orderSummary)) }
        // The toast shows only when requestState is a success.
        requestState.successToast(DOMCMSStrings.getValue(DOMCMSEnumKeys.DEAL_ADDED_TO_CART.key)) { it.isSuccess() }
        _dealUIState.update { dealUIState -> dealUIState.copy(addDealRequestState = requestState) }
    }

    private fun blockCartInteraction(blockInteraction: Boolean = true){
        _uiState.update { cartUIState -> cartUIState.copy(blockInteraction = blockInteraction) }
    }

    // Tracks the job as running until it completes
    private fun Job.blockCheckoutWhileActive() {
        // Adds this job to runningJobs while it runs; the completion handler below drops every
        // finished job and clears isCheckoutLoading.
        _uiState.update { state -> state.copy(runningJobs = state.runningJobs + this) }
        invokeOnCompletion {
            // The handler removes all completed jobs, not just this one, so a finished job that is
            // still listed is cleared here too.
            _uiState.update { state ->
                state.copy(
                    runningJobs = state.runningJobs.filterNot { it.isCompleted },
                    isCheckoutLoading = false
                )
            }
        }
    }

    private fun checkForCheckoutIntent(onSuccess: () -> Unit) {
        // Launches on the Main dispatcher; the job is tracked so checkout stays blocked until it
        // finishes.
        val job = launch(coroutineContext) {
            checkoutIntentCoroutine(onSuccess)
        }
        job.blockCheckoutWhileActive()
    }

    private fun checkIfIsEstimatedWaitMinutesFeatureEnabled() {
        launch(coroutineContext) {
            // The flag is read off the caller's path, and uiState is updated when the result
            // arrives.
            val isFeatureEnabled = estimatedWaitMinutesFlagUseCase.isFeatureEnabled()
            _uiState.update {
                it.copy(isEstimatedWaitMinutesEnabled = isFeatureEnabled)
            }
        }
    }

}
