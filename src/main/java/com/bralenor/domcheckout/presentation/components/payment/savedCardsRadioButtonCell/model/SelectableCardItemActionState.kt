/*
 * Bundles the callbacks a selectable saved-card item invokes. Every one defaults to a no-op, so
 * callers pass only the ones they handle.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.model

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType

internal data class SelectableCardItemActionState(
    val onSelectedItem: (SavedCustomerCard) -> Unit = { _ -> },
    val onStateChanged: (SavedCustomerCard) -> Unit = { _ -> },
    val onFocusLost: (CardValidationType) -> Unit = { _ -> },
    val editLinkClicked: (SavedCustomerCard) -> Unit = {},
)
