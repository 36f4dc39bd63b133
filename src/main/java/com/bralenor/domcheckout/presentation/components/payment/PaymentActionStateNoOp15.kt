/*
 * A private singleton callback with no parameters; invoking it has no effect and returns Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentActionStateNoOp15 : Function0<Unit> {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {

    }
}
