/*
 * Places an order for the checkout screen and updates its state as it goes. It marks the process
 * as loading and gathers the contact, payment, delivery, push-notification and points inputs. When
 * an order id is known, it sends Kount data in the background, then waits for the order result. It
 * may then start sign-up with the new order id. Finally it maps the result into a presentation
 * state, which on success stores the order information in the UI state.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcommons.domain.models.tracker.OrderInformation
import com.bralenor.domcommons.domain.models.tracker.addPromptSignUp
import com.bralenor.domcommons.domain.models.tracker.addSuiteApt
import com.bralenor.domcommons.domain.state.successOrNull
import com.bralenor.domcommons.presentation.PresentationRequestState
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

internal suspend fun CheckoutViewModel.runPlaceOrder(scope: CoroutineScope) {
    setProcessState(true, PresentationRequestState.Loading())
    val contactInfo = contactInfoFormState.value.toContactInfo(getVehicleOptions(), _uiState.value.isUserLoggedIn)
    analyticsInteractor.setUserEmail(contactInfo.email)
    val paymentInput = getPaymentInputList()
    val deliveryInfo = getDeliveryInfo()
    val pushNotifyInput = getPushNotifyInput()
    val pointsInput = getPointsRedemption2FAInput()
    val oloPowerOrderId = uiState.value.oloPowerOrderId
    // Kount data is sent only when the order id is already known; the launched job is never
    // awaited here.
    if (oloPowerOrderId != null) {
        // Kount data is sent alongside the order without waiting for it
        scope.launch(scope.coroutineContext) {
            kountDataCollectorUseCase.sendKountDataIfEnabled(oloPowerOrderId)
        }
    }
    val placeOrderDeferred = scope.async(scope.coroutineContext) { placeOrderUseCase.placeOrder(
        contactInfo,
        paymentInput,
        deliveryInfo,
        pushNotifyInput,
        pointsInput
    ) }
    // The order is awaited at once, so the async call behaves like a direct call; its result is
    // needed for the sign-up order id.
    val result = placeOrderDeferred.await()
    // Sign-up starts only after the order result exists, so the order id is null when the order
    // failed.
    val signUpDeferred = if (shouldSignUp()) scope.async(scope.coroutineContext) {
        executeSignUp(result.successOrNull()?.orderId)
    } else null
    val newState = result.toPresentationState { information: OrderInformation -> applyOrderInformation(information) }
    checkFor2FAError(result)
    when (newState) {
        is PresentationRequestState.Success -> {
            // On success, sign-up is awaited before the success state is published; on error it is
            // left running unawaited.
            signUpDeferred?.await()
            executeMappedSuccessOnPlaceHolder(contactInfo)
            setProcessState(false, newState)
        }
        is PresentationRequestState.Error -> {
            // The process state is not cleared here, so handlePlaceOrderError is responsible for
            // it.
            handlePlaceOrderError(newState, contactInfo)
        }
        else -> Unit
    }
}

// Stores the placed order, enriched with the suite/apt and the sign-up prompt flag
internal fun CheckoutViewModel.applyOrderInformation(information: OrderInformation) {
    _uiState.updateAndGet { state ->
        state.copy(
            orderInformation =
            information
                .addSuiteApt(uiState.value.userAddress?.suiteApt)
                .addPromptSignUp(dominosRewardsState.value.isSignUpLater)
        )
    }
}
