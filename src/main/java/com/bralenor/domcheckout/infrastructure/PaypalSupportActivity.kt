/*
 * Runs a PayPal vault flow in its own activity and writes the outcome into the shared PayPal
 * process data held by PaypalUseCase. onCreate builds every Braintree client from one token and
 * starts tokenization. onResume picks up the browser switch result and routes it to a success or
 * error path. Both paths finish the activity.
 */
package com.bralenor.domcheckout.infrastructure

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.DataCollectorCallback
import com.braintreepayments.api.DataCollectorRequest
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.UserCanceledException
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import com.bralenor.domcommons.extensions.hasLocationGranted

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import org.koin.android.ext.android.inject

internal class PaypalSupportActivity : FragmentActivity() {

    private lateinit var braintreeClient: BraintreeClient

    private lateinit var dataCollector: DataCollector
    private lateinit var payPalClient: PayPalClient

    val payPalUseCase: PaypalUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks until the use case's data flow emits once, because the token from that first
        // value is needed before any client can be built.
        val clientToken = runBlocking { payPalUseCase.data.first().braintreeToken }
        braintreeClient = BraintreeClient(this, clientToken).apply {
            launchesBrowserSwitchAsNewTask(true)
        }
        payPalClient = PayPalClient(braintreeClient)
        dataCollector = DataCollector(braintreeClient)
        // Guarded so a recreated activity neither clears pending requests nor starts a second
        // tokenization, and its result still arrives through onResume.
        if (savedInstanceState == null) {
            clearActiveBrowserSwitchRequests()
            val hasLocationAccess = hasLocationGranted()
            payPalClient.tokenizePayPalAccount(this, PayPalVaultRequest(hasLocationAccess))
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // Replaces the stored intent so the delivery in onResume reads the return intent rather
        // than the launching one.
        setIntent(newIntent)
    }

    override fun onResume() {
        super.onResume()
        // Tries the result tracked in this task first, then the new-task result enabled in
        // onCreate, and null from both means nothing is handled.
        val result = braintreeClient.deliverBrowserSwitchResult(this)
            ?: braintreeClient.deliverBrowserSwitchResultFromNewTask(this)
        handleBrowserSwitchResult(result)
    }

    private fun clearActiveBrowserSwitchRequests() {
        braintreeClient.clearActiveBrowserSwitchRequests(this)
    }

    private fun handleBrowserSwitchResult(browserSwitchResult: BrowserSwitchResult?) {
        browserSwitchResult?.let { result ->
            // Only results for the PayPal request code are handled here
            if (result.requestCode == 13591) {
                payPalClient.onBrowserSwitchResult(result) { nonce, error ->
                    if (nonce != null) {
                        onPaypalSuccess(nonce)
                    } else {
                        onPaypalError(error)
                    }
                }
                // Cleared after handing the result off, so the same request is not left pending
                // for a later onResume.
                clearActiveBrowserSwitchRequests()
            }
        }
    }

    private fun onPaypalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        val hasLocationAccess = hasLocationGranted()
        // The nonce is stored only once device data returns, so nonce, email (empty if absent) and
        // device data are written together. deviceData may be null.
        dataCollector.collectDeviceData(this, DataCollectorRequest(hasLocationAccess), Callback { deviceData ->
            payPalUseCase.updatePaypalProcessData {
                it.copy(
                    nonce = payPalAccountNonce.string,
                    paypalEmail = payPalAccountNonce.email.orEmpty(),
                    deviceData = deviceData
                )
            }
            finish()
        })
    }

    private fun onPaypalError(error: Exception?) {
        // Ignore cancel
        val isUserCanceled = (error as? UserCanceledException)?.isExplicitCancelation == true
        // An explicit cancel leaves the process data untouched. Any other failure, even a null
        // error, stores its message, which may itself be null.
        if (!isUserCanceled) {
            payPalUseCase.updatePaypalProcessData { it.copy(providerSideErrorMessage = error?.message) }
        }
        finish()
    }

    /**
     * Adapts a lambda to the collector callback, passing on the device data and dropping any
     * error.
     */
    class Callback(private val onDeviceData: (String?) -> Unit) : DataCollectorCallback {
        override fun onResult(deviceData: String?, error: Exception?) {
            onDeviceData(deviceData)
        }
    }
}
