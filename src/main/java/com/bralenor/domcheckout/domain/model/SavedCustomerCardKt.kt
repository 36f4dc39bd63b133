@file:JvmName("SavedCustomerCardKt")

package com.bralenor.domcheckout.domain.model

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.domain.model.payment.CreditCardInfo

/**
 * Maps a [SavedCustomerCard] to a [CreditCardInfo] object.
 *
 * Only the internal id, card type, expiry date, zip code and CVV are taken from the
 * saved card; all other fields keep their defaults.
 *
 * @receiver The [SavedCustomerCard] instance to be converted.
 * @return A [CreditCardInfo] instance populated with data from the receiver.
 */
fun SavedCustomerCard.toCreditCardInfo() = CreditCardInfo(
    cardId = id,
    cardInfo = CardInfo.safeValueOf(cardType?.name ?: ""),
    expiration = formatExpirationDateToInput(),
    postalCode = billingZip,
    securityCode = cvvNumber,
)

/**
 * The slash pattern gives "03/27" for the same date; toCreditCardInfo uses the unslashed "MMyy"
 * form through formatExpirationDateToInput.
 */
const val EXPIRATION_DATE_PATTERN_WITH_SLASH = "MM/yy"
const val EXPIRATION_DATE_PATTERN = "MMyy"
