/*
 * Groups the callbacks a saved-cards selection list fires for choosing a card, card state changes,
 * focus loss, security-code error display, adding a card and editing one. Every callback defaults
 * to a no-op, so callers pass only the ones they handle.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType

data class SelectableCardsListActionState(
    val selectedCard: (card: SavedCustomerCard) -> Unit = {},
    val onStateChanged: (type: SavedCustomerCard) -> Unit = {},
    val onFocusLost: (type: CardValidationType) -> Unit = {},
    val notifySecurityCodeErrorMessage: (showError: Boolean) -> Unit = {},
    val onAddNewCardClicked: () -> Unit = {},
    val editLinkClicked: (card: SavedCustomerCard) -> Unit = {}
)
