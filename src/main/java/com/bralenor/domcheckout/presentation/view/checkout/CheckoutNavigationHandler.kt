/*
 * Maps each checkout navigation event to its side effect. Plain navigation goes through the
 * external actions object. Venmo, Cash App and Paze open their support activities through result
 * launchers, and Google Pay builds a payment request from the view model before starting its flow.
 * Cash App and Google Pay read amounts from the current UI state when the event is handled, while
 * Venmo and Paze take their inputs from the event itself. Each flow reports back through its
 * launcher, so the caller that registered the launcher decides what happens when the flow returns.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.State
import com.bralenor.domcheckout.infrastructure.PazeSupportActivity
import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.activities.CashAppSupportActivity
import com.bralenor.domcheckout.presentation.activities.VenmoSupportActivity
import com.bralenor.domcheckout.presentation.event.CheckoutNavigationEvent
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domcommons.extensions.orZero
import com.bralenor.domgooglepaysdk.presentation.GooglePayViewModel

suspend fun handleCheckoutNavigationEvent(
  event: CheckoutNavigationEvent,
  actions: DOMCheckoutExternalActions,
  venmoActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  context: Context,
  cashAppActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  pazeLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
  googlePayViewModel: GooglePayViewModel,
  googlePayLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
  uiState: State<CheckoutUIState>,
) {
  when (event) {
    is CheckoutNavigationEvent.NavigateToVerifyAccount -> actions.navigateToVerifyAccount()
    is CheckoutNavigationEvent.NavigateToOrderConfirmation -> actions.navigateToOrderConfirmation()
    is CheckoutNavigationEvent.NavigateToTrackerPage -> {
      actions.navigateToTrackerPage(event.phone, event.phoneExtension)
    }

    is CheckoutNavigationEvent.OpenPayPal -> actions.navigateToPaypalActivity()
    is CheckoutNavigationEvent.NavigateToVenmoFlow -> {
      venmoActivityLauncher.launch(
        VenmoSupportActivity.createInstance(context, event.token),
      )
    }

    is CheckoutNavigationEvent.NavigateToCashApp -> {
      // A null email is sent as an empty string rather than stopping the flow. Total charge, tax
      // and tip are read from state at this moment, so they reflect the latest values.
      val email = uiState.value.email
      cashAppActivityLauncher.launch(
        CashAppSupportActivity.createInstance(
          context,
          email.orEmpty(),
          uiState.value.totalCharge,
          uiState.value.cart.orderCharges.tax,
          uiState.value.tip,
        ),
      )
    }

    is CheckoutNavigationEvent.OpenPaze -> {
      pazeLauncher.launch(
        PazeSupportActivity.createInstance(
          context,
          event.url,
          event.token,
          event.sessionId,
          event.amount,
          event.isPickup,
        ),
      )
    }

    is CheckoutNavigationEvent.OpenGooglePay -> {
      val total = uiState.value.cart.orderSummary.total
      val tip = uiState.value.tip
      // The requested amount is the order summary total plus the tip, with the tip passed through
      // orZero first. For example, a total of 20.00 and a tip of 3.00 request 23.00.
      val paymentDataRequest = googlePayViewModel.buildPaymentDataRequest(tip.orZero() + total)
      val paymentsClient = googlePayViewModel.getPaymentsClient(context)
      openGooglePaymentFlow(
        googlePayLauncher,
        paymentDataRequest,
        paymentsClient,
        context,
      )
    }

    is CheckoutNavigationEvent.NavigateToSignIn -> actions.navigateToSignIn()
    is CheckoutNavigationEvent.NavigateBackToCart -> actions.navigateBackToCart(event.errorMessage)
  }
}
