/*
 * Declares the cart's payment operations: fetching a tokenize-card template, sending card data to
 * the endpoint that template describes, and placing an order with a list of payments. Every member
 * suspends, so callers must run them from a coroutine.
 */
package com.bralenor.domcommons.data.cart

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation
import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.provider.NetworkResult
import okhttp3.ResponseBody

/**
 * Payment Provider Interface
 */
interface PaymentProvider {
    /**
     * Takes the card number and expiry together with a template returned by tokenizeCard, and
     * returns the raw HTTP response body or null.
     */
    @Suppress("TooGenericExceptionCaught")
    suspend fun acquire(
        accountNumber: String,
        cardExpiryDate: String,
        paymentTokenizeTemplate: TokenizeCardQuery.PaymentTokenizeTemplate,
    ): ResponseBody?

    suspend fun placeOrder(
        contactInfo: ContactInfoInput,
        payments: List<PaymentInput>,
        deliveryInfo: Optional<*>,
    ): NetworkResult<PlaceOrderMutation.Data>

    /**
     * Retry count and failed token type go to the server with the card type.
     */
    suspend fun tokenizeCard(
        cardType: CardType,
        failureTokenType: TokenType?,
        retryCount: Int,
    ): NetworkResult<TokenizeCardQuery.Data>
}
