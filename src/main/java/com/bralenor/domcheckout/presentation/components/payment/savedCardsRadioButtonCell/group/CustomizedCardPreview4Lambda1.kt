/*
 * Holds one shared PaymentMethodItem callback whose invoke receives an item, never reads it, and
 * returns Unit with no effect.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CustomizedCardPreview4Lambda1 : Function1<PaymentMethodItem, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: PaymentMethodItem) {
    }
}
