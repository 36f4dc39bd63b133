/*
 * Holds the display state of one selectable saved card: flags, status, title, expiry text and
 * validations. selected and validations are var, so they can change after construction, which also
 * changes equals and hashCode results.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.dompiecraftdsm.atoms.genericInput.GenericInputErrorInfo
import com.bralenor.dompiecraftdsm.validations.Validation

internal data class SelectableCardItemState(
    val enabled: Boolean = true,
    var selected: Boolean = false,
    val shouldShowSecurityCodeErrorMessage: Boolean = false,
    val shouldPromptSecurityCode: Boolean = false,
    val shouldShowEditButton: Boolean = false,
    val savedCustomerCard: SavedCustomerCard,
    val status: CardStatus = CardStatus.DEFAULT,
    var validations: List<Validation> = emptyList(),
    val expirationDate: String = "",
    val title: String = "",
) {
    /**
     * Read from savedCustomerCard once, when the object is built. It is declared in the body, so
     * equals, hashCode, copy and toString leave it out.
     */
    val errorInfo: Map<CardValidationType, GenericInputErrorInfo> =
        savedCustomerCard.errorInfo
}
