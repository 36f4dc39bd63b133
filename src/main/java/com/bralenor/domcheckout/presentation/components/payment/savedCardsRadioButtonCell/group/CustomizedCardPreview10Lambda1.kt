/*
 * Holds a single shared callback on CardValidationType whose invoke ignores the value it receives
 * and returns Unit, so calling it changes nothing.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CustomizedCardPreview10Lambda1 : Function1<CardValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: CardValidationType) {
    }
}
