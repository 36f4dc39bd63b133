/*
 * Maps each checkout navigation event to one navigation step. Most events go straight to the
 * external actions object. Only the Venmo event builds an intent from the held context and token,
 * then starts it through the result launcher, so its outcome returns to the callback registered
 * with that launcher.
 */
package com.bralenor.domcheckout.presentation.view

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import com.bralenor.domcheckout.presentation.actions.DOMCheckoutExternalActions
import com.bralenor.domcheckout.presentation.activities.VenmoSupportActivity
import com.bralenor.domcheckout.presentation.navigationEvent.CheckoutNavigationEvent

internal class CheckoutNavigationEventHandler(
    private val actions: DOMCheckoutExternalActions,
    private val startForResult: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context
) {
    fun handle(event: CheckoutNavigationEvent) {
        // The when is the returned expression, so it must be exhaustive, and a new event subtype
        // will not compile until it gets a branch here.
        return when (event) {
            is CheckoutNavigationEvent.NavigateToVerifyAccount -> {
                actions.navigateToVerifyAccount()
            }
            is CheckoutNavigationEvent.NavigateToOrderConfirmation -> {
                actions.navigateToOrderConfirmation()
            }
            is CheckoutNavigationEvent.NavigateToTrackerPage -> {
                actions.navigateToTrackerPage(event.phone, event.phoneExtension)
            }
            is CheckoutNavigationEvent.OpenPayPal -> {
                actions.navigateToPaypalActivity()
            }
            is CheckoutNavigationEvent.NavigateToVenmoFlow -> {
                val intent = VenmoSupportActivity
                    .createInstance(context, event.token)

                startForResult.launch(intent)
            }

            is CheckoutNavigationEvent.NavigateToSignIn -> {
                actions.navigateToSignIn()
            }
        }
    }
}
