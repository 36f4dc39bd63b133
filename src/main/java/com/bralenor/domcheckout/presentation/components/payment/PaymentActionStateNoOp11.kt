/*
 * A private singleton callback receiving a CardInfoFormState and a CardValidationType; its body is
 * empty, so invoking it has no effect beyond returning Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentActionStateNoOp11 : Function2<CardInfoFormState, CardValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: CardInfoFormState, p2: CardValidationType) {

    }
}
