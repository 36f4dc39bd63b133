/*
 * Routes each checkout navigation event to its destination. Most events are delegated to the
 * external actions. The Venmo, Cash App and Paze flows start activities through launchers supplied
 * by the caller, and Google Pay goes through openGooglePaymentFlow with its own launcher. The Cash
 * App and Google Pay branches read amounts from the UI state at the moment the event is handled,
 * not from the event itself, so they reflect whatever state is current then.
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

/**
 * The launchers come from the caller, so results of the launched activities arrive in those
 * launchers' callbacks, not in this class. The uiStateDelegate is read on each use rather than
 * copied.
 */
internal class NavigationEventHandler(
    private val actions: DOMCheckoutExternalActions,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val cashAppActivityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val pazeLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val googlePayViewModel: GooglePayViewModel,
    private val googlePayLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    private val uiStateDelegate: State<CheckoutUIState>,
) {
    suspend fun handle(event: CheckoutNavigationEvent) {
        when (event) {
            is CheckoutNavigationEvent.NavigateToVerifyAccount -> {
                actions.navigateToVerifyAccount()
            }

            is CheckoutNavigationEvent.NavigateToOrderConfirmation -> actions.navigateToOrderConfirmation()
            is CheckoutNavigationEvent.NavigateToTrackerPage -> {
                actions.navigateToTrackerPage(
                    event.phone, event.phoneExtension
                )
            }

            is CheckoutNavigationEvent.OpenPayPal -> actions.navigateToPaypalActivity()
            is CheckoutNavigationEvent.NavigateToVenmoFlow -> {
                // Venmo uses the general startForResult launcher, unlike Cash App and Paze, which
                // each have a dedicated launcher.
                startForResult.launch(
                    VenmoSupportActivity.createInstance(context, event.token)
                )
            }

            is CheckoutNavigationEvent.NavigateToCashApp -> {
                // A null email is passed as an empty string. Total charge, cart tax and tip come
                // straight from the current state.
                val intent = CashAppSupportActivity.createInstance(
                    context,
                    uiStateDelegate.value.email ?: "",
                    uiStateDelegate.value.totalCharge,
                    uiStateDelegate.value.cart.orderCharges.tax,
                    uiStateDelegate.value.tip
                )
                cashAppActivityLauncher.launch(intent)
            }

            is CheckoutNavigationEvent.NavigateToSignIn -> actions.navigateToSignIn()
            is CheckoutNavigationEvent.NavigateBackToCart -> actions.navigateBackToCart(event.errorMessage)
            is CheckoutNavigationEvent.OpenPaze -> {
                // Every Paze parameter is taken from the event, so this branch does not depend on
                // UI state.
                pazeLauncher.launch(
                    PazeSupportActivity.createInstance(
                        context,
                        event.url,
                        event.token,
                        event.sessionId,
                        event.amount,
                        event.isPickup
                    )
                )
            }

            is CheckoutNavigationEvent.OpenGooglePay -> {
                // Uses the order summary total plus the tip passed through orZero; for example, a
                // total of 20.00 with a tip of 3.00 gives 23.00. This differs from Cash App, which
                // uses totalCharge.
                val amount =
                    uiStateDelegate.value.cart.orderSummary.total +
                            uiStateDelegate.value.tip.orZero()
                // The Google Pay view model builds the request and the payments client, and both
                // are handed to openGooglePaymentFlow together with the launcher that receives the
                // result.
                val paymentDataRequest = googlePayViewModel.buildPaymentDataRequest(amount)
                val paymentsClient = googlePayViewModel.getPaymentsClient(context)
                openGooglePaymentFlow(
                    googlePayLauncher, paymentDataRequest, paymentsClient, context
                )
            }
        }
    }
}
