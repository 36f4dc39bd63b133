/*
 * Splits the payment work between two transports: GraphQL through networkProvider for the tokenize
 * template and the order, and raw HTTP through retrofitNetworkProvider for sending card data to
 * the URI a template names. acquire builds the request by replacing the placeholder values in the
 * template's JSON body with the real card number and a reformatted expiry date. Store and cart ids
 * are read fresh on each call, and no state is kept between calls.
 */
package com.bralenor.domcommons.data.cart

import androidx.compose.foundation.lazy.layout.v
import com.apollographql.apollo.api.g0
import com.bralenor.domcommons.common.present
import com.bralenor.domcommons.domain.interactor.StorageInteractor
import com.bralenor.domcommons.domain.models.AcquireBody
import com.bralenor.domcommons.domain.models.AcquireCyberSourceBody
import com.bralenor.domcommons.domain.models.RecaptchaActions
import com.bralenor.domcommons.domain.usecase.GetInfoStoreUseCase
import com.bralenor.domcommons.domain.usecase.GetRecaptchaTokenHeaderUseCase
import com.bralenor.domcommons.domain.usecase.ShouldSendRecaptchaTokenUseCase
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation
import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PlaceOrderInput
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.graphql.model.type.TokenizeTemplateInput
import com.bralenor.domnetworksdk.provider.NetworkProvider
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.bralenor.domnetworksdk.provider.RetrofitNetworkProvider
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.time.Year
import java.time.format.DateTimeFormatter

/**
 * Payment Provider Implementation
 */
@Suppress("constructorParameterNaming")
class PaymentProviderImpl(
    private val networkProvider: NetworkProvider,
    private val retrofitNetworkProvider: RetrofitNetworkProvider,
    private val storageInteractor: StorageInteractor,
    private val getInfoStoreUseCase: GetInfoStoreUseCase,
    private val getRecaptchaTokenHeaderUseCase: GetRecaptchaTokenHeaderUseCase,
    private val shouldSendRecaptchaTokenUseCase: ShouldSendRecaptchaTokenUseCase,
) : PaymentProvider {

    /**
     * Chooses the expiry layout from a placeholder string taken out of the template body, so the
     * template decides how the card's month/year date is written.
     */
    @Suppress("detekt:MagicNumber")
    private fun formatExpirationDate(
        expirationDate: String,
        format: String,
    ): String {
        // Destructuring needs at least two slash-separated parts: input without a slash throws
        // IndexOutOfBoundsException, and any parts after the second are ignored.
        val (cardMonth, cardExpYear) = expirationDate.split(slashSymbol)
        return when (format) {
            cardMonthcardExpYear2 -> v.l(cardMonth, cardExpYear)
            // The two-digit year is parsed with the "yy" pattern, which maps it into 2000–2099, so
            // "08/27" becomes "08/2027".
            cardExpYear4 -> "$cardMonth/${
                Year.parse(cardExpYear, DateTimeFormatter.ofPattern(yearPattern))
            }"
            else -> {
                // Any other placeholder leaves the date as given.
                expirationDate
            }
        }
    }

    /**
     * Returns the template body with its placeholder values swapped for real card data. It returns
     * null when the token type is neither ACI nor CYBERSOURCE, or when the body parses to null.
     */
    @Suppress("LongMethod")
    private fun formatRequestBody(
        tokenType: TokenType?,
        body: String,
        accountNumber: String,
        cardExpiryDate: String,
    ): String? {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        return when (tokenType) {
            TokenType.ACI -> {
                // The parsed fields hold the placeholder text itself. String.replace then
                // substitutes every occurrence in the raw body, and the expiry placeholder also
                // serves as the format passed to formatExpirationDate.
                moshi.adapter(AcquireBody::class.java).fromJson(body)?.let {
                    val requestBody =
                        body.replace(it.accountNumber, accountNumber)
                            .replace(
                                it.cardExpiryDate,
                                formatExpirationDate(cardExpiryDate, it.cardExpiryDate),
                            )
                    requestBody
                }
            }
            TokenType.CYBERSOURCE -> {
                moshi.adapter(AcquireCyberSourceBody::class.java).fromJson(body)?.let {
                    val cardInfo = it.cardInfo
                    // The year placeholder picks the format, and the result is split back into
                    // month and year: with "%cardExpYear4%" and "08/27", the month becomes "08"
                    // and the year "2027".
                    val expirationDate =
                        formatExpirationDate(cardExpiryDate, cardInfo.cardExpirationYear).split(slashSymbol)
                    val requestBody = body.replace(cardInfo.cardNumber, accountNumber)
                        .replace(cardInfo.cardExpirationMonth, expirationDate[0])
                        .replace(
                            cardInfo.cardExpirationYear,
                            expirationDate[1],
                        )
                    requestBody
                }
            }
            else -> null
        }
    }

    private suspend fun getCartId(): String? = storageInteractor.getCartId()

    private suspend fun getStoreId(): String? {
        val infoStore = getInfoStoreUseCase.get()
        return infoStore?.id
    }

    /**
     * Returns the raw response from the template's URI. It returns null when no body can be built
     * or the template names no method.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun acquire(
        accountNumber: String,
        cardExpiryDate: String,
        paymentTokenizeTemplate: TokenizeCardQuery.PaymentTokenizeTemplate,
    ): ResponseBody? {
        val uri = paymentTokenizeTemplate.request?.uri ?: ""
        val headers = mutableMapOf<String, String>()
        // A null header entry becomes an empty key or value, and a repeated key keeps its last
        // value.
        paymentTokenizeTemplate.request?.headers?.forEach { header ->
            val headerKey = header?.key ?: ""
            val headerValue = header?.value ?: ""
            headers[headerKey] = headerValue
        }
        var requestBody = paymentTokenizeTemplate.request?.body?.let { body ->
            formatRequestBody(
                paymentTokenizeTemplate.tokenType,
                body,
                accountNumber,
                cardExpiryDate,
            )
        }
        // Nothing is sent when the template has no body, an unsupported token type, or a body that
        // parses to null.
        if (requestBody == null) {
            return null
        }

        return paymentTokenizeTemplate.request?.let { tokenizeRequest ->
            when (tokenizeRequest.method) {
                null -> {
                    null
                }
                // The method match is exact and case-sensitive: only "POST" posts. Any other
                // non-null method, including "post", goes through get with the same body.
                postMethod -> retrofitNetworkProvider.post(
                    uri,
                    headers,
                    requestBody.toRequestBody(null),
                )

                else -> retrofitNetworkProvider.get(
                    uri,
                    headers,
                    requestBody.toRequestBody(null),
                )
            }
        }
    }

    /**
     * A missing store or cart id is sent as the literal string "null", since toString() on a null
     * value gives that text.
     */
    override suspend fun placeOrder(
        contactInfo: ContactInfoInput,
        payments: List<PaymentInput>,
        deliveryInfo: g0,
    ): NetworkResult<PlaceOrderMutation.Data> {
        val storeId = getStoreId()
        val cartId = getCartId()

        val placeOrderInput = PlaceOrderInput(
            cartId = cartId.toString(),
            storeId = storeId.toString(),
            contactsInfo = contactInfo,
            payments = payments,
            clientDetails = present("android.nativeapp"),
            deliveryDetails = deliveryInfo,
        )

        // A reCAPTCHA header for the PAYMENT action is attached only when the use case accepts
        // these payments; otherwise no extra headers are sent.
        val customHeaders = if (shouldSendRecaptchaTokenUseCase.get(payments)) {
            getRecaptchaTokenHeaderUseCase.getHeader(RecaptchaActions.PAYMENT)
        } else {
            emptyMap()
        }

        val mutation = PlaceOrderMutation(placeOrderInput)
        return networkProvider.add(mutation, customHeaders)
    }

    /**
     * Requests the tokenize template for this store and card type. The failed token type and retry
     * count are passed through unchanged, and a missing store id is sent as "null".
     */
    override suspend fun tokenizeCard(
        cardType: CardType,
        failureTokenType: TokenType?,
        retryCount: Int,
    ): NetworkResult<TokenizeCardQuery.Data> {
        val id = getStoreId()
        val tokenizeTemplateInput = TokenizeTemplateInput(
            storeId = id.toString(),
            cardType = cardType,
            failedToken = failureTokenType,
            retryCount = retryCount,
        )

        val query = TokenizeCardQuery(tokenizeTemplateInput)
        return networkProvider.fetch(query)
    }
}
