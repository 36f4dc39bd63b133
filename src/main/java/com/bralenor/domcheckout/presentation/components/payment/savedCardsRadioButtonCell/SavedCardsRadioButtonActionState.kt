/*
 * Holds the callback that receives a saved card; the default is a no-op, so callers may leave it
 * out.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell

import com.bralenor.domcheckout.domain.model.SavedCustomerCard

data class SavedCardsRadioButtonActionState(
    val onSelectedItem: (SavedCustomerCard) -> Unit = { },
)
