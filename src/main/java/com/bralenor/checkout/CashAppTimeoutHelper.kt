/*
 * Runs a fixed five-second timeout for the Cash App flow and reports it through two process-wide
 * LiveData flags. Starting cancels any pending job, posts loading as true and posts the timeout
 * flag after the delay. Calling resetTimeOutState clears both flags, while stop only cancels the
 * job.
 */
package com.bralenor.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object CashAppTimeoutHelper {
    internal val _cashAppTimeout = MutableLiveData<Boolean>()
    private val _cashAppTimeoutLoading = MutableLiveData<Boolean>()

    internal var job: Job? = null

    // How long to wait before returning timeout error message
    private const val TIMEOUT_LIMIT = 5000

    val cashAppTimeout: LiveData<Boolean>
        get() = _cashAppTimeout
    val cashAppTimeoutLoading: LiveData<Boolean>
        get() = _cashAppTimeoutLoading

    fun resetTimeOutState() {
        _cashAppTimeout.postValue(false)
        _cashAppTimeoutLoading.postValue(false)
    }

    fun startCashAppTimeOut() {
        // Cancelling first restarts the five-second window on repeated starts, so timers do not
        // stack.
        stop()
        _cashAppTimeoutLoading.postValue(true)
        job = GlobalScope.launch {
            delay(TIMEOUT_LIMIT.toLong())
            // Loading stays true here until resetTimeOutState is called.
            _cashAppTimeout.postValue(true)
            job = null
        }
    }

    fun stop() {
        job?.let {
            it.cancel()
            job = null
        }
    }
}
