/*
 * A private singleton two-argument callback over CardInfoFormState and CardValidationType whose
 * empty body ignores both values, changes no state and returns Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.presentation.state.CardInfoFormState
import com.bralenor.domcheckout.presentation.state.utils.CardValidationType
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentActionStateNoOp10 : Function2<CardInfoFormState, CardValidationType, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: CardInfoFormState, p2: CardValidationType) {

    }
}
