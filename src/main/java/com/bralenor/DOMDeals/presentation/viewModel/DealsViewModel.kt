package com.bralenor.domdeals.presentation.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bralenor.domcommons.domain.models.deal.AddDealToCartResponse
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.errorMessage
import com.bralenor.domcommons.presentation.toPresentationState
import com.bralenor.domdeals.domain.model.DealDetails
import com.bralenor.domdeals.presentation.state.DealsActionState
import com.bralenor.domdeals.presentation.state.DealsNotificationState
import com.bralenor.domnetworksdk.handler.DOMHandlingError

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DealsViewModel() : ViewModel() {
    fun addDealToCard(dealCode: String) {
            viewModelScope.launch {
                val addDealToCartResponse = dealsOperationsUseCases
                    .addDealToCartUseCase
                    .addDealToCart(dealCode)
                    .toPresentationState { addDealToCartResponse ->
                        launchDealAddition(addDealToCartResponse)
                    }
                // The cart is refreshed after every add attempt, success or failure, so the
                // displayed cart stays in step with the server.
                cartInteractor.updateCart()

                if (addDealToCartResponse is PresentationRequestState.Error) {
                    _notificationState.value = DealsNotificationState.ShowToastDealsCart(
                        errorMessage = addDealToCartResponse.errorMessage() ?: genericErrorMessage
                    )
                    // On failure the UI receives the same block action used at the start of a
                    // successful add, with an empty id, so anything keyed on this state reacts to
                    // both paths.
                    _actionState.value = DealsActionState.BlockIterationWhileAddingDeal(id = "")
                }
            }
        }

    /**
     * Runs in its own coroutine, so the add flow in addDealToCard continues without waiting for
     * these state changes.
     */
    private fun launchDealAddition(addDealToCartResponse: AddDealToCartResponse): Job {
        return viewModelScope.launch {
            _actionState.value = DealsActionState.BlockIterationWhileAddingDeal(id = "")
            // The short suspension lets observers see the block state before it is replaced by
            // DealAdded; without it, a state holder that keeps only the latest value can skip the
            // block.
            delay(10)
            _actionState.value = DealsActionState.DealAdded
        }
    }

    fun addDealWithProducts(dealCode: String, products: List<String>) {

                viewModelScope.launch {
                    addDealWithProductsUseCase(dealCode = dealCode, products = products)
                        .toPresentationState(
                            onSuccess = { fetchDealDetailsForDeeplink(dealCode,showToast = it)
                                        },
                            onFailure = {
                                fetchDealDetailsOnError(dealCode, it)
                            }
                        )
                }
            }

            /**
             * Deal details are fetched whether or not a toast is shown; showToast only decides if
             * the fulfilled-deal message is posted.
             */
            private fun fetchDealDetailsForDeeplink(dealCode: String,showToast: Boolean) {
                getDealsDetailsForDeeplinkAndNavigateIfSuccess({
                    if(showToast)
                    {
                        _notificationState.value =
                            DealsNotificationState.ShowToastFulfilledDealDeeplinkAdded
                    }
                }

                    , dealCode)
            }
            /**
             * A failed add still loads the deal details and navigates on success, with the
             * validation error shown from that callback.
             */
            private fun fetchDealDetailsOnError(dealCode: String, error: DOMHandlingError) {
                getDealsDetailsForDeeplinkAndNavigateIfSuccess({
                        showValidationError(error)
                }, dealCode)
            }

            private fun showValidationError(error: DOMHandlingError) {
                _notificationState.value = DealsNotificationState.ShowToastDealsValidation(
                    error.errorMessage() ?: genericErrorMessage
                )
            }

            private suspend fun updateCartQuantity(quantity: Int) {
               _cartQuantity.value = quantity
            }


            /**
             * Results reach the caller only through the callbacks and are not stored in view-model
             * state.
             */
            fun fetchDealDetails(
                dealCode: String,
                onSuccess: (DealDetails) -> Unit,
                onError: (DOMHandlingError) -> Unit
            ) {
                viewModelScope.launch {
                    getDealDetailsUseCase.execute(dealCode)
                        .toPresentationState(
                            onSuccess = { dealDetails ->
                                onSuccess(dealDetails)
                            },
                            onFailure = { domalError ->
                                onError(domalError)
                            }
                        )
                }
            }

            private fun addPreviousDealToCart(previousDeal: SelectableDeal): Job {
                return viewModelScope.launch {
                    addDealToCartOrOpenDDP(previousDeal)
                }
            }
}
