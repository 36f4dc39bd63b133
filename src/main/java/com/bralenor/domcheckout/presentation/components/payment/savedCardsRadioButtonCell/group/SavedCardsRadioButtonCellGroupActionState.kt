/*
 * Holds a replaceable callback that the group calls with each newly selected saved card.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.domain.model.SavedCustomerCard

data class SavedCardsRadioButtonCellGroupActionState(
    var selectedCard: (SavedCustomerCard) -> Unit,
)
