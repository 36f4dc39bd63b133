package com.bralenor.domcheckout.infrastructure

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalVaultRequest
import com.braintreepayments.api.a0
import com.braintreepayments.api.b0
import com.braintreepayments.api.m
import com.braintreepayments.api.o0
import com.braintreepayments.api.s
import com.braintreepayments.api.t0
import com.braintreepayments.api.z
import com.bralenor.domcheckout.domain.usecase.PaypalUseCase
import com.bralenor.domcommons.extensions.hasLocationGranted

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import org.koin.android.ext.android.inject

internal class PaypalSupportActivity : FragmentActivity() {

    private lateinit var braintreeClient: m

    private lateinit var dataCollector: z
    private lateinit var payPalClient: o0

    val payPalUseCase: PaypalUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Blocks the main thread until the first emission arrives. With no data or no token the
        // client is built with an empty string.
        val clientToken = runBlocking { payPalUseCase.data.first()?.braintreeToken.orEmpty() }
        braintreeClient = m(this, clientToken).apply {
            l_2 = true
        }
        payPalClient = o0(braintreeClient)
        dataCollector = z(braintreeClient)
        // Clears any earlier browser-switch request before starting a new vault flow, so a
        // leftover result is not delivered on resume.
        clearActiveBrowserSwitchRequests()
        val hasLocationAccess = hasLocationGranted()
        payPalClient.e(this, PayPalVaultRequest(hasLocationAccess))
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // onResume reads the result from the activity's intent, so the new deep-link intent must
        // replace the old one here.
        setIntent(newIntent)
    }

    override fun onResume() {
        super.onResume()
        // Checks the first source for a result and falls back to the second one. A null result is
        // ignored.
        val result = braintreeClient.c(this)
            ?: braintreeClient.b(this)
        handleBrowserSwitchResult(result)
    }

    private fun clearActiveBrowserSwitchRequests() {
        payPalClient.a.a(this)
    }

    private fun handleBrowserSwitchResult(browserSwitchResult: s?) {
        browserSwitchResult?.let { result ->
            // Only results for the PayPal request code are handled here
            if (result.c.e == 13591) {
                payPalClient.c(result) { nonce, error ->
                    if (nonce != null) {
                        onPaypalSuccess(nonce)
                    } else {
                        onPaypalError(error)
                    }
                }
                // Clears the request after handing it off, so the same result is not processed
                // again on a later resume.
                clearActiveBrowserSwitchRequests()
            }
        }
    }

    private fun onPaypalSuccess(payPalAccountNonce: PayPalAccountNonce) {
        val hasLocationAccess = hasLocationGranted()
        // Device data is gathered after the nonce arrives, and the activity finishes only after
        // the result is stored. A collection error still stores a null deviceData.
        dataCollector.a(this, b0(hasLocationAccess), Callback { deviceData ->
            payPalUseCase.updatePaypalProcessData {
                it.copy(
                    nonceToken = payPalAccountNonce.l_2.orEmpty(),
                    token = payPalAccountNonce.d,
                    deviceData = deviceData
                )
            }
            finish()
        })
    }

    private fun onPaypalError(error: Exception?) {
        // Ignore cancel
        val isUserCanceled = (error as? t0)?.d == true
        if (!isUserCanceled) {
            payPalUseCase.updatePaypalProcessData { it.copy(onboardingCancelError = error?.message) }
        }
        finish()
    }

    class Callback(private val onDeviceData: (String?) -> Unit) : a0 {
        override fun onResult(deviceData: String?, error: Exception?) {
            onDeviceData(deviceData)
        }
    }
}
