/*
 * A private singleton one-argument callback for CardValidationType; calling it with any value does
 * nothing and returns Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentActionStateNoOp13 : Function1<CardValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: CardValidationType) {

    }
}
