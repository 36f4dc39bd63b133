/*
 * Runs a timer that clears an anonymous card payment after a configured number of minutes and
 * reports the removal through a LiveData flag. Starting while a timer is active cancels it and
 * starts a new one. Backgrounding the app while a timer is active clears the payment at once.
 * Clearing wipes the payment, marks it removed, tracks an analytics event and posts true.
 * clearLiveData resets the flag.
 */
package com.bralenor.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bralenor.MobileAppSession
import com.bralenor.analytics.Analytics
import com.bralenor.android.sdk.common.LogUtil
import com.bralenor.helper.PaymentHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CreditCardTimeoutHelper {

    private const val TAG = "CreditCardTimeOut"
    private val _paymentRemoved = MutableLiveData<Boolean>()
    /**
     * Milliseconds per minute, multiplied by the configured minute count.
     */
    private const val MINUTES = 60000

    internal var job: Job? = null

    private fun clearPayment(session: MobileAppSession) {
        val helper = PaymentHelper(session)
        helper.clearAnonymousPayment()
        helper.setAnonymousPaymentRemoved(true)
        Analytics.trackEvent(
            Analytics.Builder("Card Timeout", "Card Timeout", "Timeout", "None", "None")
                .group("Anonymous Card Timer").build()
        )
        _paymentRemoved.postValue(true)
    }

    fun clearLiveData() {
        // Sets value directly instead of posting it, so this must run on the main thread.
        _paymentRemoved.value = false
    }

    fun clearOnAppBackgrounded(session: MobileAppSession) {
        // Acts only while a timer is pending, so nothing is cleared if no timer was started or it
        // already fired.
        job?.let {
            stop()
            clearPayment(session)
        }
    }

    val paymentRemoved: LiveData<Boolean>
        get() = _paymentRemoved

    fun startCreditCardTimeout(session: MobileAppSession) {
        job?.let {
            // stop sets job to null, so the recursive call takes the run branch and launches a
            // fresh timer.
            stop()
            startCreditCardTimeout(session)
            return
        } ?: run {
            job = GlobalScope.launch {
                LogUtil.d(TAG, "pre")
                val delayVal: Long =
                    session.applicationConfiguration.layoutPadding * MINUTES.toLong()
                delay(delayVal)
                clearPayment(session)
                LogUtil.d(TAG, "timed out")
                job = null
            }
        }
    }

    fun stop() {
        job?.let {
            LogUtil.d(TAG, "Job cancel")
            it.cancel()
            job = null
        }
    }
}
