/*
 * Supplies saved-card helpers as lambdas with SavedCustomerCard as receiver. They give the card's
 * status from expiry and accepted types, look up its CVV error, build a display title, format
 * expiry as MM/yy, and check whether an order can be placed, which reuses validateCvv.
 */
package com.bralenor.domcheckout.domain.savedCard

import android.content.Context
import com.bralenor.domcheckout.R
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.atoms.genericInput.firstError
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class SavedCardAdapterImpl : SavedCardAdapter {

    override fun checkStatus(): SavedCustomerCard.(List<AcceptableCard>) -> CardStatus =
        { acceptableCards ->
            when {
                // Expiry is checked first, so an expired card reports EXPIRED even when its type
                // is accepted.
                isExpired -> CardStatus.EXPIRED
                acceptableCards.any { it == cardType } -> CardStatus.DEFAULT
                else -> CardStatus.INVALID
            }
        }

    override fun validateCvv(): SavedCustomerCard.() -> GenericInputErrorInfo? =
        { validations.firstError(field = cvvNumber) }

    override fun checkTitle(): SavedCustomerCard.(Context) -> String =
        { context ->
            context.getString(
                R.string.dom_default_card,
                cardType?.title ?: "",
                lastFour
            )
        }

    override fun checkExpirationDate(): SavedCustomerCard.() -> String =
        {
            val date = LocalDate.of(expirationYear, expirationMonth, 1)
            DateTimeFormatter.ofPattern("MM/yy").format(date)
        }

    /**
     * A null card or an empty validations list blocks the order before any CVV lookup runs.
     */
    override fun canPlaceOrder(): (SavedCustomerCard?) -> Boolean =
        { card ->
            card != null && card.validations.isNotEmpty() && validateCvv()(card) == null
        }
}
