/*
 * Supplies a single shared callback that takes a card validation type, ignores it and does
 * nothing.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview15Lambda1 : (CardValidationType) -> Unit {
    /**
     * The empty body means no validation result is recorded or acted on.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(validationType: CardValidationType) {
    }
}
