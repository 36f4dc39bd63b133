/*
 * Supplies a single shared callback that receives a payment method item and ignores it, so nothing
 * is selected or stored.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

internal object CopyAndPayContentLoadingPreview4Lambda1 : (PaymentMethodItem) -> Unit {
    /**
     * The empty body means any item, in any order, leaves all state unchanged.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(paymentMethod: PaymentMethodItem) {
    }
}
