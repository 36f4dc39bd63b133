/*
 * A private singleton one-argument callback for SavedCustomerCard; any card passed in is ignored
 * and Unit is returned.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcheckout.domain.model.SavedCustomerCard
import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentActionStateNoOp6 : Function1<SavedCustomerCard, Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: SavedCustomerCard) {

    }
}
