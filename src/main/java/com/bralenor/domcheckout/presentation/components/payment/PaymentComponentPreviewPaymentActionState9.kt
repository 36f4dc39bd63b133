/*
 * Singleton (Boolean) -> Unit whose invoke ignores the Boolean, whether true or false, and has no
 * effect.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewPaymentActionState9 : (Boolean) -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke(p1: Boolean) { }
}
