/*
 * Singleton implementing () -> Unit whose invoke has an empty body, so calling it never has any
 * effect.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewPaymentActionState8 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() { }
}
