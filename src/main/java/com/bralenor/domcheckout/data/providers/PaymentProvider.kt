/*
 * Declares the payment calls used at checkout: tokenizing a card, acquiring a response from card
 * details, placing the order, and checking a payment type against the cart.
 */
package com.bralenor.domcheckout.data.providers

import com.apollographql.apollo.api.Optional
import com.bralenor.domnetworksdk.graphql.model.PlaceOrderMutation
import com.bralenor.domnetworksdk.graphql.model.TokenizeCardQuery
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.domnetworksdk.graphql.model.type.ContactInfoInput
import com.bralenor.domnetworksdk.graphql.model.type.DeliveryInfo
import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType
import com.bralenor.domnetworksdk.graphql.model.type.PushNotifyInput
import com.bralenor.domnetworksdk.graphql.model.type.TokenType
import com.bralenor.domnetworksdk.provider.NetworkResult
import okhttp3.ResponseBody

interface PaymentProvider {

    /**
     * Takes a token type to use on failure and a retry count alongside the card type, and leaves
     * how they are applied to the implementation.
     */
    suspend fun tokenizeCard(
        cardType: CardType,
        failureTokenType: TokenType,
        retryCount: Int
    ): NetworkResult<TokenizeCardQuery.Data>

    /**
     * Unlike the other calls, this returns a nullable raw response body rather than a
     * NetworkResult, and it takes a template type from the tokenize query's data.
     */
    suspend fun acquire(
        accountNumber: String,
        cardExpiryDate: String,
        paymentTokenizeTemplate: TokenizeCardQuery.PaymentTokenizeTemplate
    ): ResponseBody?

    suspend fun placeOrder(
        contactInfo: ContactInfoInput,
        payments: List<PaymentInput>,
        deliveryInfo: Optional<DeliveryInfo?>,
        pushNotify: Optional<PushNotifyInput?>,
        verificationCode: String?
    ): NetworkResult<PlaceOrderMutation.Data>

    suspend fun validatePaymentTypeForCart(paymentType: PaymentType): NetworkResult<Boolean>
}
