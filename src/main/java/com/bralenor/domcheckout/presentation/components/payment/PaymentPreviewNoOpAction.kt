/*
 * Supplies a file-private no-argument function object whose invocation does nothing and returns
 * Unit.
 */
package com.bralenor.domcheckout.presentation.components.payment

import com.bralenor.domcommons.common.annotation.ExcludeFromJacocoGeneratedReport

private object PaymentPreviewNoOpAction : () -> Unit {
    @ExcludeFromJacocoGeneratedReport
    override fun invoke() = Unit
}
