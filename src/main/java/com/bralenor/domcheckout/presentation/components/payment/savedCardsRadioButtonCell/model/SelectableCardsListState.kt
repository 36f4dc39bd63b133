/*
 * Holds the UI state for a selectable list of saved customer cards, combining display flags with
 * supplied functions that compute each card's status against the acceptable cards, its expiration
 * text and its title.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import android.content.Context
import com.bralenor.domcommons.domain.models.AcceptableCard

/**
 * customerCards is the only var, so it can be reassigned on an existing instance; the other fields
 * change only through copy().
 */
data class SelectableCardsListState(
    val defaultCard: SavedCustomerCard? = null,
    val isReachedSavedCardLimit: Boolean = false,
    var customerCards: List<SavedCustomerCard>,
    val acceptableCreditCards: List<AcceptableCard>,
    val isCarSide: Boolean = false,
    val shouldShowSavedCards: Boolean = false,
    val shouldShowErrorMessage: Boolean = false,
    val shouldShowSecurityCodeErrorMessage: Boolean = false,
    val shouldShowCvvAtSavedCreditCard: Boolean = false,
    val loading: Boolean = false,
    val canEdit: Boolean = false,
    val checkStatus: (SavedCustomerCard, acceptableCreditCards: List<AcceptableCard>) -> CardStatus,
    val checkExpirationDate: (SavedCustomerCard) -> String,
    val checkTitle: (SavedCustomerCard, Context) -> String
) {
    /**
     * Set from canEdit when the instance is built, so copy(canEdit = ...) also recomputes it.
     */
    val enhancedAddExperience: Boolean = canEdit
}
