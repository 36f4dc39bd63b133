/*
 * Supplies a single shared callback that receives a saved customer card and discards it.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview7Lambda1 : (SavedCustomerCard) -> Unit {
    /**
     * No field of the card is read, so every call leaves everything as it was.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard) {
    }
}
