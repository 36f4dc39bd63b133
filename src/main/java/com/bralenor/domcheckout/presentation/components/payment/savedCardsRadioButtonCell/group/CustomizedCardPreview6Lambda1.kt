/*
 * Supplies a single shared Function0 with an empty invoke, so calling it has no effect on any
 * state.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CustomizedCardPreview6Lambda1 : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {
    }
}
