/*
 * Display helpers for a saved card: a two-digit month/year expiry string, a status that picks the
 * cell variant, and a localized title built from the card type title and last four digits.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.extension

import android.content.Context
import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcommons.domain.models.AcceptableCard
import java.time.LocalDate
import java.time.format.DateTimeFormatter

const val EXPIRATION_DATE_PATTERN = "MM/yy"

/**
 * For expirationMonth 2 and expirationYear 2029, the result is "02/29".
 */
fun SavedCustomerCard.expirationDate(): String {
    // The day of month is irrelevant for the "MM/yy" output.
    val date = LocalDate.of(expirationYear, expirationMonth, 1)
    val dateFormatter = DateTimeFormatter.ofPattern(EXPIRATION_DATE_PATTERN)
    return dateFormatter.format(date)
}

/**
 * Expiry is checked first, so an expired card of an accepted type is EXPIRED; a null or unlisted
 * cardType gives INVALID.
 */
fun SavedCustomerCard.status(acceptableCreditCards: List<AcceptableCard>): CardStatus {
    return if (isExpired) {
        CardStatus.EXPIRED
    } else if (acceptableCreditCards.any { it == cardType }) {
        CardStatus.DEFAULT
    } else {
        CardStatus.INVALID
    }
}

fun SavedCustomerCard.title(context: Context): String {
    val defaultCardLabel = R.string.dom_default_card
    val cardTypeText = cardType?.title.orEmpty()
    return context.getString(defaultCardLabel, cardTypeText, lastFour)
}
