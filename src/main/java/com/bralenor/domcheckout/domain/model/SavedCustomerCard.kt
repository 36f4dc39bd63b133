/*
 * Holds a saved card's stored details together with its entered CVV, validation rules and
 * per-field error info. It turns its expiry month and year into an input string and its card type
 * into the checkout enum.
 */
package com.bralenor.domcheckout.domain.model

import com.bralenor.domcheckout.domain.cardvalidation.CardInfo
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.domnetworksdk.graphql.model.type.CardType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.validations.Validation

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Represents a customer's saved payment card.
 */
data class SavedCustomerCard(
    val id: String,
    val billingZip: String,
    val cardType: AcceptableCard?,
    val cardInfo: CardInfo,
    val expirationMonth: Int,
    val expirationYear: Int,
    val isDefault: Boolean?,
    val isExpired: Boolean,
    val nameOnCard: String?,
    val provider: String?,
    val lastFour: String,
    val nickName: String = "",
    val cvvNumber: String = "",
    var validations: List<Validation> = emptyList(),
    val errorInfo: Map<CardValidationType, GenericInputErrorInfo> = emptyMap(),
) {
    /**
     * Uses the "MMyy" pattern declared beside toCreditCardInfo. The day is fixed at 1 only because
     * LocalDate needs one, so month 3 of 2027 gives "0327". A month outside 1..12 makes
     * LocalDate.of throw.
     */
    fun formatExpirationDateToInput(): String = DateTimeFormatter.ofPattern(
        EXPIRATION_DATE_PATTERN
    ).format(
        LocalDate.of(
            expirationYear,
            expirationMonth,
            1
        )
    )
    /**
     * Maps the card type enum to a valid [CardType] value for checkout.
     */
    fun toCardType(): CardType = cardType?.let {
        // The lookup goes by the AcceptableCard constant's name. A null cardType skips it and
        // yields UNKNOWN__.
        CardType.safeValueOf(it.name)
    } ?: CardType.UNKNOWN__
}
