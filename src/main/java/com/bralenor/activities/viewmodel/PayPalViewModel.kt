/*
 * Runs PayPal vault tokenization on a background coroutine and reports the outcome through
 * LiveData. payPalFlow launches launchPayPal in bgViewModelScope. launchPayPal registers a
 * listener on the PayPalClient, starts tokenization and stays suspended until the listener calls
 * back. On success the nonce is stored in the session.
 */
package com.bralenor.activities.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalClient
import com.braintreepayments.api.PayPalListener
import com.braintreepayments.api.PayPalVaultRequest
import com.bralenor.MobileAppSession
import com.bralenor.activities.PayPalPaymentActivity
import com.bralenor.common.BaseViewModel
import com.bralenor.common.kt.model.Result
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class PayPalViewModel:BaseViewModel(){
    // live data flow
    private val _payPalLiveData = MutableLiveData<Result<Exception?>>()
    /**
     * Read-only view for observers: OnSuccess with null on success, OnFailureWithData carrying the
     * exception on failure.
     */
    val payPalLiveData: LiveData<Result<Exception?>> = _payPalLiveData

    fun payPalFlow(payPalClient: PayPalClient, activity: PayPalPaymentActivity, session: MobileAppSession) {
            bgViewModelScope.launch() { launchPayPal(payPalClient, activity, session)}
    }

    private suspend fun launchPayPal(
        payPalClient: PayPalClient,
        activity: PayPalPaymentActivity,
        session: MobileAppSession
    ) {
        // The coroutine finishes only when a listener callback resumes it, so the launched job
        // lives as long as the PayPal flow.
        return suspendCancellableCoroutine { cancellableContinuation ->
            payPalClient.setListener(object : PayPalListener {
                override fun onPayPalSuccess(payPalAccountNonce: PayPalAccountNonce) {
                    // The success event carries no data; consumers read the nonce from the
                    // session.
                    _payPalLiveData.postValue( Result.OnSuccess(null))
                    session.setPayPalAccountNonce(payPalAccountNonce)
                    // Guards against resuming a continuation that was already resumed or
                    // cancelled, e.g. if the client reports more than once.
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(Unit)
                    }
                }

                override fun onPayPalFailure(error: Exception) {
                    _payPalLiveData.postValue( Result.OnFailureWithData(error))
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(Unit)
                    }
                }
            })

            // Called after setListener so that the result reaches the listener registered above.
            payPalClient.tokenizePayPalAccount(activity, PayPalVaultRequest())

        }
    }
}
