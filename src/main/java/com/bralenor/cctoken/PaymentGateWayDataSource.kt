package com.bralenor.cctoken

import com.bralenor.cctoken.dto.TokenRequest
import com.bralenor.cctoken.dto.TokenizeTemplate

/**
 * Suspend calls must run in a coroutine; the Sync variant blocks its calling thread.
 */
interface PaymentGateWayDataSource {

    suspend fun getBraintreeClientToken(storeId: String): String

    fun getBraintreeClientTokenSync(storeId: String): String

    suspend fun getTokenizeTemplate(storeId: String, creditCardType: String): TokenizeTemplate

    /**
     * The retry variant returns nothing, unlike getTokenizeTemplate, so callers get no template
     * from it.
     */
    suspend fun getTokenizeTemplateWithRetry(storeId: String, creditCardType: String, failureTokenType: String, retryCount: Int)

    suspend fun tokenizeCreditCardACI(tokenRequest: TokenRequest)

    suspend fun tokenizeCreditCardCyberSource(tokenRequest: TokenRequest)
}
