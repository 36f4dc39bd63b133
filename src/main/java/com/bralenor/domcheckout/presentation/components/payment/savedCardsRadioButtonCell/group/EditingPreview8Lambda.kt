/*
 * Singleton Function1 that fits a (PaymentMethodItem) -> Unit parameter as one shared object.
 */
package com.bralenor.domcheckout.presentation.components.payment.savedCardsRadioButtonCell.group

import com.bralenor.domcommons.domain.models.PaymentMethodItem
import com.bralenor.domconfiguration.annotation.ExcludeFromJacocoGeneratedReport

/**
 * No-op callback used by EditingPreview.
 */
internal object EditingPreview8Lambda : kotlin.jvm.functions.Function1<PaymentMethodItem, Unit> {
    /**
     * The payment method item passed in is ignored, so the call has no effect.
     */
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(it: PaymentMethodItem) {}
}
