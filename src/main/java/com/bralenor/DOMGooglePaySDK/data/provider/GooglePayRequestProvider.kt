/*
 * An interface only: the PaymentsClient from getPaymentsClient is what isGooglePayReady takes, so
 * callers create the client before checking readiness.
 */
package com.bralenor.domgooglepaysdk.data.provider

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds Google Pay JSON requests and checks client readiness.
 */
interface GooglePayRequestProvider {
    fun buildPaymentDataRequest(
        priceCents: String,
        currencyCode: String,
    ): PaymentDataRequest

    fun getPaymentsClient(context: Context): PaymentsClient

    /**
     * Readiness arrives as a Task, so the answer is known only after it completes.
     */
    @Throws(JSONException::class)
    fun isGooglePayReady(paymentsClient: PaymentsClient): Task<Boolean>

    @Throws(JSONException::class)
    fun buildCardPaymentMethodJson(): JSONObject

    fun buildCardPaymentMethodWithTokenizationJson(): JSONObject
}
