/*
 * Declares Retrofit calls that fetch a Braintree client token or a tokenize template, and that
 * send tokenize requests. Every call returns a Deferred Response, so a Deferred call adapter must
 * be installed. HTTP failures come back as unsuccessful Responses that carry a status code.
 */
package com.bralenor.cctoken

import com.bralenor.cctoken.dto.AciResponseDto
import com.bralenor.cctoken.dto.BraintreeTokenRequest
import com.bralenor.cctoken.dto.BraintreeTokenResponse
import com.bralenor.cctoken.dto.CyberSourceResponseDto
import com.bralenor.cctoken.dto.TokenizeTemplate
import com.google.gson.JsonObject
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentGateWayService {

    @POST("paymentGatewayService/braintree/token")
    fun getBraintreeClientTokenAsync(
        @Body braintreeTokenRequest: BraintreeTokenRequest
    ): Deferred<Response<BraintreeTokenResponse?>>

    /**
     * Both query values are URL-encoded and appended to the path, e.g. ?storeID=s1&cardType=VISA.
     */
    @GET("paymentGateway/tokenizeTemplate")
    fun getTokenizeTemplateAsync(
        @Query("storeID") storeId: String,
        @Query("cardType") cardType: String
    ): Deferred<Response<TokenizeTemplate?>>

    /**
     * Overload with a different path; retryCount is sent as decimal text, e.g. retryCount=2.
     */
    @GET("paymentGatewayService/tokenizeTemplate")
    fun getTokenizeTemplateAsync(
        @Query("storeID") storeId: String,
        @Query("cardType") cardType: String,
        @Query("failureTokenType") failureTokenType: String,
        @Query("retryCount") retryCount: Int
    ): Deferred<Response<TokenizeTemplate?>>

    @POST
    fun tokenizeCreditCardACIAsync(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body requestModel: JsonObject
    ): Deferred<Response<AciResponseDto>>

    @POST
    fun tokenizeCreditCardCyberSourceAsync(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body requestModel: JsonObject
    ): Deferred<Response<CyberSourceResponseDto?>>

    /**
     * Sends the prebuilt body unchanged and returns the raw ResponseBody, which the caller must
     * read and close.
     */
    @POST
    fun tokenizeCreditCardCyberSourceV2Async(
        @Url url: String,
        @HeaderMap headerMap: Map<String, String>,
        @Body requestModel :RequestBody
    ): Deferred<Response<ResponseBody?>>
}
