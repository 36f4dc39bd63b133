/*
 * Describes one radio cell's display, enabled and unselected by default with both flags off.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell

data class SavedCardsRadioButtonCellState(
    val enabled: Boolean = true,
    var selected: Boolean = false,
    val shouldShowSecurityCodeErrorMessage: Boolean = false,
    val shouldShowCvvAtSavedCreditCard: Boolean = false,
)
