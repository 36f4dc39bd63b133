/*
 * Obtains a card token by fetching a tokenize template from the payment provider and then sending
 * the card details to the acquirer that the template describes. getToken makes up to
 * MAX_TOKENIZE_RETRY attempts, each through retryTokenizeCard. retryTokenizeCard fetches the
 * template and passes it to acquire, which reads the acquirer response according to the template's
 * token type. A result carrying a failureTokenType makes getToken try again, telling the provider
 * which type failed last.
 */
package com.bralenor.domcheckout.domain.checkout

import com.bralenor.domcheckout.data.providers.PaymentProvider
import com.bralenor.domcheckout.domain.model.AcquireResponse
import com.bralenor.domcheckout.domain.model.CardToken
import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.provider.NetworkResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Upper bound on attempts in getToken; the attempt index 0, 1 or 2 is also passed to the provider.
 */
private const val MAX_TOKENIZE_RETRY = 3

class TokenizeCardUseCaseImpl(
    private val paymentProvider: PaymentProvider
) : TokenizeCardUseCase {

    private suspend fun acquire(
        accountNumber: String?,
        cardExpiryDate: String?,
        paymentTokenizeTemplate: TokenizeCardQuery.PaymentTokenizeTemplate
    ): CardToken? {
        // Null inputs are sent as empty strings. A null provider response, or JSON that parses to
        // null, falls through to the final null.
        paymentProvider.acquire(accountNumber.orEmpty(), cardExpiryDate.orEmpty(), paymentTokenizeTemplate)?.let { paymentRepsonse ->
            when {
                paymentTokenizeTemplate.tokenType == TokenType.ACI -> {
                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    val jsonAdapter: JsonAdapter<AcquireResponse> = moshi.adapter(AcquireResponse::class.java)
                    jsonAdapter.fromJson(paymentRepsonse.source())?.let {
                        return CardToken(it.ACCT_NUM, it.TOKEN_ID)
                    }
                }

                paymentTokenizeTemplate.isCyberSourceV2() -> {
                    // The body text itself is the token. For example, a 16-digit number becomes
                    // six digits, six X and four digits, while ten digits or fewer pass through
                    // unmasked.
                    return CardToken(accountNumber.maskBinAndLastFour(), paymentRepsonse.string(), tokenType = TokenType.CYBERSOURCE)
                }

                else -> {
                    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                    moshi.adapter(CardToken::class.java).fromJson(paymentRepsonse.source())?.let {
                        // Only maskedPan and token are carried over, and the type is set to
                        // CYBERSOURCE.
                        return CardToken(it.maskedPan, it.token, tokenType = TokenType.CYBERSOURCE)
                    }
                }
            }
        }
        return null
    }

    // Keeps the first six and last four digits and masks the rest with 'X'.
    private fun String?.maskBinAndLastFour(): String = this?.takeIf { it.length > 10 }?.let { cardNumber ->
            val maskedNum = "".padStart(cardNumber.length - 10, 'X')
            "${cardNumber.take(6)}$maskedNum${cardNumber.takeLast(4)}"
        } ?: this.orEmpty()

    private suspend fun retryTokenizeCard(
        cardType: CardType,
        failureTokenType: TokenType,
        retryCount: Int,
        accountNumber: String?,
        cardExpiryDate: String?
    ): CardToken? {
        return when (val result = paymentProvider.tokenizeCard(
                cardType,
                failureTokenType,
                retryCount
            )) {
            is NetworkResult.Success -> {
                // Returned when acquire yields nothing, so getToken retries with this template's
                // token type.
                val failureToken = CardToken(failureTokenType = result.data.paymentTokenizeTemplate?.tokenType)
                result.data.paymentTokenizeTemplate?.let {
                    // A null enabled flag counts as enabled. A disabled template yields null,
                    // which stops getToken.
                    if (it.enabled != false) {
                        acquire(accountNumber, cardExpiryDate, it) ?: failureToken
                    } else {
                        null
                    }
                }
            }

            else -> CardToken(failureTokenType = TokenType.ACI)
        }
    }

    override suspend fun getToken(cardType: CardType, accountNumber: String?, cardExpiryDate: String?): CardToken? {
        var ft = TokenType.ACI
        for (retryCount in 0 until MAX_TOKENIZE_RETRY) {
            val result = retryTokenizeCard(cardType, ft, retryCount, accountNumber, cardExpiryDate)
            // A null result, or one with no failureTokenType, ends the loop. So a missing or
            // disabled template returns null at once.
            if (result?.failureTokenType == null) {
                return result
            } else {
                ft = result.failureTokenType
            }
        }
        // Reached when all three attempts reported a failed token type.
        return null
    }
}
