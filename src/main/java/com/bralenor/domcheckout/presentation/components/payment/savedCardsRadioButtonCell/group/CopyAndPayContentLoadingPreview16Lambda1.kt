/*
 * Supplies another single shared callback that accepts a card validation type and discards it
 * without effect.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview16Lambda1 : (CardValidationType) -> Unit {
    /**
     * Because no state is kept, every call behaves the same whatever type is passed.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(validationType: CardValidationType) {
    }
}
