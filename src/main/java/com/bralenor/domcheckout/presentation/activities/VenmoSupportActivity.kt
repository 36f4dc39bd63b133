package com.bralenor.domcheckout.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.DataCollectorRequest
import com.braintreepayments.api.UserCanceledException
import com.braintreepayments.api.VenmoAccountNonce
import com.braintreepayments.api.VenmoClient
import com.braintreepayments.api.VenmoListener
import com.braintreepayments.api.VenmoPaymentMethodUsage
import com.braintreepayments.api.VenmoRequest
import com.bralenor.domcheckout.domain.model.venmo.VenmoInfo
import com.bralenor.domcommons.extensions.hasLocationGranted

/**
 * Signs the customer in to Venmo through Braintree's Venmo client with the Braintree client token
 * the checkout fetched, then returns the nonce, the Venmo username and the device data to the
 * checkout as a VenmoInfo (RESULT_OK). A failure returns VENMO_ERROR_CODE with the error text; a
 * cancel by the customer returns RESULT_CANCELED.
 */
class VenmoSupportActivity : FragmentActivity(), VenmoListener {

    private lateinit var braintreeClient: BraintreeClient
    private lateinit var venmoClient: VenmoClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clientToken = intent.getStringExtra(TOKEN_BUNDLE_KEY).orEmpty()
        braintreeClient = BraintreeClient(this, clientToken)
        venmoClient = VenmoClient(this, braintreeClient)
        venmoClient.setListener(this)
        // A recreated activity keeps waiting for the result of the flow it already started.
        if (savedInstanceState == null) {
            val request = VenmoRequest(VenmoPaymentMethodUsage.MULTI_USE)
            request.shouldVault = false
            venmoClient.tokenizeVenmoAccount(this, request)
        }
    }

    override fun onVenmoSuccess(venmoAccountNonce: VenmoAccountNonce) {
        // Device data is gathered after the nonce arrives; a collection error still returns the
        // nonce, with empty device data.
        DataCollector(braintreeClient).collectDeviceData(
            this,
            DataCollectorRequest(hasLocationGranted())
        ) { deviceData, _ ->
            val venmoInfo = VenmoInfo(
                email = venmoAccountNonce.username,
                nonce = venmoAccountNonce.string,
                deviceData = deviceData.orEmpty()
            )
            setResult(RESULT_OK, Intent().putExtra(VENMO_INFO_BUNDLE_KEY, venmoInfo))
            finish()
        }
    }

    override fun onVenmoFailure(error: Exception) {
        if (error is UserCanceledException) {
            setResult(RESULT_CANCELED)
        } else {
            setResult(VENMO_ERROR_CODE, Intent().putExtra(VENMO_ERROR_BUNDLE_KEY, error.message))
        }
        finish()
    }

    companion object {

        private const val TOKEN_BUNDLE_KEY = "venmoTokenBundle"
        private const val VENMO_INFO_BUNDLE_KEY = "venmoInfo"
        private const val VENMO_ERROR_BUNDLE_KEY = "venmoError"

        /**
         * The checkout's handleVenmoResult reads this code as a failed Venmo sign-in.
         */
        private const val VENMO_ERROR_CODE = -1000

        fun createInstance(context: Context, token: String): Intent =
            Intent(context, VenmoSupportActivity::class.java).putExtra(TOKEN_BUNDLE_KEY, token)
    }
}
