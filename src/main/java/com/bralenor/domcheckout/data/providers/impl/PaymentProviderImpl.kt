/*
 * Prepares and sends card payment requests and places orders. tokenizeCard fetches a tokenize
 * template for the store. acquire then fills that template's body with the real card number and
 * expiry and sends it as a raw HTTP call through RetrofitNetworkProvider. The rewrite depends on
 * TokenType: text replacement for ACI and CyberSource, and a rebuilt, JWE-encrypted body for
 * CyberSource V2. placeOrder, tokenizeCard and validatePaymentTypeForCart go through the GraphQL
 * NetworkProvider and read the store id and cart id again on each call. Formatting and encryption
 * errors are caught and become null rather than exceptions.
 */
package com.bralenor.domcheckout.data.providers.impl

import com.apollographql.apollo.api.Optional
import com.bralenor.domcheckout.data.providers.PaymentProvider
import com.bralenor.domcheckout.domain.checkout.isCyberSourceV2
import com.bralenor.domcheckout.domain.model.payment.AcquireBody
import com.bralenor.domcheckout.domain.model.payment.AcquireCyberSourceBody
import com.bralenor.domcheckout.domain.model.payment.AcquireCyberSourceV2Body
import com.bralenor.domcheckout.domain.usecase.ShouldSendRecaptchaTokenUseCase
import com.bralenor.domcommons.common.debug
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenUseCase
import com.bralenor.domcommons.extensions.present
import com.bralenor.domcommons.extensions.presentIfNonNull
import com.bralenor.domcommons.extensions.presentIfNotNullOrBlank
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation
import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.ValidatePaymentTypeForCartQuery
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.DeliveryInfo
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput
import com.bralenor.domnetworksdk.graphql.model.type.PushNotifyInput
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.graphql.model.type.TokenizeTemplateInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domnetworksdk.provider.RetrofitNetworkProvider
import com.nimbusds.jose.Algorithm
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.jwk.RSAKey
import com.nimbusds.jose.util.JSONObjectUtils
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.ParseException
import java.time.Year
import java.time.format.DateTimeFormatter
import java.util.Objects
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import timber.log.Timber

private const val postMethod = "POST"
/**
 * These are template placeholder values: formatExpirationDate compares the template's expiry field
 * against them to pick the output layout.
 */
private const val cardExpYear4 = "%cardExpYear4%"
private const val cardMonthcardExpYear2 = "%cardMonth%%cardExpYear2%"
/**
 * This is a two-digit year pattern; java.time parses it against base year 2000, so "27" becomes
 * 2027.
 */
private const val yearPattern = "yy"
private const val slashSymbol = "/"
/**
 * The jwk entry is read from inside the flx map, not from the payload's top level.
 */
private const val flxKey = "flx"
private const val jwkKey = "jwk"
private const val tag = "PaymentProviderImpl"
private const val EMPTY = ""

class PaymentProviderImpl(
    private val networkProvider: NetworkProvider,
    private val retrofitNetworkProvider: RetrofitNetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val getRecaptchaTokenUseCase: GetRecaptchaTokenUseCase,
    private val shouldSendRecaptchaTokenUseCase: ShouldSendRecaptchaTokenUseCase,
    private val organizationUri: String
) : PaymentProvider {

    // Encrypts the payload with the JWK found under the "flx" claim of the context token
    private fun convertJwtToJwe(
        context: String,
        body: String
    ): String? = try {
        // Parsing the context as a JWS gives access to its payload, which is then read as JSON
        // text.
        val claims = JWSObject.parse(context)
        val uuid = claims.payload.toString()
        // A ParseException yields null here, and the !! below then throws into the outer catch, so
        // an unparsable payload also ends as a null result.
        val jweMap = try {
            JSONObjectUtils.parse(uuid, -1)
        } catch (e: ParseException) {
            null
        }
        // Each as? cast turns a missing or non-map entry into null, which leads to the else
        // branch.
        val secretSet = jweMap!![flxKey] as? Map<*, *>
        val secretKeyMap = secretSet?.get(jwkKey) as? Map<*, *>
        @Suppress("UNCHECKED_CAST")
        val secretKey = secretKeyMap?.let { JWK.parse(it as Map<String, Any>) }
        if (secretKey != null) {
            val algorithm = JWEAlgorithm.RSA_OAEP_256
            val encryptionMethod = EncryptionMethod.A256GCM
            if (algorithm.name == Algorithm.NONE.name) {
                throw IllegalArgumentException("The JWE algorithm \"alg\" cannot be \"none\"")
            }
            Objects.requireNonNull(encryptionMethod)
            // The header names RSA-OAEP-256 for key wrapping and A256GCM for the content, and it
            // carries the JWK's key ID.
            val header = JWEHeader.Builder(algorithm, encryptionMethod).keyID(secretKey.keyID).build()
            val jweObject = JWEObject(header, Payload(body)).also {
                // The cast fails for a non-RSA JWK; that exception is caught below, logged and
                // turned into null.
                it.encrypt(RSAEncrypter(secretKey as RSAKey))
            }
            // Compact JWE serialization is five base64url parts joined by dots.
            jweObject.serialize()
        } else {
            null
        }
    } catch (ex: Exception) {
        Timber.debug(tag, ex.message ?: EMPTY)
        null
    }

    // Rewrites a "month/year" expiry into the layout named by the template placeholder
    private fun String.formatExpirationDate(format: String): String {
        // The destructuring needs at least two parts, so an expiry with no slash throws here, and
        // the catch in formatRequestBody turns that into null. For "12/27", the
        // month-and-two-digit template gives "1227" and the four-digit template gives "12/2027".
        // Any other template value returns "12/27" unchanged.
        val (expMonth, expYear) = this.split(slashSymbol)
        val expirationDate =
            when (format) {
                cardMonthcardExpYear2 -> {
                    expMonth + expYear
                }

                cardExpYear4 -> {
                    "$expMonth$slashSymbol${Year.parse(expYear, DateTimeFormatter.ofPattern(yearPattern))}"
                }

                else -> this
            }
        return expirationDate
    }

    private fun formatRequestBody(
        tokenType: TokenType?,
        body: String,
        accountNumber: String,
        cardExpiryDate: String,
        isCyberSourceV2: Boolean = false
    ): String? {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return try {
            // Only ACI and CYBERSOURCE templates are rewritten; any other or null token type gives
            // null, and acquire then sends nothing.
            when (tokenType) {
                TokenType.ACI -> {
                    // The parsed fields hold placeholder text. The expiry field's value both
                    // selects the format and is the text that gets replaced. replace swaps every
                    // occurrence in the raw body, not just the one field.
                    moshi.adapter(AcquireBody::class.java).fromJson(body)?.let { it ->
                        val formattedExpiry = cardExpiryDate.formatExpirationDate(it.cardExpiryDate)
                        body.replace(it.accountNumber, accountNumber)
                            .replace(it.cardExpiryDate, formattedExpiry)
                    }
                }

                TokenType.CYBERSOURCE -> {
                    // V2 rebuilds the JSON object instead of editing text, since the finished body
                    // is encrypted as a whole and returned as a JWE string.
                    if (isCyberSourceV2) {
                        val adapter = moshi.adapter(AcquireCyberSourceV2Body::class.java)
                        adapter.fromJson(body)?.let { json ->
                            val formattedExpiry = cardExpiryDate.formatExpirationDate(json.data.paymentInformation.card.expirationYear)
                            // This destructuring needs a slash in the formatted value; a year
                            // field asking for the month-and-two-digit layout yields none and ends
                            // in the catch below.
                            val (expMonth, expYear) = formattedExpiry.split(slashSymbol)
                            val updatedBody = json
                                .copy(
                                    data = json.data.copy(
                                        paymentInformation = json.data.paymentInformation.copy(
                                            card = json.data.paymentInformation.card.copy(
                                                number = accountNumber,
                                                expirationMonth = expMonth,
                                                expirationYear = expYear
                                            )
                                        )
                                    )
                                )
                            // The encryption key comes from the template's own context token; if
                            // no key is found, the whole body is null.
                            convertJwtToJwe(updatedBody.context, adapter.toJson(updatedBody))
                        }
                    } else {
                        // This uses the same placeholder replacement as ACI, with number, month
                        // and year replaced in that order in the raw body text.
                        moshi.adapter(AcquireCyberSourceBody::class.java).fromJson(body)
                            ?.let { it ->
                            val formattedExpiry = cardExpiryDate.formatExpirationDate(it.cardInfo.cardExpirationYear)
                            val (expMonth, expYear) = formattedExpiry.split(slashSymbol)
                            body.replace(it.cardInfo.cardNumber, accountNumber)
                                .replace(it.cardInfo.cardExpirationMonth, expMonth)
                                .replace(it.cardInfo.cardExpirationYear, expYear)
                        }
                    }
                }

                else -> {
                    null
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable covers JSON parse errors, missing fields and the split failures
            // above, and all of them are reported as null.
            null
        }
    }

    private suspend fun getCartId(): String? {
        return storageInteractor.getCartId()
    }

    private suspend fun getStoreId(): String? {
        val storeDetails = getInfoStoreUseCase.get()
        return storeDetails?.id
    }

    override suspend fun acquire(
        accountNumber: String,
        cardExpiryDate: String,
        paymentTokenizeTemplate: TokenizeCardQuery.PaymentTokenizeTemplate
    ): ResponseBody? {
        // A missing request or uri gives an empty uri. Headers with a null key or value are stored
        // under or as "", and a repeated key keeps the last value.
        val uri = paymentTokenizeTemplate.request?.uri ?: ""
        val headers = mutableMapOf<String, String>().apply {
            paymentTokenizeTemplate.request?.headers?.forEach { header ->
                put(header?.key ?: "", header?.value ?: "")
            }
        }
        val request = paymentTokenizeTemplate.request
        val templateBody = request?.body
        // With no template body, formatting is skipped and the request is not sent.
        val requestBody =
            if (templateBody != null) {
                formatRequestBody(
                    paymentTokenizeTemplate.tokenType,
                    templateBody,
                    accountNumber,
                    cardExpiryDate,
                    paymentTokenizeTemplate.isCyberSourceV2()
                )
            } else {
                null
            }
        val method = paymentTokenizeTemplate.request?.method
        // Null is returned with no network call when the body could not be built or the method is
        // missing.
        return if (requestBody != null && method != null) {
            // toRequestBody(null) attaches no media type to the body.
            val requestBodyBytes = requestBody.toRequestBody(null)
            // Only the exact text "POST" selects post; every other method, including lowercase
            // "post", goes to get with the same body.
            if (method == postMethod) {
                retrofitNetworkProvider.post(uri, headers, requestBodyBytes)
            } else {
                retrofitNetworkProvider.get(uri, headers, requestBodyBytes)
            }
        } else {
            null
        }
    }

    override suspend fun placeOrder(
        contactInfo: ContactInfoInput,
        payments: List<PaymentInput>,
        deliveryInfo: Optional<DeliveryInfo?>,
        pushNotify: Optional<PushNotifyInput?>,
        verificationCode: String?
    ): NetworkResult<PlaceOrderMutation.Data> {
        // toString() on a null id yields the text "null", which is then sent as the id; the same
        // holds for the cart id below.
        val storeId = getStoreId().toString()
        val cartId = getCartId().toString()
        val placeOrderInput = PlaceOrderInput(
            cartId = cartId,
            storeId = storeId,
            contactInfo = contactInfo,
            payments = payments,
            sourceOrganizationURI = organizationUri.present(),
            delivery = deliveryInfo,
            verificationCode = verificationCode.presentIfNonNull(),
            pushNotify = pushNotify
        )

        // The token is requested only when the use case approves these payments; otherwise an
        // empty string is handed to presentIfNotNullOrBlank.
        val shouldSendToken = shouldSendRecaptchaTokenUseCase.get(payments)
        val token =
            if (shouldSendToken) getRecaptchaTokenUseCase.getToken(RecaptchaActions.PAYMENT) else ""

        val placeOrder = PlaceOrderMutation(
            placeOrderInput,
            token.presentIfNotNullOrBlank()
        )
        return networkProvider.add(placeOrder)
    }

    override suspend fun tokenizeCard(
        cardType: CardType,
        failureTokenType: TokenType,
        retryCount: Int
    ): NetworkResult<TokenizeCardQuery.Data> {
        // Only the store id is read here; the cart is not part of this request. failureTokenType
        // and retryCount are passed through unchanged, and the query's PaymentTokenizeTemplate is
        // the input acquire expects.
        val storeId = getStoreId().toString()

        val input = TokenizeTemplateInput(
            storeId = storeId,
            cardType = cardType,
            failureTokenType = failureTokenType,
            retryCount = retryCount
        )

        val tokenizeCard = TokenizeCardQuery(input)
        return networkProvider.fetch(tokenizeCard)
    }

    override suspend fun validatePaymentTypeForCart(paymentType: PaymentType): NetworkResult<Boolean> {
        val res = networkProvider.fetch(
            ValidatePaymentTypeForCartQuery(
                storeId = getStoreId().toString(),
                cartId = getCartId().toString(),
                paymentType = paymentType
            )
        )
        // Success maps a null or false validatePaymentTypeForCart to false, so only an explicit
        // true reports the type as valid. Errors and empty data are rebuilt with the Boolean type
        // and passed on.
        return when(res) {
            is NetworkResult.Success -> NetworkResult.Success(res.data.validatePaymentTypeForCart == true)
            is NetworkResult.Error -> NetworkResult.Error(res.error)
            is NetworkResult.EmptyData -> NetworkResult.EmptyData
        }
    }
}
