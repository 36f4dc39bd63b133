/*
 * Serves as a payment gateway data source on top of a Retrofit service built once from a root URL
 * and an OkHttp client. Braintree token and tokenize template calls go straight to the service and
 * are unwrapped with getResult. ACI tokenization posts the request body parsed as JSON.
 * CyberSource tokenization first tries to read an RSA key from a "context" JWT inside the body.
 * With a key, it sends the whole body as a JWE and returns a token with a masked card number;
 * otherwise it posts the plain JSON. On a failed call, the returned ResponseData holds the
 * response code and 0L.
 */
package com.bralenor.cctoken

import com.bralenor.android.sdk.data.retrofitdata.ResponseData
import com.bralenor.android.sdk.data.retrofitdata.createServiceGson
import com.bralenor.android.sdk.data.retrofitdata.getResponseData
import com.bralenor.android.sdk.data.retrofitdata.getResult
import com.bralenor.cctoken.dto.BraintreeTokenRequest
import com.bralenor.cctoken.dto.TokenRequest
import com.bralenor.cctoken.dto.TokenizeTemplate
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.bralenor.cctoken.dto.CCToken
import com.nimbusds.jose.Algorithm
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JOSEException
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.util.JSONObjectUtils
import java.nio.charset.Charset
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody

class RetrofitPaymentGateWayDataSource(
    powerRootUrl: String,
    okHttpClient: OkHttpClient
) : PaymentGateWayDataSource {

    private val paymentGateWayService =
        createServiceGson(powerRootUrl, okHttpClient, PaymentGateWayService::class.java)

    /**
     * Returns the JWT's payload segment, the one after the first dot, as UTF-8 text. A token with
     * no dot throws an index error, and bad Base64 throws too; both are caught and give "", which
     * callers treat as no key.
     */
    private fun decodeToken(jwt: String): String {
        val split = jwt.split(".")
        return try {
            val utf = Charset.forName("UTF-8")
            String(Base64.getUrlDecoder().decode(split[1].toByteArray(utf)), utf)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Reads data.paymentInformation.card.number from the request JSON. Any missing level yields
     * null from Gson's get, so the next call throws instead of returning a value.
     */
    private fun getCreditCardNumber(json: JsonObject): String {
        return json.get("data").asJsonObject.get("paymentInformation").asJsonObject.get("card")
            .asJsonObject.get("number").asString
    }

    /**
     * Keeps the first six and last four digits and fills the middle with X. For example,
     * "4111111111111111" (16 chars) becomes "411111" + 6 X + "1111". Input of 10 chars or fewer is
     * returned unchanged, and null gives "".
     */
    private fun maskBinAndLastFour(cardNumber: String?): String {
        return if(null != cardNumber && cardNumber.length > 10) {
            cardNumber.take(6) +
            "".padEnd(cardNumber.length - 10, 'X') +
            cardNumber.takeLast(4)
        } else cardNumber?.toString() ?: ""
    }

    override suspend fun getBraintreeClientToken(storeId: String): String? {
        val result = paymentGateWayService.getBraintreeClientTokenAsync(BraintreeTokenRequest(storeId)).getResult()
        return result.body?.token
    }

    /**
     * Blocks the calling thread until the suspending call finishes, for callers outside a
     * coroutine.
     */
    override fun getBraintreeClientTokenSync(storeId: String): String? = runBlocking {
        getBraintreeClientToken(storeId)
    }

    override suspend fun getTokenizeTemplate(storeId: String?, creditCardType: String?): TokenizeTemplate? {
        return paymentGateWayService.getTokenizeTemplateAsync(
            storeId = storeId ?: "",
            cardType = creditCardType ?: ""
        ).getResult().body
    }

    /**
     * Null arguments are sent as "". Success pairs the body with 0, and failure pairs null with
     * the HTTP response code, so the second value is nonzero only on failure.
     */
    override suspend fun getTokenizeTemplateWithRetry(
        storeId: String?,
        creditCardType: String?,
        failureTokenType: String?,
        retryCount: Int
    ): Pair<TokenizeTemplate?, Int> {
        val serviceResponse = paymentGateWayService.getTokenizeTemplateAsync(
            storeId = storeId ?: "",
            cardType = creditCardType ?: "",
            failureTokenType = failureTokenType ?: "",
            retryCount = retryCount
        ).getResult()
        return if (serviceResponse.successful) {
            serviceResponse.body to 0
        } else {
            null to serviceResponse.responseCode
        }
    }

    override suspend fun tokenizeCreditCardACI(tokenRequest: TokenRequest): Pair<CCToken?, ResponseData?> {
        // The body is parsed once into a JsonObject and then sent to the caller-supplied uri with
        // the caller's headers.
        val responseDataResult = Gson().fromJson(
            tokenRequest.body, JsonObject::class.java
        ).let {
            paymentGateWayService.tokenizeCreditCardACIAsync(
                tokenRequest.uri,
                tokenRequest.headerMap,
                it
            )
        }.getResult()

        return responseDataResult.body to if (responseDataResult.successful) {
            getResponseData(responseDataResult)
        } else ResponseData(responseDataResult.responseCode, 0L)
    }

    override suspend fun tokenizeCreditCardCyberSource(tokenRequest: TokenRequest): Pair<CCToken?, ResponseData?> {
        val json = Gson().fromJson(tokenRequest.body, JsonObject::class.java)
        // toString keeps the JSON quotes around a string value. The quotes only touch the first
        // and last segments, so the payload segment that decodeToken reads is unaffected.
        val contextToken: String? = json.get("context")?.toString()
        val contextDecodedToken: String? = contextToken?.let { decodeToken(it) }
        if (!contextDecodedToken.isNullOrEmpty()) {
             // The key comes from the decoded payload's flx.jwk member, which is parsed as a JWK
             // map and then as an RSA public key. Its keyID is copied into the JWE header.
             val publicKey = Gson().fromJson(
                contextDecodedToken,
                JsonObject::class.java
            ).get("flx")
                .asJsonObject
                .get("jwk").toString()
                .let { JSONObjectUtils.parse(it, -1) }.let {
                     RSAKey.parse(it)
                }
            val algorithm: Algorithm = JWEAlgorithm.RSA_OAEP_256
            if (algorithm.name == Algorithm.NONE.name) {
                throw IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"")
            }
            val segmentHeader = JWEHeader.Builder(
                JWEAlgorithm.RSA_OAEP_256,
                EncryptionMethod.A256GCM
            ).keyID(publicKey.keyID).build()
            // The original, unencrypted request body is the JWE payload.
            val segmentPayload = Payload(tokenRequest.body)
            val segmentEncrypted = JWEObject(
                segmentHeader,
                segmentPayload
            )
            try {
                segmentEncrypted.encrypt(RSAEncrypter(publicKey))
            } catch (e: JOSEException) {
            }
            val encryptedPayload = segmentEncrypted.serialize()
            val responseDataResult = paymentGateWayService.tokenizeCreditCardCyberSourceV2Async(
                tokenRequest.uri,
                tokenRequest.headerMap,
                encryptedPayload.toRequestBody()
            ).getResult()

            // The response body is read as raw text and becomes the token; a missing body gives
            // "".
            val token: String = responseDataResult.body?.string() ?: ""
            val responseData = if (responseDataResult.successful) {
                getResponseData(responseDataResult)
            } else ResponseData(responseDataResult.responseCode, 0L)

            // Only the masked card number is kept in the returned token.
            val number = getCreditCardNumber(json).let { maskBinAndLastFour(it) }
            return CyberSourceV2CCToken(token,number) to responseData
        }
        // Without a decodable context, the parsed JSON is posted as is to the non-encrypted
        // endpoint.
        val responseDataResult = json.let {
            paymentGateWayService.tokenizeCreditCardCyberSourceAsync(
                tokenRequest.uri,
                tokenRequest.headerMap,
                it
            )
        }.getResult()

        val responseData = if (responseDataResult.successful) {
            getResponseData(responseDataResult)
        } else ResponseData(responseDataResult.responseCode, 0L)

        return responseDataResult.body to responseData
    }
}
