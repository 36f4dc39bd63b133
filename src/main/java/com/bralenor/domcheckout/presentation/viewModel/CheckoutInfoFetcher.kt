/*
 * Loads checkout data and merges it into the view model's UI state, then runs the follow-up setup
 * steps. run gets the checkout result and turns it into a presentation state. The lambda passed to
 * toPresentationState copies the data's fields into _uiState and, when an order id is present,
 * starts KountDataSender in the caller's scope. run then checks intents, sets up images, clears
 * the loading flags, stores the request state and reapplies tip handling for any selected payment
 * type.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcheckout.domain.model.CheckoutData
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Fetches primary checkout information (tips, store data, wait time) and updates the UI state.
 */
internal class CheckoutInfoFetcher(private val model: CheckoutViewModel, private val checkIntentList: List<CheckIntent>) {
    suspend fun run(scope: CoroutineScope) {
        val callback = model.checkoutDataUseCase.getCheckout(model.uiState.value.isCarSide())
            .toPresentationState { data: CheckoutData ->
                updateCheckoutStateFromData(model, scope, data)
            }

        model.checkIntentForCheckout(checkIntentList)
        model.setupDominosRewardsImage()
        model.setupGiftCardIllustrationImage()
        model.setLoadingStates(false)
        model._uiState.update {
            it.copy(
                fetchCheckoutDataRequestState = callback,
            )
        }
        // This runs last, after the request state is stored, and is skipped when no payment type
        // is selected.
        model.uiState.value.selectedPaymentType?.let { model.handleTipPaymentMethod(it) }
    }

    private fun updateCheckoutStateFromData(model: CheckoutViewModel, scope: CoroutineScope, data: CheckoutData) {
        // A null tipData writes null here rather than keeping the earlier tip configuration.
        model._uiState.update { state ->
            state.copy(
                tipData = data.tipData?.let { model.createTipConfigUseCase(it, model._uiState.value.cart.orderSummary.total) },
                vehicleOptions = data.vehicleOptions,
                storeProfileInfo = data.storeProfileInfo,
                cartEstimatedWaitMinutes = data.cartEstimatedWaitMinutes,
                allergenWarning = data.allergenWarning,
                allergenDescription = data.allergenDescription,
                cardChargeDateDisclaimer = data.cardChargeDateDisclaimer,
                oloPowerOrderId = data.oloPowerOrderId,
            )
        }
        // The Kount send is launched as a separate coroutine, so this update does not wait for it
        // to finish.
        data.oloPowerOrderId?.let { orderId ->
            scope.launch(scope.coroutineContext) {
                KountDataSender(model, orderId).run()
            }
        }
    }
}
