/*
 * A private singleton callback taking a PaymentMethodItem that does nothing: its body is empty and
 * it returns Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport
import com.bralenor.domcommons.domain.models.PaymentMethodItem

private object PaymentActionStateNoOp1 : Function1<PaymentMethodItem, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: PaymentMethodItem) {

    }
}
