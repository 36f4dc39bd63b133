package com.bralenor.domcheckout.domain.usecase

import android.app.Application

/**
 * Use case for handling Jalvafen data collection and sending.
 */
interface JalvafenDataCollectorUseCase {

    /**
     * Must run before any Jalvafen data is sent.
     */
    fun initializeSdk(application: Application)

    /**
     * Sends Jalvafen data for the specified order if enabled.
     *
     * @param orderId The order ID to tag the Jalvafen session with
     */
    suspend fun sendJalvafenDataIfEnabled(orderId: String)
}
