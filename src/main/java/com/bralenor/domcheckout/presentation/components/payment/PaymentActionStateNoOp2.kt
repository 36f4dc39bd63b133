/*
 * A private singleton zero-argument callback whose empty body does nothing and returns Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentActionStateNoOp2 : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {

    }
}
