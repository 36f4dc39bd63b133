package com.bralenor.domcommons.common

import com.bralenor.domnetworksdk.graphql.model.type.PaymentInput
import com.bralenor.domnetworksdk.graphql.model.type.PaymentType

/**
 * Extension function: Filter the list of PaymentInput and collect all credit card
 */
fun List<PaymentInput?>.filterCreditCard(): List<PaymentInput?> {
    // Keeps only entries whose payment type is credit card; null entries are always dropped and
    // order is kept.
    val creditCardList = arrayListOf<PaymentInput?>()
    for (payment in this) {
        if(payment?.paymentType == PaymentType.CREDIT_CARD){
            creditCardList.add(payment)
        }
    }
    return creditCardList.toList()
}
