/*
 * A private singleton callback of one CardValidationType whose empty body ignores the value and
 * simply returns Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentActionStateNoOp12 : Function1<CardValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: CardValidationType) {

    }
}
