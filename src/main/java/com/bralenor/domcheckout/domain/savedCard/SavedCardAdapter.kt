package com.bralenor.domcheckout.domain.savedCard

import android.content.Context
import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model.CardStatus
import com.bralenor.domcommons.domain.models.AcceptableCard
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo

/**
 * Adapter for saved card operations in checkout context.
 *
 * Provides card validation and formatting logic.
 */
interface SavedCardAdapter {

    /**
     * These return lambdas with the card as receiver, so callers apply them as card.fn(args).
     */
    fun checkStatus(): SavedCustomerCard.(List<AcceptableCard>) -> CardStatus

    fun validateCvv(): SavedCustomerCard.() -> GenericInputErrorInfo?

    fun checkTitle(): SavedCustomerCard.(Context) -> String

    fun checkExpirationDate(): SavedCustomerCard.() -> String

    /**
     * Determines if an order can be placed using this card.
     *
     * Card must be present, have completed validation (validations list not empty) and no CVV errors.
     */
    fun canPlaceOrder(): (SavedCustomerCard?) -> Boolean
}
