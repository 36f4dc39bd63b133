/*
 * Supplies the upper-cased, CMS-sourced heading for each checkout step and starts the Google Pay
 * sheet. Step headings shift by one position depending on whether the user is logged in. The
 * payment flow asks the PaymentsClient for payment data asynchronously. It then hands an
 * IntentSenderRequest to the caller's result launcher, so the outcome arrives in that launcher's
 * callback.
 */
package com.bralenor.domcheckout.presentation.view.checkout

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.Composable
import com.bralenor.domcheckout.cms.DOMCMSEnumKeys
import com.bralenor.domcheckout.presentation.state.CheckoutStep
import com.bralenor.domcheckout.presentation.state.CheckoutUIState
import com.bralenor.domconfiguration.cms.cmsString
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import java.util.Locale

// Logged-in users skip the contact step, so they have no title for the last step.
@Composable
internal fun getTitleForStep(checkoutUIState: CheckoutUIState, step: CheckoutStep): String? {
    return if (checkoutUIState.isUserLoggedIn) {
        when (step) {
            // Locale.ROOT keeps uppercasing independent of the device language, so an 'i' never
            // becomes a dotted capital under a Turkish locale.
            CheckoutStep.One -> cmsString(DOMCMSEnumKeys.ORDER_INFO).uppercase(Locale.ROOT)
            CheckoutStep.Two -> cmsString(DOMCMSEnumKeys.PAYMENT_METHOD).uppercase(Locale.ROOT)
            CheckoutStep.Three -> null
        }
    } else {
        when (step) {
            // For guests, contact details take step One, so order info moves to Two and payment
            // method to Three.
            CheckoutStep.One -> cmsString(DOMCMSEnumKeys.CONTACT_INFORMATION).uppercase(Locale.ROOT)
            CheckoutStep.Two -> cmsString(DOMCMSEnumKeys.ORDER_INFO).uppercase(Locale.ROOT)
            CheckoutStep.Three -> cmsString(DOMCMSEnumKeys.PAYMENT_METHOD).uppercase(Locale.ROOT)
        }
    }
}

fun openGooglePaymentFlow(
    googlePayLauncher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    paymentDataRequest: PaymentDataRequest,
    paymentsClient: PaymentsClient,
    context: Context
) {
    // loadPaymentData returns a Task, and nothing is launched until its completion listener runs.
    val task = paymentsClient.loadPaymentData(paymentDataRequest)
    val intent = Intent() // Empty intent
    // The intent carries a success status before it is wrapped in the PendingIntent below.
    AutoResolveHelper.putStatusIntoIntent(intent, Status.RESULT_SUCCESS)
    task.addOnCompleteListener { completedTask ->
        if (completedTask.isSuccessful) {
            val result = completedTask.result
            // Only a non-null result is wrapped and launched; a null result launches nothing from
            // this branch.
            result?.let {
                intent.putExtra("intentSender", it)
                // FLAG_UPDATE_CURRENT replaces the extras of any existing PendingIntent with this
                // request code, and FLAG_IMMUTABLE stops receivers from altering the intent.
                val pendingIntent = PendingIntent.getActivity(
                    context, // Activity context
                    1001, // Request code
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val intentSenderRequest =
                    IntentSenderRequest.Builder(pendingIntent.intentSender).build()
                googlePayLauncher.launch(intentSenderRequest)
            }
        }
        // This check runs after either branch, but a successful task has no exception. Only a
        // failure that is a ResolvableApiException reaches the launch below, and other failures
        // trigger nothing here.
        val exception = task.exception
        if (exception is ResolvableApiException) {
            // Launch the resolution the API provides
            val intentSenderRequest =
                IntentSenderRequest.Builder(exception.resolution.intentSender).build()
            googlePayLauncher.launch(intentSenderRequest)
        }
    }
}
