/*
 * Holds the card details entered for a payment. The tokenize extension derives a copy whose number
 * and token come from a CardToken.
 */
package com.bralenor.domcheckout.domain.model.payment

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.CardToken
import com.bralenor.domcommons.extensions.digitsOnly
import com.bralenor.domtogglesdk.annotation.ExcludeFromJacocoGeneratedReport

@ExcludeFromJacocoGeneratedReport
data class CreditCardInfo(
    val cardId: String? = null,
    val cardInfo: CardInfo,
    val expiration: String,
    val cardHolder: String? = null,
    val number: String? = null,
    val postalCode: String,
    val securityCode: String,
    val token: String? = null,
    val nickName: String? = null,
    val saveCard: Boolean? = null,
    val saveAsPrimaryCard: Boolean? = null,
    val copyAndPaySession: CopyAndPaySession? = null
)

/**
 * Returns a new copy with these changes: number becomes cardToken.maskedPan, token becomes
 * cardToken.token, and expiration is passed through digitsOnly. All other fields, including
 * securityCode, carry over as they were.
 */
fun CreditCardInfo.tokenize(cardToken: CardToken): CreditCardInfo =
    copy(
        expiration = this.expiration.digitsOnly(),
        number = cardToken.maskedPan,
        token = cardToken.token
    )
