/*
 * Supplies one shared SavedCustomerCard callback; invoke takes the card, never reads it, and
 * returns Unit, so every card gives the same result.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CustomizedCardWithTipPreview11Lambda1 : Function1<SavedCustomerCard, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: SavedCustomerCard) {
    }
}
