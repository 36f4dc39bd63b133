/*
 * Filters payment inputs down to credit card entries, or to credit card and cash entries, and
 * keeps their original order.
 */
package com.bralenor.domcommons.extensions

import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType

fun List<PaymentInput>.filterCreditCardAndCash() = filter { paymentInput ->
    paymentInput?.paymentType == PaymentType.CREDIT_CARD ||
            paymentInput?.paymentType == PaymentType.CASH
}.toList()

fun List<PaymentInput>.filterCreditCard() = filter { paymentInput ->
    paymentInput?.paymentType == PaymentType.CREDIT_CARD
}.toList()
