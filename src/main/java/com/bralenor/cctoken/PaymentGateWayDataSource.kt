package com.bralenor.cctoken

import com.bralenor.android.sdk.data.retrofitdata.ResponseData
import com.bralenor.cctoken.dto.CCToken
import com.bralenor.cctoken.dto.TokenRequest
import com.bralenor.cctoken.dto.TokenizeTemplate

/**
 * Suspend calls must run in a coroutine; the Sync variant blocks its calling thread.
 */
interface PaymentGateWayDataSource {

    suspend fun getBraintreeClientToken(storeId: String): String?

    fun getBraintreeClientTokenSync(storeId: String): String?

    suspend fun getTokenizeTemplate(storeId: String?, creditCardType: String?): TokenizeTemplate?

    /**
     * The retry variant also returns the HTTP status of a failed fetch (0 with a template), so
     * callers can tell a timeout from other failures.
     */
    suspend fun getTokenizeTemplateWithRetry(storeId: String?, creditCardType: String?, failureTokenType: String?, retryCount: Int): Pair<TokenizeTemplate?, Int>

    suspend fun tokenizeCreditCardACI(tokenRequest: TokenRequest): Pair<CCToken?, ResponseData?>

    suspend fun tokenizeCreditCardCyberSource(tokenRequest: TokenRequest): Pair<CCToken?, ResponseData?>
}
