/*
 * Bundles the inputs for a group of saved-card radio cells: the customer's cards, the accepted
 * card types, an optional default card, and flags for the saved-card limit, error messages and CVV
 * display.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.domain.models.AcceptableCard

data class SavedCardsRadioButtonCellGroupData(
    val editCard: String? = "",
    val valueClicked: String? = "",
    val defaultCard: SavedCustomerCard? = null,
    val isReachedSavedCardLimit: Boolean = false,
    var customerCards: List<SavedCustomerCard>,
    val acceptableCreditCards: List<AcceptableCard>,
    val isCarSide: Boolean = false,
    val shouldShowSavedCards: Boolean = false,
    val shouldShowErrorMessage: Boolean = false,
    val shouldShowSecurityCodeErrorMessage: Boolean = false,
    val shouldShowCvvAtSavedCreditCard: Boolean = false,
)
