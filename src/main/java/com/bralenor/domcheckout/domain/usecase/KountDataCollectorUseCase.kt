package com.bralenor.domcheckout.domain.usecase

import android.app.Application

/**
 * Use case for handling Kount data collection and sending.
 */
interface KountDataCollectorUseCase {

    /**
     * Must run before any Kount data is sent.
     */
    fun initializeSdk(application: Application)

    /**
     * Sends Kount data for the specified order if enabled.
     *
     * @param orderId The order ID to tag the Kount session with
     */
    suspend fun sendKountDataIfEnabled(orderId: String)
}
