package com.bralenor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalDataCollector
import com.bralenor.R
import com.bralenor.activities.viewmodel.PayPalViewModel
import com.bralenor.common.BaseActivity
import com.bralenor.common.kt.model.Result
import com.bralenor.dialogs.SimpleAlertDialog
import com.bralenor.utils.AlertType

/**
 * Signs the customer in to PayPal through Braintree (the store's client token from the session),
 * keeps the PayPal account nonce and the device data in the session (PayPalViewModel), and returns
 * RESULT_PAYPAL with RESULT_KEY true (the cart and checkout read the nonce from the session). A
 * failure, or no client token in the session, shows the PayPal error and returns RESULT_KEY false.
 */
class PayPalPaymentActivity : BaseActivity() {

    private lateinit var mBraintreeClient: BraintreeClient

    override fun onAfterViews(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_paypal_payment)
        val tokenData = mSession.braintreeClientTokenStoreIdData
        if (tokenData == null) {
            onPayPalFailed()
            return
        }
        mBraintreeClient = BraintreeClient(this, tokenData.clientToken)
        val viewModel = ViewModelProvider(this)[PayPalViewModel::class.java]
        viewModel.payPalLiveData.observe(this) { result ->
            if (result is Result.OnSuccess<*>) onPayPalSucceeded() else onPayPalFailed()
        }
        if (savedInstanceState == null) {
            showLoading()
            viewModel.payPalFlow(PayPalClient(this, mBraintreeClient), this, mSession)
        }
    }

    private fun onPayPalSucceeded() {
        // The device data goes with the PayPal payment when the order is placed.
        PayPalDataCollector(mBraintreeClient).collectDeviceData(this) { deviceData, _ ->
            mSession.setBraintreeDeviceData(deviceData)
            hideLoading()
            finishWithResult(true)
        }
    }

    private fun onPayPalFailed() {
        hideLoading()
        showAlert(AlertType.PAYPAL_ERROR).setDismissListener(object : SimpleAlertDialog.DismissListener {
            override fun onAlertDismissed() {
                finishWithResult(false)
            }
        })
    }

    private fun finishWithResult(paid: Boolean) {
        setResult(RESULT_PAYPAL, Intent().putExtra(RESULT_KEY, paid).putExtra(EXTRA_FROM_CART, intent.getBooleanExtra(EXTRA_FROM_CART, false)))
        finish()
    }

    companion object {
        const val RESULT_PAYPAL = 7
        const val RESULT_KEY = "com.bralenor.activities.paypal.result.key"
        private const val EXTRA_FROM_CART = "com.bralenor.activities.paypal.from.cart"

        @JvmStatic
        fun getPayPalPaymentIntent(isFromCart: Boolean, context: Context): Intent =
            Intent(context, PayPalPaymentActivity::class.java).putExtra(EXTRA_FROM_CART, isFromCart)
    }
}
