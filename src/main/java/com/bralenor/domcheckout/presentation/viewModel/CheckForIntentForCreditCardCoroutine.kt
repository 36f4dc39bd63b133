/*
 * Decides whether the saved credit card needs a CVV by checking a payment intent. The intent is
 * CVV_PRE_CHECK when the feature flag is on, otherwise CHECKOUT. The boolean result goes to
 * applyCvvPreCheckResult, which updates the UI state and then revalidates input.
 */
package com.bralenor.domcheckout.presentation.viewModel

import com.bralenor.domcommons.domain.models.Intent
import com.bralenor.domcommons.domain.models.intent.CheckIntent
import com.bralenor.domcommons.presentation.toPresentationState
import kotlinx.coroutines.flow.update

/**
 * Extracted coroutine body for [CheckoutViewModel.checkForIntentForCreditCard].
 */
internal class CheckForIntentForCreditCardCoroutine(private val viewModel: CheckoutViewModel) {

    suspend fun checkForIntentForCreditCard() {
        val intent = if (viewModel.cvvPreCheckFeatureFlagUseCase.isFeatureEnabled()) {
            Intent.CVV_PRE_CHECK
        } else {
            Intent.CHECKOUT
        }
        val input = viewModel.getPaymentInput()
        viewModel.checkPaymentIntentUseCase(intent, input).toPresentationState(
            { viewModel.applyCvvPreCheckResult(it) }
        )
    }

    companion object {
        internal fun CheckoutViewModel.applyCvvPreCheckResult(isCvvPreCheckEnabled: Boolean) {
            _uiState.update {
                it.copy(
                    shouldShowCvvAtSavedCreditCard = isCvvPreCheckEnabled || _checkIntentResult.contains(CheckIntent.CVV)
                )
            }
            validateInput()
        }
    }
}
