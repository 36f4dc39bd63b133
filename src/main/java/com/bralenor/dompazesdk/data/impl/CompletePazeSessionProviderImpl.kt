/*
 * Completes a checkout session over HTTP and turns the reply into a PazeCompleteSession.
 * completeSession combines its arguments with fixed values from PazeSdkConfig to build a
 * CompletePazeSessionRequest. It serializes the request with a Moshi adapter and posts it with
 * JSON and bearer headers to the base URL plus a fixed path. The reply is read into a string and
 * wrapped again as a JSON body before the mapper sees it, so mapping depends on that single read.
 */
package com.bralenor.dompazesdk.data.impl

import com.bralenor.domcommons.common.Mapper
import com.bralenor.domnetworksdk.provider.RetrofitNetworkProvider
import com.bralenor.dompazesdk.data.provider.CompletePazeSessionProvider
import com.bralenor.dompazesdk.domain.config.PazeSdkConfig
import com.bralenor.dompazesdk.domain.model.CompletePazeSessionRequest
import com.bralenor.dompazesdk.domain.model.PazeCompleteSession
import com.squareup.moshi.Moshi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class CompletePazeSessionProviderImpl(
    private val retrofitNetworkProvider: RetrofitNetworkProvider,
    private val mapper: Mapper<ResponseBody, PazeCompleteSession>,
    private val moshi: Moshi,
    private val config: PazeSdkConfig
) : CompletePazeSessionProvider {

    companion object {
        private const val SCOPE_HEADER = "Bearer "
        private const val CONTENT_TYPE_HEADER = "Content-Type"
        private const val AUTH_HEADER = "Authorization"
        private const val JSON_CONTENT_TYPE = "application/json"
        private const val COMPLETE_PATH = "/v1/checkout/sessions/complete"
        private const val PAYMENT_TYPE = "PAYMENT"
        private const val PURCHASE_TYPE = "PURCHASE"
        private const val ECOM_INDICATOR = "1"
    }

    /**
     * The adapter is built once, when the instance is created, and every call reuses it to
     * serialize the request.
     */
    private val adapter = moshi.adapter(CompletePazeSessionRequest::class.java)

    private fun buildHeaders(token: String): Map<String, String> {
        // A token "abc" gives "Bearer abc". The token is not checked, so an empty token yields
        // just "Bearer " with a trailing space.
        val bearer = SCOPE_HEADER + token
        return mapOf(
            CONTENT_TYPE_HEADER to JSON_CONTENT_TYPE,
            AUTH_HEADER to bearer
        )
    }

    override suspend fun completeSession(
        token: String,
        sessionId: String,
        code: String,
        amount: String,
        isPickup: Boolean
    ): PazeCompleteSession {
        // The same amount string fills both the transaction value and the ecom data. Currency,
        // billing preference and client context come from config. The transaction type is always
        // PURCHASE and the payload type always PAYMENT.
        val request = CompletePazeSessionRequest(
            clientContext = config.clientContext,
            data = CompletePazeSessionRequest.Data(
                sessionId = sessionId,
                code = code,
                transactionType = PURCHASE_TYPE,
                transactionOptions = CompletePazeSessionRequest.TransactionOptions(
                    null,
                    billingPreference = config.billingPreference,
                    payloadTypeIndicator = PAYMENT_TYPE
                ),
                transactionValue = CompletePazeSessionRequest.TransactionValue(
                    transactionCurrency = config.currency,
                    transactionAmount = amount
                ),
                enhancedTransactionData = CompletePazeSessionRequest.EnhancedTransactionData(
                    ecomData = CompletePazeSessionRequest.EcomData(false, isPickup, ECOM_INDICATOR, amount, null)
                ),
                null
            )
        )
        val json = adapter.toJson(request)
        val body = json.toRequestBody(JSON_CONTENT_TYPE.toMediaType())
        // No separator is added, so a base of "host" gives "host/v1/checkout/sessions/complete".
        val url = config.baseUrl + COMPLETE_PATH
        val headers = buildHeaders(token)
        val raw = retrofitNetworkProvider.post(url, headers, body)
        // A null reply becomes an empty string through orEmpty, so the mapper always gets a
        // non-null body, which may be empty. Calling string() consumes the original body, which is
        // why a new one is built.
        return mapper.map(raw?.string().orEmpty().toResponseBody(JSON_CONTENT_TYPE.toMediaType()))
    }
}
