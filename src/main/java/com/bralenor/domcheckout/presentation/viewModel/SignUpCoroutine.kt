/*
 * Builds a sign-up request from the rewards and contact form state, with an optional order id. It
 * then signs up, tracks the account creation and email subscription, and stores the outcome as the
 * sign-up request state.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.updateAndGet

internal suspend fun CheckoutViewModel.runSignUp(orderId: String?) {
    val signUpInput = dominosRewardsState.value.toSignUpInput(
        contactInfoFormState.value,
        dominosRewardsState.value.password,
        orderId
    )
    val result = signUpUseCase.signUp(signUpInput)
    result.trackAccountCreatedAndSubscribeToEmail()
    _uiState.updateAndGet { it.copy(
        signupRequestState = result.toPresentationState { signUpResult -> signUpResult }
    ) }
}
