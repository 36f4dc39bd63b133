/*
 * Singleton () -> Unit callback whose invoke has an empty body, so calling it has no effect.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

internal object PaymentComponentPreviewActionHandler5 : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() {}
}
