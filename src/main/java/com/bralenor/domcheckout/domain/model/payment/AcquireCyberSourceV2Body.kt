/*
 * Nests card details under data, paymentInformation and card, alongside a context string and an
 * integer index.
 */
package com.bralenor.domcheckout.domain.model.payment

data class AcquireCyberSourceV2Body(
    val data: Data,
    val context: String,
    val index: Int,
) {
    data class Data(
        val paymentInformation: PaymentInformation,
    )

    data class PaymentInformation(
        val card: Card,
    )

    /**
     * Every card field defaults to an empty string, so fields left out stay non-null.
     */
    data class Card(
        val number: String = "",
        val expirationMonth: String = "",
        val expirationYear: String = "",
        val type: String = "",
    )
}
