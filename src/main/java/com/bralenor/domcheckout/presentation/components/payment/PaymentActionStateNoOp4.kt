/*
 * A private singleton callback accepting a SavedCustomerCard whose empty body ignores the card and
 * returns Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentActionStateNoOp4 : Function1<SavedCustomerCard, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: SavedCustomerCard) {

    }
}
