/*
 * Supplies another single shared callback that accepts a saved customer card and ignores it.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview9Lambda1 : (SavedCustomerCard) -> Unit {
    /**
     * Since the body is empty, repeated calls with any card have no observable result.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(card: SavedCustomerCard) {
    }
}
