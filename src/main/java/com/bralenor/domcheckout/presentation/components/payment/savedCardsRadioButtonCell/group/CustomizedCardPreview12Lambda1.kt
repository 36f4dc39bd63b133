/*
 * Gives a single Boolean callback: invoke discards the value it is passed, so true and false lead
 * to the same empty result.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CustomizedCardPreview12Lambda1 : Function1<Boolean, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(value: Boolean) {
    }
}
